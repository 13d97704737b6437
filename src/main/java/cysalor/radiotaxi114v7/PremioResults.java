/*
 * Holds one prize entry as eight string fields (id, name, long and short description, stock,
 * points, PremioPuntosFalta and photo). It is filled through setters after the no-argument
 * constructor, and each getter returns the last value set, or "" if none was.
 */
package cysalor.radiotaxi114v7;

public class PremioResults {
    private String PremioId = "";
    private String PremioNombre = "";
    private String PremioDescripcion = "";
    private String PremioDescripcionCorta = "";
    /**
     * Stock and both points fields are text, so any arithmetic or comparison needs parsing first,
     * and the "" default does not parse as a number.
     */
    private String PremioStock = "";
    private String PremioPuntos = "";
    private String PremioPuntosFalta = "";
    private String PremioFoto = "";

    public PremioResults() {}

    public void setPremioNombre(String PremioNombre) {
        this.PremioNombre= PremioNombre;
    }
    public String getPremioNombre() {
        return PremioNombre;
    }

    public void setPremioDescripcion(String PremioDescripcion) {
        this.PremioDescripcion= PremioDescripcion;
    }
    public String getPremioDescripcion() {
        return PremioDescripcion;
    }

    public void setPremioStock(String PremioStock) {
        this.PremioStock= PremioStock;
    }
    public String getPremioStock() {
        return PremioStock;
    }

    public void setPremioPuntos(String PremioPuntos) {
        this.PremioPuntos= PremioPuntos;
    }
    public String getPremioPuntos() {
        return PremioPuntos;
    }

    public String getPremioId() {
        return PremioId;
    }

    public void setPremioId(String premioId) {
        PremioId = premioId;
    }

    public String getPremioFoto() {
        return PremioFoto;
    }

    public void setPremioFoto(String premioFoto) {
        PremioFoto = premioFoto;
    }

    public String getPremioDescripcionCorta() {
        return PremioDescripcionCorta;
    }

    public void setPremioDescripcionCorta(String premioDescripcionCorta) {
        PremioDescripcionCorta = premioDescripcionCorta;
    }

    public String getPremioPuntosFalta() {
        return PremioPuntosFalta;
    }

    /**
     * Stored on its own; nothing here computes it from PremioPuntos or stock.
     */
    public void setPremioPuntosFalta(String premioPuntosFalta) {
        PremioPuntosFalta = premioPuntosFalta;
    }
}
