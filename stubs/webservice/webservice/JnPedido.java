// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnPedido.php (place an order, its state, proposals, alerts, messages).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;
import webservice.Datos.Region;
import webservice.Datos.Sector;

public class JnPedido implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "RegistrarPedido": return registrarPedido(p);
            case "ConsultarPedido": return consultarPedido(p);
            case "ConsultarPedidoCompra": return consultarPedidoCompra(p);
            case "CambiarPedidoPrecio": return cambiarPedidoPrecio(p);
            case "ObtenerConductorPedidoPropuestas": return obtenerPropuestas(p);
            case "EscogerConductorPedidoPropuesta": return escogerPropuesta(p);
            case "RechazarConductorPedidoPropuesta": return rechazarPropuesta(p);
            case "ObtenerPedido": return obtenerPedido(p);
            case "VerificarPedidoAlerta": return verificarPedidoAlerta(p);
            case "EnviarPedidoMensajeConductor": return enviarPedidoMensajeConductor(p);
            case "VerificarPedidoMensajeCliente": return verificarPedidoMensajeCliente(p);
            case "CalificarPedido": return calificarPedido(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> registrarPedido(Map<String, String> p) {
        Fila c = d.cliente(p.get("ClienteId"));
        if (c != null && c.v("Bloqueado").equals("1")) {
            return Json.obj("Respuesta", "P047", "PedidoId", "");
        }
        if (c == null || p.getOrDefault("PedidoDireccion", "").trim().isEmpty()) {
            return Json.obj("Respuesta", "P002", "PedidoId", "");
        }
        Fila o = new Fila();
        o.putAll(p);
        o.remove("Accion");
        o.remove("Identificador");
        o.remove("ClienteAppVersion");
        Double x = Datos.coord(o.v("PedidoCoordenadaX")), y = Datos.coord(o.v("PedidoCoordenadaY"));
        Region r = o.v("RegionId").isEmpty() ? d.region(x, y) : d.region(o.v("RegionId"));
        if (r != null) {
            o.put("RegionId", r.id);
            o.put("RegionNombre", r.nombre);
        }
        if (o.v("SectorId").isEmpty()) {
            Sector s = Datos.sector(r, x, y);
            o.put("SectorId", s == null ? "" : s.id);
            o.put("SectorNombre", s == null ? "" : s.nombre);
        }
        Fila e = d.empresaPara(o.v("EmpresaId").isEmpty() ? c.v("EmpresaId") : o.v("EmpresaId"), r);
        o.put("PedidoId", d.nuevoId());
        o.put("PedidoTipoAccion", o.v("PedidoTipoAccion").isEmpty() ? "Normal" : o.v("PedidoTipoAccion"));
        o.put("PedidoPrecioTipo", o.v("PedidoPrecioTipo").isEmpty() ? "1" : o.v("PedidoPrecioTipo"));
        o.put("EmpresaId", e == null ? "" : e.v("EmpresaId"));
        o.put("EmpresaNombre", e == null ? "" : e.v("EmpresaNombre"));
        o.put("EmpresaFoto", e == null ? "" : e.v("EmpresaFoto"));
        o.put("PedidoEstado", "1");
        o.put("PedidoTipoAccionEstado", "Central");
        o.put("PedidoCodigoSeguimiento", d.codigoSeguimiento());
        o.put("PedidoTiempoCreacion", Datos.ahora("dd/MM/yyyy HH:mm:ss"));
        o.put("PedidoFecha", Datos.ahora("dd/MM/yyyy"));
        o.put("PedidoHora", Datos.ahora("HH:mm"));
        o.put("PedidoAbordo", "0");
        o.put("PedidoAbordoCliente", "0");
        o.put("ConductorId", "");
        d.pedidos.add(o);
        if (o.v("Favorito").equals("1")) {
            JnClienteDestinoFavorito.agregar(c.v("ClienteId"), o.v("PedidoDireccion"), o.v("PedidoReferencia"), o.v("PedidoCoordenadaX"),
                    o.v("PedidoCoordenadaY"), o.v("PedidoTipoAccion").equals("Compra") ? "Compra" : "Taxi", o.v("RegionId"), o.v("EmpresaId"), o.v("EmpresaNombre"));
        }
        JnClienteDestinoFrecuente.registrar(o);
        return Json.obj("Respuesta", "P001", "PedidoId", o.v("PedidoId"));
    }

    private Map<String, Object> consultarPedido(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        String codigo = o != null && !o.v("ConductorId").isEmpty() ? "P005" : "P006";
        return Json.copiar(Json.obj("Respuesta", codigo), o == null ? null : d.vista(o), "PedidoEstado", "PedidoTipoAccionEstado",
                "PedidoCodigoSeguimiento", "ConductorId", "ConductorNombre", "ConductorFoto", "ConductorCelular", "ConductorCalificacion",
                "VehiculoUnidad", "VehiculoPlaca", "VehiculoModelo", "VehiculoColor", "VehiculoMarca", "VehiculoClase", "VehiculoCoordenadaX",
                "VehiculoCoordenadaY", "VehiculoGPSOrientacion", "VehiculoTipoUnidadCodigo", "EmpresaId", "EmpresaNombre", "EmpresaFoto",
                "PedidoAbordo", "PedidoTiempoCreacion");
    }

    private Map<String, Object> consultarPedidoCompra(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        String codigo = o != null && !o.v("PedidoEstado").equals("3") ? "P105" : "P106";
        return Json.copiar(Json.obj("Respuesta", codigo), o == null ? null : d.vista(o), "PedidoEstado", "PedidoTipoAccionEstado",
                "ConductorId", "ConductorNombre", "ConductorFoto", "ConductorCelular", "ConductorCalificacion", "VehiculoUnidad",
                "VehiculoPlaca", "VehiculoModelo", "VehiculoColor", "VehiculoMarca", "VehiculoClase", "VehiculoCoordenadaX",
                "VehiculoCoordenadaY", "EmpresaId", "EmpresaNombre", "EmpresaFoto");
    }

    private Map<String, Object> cambiarPedidoPrecio(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            return Json.obj("Respuesta", "P129");
        }
        if (!o.v("PedidoEstado").equals("1") || Datos.coord(p.get("PedidoPrecioServicioFinal")) == null) {
            return Json.obj("Respuesta", "P128");
        }
        o.put("PedidoPrecioServicioFinal", p.get("PedidoPrecioServicioFinal"));
        return Json.obj("Respuesta", "P127");
    }

    private Map<String, Object> obtenerPropuestas(Map<String, String> p) {
        List<Object> filas = new ArrayList<>();
        for (Fila pr : d.propuestas) {
            if (!pr.v("PedidoId").equals(p.get("PedidoId")) || !pr.v("Estado").equals("Pendiente")) continue;
            Fila v = new Fila();
            Fila u = d.unidad(pr.v("ConductorId"));
            if (u != null) v.putAll(u);
            v.putAll(pr);
            filas.add(Json.copiar(Json.obj(), v, "PedidoId", "ConductorPedidoPropuestaId", "ConductorPedidoPropuestaPrecio", "ConductorNombre",
                    "ConductorNumeroDocumento", "ConductorFoto", "VehiculoUnidad", "VehiculoPlaca", "VehiculoCoordenadaX", "VehiculoCoordenadaY",
                    "VehiculoMarca", "VehiculoModelo", "VehiculoColor", "VehiculoClase", "VehiculoGPSOrientacion", "VehiculoTipoUnidadCodigo",
                    "MonedaId", "MonedaNombre", "MonedaSimbolo", "ConductorId", "ConductorCelular", "ConductorCalificacion"));
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "P120" : "P119", "Datos", filas);
    }

    private Fila propuesta(Fila o, Map<String, String> p) {
        Fila pr = Datos.buscar(d.propuestas, "ConductorPedidoPropuestaId", p.get("ConductorPedidoPropuestaId"));
        return pr != null && pr.v("PedidoId").equals(o.v("PedidoId")) && pr.v("Estado").equals("Pendiente") ? pr : null;
    }

    private Map<String, Object> escogerPropuesta(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            return Json.obj("Respuesta", "P118");
        }
        Fila pr = propuesta(o, p);
        Fila u = pr == null ? null : d.unidad(pr.v("ConductorId"));
        if (u == null || !o.v("PedidoEstado").equals("1")) {
            return Json.obj("Respuesta", "P117");
        }
        pr.put("Estado", "Aceptada");
        asignar(o, u);
        String precio = pr.v("ConductorPedidoPropuestaPrecio");
        o.put("PedidoPrecioServicioInicial", precio);
        o.put("PedidoPrecioServicioFinal", precio);
        o.put("PedidoPrecioTotalInicial", precio);
        o.put("PedidoPrecioTotalFinal", precio);
        o.put("MonedaId", pr.v("MonedaId"));
        o.put("MonedaNombre", pr.v("MonedaNombre"));
        o.put("MonedaSimbolo", pr.v("MonedaSimbolo"));
        return Json.obj("Respuesta", "P116");
    }

    private Map<String, Object> rechazarPropuesta(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            return Json.obj("Respuesta", "P132");
        }
        Fila pr = propuesta(o, p);
        if (pr == null) {
            return Json.obj("Respuesta", "P131");
        }
        pr.put("Estado", "Rechazada");
        return Json.obj("Respuesta", "P130");
    }

    /** The unit takes the order: driver, vehicle and its company; state "2". */
    static void asignar(Fila o, Fila u) {
        Fila e = Datos.d.empresa(u.v("EmpresaId"));
        o.put("ConductorId", u.v("ConductorId"));
        o.put("PedidoEstado", "2");
        if (e != null) {
            o.put("EmpresaId", e.v("EmpresaId"));
            o.put("EmpresaNombre", e.v("EmpresaNombre"));
            o.put("EmpresaFoto", e.v("EmpresaFoto"));
        }
    }

    private Map<String, Object> obtenerPedido(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        String codigo = o != null && (!o.v("ConductorId").isEmpty() || o.v("PedidoEstado").equals("3")
                || o.v("PedidoAbordoCliente").equals("1")) ? "P013" : "P014";
        return Json.copiar(Json.obj("Respuesta", codigo), o == null ? null : d.vista(o), "ConductorId", "ConductorNombre", "ConductorCelular", "ConductorFoto",
                "VehiculoUnidad", "VehiculoPlaca", "VehiculoModelo", "VehiculoColor", "VehiculoTipoUnidadCodigo", "VehiculoCoordenadaX",
                "VehiculoCoordenadaY", "PedidoTiempo", "PedidoDistancia", "EmpresaNombre", "EmpresaFoto", "PedidoEstado",
                "PedidoCancelarMotivoCentral", "PedidoCancelarMotivoConductor", "PedidoAbordo", "PedidoAbordoCliente", "PedidoTipoAccionEstado",
                "PedidoPrecioServicioInicial", "PedidoPrecioProductoInicial", "PedidoPrecioTotalInicial", "PedidoPrecioServicioFinal",
                "PedidoPrecioProductoFinal", "PedidoPrecioTotalFinal");
    }

    private Map<String, Object> verificarPedidoAlerta(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o != null && o.v("Alerta").equals("1")) {
            o.put("Alerta", "0");
            return Json.obj("Respuesta", "P033");
        }
        return Json.obj("Respuesta", "P034");
    }

    private Map<String, Object> enviarPedidoMensajeConductor(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null) {
            return Json.obj("Respuesta", "P089");
        }
        String mensaje = p.getOrDefault("PedidoMensajeConductor", "");
        if (mensaje.isEmpty()) {
            return Json.obj("Respuesta", "P088");
        }
        o.put("PedidoMensajeConductor", o.v("PedidoMensajeConductor").isEmpty() ? mensaje : o.v("PedidoMensajeConductor") + "\n" + mensaje);
        return Json.obj("Respuesta", "P087");
    }

    private Map<String, Object> verificarPedidoMensajeCliente(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o != null && !o.v("PedidoMensajeCliente").isEmpty()) {
            String mensaje = o.v("PedidoMensajeCliente");
            o.put("PedidoMensajeCliente", "");
            return Json.obj("Respuesta", "P090", "PedidoMensajeCliente", mensaje);
        }
        return Json.obj("Respuesta", "P091", "PedidoMensajeCliente", "");
    }

    /** The client's rating (1..5) and comment of an order it boarded; P140 stored, P141 not rateable, P142 not its order. */
    private Map<String, Object> calificarPedido(Map<String, String> p) {
        Fila o = d.pedido(p.get("PedidoId"));
        if (o == null || !o.v("ClienteId").equals(p.get("ClienteId"))) {
            return Json.obj("Respuesta", "P142", "PedidoId", "");
        }
        String calificacion = p.getOrDefault("PedidoCalificacion", "");
        if (!calificacion.matches("[1-5]") || !o.v("PedidoAbordoCliente").equals("1") || !o.v("PedidoCalificacion").isEmpty()) {
            return Json.obj("Respuesta", "P141", "PedidoId", o.v("PedidoId"));
        }
        o.put("PedidoCalificacion", calificacion);
        o.put("PedidoCalificacionComentario", p.getOrDefault("PedidoComentario", ""));
        return Json.obj("Respuesta", "P140", "PedidoId", o.v("PedidoId"));
    }
}
