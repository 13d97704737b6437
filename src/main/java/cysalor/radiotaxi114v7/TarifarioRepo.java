/*
 * Stores fare-route rows in the SQLite table tbltartarifario through TarifarioDBHelper, and reads
 * them back either as Tarifario objects or as lists of string maps. Each method except deleteAll
 * opens its own connection from the helper and closes it before returning, so no connection is
 * held between calls. Rows are addressed by the local column Id, while TarId is a separate value
 * written by insert and updateId. delete only sets TarEliminado to "1", and getTarifarioList can
 * filter on that flag.
 */
package cysalor.radiotaxi114v7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class TarifarioRepo {

    /**
     * Created once per repository; each method asks it for a database.
     */
    private TarifarioDBHelper dbHelper;

    public TarifarioRepo(Context context) {
        dbHelper = new TarifarioDBHelper(context);
    }

    /**
     * Writes the object's fields except Id and TarEstado and returns the row id from
     * SQLiteDatabase.insert, which is -1 when the insert fails; the long is narrowed to int, so an
     * id beyond the int range would not survive the cast.
     */
    public int insert(Tarifario tarifario) {

        //open connection to write data
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("TarId", tarifario.TarId);
        values.put("TarCiudad", tarifario.TarCiudad);
        values.put("TarOrigen", tarifario.TarOrigen);
        values.put("TarDestino", tarifario.TarDestino);
        values.put("TarEliminado", tarifario.TarEliminado);
        values.put("TarTiempoCreacion", tarifario.TarTiempoCreacion);

        //insert row
        long user_Id = db.insert("tbltartarifario", null, values);
        db.close();  //close db connection

        return (int) user_Id;
    }

    /**
     * Matches by the local Id, not TarId; the row stays in the table and drops out only for
     * getTarifarioList callers that filter on TarEliminado.
     */
    public void delete(Tarifario tarifario) {

        //open connection to write data
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // soft delete: only marks the row as removed
        ContentValues values = new ContentValues();
        values.put("TarEliminado", "1");

        db.update("tbltartarifario", values, "Id= ?", new String[]{String.valueOf(tarifario.Id)});
        db.close();  //close db connection

    }

    public void deleteAll() {
        //open connection to write data
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause removes every row physically, including rows already marked as
        // removed.
        db.delete("tbltartarifario",null,null);
    }


    /**
     * Changes only city, origin and destination of the row with the given Id; TarId, the removal
     * flag and the creation time keep their stored values.
     */
    public void update(Tarifario tarifario) {

        //open connection to write data
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("TarCiudad", tarifario.TarCiudad);
        values.put("TarOrigen", tarifario.TarOrigen);
        values.put("TarDestino", tarifario.TarDestino);

        db.update("tbltartarifario", values, "Id= ?", new String[]{String.valueOf(tarifario.Id)});
        db.close();  //close db connection

    }

    /**
     * Sets only TarId; once it is non-empty the row no longer matches the oNuevo filter in
     * getTarifarioList.
     */
    public void updateId(Tarifario tarifario) {

        //open connection to write data
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("TarId", tarifario.TarId);

        db.update("tbltartarifario", values, "Id= ?", new String[]{String.valueOf(tarifario.Id)});
        db.close();  //close db connection

    }

    /**
     * Builds the WHERE clause from optional parts: each non-empty argument or "1" flag appends an
     * AND condition, and every argument must be non-null because equals is called on it. oFiltro
     * is bound unchanged to LIKE, so a caller wanting substring matches must include % itself; for
     * example oFiltro "%Lima%" with oEliminado "0" binds four values, three copies of the filter
     * and then "0".
     */
    public ArrayList<HashMap<String, String>> getTarifarioList(String oFiltro,String oNuevo,String oEliminado,String oOrigen,String oDestino,String oSoloOrigen,String oSoloDestino) {

        String stFiltro = "";
        String stNuevo = "";
        String stEliminado = "";
        String stSoloOrigen = "";
        String stSoloDestino = "";

        // bound in the order the conditions appear in the query
        ArrayList<String> args = new ArrayList<>();

        if(!oFiltro.equals("")){
            stFiltro = " AND (TarCiudad LIKE ? OR TarOrigen LIKE ? OR TarDestino LIKE ?  )";
            args.add(oFiltro);
            args.add(oFiltro);
            args.add(oFiltro);
        }
        if(oNuevo.equals("1"))
        {
            // Matches rows whose TarId is the empty string; a NULL TarId compares neither equal
            // nor unequal, so such rows are left out.
            stNuevo = " AND TarId = \"\"" ;
        }
        if(!oEliminado.equals("")){
            stEliminado = " AND TarEliminado = ?";
            args.add(oEliminado);
        }
        // Keeps only rows with a non-empty destination; NULL destinations are left out as well.
        if(oSoloDestino.equals("1")){
            stSoloDestino = " AND TarDestino != \"\"" ;
        }
        if(oSoloOrigen.equals("1")){
            stSoloOrigen = " AND TarOrigen != \"\"";
        }

        //open connection to read only
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // 1 = 1 lets every optional part start with AND whatever combination is active; only
        // stFiltro and stEliminado carry placeholders, and they are joined here in the same order
        // their values went into args.
        String selectQuery = "SELECT  " +
                "Id" + "," +
                "TarId" + "," +
                "TarCiudad" + "," +
                "TarOrigen" + "," +
                "TarDestino" + "," +
                "TarEstado" + "," +
                "TarEliminado" + "," +
                "TarTiempoCreacion" +
                " FROM " + "tbltartarifario" +
                " WHERE 1 = 1 "
                + stFiltro
                + stNuevo
                + stSoloDestino
                + stSoloOrigen
                + stEliminado;

       Log.e("Consulta",selectQuery);

        //prepare for an ArrayList
        ArrayList<HashMap<String, String>> tarifarioList = new ArrayList<>();

        Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                // Each row becomes a map keyed by column name; a NULL column is stored as a null
                // value.
                HashMap<String, String> tarifario = new HashMap<String, String>();

                tarifario.put("Id", cursor.getString(cursor.getColumnIndex("Id")));
                tarifario.put("TarId", cursor.getString(cursor.getColumnIndex("TarId")));
                tarifario.put("TarCiudad", cursor.getString(cursor.getColumnIndex("TarCiudad")));
                tarifario.put("TarOrigen", cursor.getString(cursor.getColumnIndex("TarOrigen")));
                tarifario.put("TarDestino", cursor.getString(cursor.getColumnIndex("TarDestino")));
                tarifario.put("TarEstado", cursor.getString(cursor.getColumnIndex("TarEstado")));
                tarifario.put("TarTiempoCreacion", cursor.getString(cursor.getColumnIndex("TarTiempoCreacion")));
                tarifario.put("TarEliminado", cursor.getString(cursor.getColumnIndex("TarEliminado")));

                tarifarioList.add(tarifario);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return tarifarioList;

    }


    /**
     * Never returns null: if no row has this Id, the freshly created object comes back with its
     * default field values, and if several rows matched, the loop leaves the last one's values.
     */
    public  Tarifario getTarifarioById(int Id) {

        //open connection to read only
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Tarifario tarifario = new Tarifario();
        String selectQuery = "SELECT  " + "Id" + "," + "TarId" + "," + "TarCiudad" + "," + "TarOrigen" + "," + "TarDestino" + "," + "TarEstado" + "," + "TarEliminado" + "," + "TarTiempoCreacion" + " FROM " + "tbltartarifario"
                + " WHERE " +
                "Id" + "=?";// It's a good practice to use parameter ?, instead of concatenate string

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Id)});
        if (cursor.moveToFirst()) {
            do {

                tarifario.Id =cursor.getInt(cursor.getColumnIndex("Id"));
                tarifario.TarId =cursor.getString(cursor.getColumnIndex("TarId"));
                tarifario.TarCiudad =cursor.getString(cursor.getColumnIndex("TarCiudad"));
                tarifario.TarOrigen =cursor.getString(cursor.getColumnIndex("TarOrigen"));
                tarifario.TarDestino =cursor.getString(cursor.getColumnIndex("TarDestino"));
                tarifario.TarEstado =cursor.getString(cursor.getColumnIndex("TarEstado"));
                tarifario.TarTiempoCreacion =cursor.getString(cursor.getColumnIndex("TarTiempoCreacion"));
                tarifario.TarEliminado =cursor.getString(cursor.getColumnIndex("TarEliminado"));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return tarifario;

    }
}
