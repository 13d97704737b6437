// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: the driver's and the central's side, played by tests and tries
// through POST or GET /operador?Accion=...; replies {"Respuesta":"OK",...} or {"Respuesta":"ERROR","Mensaje":...}.
package webservice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;

public final class Operador {

    private static final Datos d = Datos.d;

    private Operador() {
    }

    public static Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "CodigoVerificacion": return codigoVerificacion(p);
            case "BloquearCliente": return bloquearCliente(p);
            case "AgregarMonedas": return agregarMonedas(p);
            case "AsignarUnidad": return asignarUnidad(p);
            case "EnviarPropuesta": return enviarPropuesta(p);
            case "MoverUnidad": return moverUnidad(p);
            case "EnviarAlerta": return cambiar(p, "Alerta", "1");
            case "EnviarMensajeCliente": return cambiar(p, "PedidoMensajeCliente", p.getOrDefault("Mensaje", ""));
            case "MarcarAbordo": return marcarAbordo(p);
            case "FinalizarViaje": return finalizarViaje(p);
            case "CancelarCentral": return cancelarCentral(p);
            case "EstadoCompra": return estadoCompra(p);
            case "VerPedido": return verPedido(p);
            default: return error("unknown Accion: " + accion);
        }
    }

    private static Map<String, Object> error(String mensaje) {
        return Json.obj("Respuesta", "ERROR", "Mensaje", mensaje);
    }

    private static Fila cliente(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        return c != null ? c : d.clientePorEmail(p.get("ClienteEmail"));
    }

    private static Map<String, Object> codigoVerificacion(Map<String, String> p) {
        Fila c = cliente(p);
        if (c == null) return error("no such client");
        return Json.copiar(Json.obj("Respuesta", "OK"), c, "ClienteId", "Codigo", "Activo");
    }

    private static Map<String, Object> bloquearCliente(Map<String, String> p) {
        Fila c = cliente(p);
        if (c == null) return error("no such client");
        c.put("Bloqueado", "1");
        return Json.copiar(Json.obj("Respuesta", "OK"), c, "ClienteId", "Bloqueado");
    }

    private static Map<String, Object> agregarMonedas(Map<String, String> p) {
        Fila c = cliente(p);
        Double monedas = Datos.coord(p.get("Monedas"));
        if (c == null || monedas == null) return error("ClienteId/ClienteEmail and Monedas needed");
        c.put("Monedas", Datos.dinero(Datos.numero(c.v("Monedas")) + monedas));
        c.put("MonedasTotal", Datos.dinero(Datos.numero(c.v("MonedasTotal")) + monedas));
        return Json.copiar(Json.obj("Respuesta", "OK"), c, "ClienteId", "Monedas", "MonedasTotal");
    }

    /** The asked unit, else the company's unit nearest to the pickup point that is not excluded. */
    private static Fila unidadPara(Fila o, String conductorId, List<String> excluidos) {
        if (conductorId != null && !conductorId.isEmpty()) return d.unidad(conductorId);
        Double x = Datos.coord(o.v("PedidoCoordenadaX")), y = Datos.coord(o.v("PedidoCoordenadaY"));
        Fila mejor = null;
        double mejorKm = Double.MAX_VALUE;
        for (Fila u : d.unidades) {
            if (excluidos.contains(u.v("ConductorId"))) continue;
            if (!o.v("EmpresaId").isEmpty() && !o.v("EmpresaId").equals(u.v("EmpresaId"))) continue;
            Double ux = Datos.coord(u.v("VehiculoCoordenadaX")), uy = Datos.coord(u.v("VehiculoCoordenadaY"));
            double km = x == null || y == null || ux == null || uy == null ? Double.MAX_VALUE - 1 : Datos.km(x, y, ux, uy);
            if (km < mejorKm) {
                mejor = u;
                mejorKm = km;
            }
        }
        return mejor;
    }

    private static Map<String, Object> asignarUnidad(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) return error("no such order");
        Fila u = unidadPara(o, p.get("ConductorId"), List.of());
        if (u == null) return error("no unit");
        JnPedido.asignar(o, u);
        return Json.copiar(Json.obj("Respuesta", "OK"), o, "PedidoId", "PedidoEstado", "ConductorId");
    }

    private static Map<String, Object> enviarPropuesta(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null || Datos.coord(p.get("Precio")) == null) return error("PedidoId and Precio needed");
        List<String> conPropuesta = new ArrayList<>();
        for (Fila pr : d.propuestas) {
            if (pr.v("PedidoId").equals(o.v("PedidoId")) && pr.v("Estado").equals("Pendiente")) conPropuesta.add(pr.v("ConductorId"));
        }
        Fila u = unidadPara(o, p.get("ConductorId"), conPropuesta);
        if (u == null) return error("no unit");
        Fila pr = Datos.fila("ConductorPedidoPropuestaId", d.nuevoId(), "PedidoId", o.v("PedidoId"), "ConductorId", u.v("ConductorId"),
                "ConductorPedidoPropuestaPrecio", p.get("Precio"), "MonedaId", "1", "MonedaNombre", "Soles", "MonedaSimbolo", "S/",
                "Estado", "Pendiente");
        d.propuestas.add(pr);
        return Json.copiar(Json.obj("Respuesta", "OK"), pr, "ConductorPedidoPropuestaId", "ConductorId");
    }

    private static Map<String, Object> moverUnidad(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        Fila u = d.unidad(o != null ? o.v("ConductorId") : p.get("ConductorId"));
        if (u == null || Datos.coord(p.get("CoordenadaX")) == null || Datos.coord(p.get("CoordenadaY")) == null) {
            return error("ConductorId (or an assigned PedidoId), CoordenadaX and CoordenadaY needed");
        }
        u.put("VehiculoCoordenadaX", p.get("CoordenadaX"));
        u.put("VehiculoCoordenadaY", p.get("CoordenadaY"));
        if (p.containsKey("Orientacion")) u.put("VehiculoGPSOrientacion", p.get("Orientacion"));
        return Json.copiar(Json.obj("Respuesta", "OK"), u, "ConductorId", "VehiculoCoordenadaX", "VehiculoCoordenadaY", "VehiculoGPSOrientacion");
    }

    private static Map<String, Object> cambiar(Map<String, String> p, String clave, String valor) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) return error("no such order");
        o.put(clave, valor);
        return Json.obj("Respuesta", "OK", "PedidoId", o.v("PedidoId"));
    }

    private static Map<String, Object> marcarAbordo(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) return error("no such order");
        o.put("PedidoAbordo", "1");
        o.put("PedidoAbordoCliente", "1");
        return Json.obj("Respuesta", "OK", "PedidoId", o.v("PedidoId"));
    }

    private static Map<String, Object> finalizarViaje(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) return error("no such order");
        JnCliente.terminar(o);
        return Json.copiar(Json.obj("Respuesta", "OK"), o, "PedidoId", "PedidoEstado");
    }

    private static Map<String, Object> cancelarCentral(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) return error("no such order");
        o.put("PedidoEstado", "3");
        o.put("PedidoCancelarMotivoCentral", p.getOrDefault("Motivo", ""));
        return Json.copiar(Json.obj("Respuesta", "OK"), o, "PedidoId", "PedidoEstado");
    }

    private static Map<String, Object> estadoCompra(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        String estado = p.getOrDefault("Estado", "");
        if (o == null || !List.of("Central", "Recibido", "Recogido", "EnCamino", "Entregado").contains(estado)) {
            return error("PedidoId and Estado (Recibido, Recogido, EnCamino, Entregado) needed");
        }
        o.put("PedidoTipoAccionEstado", estado);
        return Json.copiar(Json.obj("Respuesta", "OK"), o, "PedidoId", "PedidoEstado", "PedidoTipoAccionEstado");
    }

    private static Map<String, Object> verPedido(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            for (Fila f : d.pedidos) {
                if (f.v("ClienteId").equals(p.get("ClienteId"))) o = f;
            }
        }
        if (o == null) return error("no such order");
        LinkedHashMap<String, Object> r = Json.obj("Respuesta", "OK");
        r.putAll(d.vista(o));
        return r;
    }
}
