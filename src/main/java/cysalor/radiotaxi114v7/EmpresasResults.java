/*
 * Plain data holder for one company, as the two adapters display it. Every field starts as "", so
 * a getter returns null only if its setter was given null.
 */
package cysalor.radiotaxi114v7;

public class EmpresasResults {
    private String EmpresaId = "";
    private String EmpresaNombre = "";
    private String EmpresaDescripcion = "";
    /**
     * Photo location that both adapters pass to Picasso. An empty value makes them clear the row
     * image instead of loading one.
     */
    private String EmpresaFoto = "";
    private String EmpresaTelefono = "";
    private String EmpresaCelular = "";
    private String EmpresaEstado = "";
    /**
     * Kept as a string like the other fields; nothing in this class parses it.
     */
    private String EmpresaTiempoCreacion = "";

    public String getEmpresaId() {
        return EmpresaId;
    }

    public void setEmpresaId(String empresaId) {
        EmpresaId = empresaId;
    }

    public String getEmpresaNombre() {
        return EmpresaNombre;
    }

    public void setEmpresaNombre(String empresaNombre) {
        EmpresaNombre = empresaNombre;
    }

    public String getEmpresaDescripcion() {
        return EmpresaDescripcion;
    }

    public void setEmpresaDescripcion(String empesaDescripcion) {
        EmpresaDescripcion = empesaDescripcion;
    }

    public String getEmpresaFoto() {
        return EmpresaFoto;
    }

    public void setEmpresaFoto(String empresaFoto) {
        EmpresaFoto = empresaFoto;
    }

    public String getEmpresaTelefono() {
        return EmpresaTelefono;
    }

    public void setEmpresaTelefono(String empresaTelefono) {
        EmpresaTelefono = empresaTelefono;
    }

    public String getEmpresaCelular() {
        return EmpresaCelular;
    }

    public void setEmpresaCelular(String empresaCelular) {
        EmpresaCelular = empresaCelular;
    }

    public String getEmpresaEstado() {
        return EmpresaEstado;
    }

    public void setEmpresaEstado(String empresaEstado) {
        EmpresaEstado = empresaEstado;
    }

    public String getEmpresaTiempoCreacion() {
        return EmpresaTiempoCreacion;
    }

    public void setEmpresaTiempoCreacion(String empresaTiempoCreacion) {
        EmpresaTiempoCreacion = empresaTiempoCreacion;
    }
}
