// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnTipoUnidad.php (vehicle types for an order).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;

public class JnTipoUnidad implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerTipoUnidades": return obtenerTipoUnidades(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> obtenerTipoUnidades(Map<String, String> p) {
        List<Object> filas = new ArrayList<>();
        for (Fila t : d.tiposUnidad) {
            if (t.v("TipoUnidadTipo").equalsIgnoreCase(p.getOrDefault("TipoUnidadTipo", ""))) {
                filas.add(Json.copiar(Json.obj(), t, "TipoUnidadNombre"));
            }
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "T002" : "T001", "Datos", filas);
    }
}
