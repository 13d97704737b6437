/*
 * Carries one past order and its vehicle as plain strings, filled through setters and read back by
 * getters such as those HistorialAdapter binds to a row. Nothing is parsed or checked here:
 * coordinates stay text, and a setter stores whatever it gets, null included, in place of the
 * default.
 */
package cysalor.radiotaxi114v7;

/**
 * One past order as bound to a row of HistorialAdapter. Every field starts as "".
 */
public class HistorialResults {
    private String PedidoId = "";
    private String PedidoDireccion = "";
    private String PedidoReferencia = "";
    /**
     * Origin latitude (X) and longitude (Y) are kept as text. HistorialMapaActivity treats "" or
     * "0.00" as no point, so the defaults mean the order has no origin on the map.
     */
    private String PedidoCoordenadaX = "";
    private String PedidoCoordenadaY = "";
    private String PedidoDestino = "";
    /**
     * The destination point follows the same convention: left at "", it gets no marker.
     */
    private String PedidoDestinoCoordenadaX = "";
    private String PedidoDestinoCoordenadaY = "";
    /**
     * PedidoDetalle, PedidoCompraDetalle and PedidoLugarCompra hold the order's free text as
     * strings; nothing in this class joins or limits them.
     */
    private String PedidoDetalle = "";
    private String PedidoCompraDetalle = "";
    private String PedidoLugarCompra = "";
    private String RegionId = "";
    private String RegionNombre = "";
    /**
     * Date and time are separate display strings, shown as given in two views of the history row.
     */
    private String PedidoFecha = "";
    private String PedidoHora = "";
    /**
     * Unit, plate and driver fill three views of the history row.
     */
    private String VehiculoUnidad = "";
    private String VehiculoPlaca = "";
    private String VehiculoColor = "";
    private String VehiculoConductor = "";

    public String getPedidoId() {
        return this.PedidoId;
    }

    /**
     * Setters store the reference as given; passing null replaces the "" default, and the matching
     * getter then returns null.
     */
    public void setPedidoDireccion(String PedidoDireccion) {
        this.PedidoDireccion = PedidoDireccion;
    }

    public String getPedidoDireccion() {
        return this.PedidoDireccion;
    }

    public void setPedidoReferencia(String PedidoReferencia) {
        this.PedidoReferencia = PedidoReferencia;
    }

    public String getPedidoReferencia() {
        return this.PedidoReferencia;
    }

    public void setPedidoCoordenadaX(String PedidoCoordenadaX) {
        this.PedidoCoordenadaX = PedidoCoordenadaX;
    }

    public String getPedidoCoordenadaX() {
        return this.PedidoCoordenadaX;
    }

    public void setPedidoCoordenadaY(String PedidoCoordenadaY) {
        this.PedidoCoordenadaY = PedidoCoordenadaY;
    }

    public String getPedidoCoordenadaY() {
        return this.PedidoCoordenadaY;
    }

    public void setPedidoDestino(String PedidoDestino) {
        this.PedidoDestino = PedidoDestino;
    }

    public String getPedidoDestino() {
        return this.PedidoDestino;
    }

    public void setPedidoDestinoCoordenadaX(String PedidoDestinoCoordenadaX) {
        this.PedidoDestinoCoordenadaX = PedidoDestinoCoordenadaX;
    }

    public String getPedidoDestinoCoordenadaX() {
        return this.PedidoDestinoCoordenadaX;
    }

    public void setPedidoDestinoCoordenadaY(String PedidoDestinoCoordenadaY) {
        this.PedidoDestinoCoordenadaY = PedidoDestinoCoordenadaY;
    }

    public String getPedidoDestinoCoordenadaY() {
        return this.PedidoDestinoCoordenadaY;
    }

    public void setPedidoDetalle(String PedidoDetalle) {
        this.PedidoDetalle = PedidoDetalle;
    }

    public String getPedidoDetalle() {
        return this.PedidoDetalle;
    }

    public void setPedidoCompraDetalle(String PedidoCompraDetalle) {
        this.PedidoCompraDetalle = PedidoCompraDetalle;
    }

    public String getPedidoCompraDetalle() {
        return this.PedidoCompraDetalle;
    }

    public void setPedidoLugarCompra(String PedidoLugarCompra) {
        this.PedidoLugarCompra = PedidoLugarCompra;
    }

    public void setRegionId(String RegionId) {
        this.RegionId = RegionId;
    }

    public String getRegionId() {
        return this.RegionId;
    }

    public void setRegionNombre(String RegionNombre) {
        this.RegionNombre = RegionNombre;
    }

    public String getRegionNombre() {
        return this.RegionNombre;
    }

    public void setPedidoFecha(String PedidoFecha) {
        this.PedidoFecha = PedidoFecha;
    }

    public String getPedidoFecha() {
        return this.PedidoFecha;
    }

    public void setPedidoHora(String PedidoHora) {
        this.PedidoHora = PedidoHora;
    }

    public String getPedidoHora() {
        return this.PedidoHora;
    }

    public void setVehiculoUnidad(String VehiculoUnidad) {
        this.VehiculoUnidad = VehiculoUnidad;
    }

    public String getVehiculoUnidad() {
        return this.VehiculoUnidad;
    }

    public void setVehiculoPlaca(String VehiculoPlaca) {
        this.VehiculoPlaca = VehiculoPlaca;
    }

    public String getVehiculoPlaca() {
        return this.VehiculoPlaca;
    }

    public void setVehiculoColor(String VehiculoColor) {
        this.VehiculoColor = VehiculoColor;
    }

    public void setVehiculoConductor(String VehiculoConductor) {
        this.VehiculoConductor = VehiculoConductor;
    }

    public String getVehiculoConductor() {
        return this.VehiculoConductor;
    }
}
