/*
 * Sends a star rating and comment for one order and then routes the user based on the server's
 * answer. onCreate loads ClienteId and Identificador from preferences and PedidoId from the
 * Intent. The save button checks that at least one star was chosen, shows a spinner and runs
 * MtdCalificarPedido on a worker thread. That method form-encodes the fields with
 * getPostDataString and posts them. The JSON reply is read back on the UI thread, where its
 * "Respuesta" code decides the outcome. Both a saved rating and an unrecognised order clear the
 * stored order state through FncIrMainSesion before the map opens.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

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

/**
 * Lets the client rate a finished order with stars and a comment. The rating goes to the web
 * service, the order state kept in the preferences is cleared and the map opens.
 */
public class CalificarPedidoActivity extends AppCompatActivity {

    /**
     * Comes from the "PedidoId" Intent extra. It is null when that extra is absent, which makes
     * the request fail before anything is sent.
     */
    public String PedidoId = "";
    /**
     * Identificador and ClienteId are filled by displayUserSettings and sent with every rating.
     * Each is "" when its key was never stored.
     */
    private String Identificador = "";
    private String ClienteId = "";
    private RatingBar ratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calificar_pedido);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("CalificarPedido20", "onCreate");
        getSupportActionBar().setTitle(getString(R.string.title_activity_calificar_pedido));
        // Must run before any rating is sent, because MtdCalificarPedido reads the two fields it
        // fills.
        displayUserSettings();
        Intent oParametros = getIntent();
        PedidoId = oParametros.getStringExtra("PedidoId");
        ratingBar = findViewById(R.id.ratingBar);
    }

    private void FncMostrarMensaje(String oMensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        // A null listener means Aceptar only dismisses the dialog and the screen stays open.
        builder.setPositiveButton("Aceptar", null);
        builder.create().show();
    }

    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears the order kept in the preferences and opens the map.
     */
    private void FncIrMainSesion() {
        SharedPreferences.Editor spe = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE).edit();
        spe.putString("Formulario", "");
        spe.putString("ClientePedidoSeguimiento", "");
        // apply writes to disk in the background, but the in-memory values change at once, so
        // MainSesionActivity already reads "" for both keys.
        spe.apply();
        Intent MainSesionActivity = new Intent(CalificarPedidoActivity.this, MainSesionActivity.class);
        startActivity(MainSesionActivity);
        // finish removes the rating screen, so Back from the map does not return to it.
        finish();
    }

    public void onClick_BtnCalificarPedidoGuardar(final View v) {
        EditText CmpPedidoComentario = findViewById(R.id.CmpPedidoComentario);
        // Html.fromHtml reads the typed text as HTML, so tags are dropped and entities decoded:
        // "<b>ok</b> &amp; bien" becomes "ok & bien".
        final String valPedidoComentario = String.valueOf(Html.fromHtml(CmpPedidoComentario.getText().toString()));
        // Math.round turns the star value into a whole number, so 3.5 becomes "4" and 0.4 becomes
        // "0". A result of "0" is treated as no choice.
        final String valPedidoCalificacion = String.valueOf(Math.round(ratingBar.getRating()));
        if ("0".equals(valPedidoCalificacion)) {
            FncMostrarMensaje("No ha escogido una calificación");
        } else {
            final ProgressDialog PrgCalificarPedido = new ProgressDialog(this);
            PrgCalificarPedido.setIcon(R.mipmap.ic_launcher);
            PrgCalificarPedido.setMessage("Cargando...");
            PrgCalificarPedido.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot leave mid-request; only the UI-thread runnable
            // below closes it.
            PrgCalificarPedido.setCancelable(false);
            PrgCalificarPedido.show();
            // The network call runs off the main thread because Android rejects network access
            // there. The result comes back through runOnUiThread because views and dialogs may
            // only be touched on the UI thread.
            new Thread() {
                public void run() {
                    try {
                        final String resCalificarPedido = MtdCalificarPedido(PedidoId, valPedidoCalificacion, valPedidoComentario);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String msgRespuesta = "";
                                try {
                                    // When the request failed, MtdCalificarPedido returned "".
                                    // JSONObject("") then throws, msgRespuesta stays "" and the
                                    // default branch shows the internal-error toast.
                                    JSONObject json = new JSONObject(resCalificarPedido);
                                    msgRespuesta = json.getString("Respuesta");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Closed before any outcome is shown, whether or not parsing
                                // succeeded.
                                PrgCalificarPedido.cancel();
                                switch (msgRespuesta) {
                                    // P140 means the rating was stored: thank the user, clear the
                                    // order state and open the map.
                                    case "P140":
                                        FncMostrarToast("¡Gracias por calificar el servicio!");
                                        FncIrMainSesion();
                                        break;
                                    // P141 keeps the screen and its entries, so the user can press
                                    // the button again.
                                    case "P141":
                                        FncMostrarMensaje("No se ha podido registrar la calificación, intente nuevamente");
                                        break;
                                    // P142 means the order was not recognised; the saved state is
                                    // cleared exactly as on success.
                                    case "P142":
                                        FncMostrarToast("No se ha podido identificar el servicio, se reiniciará la aplicación.");
                                        FncIrMainSesion();
                                        break;
                                    default:
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e("CalificarPedido3", e.toString());
                    }
                }
            }.start();
        }
    }

    /**
     * Accion "CalificarPedido" on the pedido web service. Returns "" on any failure.
     */
    public String MtdCalificarPedido(String oPedidoId, String oPedidoCalificacion, String oPedidoComentario) {
        // Every failure ends in the catch below and leaves response as "": a bad URL, no
        // connection, a timeout, a null parameter or an HTTP error status. Callers detect failure
        // only by the empty string.
        String response = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            conn = (HttpURLConnection) url.openConnection();
            // Timeouts are in milliseconds: 15 s to connect and 30 s for each read. Going over
            // either throws SocketTimeoutException, which is caught below.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Accion selects the operation on the shared pedido endpoint. ClienteId and
            // Identificador come from preferences, and ClienteAppVersion comes from resources.
            HashMap<String, String> params = new HashMap<>();
            params.put("PedidoId", oPedidoId);
            params.put("ClienteId", ClienteId);
            params.put("PedidoCalificacion", oPedidoCalificacion);
            params.put("PedidoComentario", oPedidoComentario);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "CalificarPedido");
            OutputStream os = conn.getOutputStream();
            // The body is written as UTF-8 text, and flushing before the writer closes pushes the
            // whole form onto the connection.
            try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"))) {
                writer.write(getPostDataString(params));
                writer.flush();
            }
            os.close();
            // getResponseCode completes the request and its status is not kept. For a status of
            // 400 or above, HttpURLConnection's getInputStream throws, so error replies also yield
            // "".
            conn.getResponseCode();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops line breaks, so a reply spread over several lines is joined into
                // one string; JSON parsing is unaffected.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                response = sb.toString();
            }
            Log.e("CalificarPedido1", response);
        } catch (Exception e) {
            Log.e("CalificarPedido2", e.toString());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // disconnect in finally releases the connection on both the success and the
                // failure path.
                conn.disconnect();
            }
        }
        return response;
    }

    /**
     * Missing keys default to "", which is then sent as-is.
     */
    private void displayUserSettings() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        this.Identificador = sharedPreferences.getString("Identificador", "");
        this.ClienteId = sharedPreferences.getString("ClienteId", "");
    }

    /**
     * Builds an application/x-www-form-urlencoded body: each key and value is URL-encoded in
     * UTF-8, joined as key=value and separated by "&". For example, PedidoCalificacion "4" and
     * PedidoComentario "muy bien" give "PedidoCalificacion=4&PedidoComentario=muy+bien". Pair
     * order follows HashMap iteration, not insertion order. A null value makes URLEncoder.encode
     * throw NullPointerException, which MtdCalificarPedido catches.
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
