// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnMapa.php (units near a point).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;

public class JnMapa implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerMapaCliente": return obtenerMapaCliente(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> obtenerMapaCliente(Map<String, String> p) {
        Double x = Datos.coord(p.get("CoordenadaX")), y = Datos.coord(p.get("CoordenadaY"));
        String empresaId = p.getOrDefault("EmpresaId", "");
        List<Object> filas = new ArrayList<>();
        for (Fila u : d.unidades) {
            Double ux = Datos.coord(u.v("VehiculoCoordenadaX")), uy = Datos.coord(u.v("VehiculoCoordenadaY"));
            if (x == null || y == null || ux == null || uy == null || Datos.km(x, y, ux, uy) > Datos.KM_CERCANOS) continue;
            if (!empresaId.isEmpty() && !empresaId.equals(u.v("EmpresaId"))) continue;
            filas.add(Json.obj("DestinoId", u.v("ConductorId"), "DestinoNombre", "Unidad " + u.v("VehiculoUnidad"),
                    "DestinoTipo", u.v("VehiculoTipoUnidadCodigo"), "DestinoActividad", "Libre", "DestinoCoordenadaX", u.v("VehiculoCoordenadaX"),
                    "DestinoCoordenadaY", u.v("VehiculoCoordenadaY"), "DestinoIconoUrl", "", "DestinoOrientacion", u.v("VehiculoGPSOrientacion")));
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "M005" : "M004", "Datos", filas);
    }
}
