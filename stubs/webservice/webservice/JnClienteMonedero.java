// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnClienteMonedero.php (coin wallet, discount coupons, prize requests).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;

public class JnClienteMonedero implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerMonedero": return obtenerMonedero(p);
            case "CanjearTicketDescuento": return canjearTicketDescuento(p);
            case "SolicitarPremio": return solicitarPremio(p);
            case "ObtenerClientePremios": return obtenerClientePremios(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> obtenerMonedero(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        if (c == null) {
            return Json.obj("Respuesta", "M002", "ClienteMonedasAcumuladasActual", "0.00", "ClienteMonedasAcumuladasTotal", "0.00",
                    "ClienteTiempoUltimoDescuento", "", "ClienteTotalPedidosRealizados", "0", "ClienteTiempoUltimoPedido", "", "ClienteTotalAhorrado", "0.00");
        }
        int realizados = 0;
        String ultimoPedido = "";
        for (Fila o : d.pedidos) {
            if (!o.v("ClienteId").equals(c.v("ClienteId"))) continue;
            ultimoPedido = o.v("PedidoTiempoCreacion");
            if (o.v("PedidoEstado").equals("4")) realizados++;
        }
        return Json.obj("Respuesta", "M001", "ClienteMonedasAcumuladasActual", c.v("Monedas"), "ClienteMonedasAcumuladasTotal", c.v("MonedasTotal"),
                "ClienteTiempoUltimoDescuento", c.v("UltimoDescuento"), "ClienteTotalPedidosRealizados", String.valueOf(realizados),
                "ClienteTiempoUltimoPedido", ultimoPedido, "ClienteTotalAhorrado", c.v("Ahorrado"));
    }

    private Map<String, Object> canjearTicketDescuento(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        String codigo;
        Fila t = null;
        if (c == null) {
            codigo = "M008";
        } else if (Datos.numero(c.v("Monedas")) < Datos.CUPON_PUNTOS) {
            codigo = "M007";
        } else {
            codigo = "M004";
            c.put("Monedas", Datos.dinero(Datos.numero(c.v("Monedas")) - Datos.CUPON_PUNTOS));
            c.put("UltimoDescuento", Datos.ahora("dd/MM/yyyy HH:mm"));
            c.put("Ahorrado", Datos.dinero(Datos.numero(c.v("Ahorrado")) + Datos.numero(Datos.CUPON_MONTO)));
            String id = d.nuevoId();
            t = Datos.fila("TicketDescuentoId", id, "ClienteId", c.v("ClienteId"), "TicketDescuentoCodigoActivacion", "DSCT" + id,
                    "TicketDescuentoMonto", Datos.CUPON_MONTO);
            d.cupones.add(t);
        }
        return Json.copiar(Json.obj("Respuesta", codigo, "ClienteId", p.get("ClienteId"),
                "PuntosAcumulados", t == null ? "" : Datos.dinero(Datos.CUPON_PUNTOS)), t, "TicketDescuentoId",
                "TicketDescuentoCodigoActivacion", "TicketDescuentoMonto");
    }

    private Map<String, Object> solicitarPremio(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        if (c == null) {
            return Json.obj("Respuesta", "M017");
        }
        Fila premio = Datos.buscar(d.premios, "PremioId", p.get("PremioId"));
        if (premio == null || Datos.numero(premio.v("PremioStock")) < 1) {
            return Json.obj("Respuesta", "M015");
        }
        double puntos = Datos.numero(premio.v("PremioPuntos"));
        if (Datos.numero(c.v("Monedas")) < puntos) {
            return Json.obj("Respuesta", "M016");
        }
        c.put("Monedas", Datos.dinero(Datos.numero(c.v("Monedas")) - puntos));
        premio.put("PremioStock", String.valueOf((int) Datos.numero(premio.v("PremioStock")) - 1));
        d.clientePremios.add(Datos.fila("ClientePremioId", d.nuevoId(), "ClienteId", c.v("ClienteId"), "PremioId", premio.v("PremioId"),
                "PremioNombre", premio.v("PremioNombre"), "PremioPuntos", premio.v("PremioPuntos"), "ClientePremioFecha", Datos.ahora("dd/MM/yyyy"),
                "ClientePremioEstadoDescripcion", "Pendiente", "ClienteNombre", p.getOrDefault("ClienteNombre", ""),
                "ClienteCelular", p.getOrDefault("ClienteCelular", ""), "ClienteEmail", p.getOrDefault("ClienteEmail", "")));
        return Json.obj("Respuesta", "M014");
    }

    private Map<String, Object> obtenerClientePremios(Map<String, String> p) {
        List<Object> filas = new ArrayList<>();
        if (d.cliente(p.get("ClienteId")) == null) {
            return Json.obj("Respuesta", "M013", "Datos", filas);
        }
        for (Fila f : d.clientePremios) {
            if (!f.v("ClienteId").equals(p.get("ClienteId")) || !Datos.contiene(f.v("PremioNombre"), p.get("Filtro"))) continue;
            filas.add(Json.copiar(Json.obj(), f, "ClientePremioId", "PremioNombre", "ClientePremioFecha", "ClientePremioEstadoDescripcion"));
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "M012" : "M011", "Datos", filas);
    }
}
