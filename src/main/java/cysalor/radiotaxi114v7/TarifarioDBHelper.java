/*
 * Opens or creates the tarifario.db SQLite database, which holds one table, tbltartarifario, with
 * an autoincrement Id and text columns. onCreate builds the table on first open, and when the
 * stored version is below 9, onUpgrade drops it and rebuilds it empty.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TarifarioDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "tarifario.db";
    private static final int DATABASE_VERSION = 9;

    public TarifarioDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        final String CREATE_TABLE_TARIFARIO = "CREATE TABLE " + "tbltartarifario" + "("
                + "Id" + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "TarId" + " TEXT, "
                + "TarCiudad" + " TEXT, "
                + "TarOrigen" + " TEXT, "
                + "TarDestino" + " TEXT, "
                + "TarEstado" + " TEXT, "
                + "TarTiempoCreacion" + " TEXT, "
                + "TarTiempoModificacion" + " TEXT," +
                " " + "TarEliminado" + " TEXT" +
                " )";

        db.execSQL(CREATE_TABLE_TARIFARIO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All stored rows are lost on a version change, and IF EXISTS keeps the drop from failing
        // when the table is absent.
        db.execSQL("DROP TABLE IF EXISTS " + "tbltartarifario");
        onCreate(db);
    }
}
