// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: JnEmpresa.php (companies of a region and service type).
package webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webservice.Datos.Fila;

public class JnEmpresa implements WebServiceReplacement.Archivo {

    private final Datos d = Datos.d;

    @Override
    public Map<String, Object> responder(String accion, Map<String, String> p) {
        switch (accion) {
            case "ObtenerEmpresas": return obtenerEmpresas(p);
            default: return Json.obj("Respuesta", "");
        }
    }

    private Map<String, Object> obtenerEmpresas(Map<String, String> p) {
        List<Object> filas = new ArrayList<>();
        if (d.cliente(p.get("ClienteId")) == null) {
            return Json.obj("Respuesta", "E003", "Datos", filas);
        }
        String servicio = p.getOrDefault("PedidoTipoServicio", "");
        for (Fila e : d.empresas) {
            if (!d.sirveRegion(e, p.getOrDefault("RegionId", ""))) continue;
            if (!servicio.isEmpty() && !servicio.equals(e.v("Servicios"))) continue;
            if (!Datos.contiene(e.v("EmpresaNombre"), p.get("Filtro"))) continue;
            filas.add(Json.copiar(Json.obj(), e, "EmpresaId", "EmpresaNombre", "EmpresaDescripcion", "EmpresaFoto"));
        }
        return Json.obj("Respuesta", filas.isEmpty() ? "E002" : "E001", "Datos", filas);
    }
}
