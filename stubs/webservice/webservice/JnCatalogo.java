// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnCatalogo.php (prizes and the points the client still lacks).
package webservice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;

public class JnCatalogo implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerCatalogo": return obtenerCatalogo(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> obtenerCatalogo(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        double monedas = c == null ? 0 : Datos.numero(c.v("Monedas"));
        List<Object> filas = new ArrayList<>();
        for (Fila f : d.premios) {
            if (!Datos.contiene(f.v("PremioNombre") + " " + f.v("PremioDescripcion"), p.get("Filtro"))) continue;
            LinkedHashMap<String, Object> fila = Json.copiar(Json.obj(), f, "PremioId", "PremioNombre", "PremioDescripcion",
                    "PremioDescripcionCorta", "PremioPuntos", "PremioStock");
            fila.put("PremioPuntosFalta", Datos.dinero(Math.max(0, Datos.numero(f.v("PremioPuntos")) - monedas)));
            fila.put("PremioFoto", f.v("PremioFoto"));
            filas.add(fila);
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "T002" : "T001", "Datos", filas);
    }
}
