/*
 * Holds one prize-request row as five strings with getters and setters and no other logic.
 * ClientePremioListadoActivity fills one per "Datos" object and hands the list to
 * ClientePremioAdapter.
 */
package cysalor.radiotaxi114v7;

public class ClientePremioResults
{
    private String ClientePremioId;
    private String PremioNombre;
    private String ClientePremioFecha;
    private String ClientePremioEstado;
    private String ClientePremioEstadoDescripcion;

    /**
     * Every field starts as "", so a getter returns "" instead of null for any field that was
     * never set; the listing activity never sets ClientePremioEstado.
     */
    public ClientePremioResults()
    {
        this.ClientePremioId = "";
        this.PremioNombre = "";
        this.ClientePremioFecha = "";
        this.ClientePremioEstado = "";
        this.ClientePremioEstadoDescripcion = "";
    }

    public String getPremioNombre() {
        return PremioNombre;
    }

    public void setPremioNombre(String PremioNombre) {
        this.PremioNombre = PremioNombre;
    }

    public String getClientePremioFecha() {
        return ClientePremioFecha;
    }

    public void setClientePremioFecha(String ClientePremioFecha) {
        this.ClientePremioFecha = ClientePremioFecha;
    }

    public String getClientePremioEstado() {
        return ClientePremioEstado;
    }

    public void setClientePremioEstado(String ClientePremioEstado) {
        this.ClientePremioEstado = ClientePremioEstado;
    }

    public String getClientePremioEstadoDescripcion() {
        return ClientePremioEstadoDescripcion;
    }

    public void setClientePremioEstadoDescripcion(String ClientePremioEstadoDescripcion) {
        this.ClientePremioEstadoDescripcion = ClientePremioEstadoDescripcion;
    }

    public String getClientePremioId() {
        return ClientePremioId;
    }

    public void setClientePremioId(String ClientePremioId) {
        this.ClientePremioId = ClientePremioId;
    }
}
