// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnFormaPago.php (payment forms for an order).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;

public class JnFormaPago implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerFormaPagos": return obtenerFormaPagos(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> obtenerFormaPagos(Map<String, String> p) {
        List<Object> filas = new ArrayList<>();
        for (Fila f : d.formasPago) {
            if (f.v("FormaPagoTipo").equalsIgnoreCase(p.getOrDefault("FormaPagoTipo", ""))) {
                filas.add(Json.copiar(Json.obj(), f, "FormaPagoNombre", "FormaPagoId"));
            }
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "F002" : "F001", "Datos", filas);
    }
}
