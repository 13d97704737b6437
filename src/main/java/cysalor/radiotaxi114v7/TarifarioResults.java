/*
 * Holds one fare record as plain strings, with a getter and a setter per field and no logic or
 * validation. Every field starts as an empty string, so a getter returns "" rather than null until
 * its setter is called; setters store whatever they get, null included.
 */
package cysalor.radiotaxi114v7;

public class TarifarioResults {

    /**
     * Id is kept as text like every other field, so callers convert it themselves when they need a
     * number.
     */
    private String Id = "";
    private String TarifarioId = "";
    private String TarifarioPartida = "";
    private String TarifarioDestino = "";
    /**
     * The amount is text too; no numeric format is enforced here.
     */
    private String TarifarioMonto = "";
    private String TarifarioCiudad= "";
    private String TarifarioEstado= "";
    private String TarifarioTiempoCreacion= "";
    private String TarifarioTiempoModificacion= "";
    private String TarifarioEliminado= "";
    private String TarifarioCategoriaNombre= "";
    private String TarifarioCategoriaId = "";

    /**
     * Leaves every field at its empty-string default; values are filled only through the setters.
     */
    public TarifarioResults() { }

    public void setId(String Id){this.Id = Id;}
    public String getId(){return this.Id;}

    public String getTarifarioId() {
        return TarifarioId;
    }
    public void setTarifarioId(String tarifarioId) {
        TarifarioId = tarifarioId;
    }

    public String getTarifarioPartida() {
        return TarifarioPartida;
    }
    /**
     * Stores the value as TarifarioPartida.
     */
    public void setTarifarioPartida(String tarifarioPartida) {
        TarifarioPartida = tarifarioPartida;
    }

    public String getTarifarioDestino() {
        return TarifarioDestino;
    }
    public void setTarifarioDestino(String tarifarioDestino) {
        TarifarioDestino = tarifarioDestino;
    }

    public String getTarifarioEstado() {
        return TarifarioEstado;
    }
    public void setTarifarioEstado(String tarifarioEstado) { TarifarioEstado = tarifarioEstado; }

    public String getTarifarioTiempoCreacion() {
        return TarifarioTiempoCreacion;
    }
    /**
     * Stores the argument unchanged; no format is checked for this time value.
     */
    public void setTarifarioTiempoCreacion(String tariofarioTiempoCreacion) { TarifarioTiempoCreacion = tariofarioTiempoCreacion; }

    public String getTarifarioTiempoModificacion() {
        return TarifarioTiempoModificacion;
    }
    public void setTarifarioTiempoModificacion(String tarifarioTiempoModificacion) { TarifarioTiempoModificacion = tarifarioTiempoModificacion; }

    public String getTarifarioEliminado() {  return TarifarioEliminado;  }
    public void setTarifarioEliminado(String tarifarioEliminado) {
        TarifarioEliminado = tarifarioEliminado;
    }

    public String getTarifarioCategoriaNombre() {
        return TarifarioCategoriaNombre;
    }
    public void setTarifarioCategoriaNombre(String tarifarioCategoriaNombre) { TarifarioCategoriaNombre = tarifarioCategoriaNombre; }

    public String getTarifarioCategoriaId() {
        return TarifarioCategoriaId;
    }
    public void setTarifarioCategoriaId(String tarifarioCategoriaId) { TarifarioCategoriaId = tarifarioCategoriaId; }

    public String getTarifarioMonto() {
        return TarifarioMonto;
    }
    public void setTarifarioMonto(String tarifarioMonto) {
        TarifarioMonto = tarifarioMonto;
    }

    public String getTarifarioCiudad() {
        return TarifarioCiudad;
    }
    public void setTarifarioCiudad(String tarifarioCiudad) {
        TarifarioCiudad = tarifarioCiudad;
    }

}
