/*
 * Holds one frequent destination as plain strings: its id, address, reference, coordinates and
 * action type, the region and sector it belongs to, and a client name, phone and photo. Every
 * field starts as an empty string, so a getter returns "" rather than null unless a setter has
 * assigned null. FrecuentesAdapter reads the destination, region and sector values to fill its
 * rows, to delete by id and to prefill the taxi request, but it does not read the client fields.
 */
package cysalor.radiotaxi114v7;

public class FrecuentesResults {
    /**
     * Region and sector values are passed unchanged into the taxi request Bundle when the
     * destination is chosen.
     */
    private String RegionId = "";
    private String RegionNombre = "";
    private String SectorId = "";
    private String SectorNombre = "";

    private String ClienteNombre = "";
    private String ClienteCelular = "";
    private String ClienteFoto = "";
    /**
     * The id is the only item value that the delete request sends to the web service.
     */
    private String ClienteDestinoFrecuenteId = "";
    private String ClienteDestinoFrecuenteDireccion = "";
    private String ClienteDestinoFrecuenteReferencia = "";
    /**
     * Forwarded as "PedidoTipoAccion" when the destination is chosen.
     */
    private String ClienteDestinoFrecuenteTipoAccion = "";
    /**
     * Coordinates are kept as text and forwarded without parsing, so no numeric format is checked
     * here.
     */
    private String ClienteDestinoFrecuenteCoordenadaX = "";
    private String ClienteDestinoFrecuenteCoordenadaY = "";

    public void setClienteNombre(String ClienteNombre) {
        this.ClienteNombre = ClienteNombre;
    }

    public String getClienteNombre() {
        return this.ClienteNombre;
    }

    public void setClienteCelular(String ClienteCelular) {
        this.ClienteCelular = ClienteCelular;
    }

    public String getClienteCelular() {
        return this.ClienteCelular;
    }

    public void setClienteFoto(String ClienteFoto) {
        this.ClienteFoto = ClienteFoto;
    }

    public String getClienteFoto() {
        return this.ClienteFoto;
    }

    public void setClienteDestinoFrecuenteId(String ClienteDestinoFrecuenteId) {
        this.ClienteDestinoFrecuenteId = ClienteDestinoFrecuenteId;
    }

    public String getClienteDestinoFrecuenteId() {
        return this.ClienteDestinoFrecuenteId;
    }

    public void setClienteDestinoFrecuenteDireccion(String ClienteDestinoFrecuenteDireccion) {
        this.ClienteDestinoFrecuenteDireccion = ClienteDestinoFrecuenteDireccion;
    }

    public String getClienteDestinoFrecuenteDireccion() {
        return this.ClienteDestinoFrecuenteDireccion;
    }

    public void setClienteDestinoFrecuenteReferencia(String ClienteDestinoFrecuenteReferencia) {
        this.ClienteDestinoFrecuenteReferencia = ClienteDestinoFrecuenteReferencia;
    }

    public String getClienteDestinoFrecuenteReferencia() {
        return this.ClienteDestinoFrecuenteReferencia;
    }

    public void setClienteDestinoFrecuenteCoordenadaX(String ClienteDestinoFrecuenteCoordenadaX) {
        this.ClienteDestinoFrecuenteCoordenadaX = ClienteDestinoFrecuenteCoordenadaX;
    }

    public String getClienteDestinoFrecuenteCoordenadaX() {
        return this.ClienteDestinoFrecuenteCoordenadaX;
    }

    public void setClienteDestinoFrecuenteCoordenadaY(String ClienteDestinoFrecuenteCoordenadaY) {
        this.ClienteDestinoFrecuenteCoordenadaY = ClienteDestinoFrecuenteCoordenadaY;
    }

    public String getClienteDestinoFrecuenteCoordenadaY() {
        return this.ClienteDestinoFrecuenteCoordenadaY;
    }

    public String getClienteDestinoFrecuenteTipoAccion() {
        return ClienteDestinoFrecuenteTipoAccion;
    }

    public void setClienteDestinoFrecuenteTipoAccion(String clienteDestinoFrecuenteTipoAccion) {
        ClienteDestinoFrecuenteTipoAccion = clienteDestinoFrecuenteTipoAccion;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getRegionNombre() {
        return RegionNombre;
    }

    public void setRegionNombre(String regionNombre) {
        RegionNombre = regionNombre;
    }

    public String getSectorId() {
        return SectorId;
    }

    public void setSectorId(String sectorId) {
        SectorId = sectorId;
    }

    public String getSectorNombre() {
        return SectorNombre;
    }

    public void setSectorNombre(String sectorNombre) {
        SectorNombre = sectorNombre;
    }
}
