/*
 * Shows the rewards catalogue for the signed-in client. onCreate loads the client's stored
 * identity from shared preferences, then MtdListarCatalogo posts the filter text, client id and
 * coin balance to a web service on a worker thread and turns the JSON reply, back on the UI
 * thread, into PremioResults rows shown through a CatalogoAdapter. Tapping a row opens a dialog
 * with the prize description and how many points are still missing. The fields filled by
 * displayUserSettings must be set before any request is built, because both request methods read
 * Identificador from them. Back and the toolbar home arrow both return to MainSesionActivity with
 * a slide animation.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogoActivity extends AppCompatActivity {
    /**
     * sharedPreferences2 opens the same preferences file, keyed by the app_id string, that
     * displayUserSettings and saveUserSettings use.
     */
    SharedPreferences sharedPreferences2; private Context context; private Activity activity; private View view; private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Session fields filled by displayUserSettings; ClienteMonedasAcumuladasActual starts as
     * "0.00", but onCreate overwrites it with the stored value, or with an empty string when that
     * key is absent.
     */
    private String Identificador = ""; private String ClienteId = ""; private String ClienteNumeroDocumento = ""; private String ClienteNombre = ""; private String ClienteEmail = ""; private String ClienteCelular = ""; private String ClienteContrasena = ""; private boolean SesionIniciada = false; private String ClienteMonedasAcumuladasActual = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); setSupportActionBar(toolbar);
        Log.e("Catalogo20", "onCreate");
        ActionBar fActionBar = getSupportActionBar();fActionBar.setDisplayHomeAsUpEnabled(true);fActionBar.setTitle(getString(R.string.title_activity_catalogo));

        // displayUserSettings has to run before MtdListarCatalogo so that ClienteId and
        // Identificador hold the stored values when the first request is built.
        displayUserSettings(); sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE); context = getApplicationContext(); activity = this;
        ClienteMonedasAcumuladasActual = sharedPreferences2.getString("ClienteMonedasAcumuladasActual",""); MtdListarCatalogo();
    }
    /**
     * The search button reruns the whole fetch with whatever is currently typed in the filter
     * field.
     */
    public void onClick_BtnCatalogoBuscar(View view){MtdListarCatalogo();}
    /**
     * Reads the filter, shows a spinner, runs the blocking HTTP call on a new thread because
     * Android refuses network access on the main thread, then returns to the UI thread with
     * runOnUiThread because views may only be changed there. Each call builds a fresh list and a
     * new adapter, so a search replaces the shown rows instead of appending to them.
     */
    public void MtdListarCatalogo(){
        // Html.fromHtml(...).toString() turns any markup or entities in the typed text into plain
        // text, so for example "&amp;" is sent as "&".
        final ArrayList catalogoResults = new ArrayList(); String valFiltro = Html.fromHtml(((TextView)findViewById(R.id.CmpFiltro)).getText().toString()).toString();
        // setCancelable(false) keeps the back button from dismissing the spinner; it is closed by
        // prgCatalogo.cancel() after the reply has been handled.
        final ProgressDialog prgCatalogo = new ProgressDialog(this);prgCatalogo.setIcon(R.mipmap.ic_launcher);prgCatalogo.setMessage("Cargando...");prgCatalogo.setCancelable(false);prgCatalogo.setProgressStyle(ProgressDialog.STYLE_SPINNER);prgCatalogo.show();
        new Thread() {public void run() {
            try {
              // MtdObtenerCatalogo returns whatever it read before any failure, usually an empty
              // string, and parsing that below throws JSONException, which leads to the
              // internal-error toast.
              final String resMtdObtenerCatalogo = MtdObtenerCatalogo(ClienteId,valFiltro,ClienteMonedasAcumuladasActual);
              runOnUiThread(new Runnable() {
                @Override
                public void run() {String varRespuesta = ""; PremioResults newPremioResults;
                try {
                    // The reply must be an object with a Respuesta code and a Datos array; a
                    // missing key throws JSONException and jumps to the catch, leaving the
                    // previous list on screen.
                    JSONObject oParser = new JSONObject(resMtdObtenerCatalogo); varRespuesta = oParser.getString("Respuesta");
                    JSONArray jArray = oParser.getJSONArray("Datos");

                    TextView CmpCatalogoTotal = (TextView) findViewById(R.id.CmpCatalogoTotal);
                    // The header counts the array entries, so a Datos array of 3 prizes shows
                    // "Tenemos (3) premios para ti".
                    CmpCatalogoTotal.setText("Tenemos ("+jArray.length()+") premios para ti");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject oResponse = jArray.getJSONObject(i);

                        // Every field is read with getString, so a single entry missing any of
                        // these keys aborts the whole list; numeric JSON values come back as their
                        // string form.
                        String varPremioId = oResponse.getString("PremioId");
                        String varPremioNombre = oResponse.getString("PremioNombre");
                        String varPremioDescripcion = oResponse.getString("PremioDescripcion");
                        String varPremioDescripcionCorta = oResponse.getString("PremioDescripcionCorta");
                        String varPremioPuntos = oResponse.getString("PremioPuntos");
                        String varPremioStock = oResponse.getString("PremioStock");
                        String varPremioPuntosFalta = oResponse.getString("PremioPuntosFalta");
                        String varPremioFoto = oResponse.getString("PremioFoto");

                        newPremioResults = new PremioResults();
                        newPremioResults.setPremioId(varPremioId);
                        newPremioResults.setPremioNombre(varPremioNombre);
                        newPremioResults.setPremioDescripcion(varPremioDescripcion);
                        newPremioResults.setPremioDescripcionCorta(varPremioDescripcionCorta);
                        newPremioResults.setPremioPuntos(varPremioPuntos);
                        newPremioResults.setPremioStock(varPremioStock);
                        newPremioResults.setPremioPuntosFalta(varPremioPuntosFalta);
                        newPremioResults.setPremioFoto(varPremioFoto);

                        catalogoResults.add(newPremioResults);
                    }

                    final ListView lstCatalogo = (ListView) findViewById(R.id.LstCatalogo);
                    // The activity itself, not the stored application context, is passed to the
                    // adapter, which uses it to inflate the rows.
                    lstCatalogo.setAdapter(new CatalogoAdapter(CatalogoActivity.this, catalogoResults));
                    lstCatalogo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                            // getItemAtPosition returns the adapter's item, which is the
                            // PremioResults object added in the loop above.
                            final PremioResults obj_itemDetails = (PremioResults) lstCatalogo.getItemAtPosition(position);
                            // PremioPuntosFalta must parse as a number: "150" gives "Aun te faltan
                            // 150 puntos", while "0" or a negative value gives the redeemable
                            // message; a non-numeric string throws NumberFormatException inside
                            // this click handler.
                            double varPremioPuntosFalta = Double.parseDouble(obj_itemDetails.getPremioPuntosFalta());String varMensaje = "";
                            if (varPremioPuntosFalta > 0){
                                varMensaje = "Aun te faltan "+obj_itemDetails.getPremioPuntosFalta()+" puntos";
                            }else{
                                varMensaje = "¡Ya puedes canjear este premio!";
                            }
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CatalogoActivity.this);
                            alertDialogBuilder.setTitle(obj_itemDetails.getPremioNombre());
                            // The dialog cannot be dismissed by tapping outside or pressing back,
                            // so the Cerrar button, whose handler is empty, is the way to close
                            // it; AlertDialog buttons dismiss the dialog on their own.
                            alertDialogBuilder.setMessage(obj_itemDetails.getPremioDescripcion()+""+" \n\n"+varMensaje).setCancelable(false).setIcon(R.mipmap.icon_regalo75).setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            alertDialogBuilder.create().show();
                        }
                    });
                    lstCatalogo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView parent, View view, final int position, long id) {

                            // Returning true marks the long press as consumed, so it does not also
                            // trigger the normal click dialog.
                            return true;
                        }
                    });
                } catch (JSONException e) {e.printStackTrace(); Log.e("MsgCatalogo7", e.toString()); FncMostrarToast(getString(R.string.message_error_interno));}
                    // Runs after the try/catch whether parsing worked or not, so the spinner also
                    // closes when the reply is not valid JSON.
                    prgCatalogo.cancel();
                    // varRespuesta stays an empty string when parsing failed before reading it,
                    // which falls through to the default branch.
                    switch (varRespuesta) {
                        case "T001":
                            break;
                        case "T002":
                            break;
                        case "T003":
                            break;
                        default:
                            break;
                    }
                }
              });
            } catch (Exception e) {Log.e("MsgCatalogo6", e.toString());}
        }}.start();
    }
    /**
     * Back starts MainSesionActivity explicitly and finishes this activity instead of popping the
     * back stack, using a right-slide transition; the home-arrow case below does the same.
     */
    @Override
    public void onBackPressed() {Intent i = new Intent(CatalogoActivity.this, MainSesionActivity.class); startActivity(i);overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);finish();}
    /**
     * Returns true without inflating a menu resource, so the toolbar shows no menu items besides
     * the home arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i = new Intent(CatalogoActivity.this, MainSesionActivity.class); startActivity(i);overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Dialog showing the app title and version strings; its button only dismisses it.
     */
    private void FncMostrarAcercaDe(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CatalogoActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.app_titulo));
        alertDialogBuilder.setMessage(getString(R.string.app_version)).setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Non-cancellable message dialog; when oCerrar is true, pressing Aceptar also finishes the
     * activity.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CatalogoActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.app_titulo));
        alertDialogBuilder.setMessage(oMensaje).setCancelable(false).setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                if (oCerrar) {finish();}
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Called from the UI-thread JSON catch in MtdListarCatalogo, which satisfies Toast's need for
     * a thread with a Looper.
     */
    private void FncMostrarToast(String oMensaje){
        Toast toast = Toast.makeText(this, oMensaje, Toast.LENGTH_LONG);
        toast.show();
    }
    /**
     * Blocking form-encoded POST to app_url + "/webservice/" + the catalogue endpoint name, so it
     * must run off the main thread. The body is read line by line and joined with no separators,
     * because readLine strips line breaks. On any exception it logs and returns whatever had been
     * read, usually an empty string. The finally block disconnects on every path, including the
     * early return.
     */
    public String MtdObtenerCatalogo(String oClienteId, String oFiltro, String oClienteMonedasAcumuladasActual) {
        String url = ""; URL object; String data = ""; HttpURLConnection con = null;
        try {
            object = new URL(this.getString(R.string.app_url) + "/webservice/" + this.getString(R.string.webservice_jncatalogo));
            // Waits up to 15 s to connect and 30 s per read; setDoOutput(true) is required before
            // getOutputStream can send a request body.
            con = (HttpURLConnection) object.openConnection();con.setReadTimeout(30000);con.setConnectTimeout(15000);con.setRequestMethod("POST");con.setDoInput(true);con.setDoOutput(true);
            // HashMap iteration order is unspecified, so the order of parameters in the body can
            // vary and the server must read them by name.
            final HashMap < String, String > postDataParams = new HashMap< String, String >();
            postDataParams.put("Filtro", oFiltro);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteMonedasAcumuladasActual", oClienteMonedasAcumuladasActual);
            postDataParams.put("ClienteId", oClienteId);
            postDataParams.put("Accion", "ObtenerCatalogo");
            final OutputStream os = con.getOutputStream();
            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));writer.flush();writer.close();os.close();
            // getResponseCode sends the request and waits for the status line; for a status of 400
            // or above, getInputStream throws, and the catch returns the empty string.
            final int responseCode = con.getResponseCode();
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            final BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            while ((url = in.readLine()) != null) {
                data = data + url;
            }
            in.close();
            Log.e("MsgCatalogo1", data);
            return data;
        } catch (Exception ex) {Log.e("MsgCatalogo2", ex.toString());ex.printStackTrace();} finally {if (con != null) {con.disconnect();}}
        return data;
    }
    /**
     * Same POST-and-read pattern as MtdObtenerCatalogo, sent to the endpoint named by
     * webservice_jnclientedestinofavorito with Accion EliminarClienteDestinoPremio and the app
     * version string. It returns the raw response body, or an empty string when the request fails
     * before anything is read.
     */
    public String MtdEliminarClienteDestinoPremio(String oClienteDestinoPremioId) {
        String url = ""; URL object; String data = "";
        try {
            object = new URL(this.getString(R.string.app_url) + "/webservice/" + this.getString(R.string.webservice_jnclientedestinofavorito));
            final HttpURLConnection con = (HttpURLConnection) object.openConnection();con.setReadTimeout(30000);con.setConnectTimeout(15000);con.setRequestMethod("POST");con.setDoInput(true);con.setDoOutput(true);
            final HashMap < String, String > postDataParams = new HashMap< String, String >();
            postDataParams.put("ClienteDestinoPremioId", oClienteDestinoPremioId);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "EliminarClienteDestinoPremio");
            final OutputStream os = con.getOutputStream();
            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));writer.flush();writer.close();os.close();
            final int responseCode = con.getResponseCode();
            final BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            while ((url = in.readLine()) != null) {
                data = data + url;
            }
            in.close();
            con.disconnect();
            Log.e("Catalogo3", data);
            return data;
        } catch (Exception ex) {Log.e("Catalogo4", ex.toString());ex.printStackTrace();}
        return data;
    }
    /**
     * Writes the trimmed session fields back to the shared preferences file; apply() saves
     * asynchronously, and the method returns true on every path. ClienteContrasena and
     * SesionIniciada are not written here.
     */
    private boolean saveUserSettings(){
        SharedPreferences uSettings = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor uSettingsEdit = uSettings.edit();
        uSettingsEdit.putString("Identificador", Identificador.trim());
        uSettingsEdit.putString("ClienteId", ClienteId.trim());
        uSettingsEdit.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        uSettingsEdit.putString("ClienteNombre", ClienteNombre.trim());
        uSettingsEdit.putString("ClienteEmail", ClienteEmail.trim());
        uSettingsEdit.putString("ClienteCelular", ClienteCelular.trim());
        uSettingsEdit.apply();
        return true;
    }
    /**
     * Loads the session fields from preferences, defaulting each string to "" and SesionIniciada
     * to false when its key is absent.
     */
    private void displayUserSettings(){
        SharedPreferences uSettings = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        Identificador = uSettings.getString("Identificador", "");
        ClienteId = uSettings.getString("ClienteId", "");
        ClienteNumeroDocumento = uSettings.getString("ClienteNumeroDocumento", "");
        ClienteNombre = uSettings.getString("ClienteNombre", "");
        ClienteEmail = uSettings.getString("ClienteEmail", "");
        ClienteCelular = uSettings.getString("ClienteCelular", "");
        ClienteContrasena = uSettings.getString("ClienteContrasena", "");
        SesionIniciada = uSettings.getBoolean("SesionIniciada", false);
    }

    /**
     * Builds an application/x-www-form-urlencoded body with each key and value UTF-8 encoded; for
     * example Accion=ObtenerCatalogo and Filtro "a b" give "Accion=ObtenerCatalogo&Filtro=a+b",
     * with the pair order set by the HashMap.
     */
    private String getPostDataString(HashMap < String, String > params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry < String, String > entry: params.entrySet()) {
            // The first flag puts "&" only between pairs, never before the first one, and an empty
            // map yields an empty string.
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
