/*
 * Lets a signed-in client file a complaint. onCreate loads Identificador and ClienteId from
 * preferences through displayUserSettings. The save button strips HTML from the typed text,
 * rejects blank input and posts the text on a worker thread to the client web service with the
 * action RegistrarClienteReclamo. On the UI thread, the JSON Respuesta code then chooses between a
 * success toast that returns to MainSesionActivity and one of several error messages.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrarReclamoActivity extends AppCompatActivity {
    /**
     * Both values are loaded from preferences when the screen is created and default to empty
     * strings; an empty ClienteId is still sent as it is.
     */
    private String Identificador = "", ClienteId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrar_reclamo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("RegistrarReclamo20", "onCreate");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_registrar_reclamo));
        // This must run before any save, so that the request carries the stored ids.
        displayUserSettings();
    }

    @Override
    public void onBackPressed() {
        Intent oMainSesion = new Intent(this, MainSesionActivity.class);
        startActivity(oMainSesion);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void FncMostrarMensaje(String oMensaje) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_titulo));
        alertDialog.setMessage(oMensaje);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Aceptar", null);
        alertDialog.create().show();
    }

    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(RegistrarReclamoActivity.this, oMensaje, Toast.LENGTH_LONG).show();
    }

    public void onClick_BtnRegistrarReclamoGuardar(View view) {
        // Html.fromHtml turns markup into plain text, so "<b>hola</b>" is sent as "hola"; the trim
        // check that follows catches input made only of spaces or only of tags.
        final String valDescripcion = Html.fromHtml(((EditText) findViewById(R.id.CmpRegistrarReclamoDescripcion)).getText().toString()).toString();
        if ("".equals(valDescripcion.trim())) {
            FncMostrarMensaje("No ha ingresado la descripcion de su reclamo");
            return;
        }
        final ProgressDialog PrgRegistrarReclamo = new ProgressDialog(this);
        PrgRegistrarReclamo.setIcon(R.mipmap.ic_launcher);
        PrgRegistrarReclamo.setMessage("Cargando...");
        PrgRegistrarReclamo.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgRegistrarReclamo.show();
        new Thread() {
            public void run() {
                try {
                    final String resRegistrarReclamo = MtdRegistrarClienteReclamo(ClienteId, valDescripcion);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // An empty or unparseable reply leaves oResultado empty, so it falls
                            // through to the default internal-error toast.
                            String oResultado = "";
                            try {
                                JSONObject jsonObject = new JSONObject(resRegistrarReclamo);
                                oResultado = jsonObject.getString("Respuesta");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PrgRegistrarReclamo.cancel();
                            switch (oResultado) {
                                // L055 is treated as saved: a toast confirms it and onBackPressed
                                // goes back to MainSesionActivity. L056 and L057 keep the user on
                                // this screen with the text intact so they can try again.
                                case "L055":
                                    FncMostrarToast("¡Se ha registrado su reclamo correctamente!");
                                    onBackPressed();
                                    break;
                                case "L056":
                                    FncMostrarMensaje("No se ha podido registrar su reclamo, intente nuevamente");
                                    break;
                                case "L057":
                                    FncMostrarMensaje("¡No se ha podido identificar sus datos!");
                                    break;
                                default:
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    // Only failures raised before runOnUiThread end up here;
                    // MtdRegistrarClienteReclamo catches its own network errors and returns an
                    // empty string instead.
                    Log.e("RegistrarReclamo5", e.toString());
                }
            }
        }.start();
    }

    /**
     * Blocking form POST of the complaint. It returns the reply body with its lines joined, or
     * logs the error and returns an empty string if any step fails, so it must not be called on
     * the UI thread.
     */
    public String MtdRegistrarClienteReclamo(String oClienteId, String oDescripcion) {
        String liResultado = "";
        HttpURLConnection conn = null;
        try {
            URL iUrl = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            conn = (HttpURLConnection) iUrl.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteId", oClienteId);
            params.put("ClienteReclamoDescripcion", oDescripcion);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "RegistrarClienteReclamo");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            // Reading the status code makes the request complete; for an HTTP error status the
            // following getInputStream throws, and the method returns an empty string.
            conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                liResultado += inputLine;
            }
            in.close();
            Log.e("RegistrarReclamo3", liResultado);
        } catch (Exception e) {
            Log.e("RegistrarReclamo4", e.toString());
            e.printStackTrace();
        } finally {
            // The disconnect sits in finally so that the connection is released on failure as well
            // as on success.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return liResultado;
    }

    /**
     * Reads the preferences file named by R.string.app_id, which RecuperarContrasenaActivity also
     * reads; keys missing from it become empty strings.
     */
    private void displayUserSettings() {
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
        Identificador = settings.getString("Identificador", "");
        ClienteId = settings.getString("ClienteId", "");
    }

    /**
     * Uses the same encoding as the password screen: UTF-8 key=value pairs joined by & in HashMap
     * iteration order. URLEncoder.encode throws on a null value, but every value put into params
     * here is a non-null string.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
