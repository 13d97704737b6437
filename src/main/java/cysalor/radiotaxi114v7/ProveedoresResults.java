/*
 * Holds one provider entry as twelve plain string fields: name, mobile and landline numbers,
 * address, long and short description, ProveedorCarta, type, photo, id and two coordinates. It is
 * filled through setters after the no-argument constructor, and every getter returns exactly what
 * was last set, or "" when nothing was.
 */
package cysalor.radiotaxi114v7;

public class ProveedoresResults {
    private String ProveedorNombre = "";
    private String ProveedorCelular = "";
    private String ProveedorDireccion = "";
    private String ProveedorDescripcion = "";
    private String ProveedorDescripcionCorta = "";
    private String ProveedorCarta = "";
    private String ProveedorTipo = "";
    /**
     * Holds whatever the setter received; nothing here checks that it is a URL or non-empty.
     */
    private String ProveedorFoto = "";
    private String ProveedorTelefono = "";
    /**
     * The id is text too, so comparing two entries needs equals, not ==.
     */
    private String ProveedorId = "";
    /**
     * Coordinates are strings; an unset one is "", which number parsing rejects.
     */
    private String ProveedorCoordenadaX = "";
    private String ProveedorCoordenadaY = "";

    public ProveedoresResults() {}

    public void setProveedorNombre(String ProveedorNombre) {
        this.ProveedorNombre = ProveedorNombre;
    }
    public String getProveedorNombre() {
        return ProveedorNombre;
    }

    /**
     * ProveedorCelular and ProveedorTelefono are separate fields, and setting one leaves the other
     * untouched.
     */
    public void setProveedorCelular(String ProveedorCelular) {
        this.ProveedorCelular= ProveedorCelular;
    }
    public String getProveedorCelular() {
        return ProveedorCelular;
    }

    public void setProveedorFoto(String ProveedorFoto) {
        this.ProveedorFoto = ProveedorFoto;
    }
    public String getProveedorFoto() {
        return ProveedorFoto;
    }

    public void setProveedorDireccion(String ProveedorDireccion) {
        this.ProveedorDireccion= ProveedorDireccion;
    }
    public String getProveedorDireccion() {
        return ProveedorDireccion;
    }

    public void setProveedorTelefono(String ProveedorTelefono) {
        this.ProveedorTelefono= ProveedorTelefono;
    }
    public String getProveedorTelefono() {
        return ProveedorTelefono;
    }

    public void setProveedorId(String ProveedorId) {
        this.ProveedorId = ProveedorId;
    }
    public String getProveedorId() {
        return ProveedorId;
    }

    public void setProveedorCoordenadaX(String ProveedorCoordenadaX) {
        this.ProveedorCoordenadaX= ProveedorCoordenadaX;
    }
    public String getProveedorCoordenadaX() {
        return ProveedorCoordenadaX;
    }

    public void setProveedorCoordenadaY(String ProveedorCoordenadaY) {
        this.ProveedorCoordenadaY= ProveedorCoordenadaY;
    }
    public String getProveedorCoordenadaY() {
        return ProveedorCoordenadaY;
    }

    public String getProveedorDescripcion() {
        return ProveedorDescripcion;
    }

    public void setProveedorDescripcion(String proveedorDescripcion) {
        ProveedorDescripcion = proveedorDescripcion;
    }

    public String getProveedorCarta() {
        return ProveedorCarta;
    }

    public void setProveedorCarta(String proveedorCarta) {
        ProveedorCarta = proveedorCarta;
    }

    public String getProveedorTipo() {
        return ProveedorTipo;
    }

    public void setProveedorTipo(String proveedorTipo) {
        ProveedorTipo = proveedorTipo;
    }

    public String getProveedorDescripcionCorta() {
        return ProveedorDescripcionCorta;
    }

    /**
     * The short description is stored independently and is never derived from
     * ProveedorDescripcion.
     */
    public void setProveedorDescripcionCorta(String proveedorDescripcionCorta) {
        ProveedorDescripcionCorta = proveedorDescripcionCorta;
    }
}
