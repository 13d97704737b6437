// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnTarifario.php (fare between two named places of a region).
package webservice;

import java.text.Normalizer;
import java.util.Map;

import webservice.Datos.Fila;
import webservice.Datos.Region;

public class JnTarifario implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "CalcularTarifario": return calcularTarifario(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> calcularTarifario(Map<String, String> p) {
        Region r = d.region(p.getOrDefault("RegionId", ""));
        String origen = p.getOrDefault("TarifarioOrigen", ""), destino = p.getOrDefault("TarifarioDestino", "");
        if (r == null) {
            return Json.obj("Respuesta", "T006", "TarifarioOrigen", origen, "TarifarioDestino", destino, "TarifarioMonto", "");
        }
        String a = lugar(r, origen), b = lugar(r, destino);
        Fila e = d.empresaPara("", r);
        if (a == null || b == null || e == null) {
            return Json.obj("Respuesta", "T005", "TarifarioOrigen", origen, "TarifarioDestino", destino, "TarifarioMonto", "");
        }
        double[] x = r.lugares.get(a), y = r.lugares.get(b);
        double km = Datos.km(x[0], x[1], y[0], y[1]);
        double tope = Datos.numero(e.v("EmpTarifaKilometroTope")), tarifa = Datos.numero(e.v("EmpTarifaKilometro"));
        double monto = km <= tope ? km * tarifa : tope * tarifa + (km - tope) * Datos.numero(e.v("EmpTarifaKilometroTopeTarifa"));
        monto = Math.max(monto, Datos.numero(e.v("EmpTarifaMinima")));
        return Json.obj("Respuesta", "T004", "TarifarioOrigen", a, "TarifarioDestino", b,
                "TarifarioMonto", e.v("EmpMonedaSimbolo") + " " + Datos.dinero(monto));
    }

    /** The region's place named by the text (either contains the other, accents and case ignored). */
    private static String lugar(Region r, String texto) {
        String t = simple(texto);
        if (t.length() < 3) return null;
        for (String nombre : r.lugares.keySet()) {
            String n = simple(nombre);
            if (n.contains(t) || t.contains(n)) return nombre;
        }
        return null;
    }

    private static String simple(String s) {
        return Normalizer.normalize(s.trim().toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
