// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnProveedor.php (places to buy from, by region, category and text).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;

public class JnProveedor implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerProveedores": return obtenerProveedores(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    /** R001 list, R002 none; an empty ProveedorTipo lists every category. */
    private Map<String, Object> obtenerProveedores(Map<String, String> p) {
        String tipo = p.getOrDefault("ProveedorTipo", "");
        List<Object> filas = new ArrayList<>();
        for (Fila f : d.proveedores) {
            if (!f.v("RegionId").equals(p.getOrDefault("RegionId", ""))) continue;
            if (!tipo.isEmpty() && !tipo.equals(f.v("ProveedorTipo"))) continue;
            if (!Datos.contiene(f.v("ProveedorNombre") + " " + f.v("ProveedorDescripcion"), p.get("Filtro"))) continue;
            filas.add(Json.copiar(Json.obj(), f, "ProveedorId", "ProveedorNombre", "ProveedorTipo", "ProveedorDireccion",
                    "ProveedorDescripcion", "ProveedorDescripcionCorta", "ProveedorCarta", "ProveedorTelefono", "ProveedorCelular",
                    "ProveedorFoto", "ProveedorCoordenadaX", "ProveedorCoordenadaY"));
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "R002" : "R001", "Datos", filas);
    }
}
