/*
 * Lets the customer change the stored password. onCreate loads the profile from the app's
 * SharedPreferences, shows the current ClienteContrasena in the edit field and prepares three
 * sounds. The Guardar button checks that the field is not empty and shows a spinner. A worker
 * thread then POSTs the new password with ClienteId, Identificador and the app version through
 * MtdEditarClienteContrasena. The JSON reply is handled on the UI thread by its Respuesta code:
 * success confirms, removes the stored password key and after 2.5 seconds opens
 * MainSesionActivity, while the error codes show a message. Back, Up and Cancelar all return to
 * MainSesionActivity.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ModificarContrasenaActivity extends AppCompatActivity {
    /**
     * The same preference file displayUserSettings reads; assigned in onCreate and used by the
     * success branch to drop the stored password key.
     */
    SharedPreferences sharedPreferences2;
    /**
     * Sounds for success, a reported error and any other outcome; MediaPlayer.create returns null
     * when it cannot build a player, so every start is guarded by a null check.
     */
    MediaPlayer mediaPlayerOk,mediaPlayerError,mediaPlayerErrorInterno;
    /**
     * This is the same view the Guardar handler later reads as an EditText through
     * R.id.CmpClienteContrasena.
     */
    TextView txtClienteContrasena;
    /**
     * Profile cached by displayUserSettings; ClienteId and Identificador are sent with the
     * password change.
     */
    private String Identificador = "",ClienteId = "",ClienteNumeroDocumento = "", ClienteNombre = "",ClienteEmail = "",ClienteCelular = "",ClienteContrasena="";
    private String ClienteFoto = "";
    private boolean SesionIniciada = false,PrimeraVez = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modificar_contrasena);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("ModificarContrasena20","onCreate");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_actualizar_contrasena));
        // Must run before setText below so ClienteContrasena holds the stored value rather than
        // the empty default.
        displayUserSettings();
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id),0);
        this.sharedPreferences2 = sharedPreferences;
        txtClienteContrasena = (TextView)findViewById(R.id.CmpClienteContrasena);
        txtClienteContrasena.setText(ClienteContrasena);
        // Created once here, reused for every save attempt and released in onDestroy.
        mediaPlayerOk =  MediaPlayer.create(this,R.raw.sou_ok);
        mediaPlayerError =  MediaPlayer.create(this,R.raw.sou_error);
        mediaPlayerErrorInterno =  MediaPlayer.create(this,R.raw.sou_error_interno);
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the native player, and nulling the field makes any later start call in
        // this class skip it.
        if (mediaPlayerOk != null) { mediaPlayerOk.release(); mediaPlayerOk = null; }
        if (mediaPlayerError != null) { mediaPlayerError.release(); mediaPlayerError = null; }
        if (mediaPlayerErrorInterno != null) { mediaPlayerErrorInterno.release(); mediaPlayerErrorInterno = null; }
        super.onDestroy();
    }
    /**
     * Back starts a new MainSesionActivity with a right-slide animation and finishes this screen,
     * matching the Up arrow below.
     */
    @Override
    public void onBackPressed() {
        Intent oMainSesion = new Intent(this, MainSesionActivity.class);
        startActivity(oMainSesion);
        overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
        finish();
    }

    /**
     * Only the toolbar Up arrow is handled; other items fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (item.getItemId()) {
            case android.R.id.home:
                Intent oMainSesion = new Intent(this, MainSesionActivity.class);
                startActivity(oMainSesion);
                overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the app title and version strings; Aceptar only closes the dialog.
     */
    private void FncMostrarAcercaDe()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_titulo));
        alertDialog.setMessage(getString(R.string.app_version));
        alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    /**
     * The message cannot be dismissed by Back or an outside tap, so Aceptar is the only way out;
     * when oCerrar is true that tap also finishes the activity. oCerrar is unboxed, so it must not
     * be null.
     */
    private void FncMostrarMensaje(final String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_titulo));
        alertDialog.setMessage(oMensaje);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (oCerrar) {
                    finish();
                }
            }
        });
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(ModificarContrasenaActivity.this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Public and taking a View, the shape a layout onClick attribute calls. It saves the password
     * in three stages: it validates on the UI thread, sends on a worker thread, then reacts on the
     * UI thread.
     */
    public void onClick_BtnModificarContrasenaGuardar(View view) {
        final EditText valClienteContrasena = (EditText) findViewById(R.id.CmpClienteContrasena);
        // Only an exactly empty field is refused; a value made of spaces passes and is sent as
        // typed.
        if ("".equals(valClienteContrasena.getText().toString())) {
            FncMostrarMensaje("No ha ingresado su contraseña", false);
            return;
        }
        // Shown before the thread starts, and cancelled on the UI thread once the reply or empty
        // result has been parsed, so every reply code hides it.
        final ProgressDialog PrgModificarContrasena;
        PrgModificarContrasena = new ProgressDialog(this);
        PrgModificarContrasena.setIcon(R.mipmap.ic_launcher);
        PrgModificarContrasena.setMessage("Cargando...");
        PrgModificarContrasena.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgModificarContrasena.show();
        // The request runs on its own thread because Android throws NetworkOnMainThreadException
        // for network calls made on the main thread.
        Thread thread = new Thread(){
            public void run() {
                try{
                    // Receives the raw response body, or an empty string if the request failed.
                    final String resModificarContrasena = MtdEditarClienteContrasena(ClienteId, valClienteContrasena.getText().toString());
                    // Dialogs, toasts and sounds must be driven from the UI thread, so the reply
                    // is handled inside runOnUiThread.
                    ModificarContrasenaActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Both values start empty. An empty or non-JSON body throws
                            // JSONException, so oResultado stays empty and the default branch
                            // runs. If Respuesta is present but ClienteId is missing, oResultado
                            // keeps its code because it was assigned first.
                            String oResultado = "",oClienteId = "";
                            try {
                                JSONObject jsonObject = new JSONObject(resModificarContrasena);
                                oResultado = jsonObject.getString("Respuesta");
                                oClienteId = jsonObject.getString("ClienteId");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PrgModificarContrasena.cancel();
                            switch (oResultado) {
                                // Success code: plays a sound, shows a confirmation with no
                                // buttons, then hands off to MainSesionActivity on a timer.
                                case "L025":
                                    if (mediaPlayerOk != null) mediaPlayerOk.start();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ModificarContrasenaActivity.this);
                                    builder.setTitle(ModificarContrasenaActivity.this.getString(R.string.alert_title));
                                    builder.setIcon(R.mipmap.icon_logo75);
                                    builder.setMessage("¡Se ha cambiado su contraseña correctamente!");
                                    final AlertDialog msgModificarContrasena = builder.create();
                                    msgModificarContrasena.show();
                                    final Timer timer25;
                                    timer25 = new Timer();
                                    // Runs once after 2500 ms. It closes the confirmation if still
                                    // open and cancels the timer so its thread ends. It then opens
                                    // MainSesionActivity with every Pedido field empty and
                                    // PedidoTipoActividad set to Origen, and finishes this screen.
                                    timer25.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            if(msgModificarContrasena!=null && msgModificarContrasena.isShowing())
                                            {
                                                msgModificarContrasena.dismiss();
                                            }
                                            timer25.cancel();
                                            final Intent oMainSesionIntent;
                                            oMainSesionIntent = new Intent(ModificarContrasenaActivity.this, MainSesionActivity.class);
                                            Bundle oBundle = new Bundle();
                                            oBundle.putString("PedidoDireccion","");
                                            oBundle.putString("PedidoReferencia","");
                                            oBundle.putString("PedidoCoordenadaX","");
                                            oBundle.putString("PedidoCoordenadaY","");
                                            oBundle.putString("PedidoDestino","");
                                            oBundle.putString("PedidoDestinoCoordenadaX","");
                                            oBundle.putString("PedidoDestinoCoordenadaY","");
                                            oBundle.putString("PedidoTipoActividad","Origen");
                                            oMainSesionIntent.putExtras(oBundle);
                                            startActivity(oMainSesionIntent);
                                            finish();
                                        }
                                    }, 2500);
                                    // These lines run right away, before the timer fires. The new
                                    // password is kept in the field, and the ClienteContrasena key
                                    // is removed from preferences rather than overwritten.
                                    ClienteContrasena = valClienteContrasena.getText().toString();
                                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                                    editor.remove("ClienteContrasena");
                                    editor.apply();
                                    break;
                                // L026 and L027 show the same retry message, and the dialog leaves
                                // the user on this screen to try again.
                                case "L026":
                                    if (mediaPlayerError != null) mediaPlayerError.start();
                                    FncMostrarMensaje("No se ha podido guardar sus datos, intente nuevamente", false);
                                    break;
                                case "L027":
                                    if (mediaPlayerError != null) mediaPlayerError.start();
                                    FncMostrarMensaje("No se ha podido guardar sus datos, intente nuevamente", false);
                                    break;
                                // Any other code, including the empty result from a failed request
                                // or unreadable JSON.
                                default:
                                    if (mediaPlayerErrorInterno != null) mediaPlayerErrorInterno.start();
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                }
                catch (Exception e)
                {

                }
            }
        };
        thread.start();
    }

    /**
     * Leaves without saving and without the slide animation used by Back and Up.
     */
    public void onClick_BtnModificarContrasenaCancelar(View view) {
        Intent oPedidoOrigenIntent = new Intent(ModificarContrasenaActivity.this, MainSesionActivity.class);
        startActivity(oPedidoOrigenIntent);
        finish();
    }

    /**
     * A blocking call that must run off the main thread. It POSTs a form-encoded body to app_url +
     * /webservice/ + the webservice_jncliente string and returns the response body. It allows 15 s
     * to connect and 30 s between reads.
     */
    public String MtdEditarClienteContrasena(String oClienteId, String oClienteContrasena) {
        String liResultado = "";
        try {
            URL iUrl = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) iUrl.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Accion names the server operation; the other four fields carry the customer id, the
            // new password, Identificador and the app version.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteId",oClienteId);
            params.put("ClienteContrasena",oClienteContrasena);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "EditarClienteContrasena");

            // Opening the output stream connects. The body is flushed and closed before
            // getResponseCode, so the server receives the complete request first.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            // For a 4xx or 5xx status, getInputStream below throws IOException, which the catch
            // turns into the empty result.
            int responseCode = conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            // Lines are joined with no separator, so line breaks in the reply are dropped; a
            // single JSON object still parses.
            while ((inputLine = in.readLine()) != null) {
                liResultado += inputLine;
            }
            in.close();
            conn.disconnect();
            Log.e("ModificarContrasena3", liResultado);
        } catch (Exception e) {
            Log.e("ModificarContrasena4", e.toString());
            e.printStackTrace();
        }
        return liResultado;
    }

    /**
     * Fills the profile fields, including ClienteFoto, from preferences, using an empty string or
     * false for any missing key.
     */
    private void displayUserSettings() {
        SharedPreferences settings = this.getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
        this.Identificador = settings.getString("Identificador", "");
        this.ClienteId = settings.getString("ClienteId", "");
        this.ClienteNumeroDocumento = settings.getString("ClienteNumeroDocumento", "");
        this.ClienteNombre = settings.getString("ClienteNombre", "");
        this.ClienteEmail = settings.getString("ClienteEmail", "");
        this.ClienteCelular = settings.getString("ClienteCelular", "");
        this.ClienteContrasena = settings.getString("ClienteContrasena", "");
        this.ClienteFoto = settings.getString("ClienteFoto", "");
        this.SesionIniciada = settings.getBoolean("SesionIniciada", false);
    }
    /**
     * Writes the cached profile strings back, trimmed, under the keys displayUserSettings reads;
     * ClienteContrasena and SesionIniciada are not written. apply is asynchronous, so the true
     * result does not mean the disk write has finished.
     */
    private boolean saveUserSettings() {
        SharedPreferences settings = this.getSharedPreferences(getString(R.string.app_id), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Identificador", this.Identificador.trim());
        editor.putString("ClienteId", this.ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", this.ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", this.ClienteNombre.trim());
        editor.putString("ClienteEmail", this.ClienteEmail.trim());
        editor.putString("ClienteCelular", this.ClienteCelular.trim());
        editor.putString("ClienteFoto", this.ClienteFoto.trim());
        editor.apply();
        return true;
    }
    /**
     * Builds a form-encoded body, with each key and value URL-encoded as UTF-8. For example,
     * {ClienteId=7, Accion=Editar Clave} gives ClienteId=7&Accion=Editar+Clave. Pairs follow
     * HashMap iteration order, which is not guaranteed.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts '&' only between pairs, never before the first one.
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

    /**
     * No menu resource is inflated; returning true still lets an empty options menu be created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
