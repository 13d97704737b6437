// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnPublicidad.php (the latest advert of a screen position).
package webservice;

import java.util.Map;

import webservice.Datos.Fila;

public class JnPublicidad implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerPublicidadUltimo": return obtenerPublicidadUltimo(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> obtenerPublicidadUltimo(Map<String, String> p) {
        Fila ultima = null;
        for (Fila f : d.publicidades) {
            if (f.v("PublicidadUbicacion").equalsIgnoreCase(p.getOrDefault("PublicidadUbicacion", ""))) ultima = f;
        }
        return Json.copiar(Json.obj("Respuesta", ultima == null ? "U002" : "U003"), ultima, "PublicidadId", "PublicidadNombre",
                "PublicidadDescripcion", "PublicidadArchivo");
    }
}
