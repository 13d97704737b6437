/*
 * Holds one proposal as plain strings: PedidoId, ConductorPedidoPropuestaId and its price, the
 * Conductor fields for the driver, the Vehiculo fields including GPS heading and coordinates, and
 * the Moneda currency fields. It is filled one field at a time through setters after the
 * no-argument constructor. PropuestasAdapter reads name, unit, plate, price and photo to draw a
 * row, and passes the whole object back to EsperarTaxiActivity on accept or reject.
 */
package cysalor.radiotaxi114v7;

public class PropuestasResults {
    /**
     * Every field starts as "", but setters store whatever they receive, null included, so only
     * fields that were never set are guaranteed non-null.
     */
    private String PedidoId = "";
    private String ConductorPedidoPropuestaId = "";
    /**
     * Shown verbatim as the row's price text, so any formatting or currency symbol must already be
     * inside this string; MonedaSimbolo is not added by the adapter.
     */
    private String ConductorPedidoPropuestaPrecio = "";
    private String ConductorId = "";
    private String ConductorNombre = "";
    private String ConductorNumeroDocumento = "";
    /**
     * An empty value, the default, makes PropuestasAdapter clear the image instead of starting a
     * load.
     */
    private String ConductorFoto= "";
    private String ConductorCelular= "";
    private String ConductorCalificacion= "";
    private String VehiculoUnidad = "";
    private String VehiculoPlaca= "";
    private String VehiculoModelo= "";
    private String VehiculoColor= "";
    private String VehiculoMarca= "";
    private String VehiculoClase= "";
    private String VehiculoGPSOrientacion= "";
    private String VehiculoTipoUnidadCodigo= "";
    /**
     * Coordinates are kept as text. Callers needing a numeric position must parse X and Y
     * themselves, and the "" default does not parse as a number.
     */
    private String VehiculoCoordenadaX= "";
    private String VehiculoCoordenadaY= "";
    private String MonedaId= "";
    private String MonedaNombre= "";
    private String MonedaSimbolo= "";

    public PropuestasResults() {}

    public String getConductorPedidoPropuestaId() {
        return ConductorPedidoPropuestaId;
    }
    public void setConductorPedidoPropuestaId(String ConductorPedidoPropuestaId) {
        this.ConductorPedidoPropuestaId= ConductorPedidoPropuestaId;
    }

    public String getConductorPedidoPropuestaPrecio() {
        return ConductorPedidoPropuestaPrecio;
    }
    public void setConductorPedidoPropuestaPrecio(String ConductorPedidoPropuestaPrecio) {
        this.ConductorPedidoPropuestaPrecio = ConductorPedidoPropuestaPrecio;
    }

    public String getConductorNombre() {
        return ConductorNombre;
    }
    public void setConductorNombre(String ConductorNombre) {
        this.ConductorNombre= ConductorNombre;
    }

    public String getConductorNumeroDocumento() {
        return ConductorNumeroDocumento;
    }
    public void setConductorNumeroDocumento(String ConductorNumeroDocumento) {
        this.ConductorNumeroDocumento= ConductorNumeroDocumento;
    }

    public String getVehiculoUnidad() {
        return VehiculoUnidad;
    }
    public void setVehiculoUnidad(String VehiculoUnidad) {
        this.VehiculoUnidad = VehiculoUnidad;
    }

    public String getVehiculoPlaca() {
        return VehiculoPlaca;
    }
    public void setVehiculoPlaca(String VehiculoPlaca) {
        this.VehiculoPlaca= VehiculoPlaca;
    }

    public String getVehiculoCoordenadaX() {
        return VehiculoCoordenadaX;
    }
    public void setVehiculoCoordenadaX(String VehiculoCoordenadaX) {
        this.VehiculoCoordenadaX = VehiculoCoordenadaX;
    }

    public String getVehiculoCoordenadaY() {
        return VehiculoCoordenadaY;
    }
    public void setVehiculoCoordenadaY(String VehiculoCoordenadaY) {
        this.VehiculoCoordenadaY = VehiculoCoordenadaY;
    }

    public String getConductorFoto() {
        return ConductorFoto;
    }

    public void setConductorFoto(String ConductorFoto) {
        this.ConductorFoto = ConductorFoto;
    }

    /**
     * The three Moneda fields are independent strings; nothing here ties MonedaSimbolo or
     * MonedaNombre to the price.
     */
    public String getMonedaId() {
        return MonedaId;
    }

    public void setMonedaId(String monedaId) {
        MonedaId = monedaId;
    }

    public String getMonedaNombre() {
        return MonedaNombre;
    }

    public void setMonedaNombre(String monedaNombre) {
        MonedaNombre = monedaNombre;
    }

    public String getMonedaSimbolo() {
        return MonedaSimbolo;
    }

    public void setMonedaSimbolo(String monedaSimbolo) {
        MonedaSimbolo = monedaSimbolo;
    }

    public String getConductorId() {
        return ConductorId;
    }

    public void setConductorId(String conductorId) {
        ConductorId = conductorId;
    }

    public String getConductorCelular() {
        return ConductorCelular;
    }

    public void setConductorCelular(String conductorCelular) {
        ConductorCelular = conductorCelular;
    }

    public String getConductorCalificacion() {
        return ConductorCalificacion;
    }

    public void setConductorCalificacion(String conductorCalificacion) {
        ConductorCalificacion = conductorCalificacion;
    }

    public String getVehiculoModelo() {
        return VehiculoModelo;
    }

    public void setVehiculoModelo(String vehiculoModelo) {
        VehiculoModelo = vehiculoModelo;
    }

    public String getVehiculoColor() {
        return VehiculoColor;
    }

    public void setVehiculoColor(String vehiculoColor) {
        VehiculoColor = vehiculoColor;
    }

    public String getVehiculoMarca() {
        return VehiculoMarca;
    }

    public void setVehiculoMarca(String vehiculoMarca) {
        VehiculoMarca = vehiculoMarca;
    }

    public String getVehiculoClase() {
        return VehiculoClase;
    }

    public void setVehiculoClase(String vehiculoClase) {
        VehiculoClase = vehiculoClase;
    }

    /**
     * Returned exactly as set, with no parsing or range check, like every other value in this
     * class.
     */
    public String getVehiculoGPSOrientacion() {
        return VehiculoGPSOrientacion;
    }

    public void setVehiculoGPSOrientacion(String vehiculoGPSOrientacion) {
        VehiculoGPSOrientacion = vehiculoGPSOrientacion;
    }

    public String getVehiculoTipoUnidadCodigo() {
        return VehiculoTipoUnidadCodigo;
    }

    public void setVehiculoTipoUnidadCodigo(String vehiculoTipoUnidadCodigo) {
        VehiculoTipoUnidadCodigo = vehiculoTipoUnidadCodigo;
    }

    public String getPedidoId() {
        return PedidoId;
    }

    public void setPedidoId(String pedidoId) {
        PedidoId = pedidoId;
    }
}
