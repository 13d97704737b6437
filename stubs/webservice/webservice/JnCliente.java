// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnCliente.php (account, region, order request, cancel, trip, history).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;
import webservice.Datos.Region;
import webservice.Datos.Sector;

public class JnCliente implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;
    private final List<Fila> reclamos = new ArrayList<>();

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "AccederCliente": return accederCliente(p);
            case "ActualizarClienteCoordenada": return actualizarClienteCoordenada(p);
            case "RegistrarClienteConfirmar": return registrarClienteConfirmar(p);
            case "VefificarClienteCodigoVerificacion": return verificarCodigo(p);
            case "ReenviarCodigoConfirmacion": return reenviarCodigo(p);
            case "RecuperarClienteContrasena": return recuperarClienteContrasena(p);
            case "EditarClienteContrasena": return editarClienteContrasena(p);
            case "EditarCliente": return editarCliente(p);
            case "PedirUnidad": return pedirUnidad(p);
            case "CancelarPedido": return cancelarPedido(p);
            case "CancelarPedidoMotivo": return cancelarPedidoMotivo(p);
            case "IniciarViaje": return iniciarViaje(p);
            case "FinalizarViaje": return finalizarViaje(p);
            case "ObtenerHistorial": return obtenerHistorial(p);
            case "RegistrarClienteReclamo": return registrarClienteReclamo(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> accederCliente(Map<String, String> p) {
        Fila c = d.clientePorEmail(p.get("ClienteEmail"));
        String codigo;
        if (c == null || !c.v("ClienteContrasena").equals(p.get("ClienteContrasena"))) {
            codigo = "L013";
            c = null;
        } else if (!c.v("Activo").equals("1")) {
            codigo = "L036";
            c = null;
        } else {
            codigo = "L011";
        }
        Fila e = c == null ? null : d.empresa(c.v("EmpresaId"));
        return Json.copiar(Json.copiar(Json.obj("Respuesta", codigo), c, "ClienteId", "ClienteNumeroDocumento", "ClienteNombre",
                "ClienteCelular", "ClienteEmail", "ClienteContrasena", "ClienteFoto"), e, "EmpresaId", "EmpresaNombre", "EmpresaFoto");
    }

    private Map<String, Object> actualizarClienteCoordenada(Map<String, String> p) {
        Double x = Datos.coord(p.get("ClienteCoordenadaX")), y = Datos.coord(p.get("ClienteCoordenadaY"));
        Fila c = d.cliente(p.get("ClienteId"));
        if (c != null && x != null && y != null) {
            c.put("ClienteCoordenadaX", p.get("ClienteCoordenadaX"));
            c.put("ClienteCoordenadaY", p.get("ClienteCoordenadaY"));
        }
        Region r = d.region(x, y);
        Sector s = Datos.sector(r, x, y);
        String codigo = r == null ? "C021" : s == null ? "C022" : "C020";
        return Json.obj("Respuesta", codigo, "ClienteId", p.get("ClienteId"), "RegionNombre", r == null ? "" : r.nombre,
                "RegionId", r == null ? "" : r.id, "SectorNombre", s == null ? "" : s.nombre, "SectorId", s == null ? "" : s.id);
    }

    private Map<String, Object> registrarClienteConfirmar(Map<String, String> p) {
        String email = p.getOrDefault("ClienteEmail", "").trim();
        if (d.clientePorEmail(email) != null) {
            return Json.obj("Respuesta", "L003", "ClienteId", "");
        }
        if (email.isEmpty() || p.getOrDefault("ClienteContrasena", "").isEmpty() || p.getOrDefault("ClienteNombre", "").isEmpty()) {
            return Json.obj("Respuesta", "L002", "ClienteId", "");
        }
        Fila c = d.nuevoCliente(p.getOrDefault("ClienteNumeroDocumento", ""), p.get("ClienteNombre"), p.getOrDefault("ClienteCelular", ""),
                email, p.get("ClienteContrasena"));
        System.out.println("webservice: verification code for " + email + " (ClienteId " + c.v("ClienteId") + "): " + c.v("Codigo"));
        return Json.obj("Respuesta", "L001", "ClienteId", c.v("ClienteId"));
    }

    private Map<String, Object> verificarCodigo(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        String codigo = "L046";
        if (c != null && c.v("Codigo").equals(p.getOrDefault("ClienteCodigoVerificacion", "").trim())) {
            c.put("Activo", "1");
            codigo = "L045";
        }
        return Json.obj("Respuesta", codigo, "ClienteId", p.get("ClienteId"));
    }

    private Map<String, Object> reenviarCodigo(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        if (c == null) {
            return Json.obj("Respuesta", "L047", "ClienteId", p.get("ClienteId"));
        }
        System.out.println("webservice: verification code for " + c.v("ClienteEmail") + " (ClienteId " + c.v("ClienteId") + "): " + c.v("Codigo"));
        return Json.obj("Respuesta", "L044", "ClienteId", c.v("ClienteId"));
    }

    private Map<String, Object> recuperarClienteContrasena(Map<String, String> p) {
        Fila c = d.clientePorEmail(p.get("ClienteEmail"));
        if (c == null) {
            return Json.obj("Respuesta", "L049");
        }
        System.out.println("webservice: password sent to " + c.v("ClienteEmail") + " (ClienteId " + c.v("ClienteId") + ")");
        return Json.obj("Respuesta", "L048");
    }

    private Map<String, Object> editarClienteContrasena(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        String nueva = p.getOrDefault("ClienteContrasena", "");
        if (c == null) {
            return Json.obj("Respuesta", "L027", "ClienteId", p.get("ClienteId"));
        }
        if (nueva.isEmpty()) {
            return Json.obj("Respuesta", "L026", "ClienteId", p.get("ClienteId"));
        }
        c.put("ClienteContrasena", nueva);
        return Json.obj("Respuesta", "L025", "ClienteId", c.v("ClienteId"));
    }

    private Map<String, Object> editarCliente(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        String email = p.getOrDefault("ClienteEmail", "").trim();
        Fila otro = d.clientePorEmail(email);
        if (c == null || email.isEmpty() || (otro != null && otro != c)) {
            return Json.copiar(Json.obj("Respuesta", "L010"), null, "ClienteId", "ClienteNombre", "ClienteCelular", "ClienteEmail",
                    "ClienteNumeroDocumento", "ClienteContrasena");
        }
        c.put("ClienteNumeroDocumento", p.getOrDefault("ClienteNumeroDocumento", ""));
        c.put("ClienteNombre", p.getOrDefault("ClienteNombre", ""));
        c.put("ClienteEmail", email);
        c.put("ClienteCelular", p.getOrDefault("ClienteCelular", ""));
        return Json.copiar(Json.obj("Respuesta", "L009"), c, "ClienteId", "ClienteNombre", "ClienteCelular", "ClienteEmail",
                "ClienteNumeroDocumento", "ClienteContrasena");
    }

    private Map<String, Object> pedirUnidad(Map<String, String> p) {
        Double x = Datos.coord(p.get("ClienteCoordenadaX")), y = Datos.coord(p.get("ClienteCoordenadaY"));
        Region r = d.region(x, y);
        Sector s = Datos.sector(r, x, y);
        String codigo = r == null ? "C027" : s == null ? "C028" : "C026";
        Fila e = s == null ? null : d.empresaPara(p.get("EmpresaId"), r);
        return Json.copiar(Json.obj("Respuesta", codigo, "ClienteId", p.get("ClienteId"), "RegionNombre", r == null ? "" : r.nombre,
                        "RegionId", r == null ? "" : r.id, "SectorNombre", s == null ? "" : s.nombre, "SectorId", s == null ? "" : s.id), e,
                "EmpMonedaSimbolo", "EmpTarifaMinima", "EmpTarifaKilometro", "EmpTarifaAdicionalNoche", "EmpTarifaAdicionalFestivo",
                "EmpTarifaKilometroTope", "EmpTarifaKilometroTopeTarifa", "TarifaFija");
    }

    static boolean cerrado(Fila pedido) {
        return pedido.v("PedidoEstado").equals("3") || pedido.v("PedidoEstado").equals("4");
    }

    private Map<String, Object> cancelarPedido(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            return Json.obj("Respuesta", "L021");
        }
        String estadoCompra = o.v("PedidoTipoAccionEstado");
        if (cerrado(o) || estadoCompra.equals("Recogido") || estadoCompra.equals("EnCamino") || estadoCompra.equals("Entregado")) {
            return Json.obj("Respuesta", "L020");
        }
        o.put("PedidoEstado", "3");
        o.put("PedidoCanceladoPor", "Cliente");
        return Json.obj("Respuesta", "L019");
    }

    private Map<String, Object> cancelarPedidoMotivo(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            return Json.obj("Respuesta", "L024", "PedidoId", p.get("PedidoId"));
        }
        o.put("PedidoCancelarMotivo", p.getOrDefault("PedidoCancelarMotivo", ""));
        o.put("PedidoComentario", p.getOrDefault("PedidoComentario", ""));
        return Json.obj("Respuesta", "L022", "PedidoId", o.v("PedidoId"));
    }

    private Map<String, Object> iniciarViaje(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            return Json.obj("Respuesta", "L032", "PedidoMensaje", "");
        }
        if (cerrado(o)) {
            return Json.obj("Respuesta", "L031", "PedidoMensaje", "");
        }
        o.put("PedidoAbordo", "1");
        return Json.obj("Respuesta", "L030", "PedidoMensaje", "");
    }

    private Map<String, Object> finalizarViaje(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            return Json.obj("Respuesta", "L023", "PedidoMensaje", "");
        }
        if (o.v("PedidoEstado").equals("3")) {
            return Json.obj("Respuesta", "L022", "PedidoMensaje", "");
        }
        terminar(o);
        return Json.obj("Respuesta", "L021", "PedidoMensaje", "");
    }

    static void terminar(Fila o) {
        o.put("PedidoEstado", "4");
        o.put("PedidoAbordo", "1");
        o.put("PedidoAbordoCliente", "1");
    }

    private Map<String, Object> obtenerHistorial(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        if (c == null) {
            return Json.obj("Respuesta", "L008", "ClientePedidoTotal", "0", "Datos", new ArrayList<>());
        }
        List<Object> filas = new ArrayList<>();
        String filtro = p.getOrDefault("Filtro", "");
        for (Fila o : d.pedidos) {
            if (!o.v("ClienteId").equals(c.v("ClienteId")) || !o.v("PedidoFecha").equals(p.getOrDefault("Fecha", ""))) continue;
            if (!Datos.contiene(o.v("PedidoDireccion") + " " + o.v("PedidoReferencia") + " " + o.v("PedidoDestino") + " " + o.v("PedidoLugarCompra"), filtro)) continue;
            filas.add(Json.copiar(Json.obj(), d.vista(o), "PedidoDireccion", "PedidoReferencia", "PedidoCoordenadaX", "PedidoCoordenadaY",
                    "PedidoDestino", "PedidoDestinoCoordenadaX", "PedidoDestinoCoordenadaY", "PedidoDetalle", "PedidoCompraDetalle",
                    "PedidoLugarCompra", "RegionId", "RegionNombre", "PedidoFecha", "PedidoHora", "VehiculoUnidad", "VehiculoPlaca",
                    "VehiculoColor", "VehiculoConductor"));
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "L007" : "L006", "ClientePedidoTotal", String.valueOf(filas.size()), "Datos", filas);
    }

    private Map<String, Object> registrarClienteReclamo(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        if (c == null) {
            return Json.obj("Respuesta", "L057");
        }
        String descripcion = p.getOrDefault("ClienteReclamoDescripcion", "").trim();
        if (descripcion.isEmpty()) {
            return Json.obj("Respuesta", "L056");
        }
        reclamos.add(Datos.fila("ClienteReclamoId", d.nuevoId(), "ClienteId", c.v("ClienteId"), "ClienteReclamoDescripcion", descripcion,
                "ClienteReclamoFecha", Datos.ahora("dd/MM/yyyy HH:mm")));
        return Json.obj("Respuesta", "L055");
    }
}
