// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnClienteDestinoFrecuente.php (destinations of the client's orders).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;
import webservice.Datos.Region;
import webservice.Datos.Sector;

public class JnClienteDestinoFrecuente implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerClienteDestinoFrecuentes": return obtener(p);
            case "EliminarClienteDestinoFrecuente": return eliminar(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    /** Keeps the destination of a taxi order, once per client and address. */
    static void registrar(Fila pedido) {
        Datos d = Datos.d;
        String direccion = pedido.v("PedidoDestino").trim();
        Double x = Datos.coord(pedido.v("PedidoDestinoCoordenadaX")), y = Datos.coord(pedido.v("PedidoDestinoCoordenadaY"));
        if (direccion.isEmpty() || x == null || y == null) return;
        for (Fila f : d.frecuentes) {
            if (f.v("ClienteId").equals(pedido.v("ClienteId")) && f.v("ClienteDestinoFrecuenteDireccion").equalsIgnoreCase(direccion)) return;
        }
        Region r = d.region(x, y);
        Sector s = Datos.sector(r, x, y);
        d.frecuentes.add(Datos.fila("ClienteDestinoFrecuenteId", d.nuevoId(), "ClienteId", pedido.v("ClienteId"),
                "ClienteDestinoFrecuenteDireccion", direccion, "ClienteDestinoFrecuenteReferencia", "",
                "ClienteDestinoFrecuenteCoordenadaX", pedido.v("PedidoDestinoCoordenadaX"), "ClienteDestinoFrecuenteCoordenadaY", pedido.v("PedidoDestinoCoordenadaY"),
                "ClienteDestinoFrecuenteTipoAccion", "Taxi", "RegionId", r == null ? "" : r.id, "RegionNombre", r == null ? "" : r.nombre,
                "SectorId", s == null ? "" : s.id, "SectorNombre", s == null ? "" : s.nombre));
    }

    private Map<String, Object> obtener(Map<String, String> p) {
        List<Object> filas = new ArrayList<>();
        Fila c = d.cliente(p.get("ClienteId"));
        if (c == null) {
            return Json.obj("Respuesta", "D012", "Datos", filas);
        }
        for (Fila f : d.frecuentes) {
            if (!f.v("ClienteId").equals(c.v("ClienteId"))) continue;
            if (!Datos.contiene(f.v("ClienteDestinoFrecuenteDireccion") + " " + f.v("ClienteDestinoFrecuenteReferencia"), p.get("Filtro"))) continue;
            filas.add(Json.copiar(Json.copiar(Json.copiar(Json.obj(), f, "ClienteDestinoFrecuenteId", "ClienteDestinoFrecuenteDireccion",
                    "ClienteDestinoFrecuenteReferencia", "ClienteDestinoFrecuenteCoordenadaX", "ClienteDestinoFrecuenteCoordenadaY",
                    "ClienteDestinoFrecuenteTipoAccion"), c, "ClienteNombre", "ClienteCelular", "ClienteFoto"), f, "RegionId", "RegionNombre",
                    "SectorId", "SectorNombre"));
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "D011" : "D010", "Datos", filas);
    }

    private Map<String, Object> eliminar(Map<String, String> p) {
        return Json.obj("Respuesta", Datos.quitar(d.frecuentes, "ClienteDestinoFrecuenteId", p.get("ClienteDestinoFrecuenteId")) ? "D004" : "D005");
    }
}
