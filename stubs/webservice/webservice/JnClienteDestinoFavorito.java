// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnClienteDestinoFavorito.php (the client's favourite places).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;
import webservice.Datos.Region;
import webservice.Datos.Sector;

public class JnClienteDestinoFavorito implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "RegistrarClienteDestinoFavorito": return registrar(p);
            case "ObtenerClienteDestinoFavoritos": return obtener(p);
            case "EliminarClienteDestinoFavorito": return eliminar(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    static Fila agregar(String clienteId, String direccion, String referencia, String x, String y, String tipoAccion, String regionId,
                        String empresaId, String empresaNombre) {
        Datos d = Datos.d;
        Region r = d.region(regionId);
        if (r == null) r = d.region(Datos.coord(x), Datos.coord(y));
        Sector s = Datos.sector(r, Datos.coord(x), Datos.coord(y));
        Fila f = Datos.fila("ClienteDestinoFavoritoId", d.nuevoId(), "ClienteId", clienteId, "ClienteDestinoFavoritoDireccion", direccion,
                "ClienteDestinoFavoritoReferencia", referencia, "ClienteDestinoFavoritoCoordenadaX", x, "ClienteDestinoFavoritoCoordenadaY", y,
                "ClienteDestinoFavoritoTipoAccion", tipoAccion, "RegionId", r == null ? "" : r.id, "RegionNombre", r == null ? "" : r.nombre,
                "SectorId", s == null ? "" : s.id, "EmpresaId", empresaId, "EmpresaNombre", empresaNombre);
        d.favoritos.add(f);
        return f;
    }

    private Map<String, Object> registrar(Map<String, String> p) {
        if (d.cliente(p.get("ClienteId")) == null) {
            return Json.obj("Respuesta", "D009");
        }
        String x = p.getOrDefault("ClienteDestinoFavoritoCoordenadaX", ""), y = p.getOrDefault("ClienteDestinoFavoritoCoordenadaY", "");
        if (p.getOrDefault("ClienteDestinoFavoritoDireccion", "").trim().isEmpty() || Datos.coord(x) == null || Datos.coord(y) == null) {
            return Json.obj("Respuesta", "D008");
        }
        agregar(p.get("ClienteId"), p.get("ClienteDestinoFavoritoDireccion"), p.getOrDefault("ClienteDestinoFavoritoReferencia", ""), x, y,
                p.getOrDefault("ClienteDestinoFavoritoTipoAccion", ""), p.getOrDefault("RegionId", ""), p.getOrDefault("EmpresaId", ""),
                p.getOrDefault("EmpresaNombre", ""));
        return Json.obj("Respuesta", "D007");
    }

    private Map<String, Object> obtener(Map<String, String> p) {
        List<Object> filas = new ArrayList<>();
        if (d.cliente(p.get("ClienteId")) == null) {
            return Json.obj("Respuesta", "D003", "Datos", filas);
        }
        for (Fila f : d.favoritos) {
            if (!f.v("ClienteId").equals(p.get("ClienteId"))) continue;
            if (!Datos.contiene(f.v("ClienteDestinoFavoritoDireccion") + " " + f.v("ClienteDestinoFavoritoReferencia"), p.get("Filtro"))) continue;
            filas.add(Json.copiar(Json.obj(), f, "ClienteDestinoFavoritoId", "ClienteDestinoFavoritoDireccion", "ClienteDestinoFavoritoReferencia",
                    "ClienteDestinoFavoritoCoordenadaX", "ClienteDestinoFavoritoCoordenadaY", "ClienteDestinoFavoritoTipoAccion", "RegionId",
                    "RegionNombre", "SectorId"));
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "D002" : "D001", "Datos", filas);
    }

    private Map<String, Object> eliminar(Map<String, String> p) {
        return Json.obj("Respuesta", Datos.quitar(d.favoritos, "ClienteDestinoFavoritoId", p.get("ClienteDestinoFavoritoId")) ? "D004" : "D005");
    }
}
