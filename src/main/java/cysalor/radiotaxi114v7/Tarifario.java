/*
 * Holds one fare row in public mutable fields and names its table and columns in string constants,
 * so mapping code can match each column to its field.
 */
package cysalor.radiotaxi114v7;

// =================================================================================================
// Clase Tarifario
// =================================================================================================

public class Tarifario {

    /**
     * Only the local key is an int; every other value, including the amount and the timestamps, is
     * kept as a string.
     */
    public int Id;
    public String TarId;
    public String TcaId;
    public String TcaNombre;
    public String TarOrigen;
    public String TarDestino;
    public String TarCiudad;
    public String TarMonto;
    public String TarEstado;
    public String TarEliminado;
    public String TarTiempoCreacion;
    public String TarTiempoModificacion;

    // Los nombres de las columnas de la tabla
    public static final String TABLE = "tbltartarifario";
    /**
     * Each column constant's value equals the name of its field, so a column maps to the field of
     * the same name.
     */
    public static final String KEY_ID = "Id";
    public static final String KEY_TarId = "TarId";
    public static final String KEY_TcaId = "TcaId";
    public static final String KEY_TcaNombre = "TcaNombre";
    public static final String KEY_TarOrigen = "TarOrigen";
    public static final String KEY_TarDestino = "TarDestino";
    public static final String KEY_TarCiudad = "TarCiudad";
    public static final String KEY_TarMonto = "TarMonto";
    public static final String KEY_TarEstado = "TarEstado";
    public static final String KEY_TarEliminado = "TarEliminado";
    public static final String KEY_TarTiempoCreacion = "TarTiempoCreacion";
    public static final String KEY_TarTiempoModificacion = "TarTiempoModificacion";
}
