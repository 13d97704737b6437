/*
 * Plain holder for one favourite destination's fields as strings, with no checks or conversion in
 * any accessor.
 */
package cysalor.radiotaxi114v7;

/**
 * One favourite destination as bound to a row of FavoritosAdapter. Every field starts as "".
 */
public class FavoritosResults {
    /**
     * Setters store whatever they receive, null included, replacing the "" default, and getters
     * return it unchanged.
     */
    private String ClienteDestinoFavoritoId = "";
    private String ClienteDestinoFavoritoDireccion = "";
    private String ClienteDestinoFavoritoReferencia = "";
    /**
     * Coordinates are kept as text exactly as received; nothing here parses or validates them.
     */
    private String ClienteDestinoFavoritoCoordenadaX = "";
    private String ClienteDestinoFavoritoCoordenadaY = "";
    private String ClienteDestinoFavoritoTipoAccion = "";
    private String RegionId = "";
    private String RegionNombre = "";
    private String SectorId = "";
    private String SectorNombre = "";

    public void setClienteDestinoFavoritoId(String ClienteDestinoFavoritoId) {
        this.ClienteDestinoFavoritoId = ClienteDestinoFavoritoId;
    }

    public String getClienteDestinoFavoritoId() {
        return this.ClienteDestinoFavoritoId;
    }

    public void setClienteDestinoFavoritoDireccion(String ClienteDestinoFavoritoDireccion) {
        this.ClienteDestinoFavoritoDireccion = ClienteDestinoFavoritoDireccion;
    }

    public String getClienteDestinoFavoritoDireccion() {
        return this.ClienteDestinoFavoritoDireccion;
    }

    public void setClienteDestinoFavoritoReferencia(String ClienteDestinoFavoritoReferencia) {
        this.ClienteDestinoFavoritoReferencia = ClienteDestinoFavoritoReferencia;
    }

    public String getClienteDestinoFavoritoReferencia() {
        return this.ClienteDestinoFavoritoReferencia;
    }

    public void setClienteDestinoFavoritoCoordenadaX(String ClienteDestinoFavoritoCoordenadaX) {
        this.ClienteDestinoFavoritoCoordenadaX = ClienteDestinoFavoritoCoordenadaX;
    }

    public String getClienteDestinoFavoritoCoordenadaX() {
        return this.ClienteDestinoFavoritoCoordenadaX;
    }

    public void setClienteDestinoFavoritoCoordenadaY(String ClienteDestinoFavoritoCoordenadaY) {
        this.ClienteDestinoFavoritoCoordenadaY = ClienteDestinoFavoritoCoordenadaY;
    }

    public String getClienteDestinoFavoritoCoordenadaY() {
        return this.ClienteDestinoFavoritoCoordenadaY;
    }

    public void setClienteDestinoFavoritoTipoAccion(String ClienteDestinoFavoritoTipoAccion) {
        this.ClienteDestinoFavoritoTipoAccion = ClienteDestinoFavoritoTipoAccion;
    }

    public String getClienteDestinoFavoritoTipoAccion() {
        return this.ClienteDestinoFavoritoTipoAccion;
    }

    public void setRegionId(String RegionId) {
        this.RegionId = RegionId;
    }

    public String getRegionId() {
        return this.RegionId;
    }

    public String getRegionNombre() {
        return this.RegionNombre;
    }

    public void setSectorId(String SectorId) {
        this.SectorId = SectorId;
    }

    public String getSectorId() {
        return this.SectorId;
    }

    public String getSectorNombre() {
        return this.SectorNombre;
    }
}
