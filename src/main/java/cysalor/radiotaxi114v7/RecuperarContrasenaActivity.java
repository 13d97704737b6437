/*
 * Lets a signed-out user ask for their password by email. The send button first checks that the
 * field is filled and passes Funciones.validarEmail, then shows a spinner while a worker thread
 * posts the email, the stored Identificador and the app version to the client web service. Back on
 * the UI thread, the Respuesta code in the JSON reply picks a sound and a message. On success a
 * dialog stays up for 1.5 seconds before the screen moves to AccederCuentaActivity; Cancel, Back
 * and the Up arrow all go to MainActivity.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Password recovery: posts the typed email to the client web service, which sends the password to
 * that address. Cancel, Back and Up return to MainActivity.
 */
public class RecuperarContrasenaActivity extends AppCompatActivity {

    /**
     * Device identifier read from preferences in onCreate and sent with every request; it stays
     * empty when none has been saved.
     */
    private String Identificador = "";

    EditText txtEmail;

    /**
     * Feedback sounds for success, for an account that was not found and for any other reply; they
     * are created in onCreate and released in onDestroy.
     */
    MediaPlayer mediaPlayerOk, mediaPlayerError, mediaPlayerErrorInterno;
    Funciones funciones = new Funciones();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recuperar_contrasena);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("RecuperarContrasena20", "onCreate");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_recuperar_contrasena));

        // Preferences file named by R.string.app_id, the same file RegistrarReclamoActivity reads.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), 0);
        Identificador = sharedPreferences.getString("Identificador", "");

        txtEmail = findViewById(R.id.CmpClienteEmail);

        // MediaPlayer.create returns null when it cannot build a player, which is why onDestroy
        // checks each one before releasing it.
        mediaPlayerOk = MediaPlayer.create(this, R.raw.sou_ok);
        mediaPlayerError = MediaPlayer.create(this, R.raw.sou_error);
        mediaPlayerErrorInterno = MediaPlayer.create(this, R.raw.sou_error_interno);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayerOk != null) mediaPlayerOk.release();
        if (mediaPlayerError != null) mediaPlayerError.release();
        if (mediaPlayerErrorInterno != null) mediaPlayerErrorInterno.release();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop the stack: it starts MainActivity again with a right slide and
        // finishes this screen, and the Up arrow and the Cancel button both route through here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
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
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", null);
        builder.create().show();
    }

    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Click handler wired from the layout. The network call runs on a new thread because Android
     * forbids network access on the main thread, and only the UI work is posted back with
     * runOnUiThread.
     */
    public void onClick_BtnRecuperarContrasenaEnviar(View view) {
        final String valClienteEmail = txtEmail.getText().toString();

        // An empty field is reported before the format check, so the user gets the more specific
        // message.
        if ("".equals(valClienteEmail)) {
            FncMostrarMensaje("No ha ingresado su email");
        } else if (!funciones.validarEmail(valClienteEmail)) {
            FncMostrarMensaje("No ha ingresado un email valido");
        } else {
            final ProgressDialog PrgRecuperarContrasena = new ProgressDialog(this);
            PrgRecuperarContrasena.setIcon(R.mipmap.ic_launcher);
            PrgRecuperarContrasena.setMessage("Cargando...");
            PrgRecuperarContrasena.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgRecuperarContrasena.show();

            new Thread() {
                public void run() {
                    try {
                        final String resRecuperarContrasena = MtdRecuperarClienteContrasena(valClienteEmail);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                PrgRecuperarContrasena.cancel();
                                String oRespuesta = "";
                                try {
                                    // If the reply is empty, is not JSON or has no Respuesta key,
                                    // oRespuesta stays empty and the default branch shows the
                                    // internal-error toast; a timeout, for example, makes
                                    // MtdRecuperarClienteContrasena return an empty string, which
                                    // ends up there.
                                    JSONObject jsonObject = new JSONObject(resRecuperarContrasena);
                                    oRespuesta = jsonObject.getString("Respuesta");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                switch (oRespuesta) {
                                    case "L048":
                                        mediaPlayerOk.start();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(RecuperarContrasenaActivity.this);
                                        builder.setTitle(getString(R.string.alert_title));
                                        builder.setIcon(R.mipmap.icon_logo75);
                                        builder.setMessage("¡Se ha enviado su contraseña a su correo electronico!");
                                        builder.setCancelable(false);
                                        final AlertDialog msgRecuperarContrasena = builder.create();
                                        msgRecuperarContrasena.show();
                                        // The TimerTask runs on the timer's own thread after 1500
                                        // ms. It closes the dialog, stops the timer and opens
                                        // AccederCuentaActivity with a left slide, finishing this
                                        // activity so that Back does not return here.
                                        final Timer timer1 = new Timer();
                                        timer1.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                if (msgRecuperarContrasena != null && msgRecuperarContrasena.isShowing()) {
                                                    msgRecuperarContrasena.dismiss();
                                                }
                                                timer1.cancel();
                                                Intent intent = new Intent(RecuperarContrasenaActivity.this, AccederCuentaActivity.class);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                                finish();
                                            }
                                        }, 1500);
                                        break;
                                    // L049 keeps the user on this screen with the typed email
                                    // intact, so it can be corrected and sent again.
                                    case "L049":
                                        mediaPlayerError.start();
                                        FncMostrarMensaje("No se ha encontrado una cuenta registrada con el email ingresado.");
                                        break;
                                    default:
                                        mediaPlayerErrorInterno.start();
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }.start();
        }
    }

    public void onClick_BtnRecuperarContrasenaCancelar(View view) {
        onBackPressed();
    }

    /**
     * Sends a form-encoded POST to app_url + "/webservice/" + webservice_jncliente with the action
     * RecuperarClienteContrasena and returns the whole reply body with its lines joined and no
     * line breaks. Any failure, including the 15 s connect or 30 s read timeout, is logged and
     * yields an empty string. The call blocks, so it must be made off the UI thread.
     */
    public String MtdRecuperarClienteContrasena(String oClienteEmail) {
        String Response = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteEmail", oClienteEmail);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "RecuperarClienteContrasena");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();

            // Reading the status code makes the request complete; for an HTTP error status
            // getInputStream then throws, and the catch leaves Response empty.
            conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                Response += inputLine;
            }
            in.close();
            conn.disconnect();
            Log.e("RecuperarContrasena9", Response);
        } catch (Exception e) {
            Log.e("RecuperarContrasena10", e.toString());
            e.printStackTrace();
        }
        return Response;
    }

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
