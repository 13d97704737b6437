// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnConductorUbicacion.php (position of the order's vehicle).
package webservice;

import java.util.Map;

import webservice.Datos.Fila;

public class JnConductorUbicacion implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerVehiculoCoordenadas": return obtenerVehiculoCoordenadas(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> obtenerVehiculoCoordenadas(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        Fila u = d.unidad(o != null && !o.v("ConductorId").isEmpty() ? o.v("ConductorId") : p.get("ConductorId"));
        return Json.copiar(Json.obj("Respuesta", u == null ? "U008" : "U007"), u, "VehiculoCoordenadaX", "VehiculoCoordenadaY",
                "VehiculoGPSOrientacion", "VehiculoTipoUnidadCodigo");
    }
}
