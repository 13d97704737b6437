/*
 * Lets a user confirm a new account by typing a verification code, or ask the server to resend
 * that code. Each button handler runs its HTTP POST on a new background thread through one of the
 * two Mtd request methods, which build a form body with getPostDataString. The handler then
 * returns to the UI thread with runOnUiThread, parses the JSON reply and branches on its Respuesta
 * field. ClienteId comes from the launching intent in onCreate and is the shared state every
 * request depends on. The three MediaPlayer fields are created in onCreate, played per outcome and
 * released in onDestroy.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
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

public class CrearCuentaConfirmarcActivity extends AppCompatActivity {
    // Creacion de Variables
    private View view;
    /**
     * Holds the application context; it is set in onCreate and is null before then.
     */
    private Context context;
    private Activity activity;

    /**
     * Input field for the verification code; it is bound in onCreate and read by the confirm
     * handler.
     */
    EditText txtCodigo;

    /**
     * Sent as a field in both requests. onCreate does not load it, so it stays "" unless
     * displayUserSettings has run.
     */
    private String Identificador = "";
    /**
     * Customer key taken from the intent in onCreate and sent in both requests; the resend handler
     * will not run while it is "".
     */
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";

    private boolean SesionIniciada = false;

    /**
     * One sound per outcome of a request: success, a rejection reported by the server, and any
     * unrecognised or unreadable reply.
     */
    MediaPlayer mediaPlayerOk;
    MediaPlayer mediaPlayerError;
    MediaPlayer mediaPlayerErrorInterno;

    private static final int PERMISSION_REQUEST_CODE = 1;

    private boolean PrimeraVez = false;

    //Variable de Funciones
    Funciones funciones = new Funciones();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_cuenta_confirmarc);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("CrearCuentaConfirmarc20", "onCreate");
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar installed on the line above, so the up arrow and
        // title apply to it.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_crear_cuenta_confirmar));

        // Cuadros de Texto
        txtCodigo = (EditText) findViewById(R.id.CmpCrearCuentaConfirmarcCodigo);

        //Multimedia
        mediaPlayerOk = MediaPlayer.create(this, R.raw.sou_ok);
        // MediaPlayer.create returns null when a resource cannot be prepared, which is why
        // onDestroy checks each player before releasing it.
        mediaPlayerError = MediaPlayer.create(this, R.raw.sou_error);
        mediaPlayerErrorInterno = MediaPlayer.create(this, R.raw.sou_error_interno);

        context = getApplicationContext();
        activity = this;

        //Intents
        Intent intent = getIntent();
        intent.getExtras();
        // getStringExtra returns null when the launcher did not put a "ClienteId" extra, and that
        // null replaces the "" default.
        ClienteId = intent.getStringExtra("ClienteId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the native player resources; each player is created once in onCreate, so
        // one release per player is enough.
        if (mediaPlayerOk != null) mediaPlayerOk.release();
        if (mediaPlayerError != null) mediaPlayerError.release();
        if (mediaPlayerErrorInterno != null) mediaPlayerErrorInterno.release();
    }

    /**
     * Mostrar cuadro de dialogo para el acerca de
     */
    private void FncMostrarAcercaDe(){
        // Shows the app title and version. The Aceptar listener is empty because the dialog closes
        // itself on any button press.
        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
        dialogo1.setTitle(getString(R.string.app_titulo));
        dialogo1.setMessage(getString(R.string.app_version));
        dialogo1.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
            }
        });
        dialogo1.create().show();
    }

    /**
     * Mostrar cuadro de dialogo con texto
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar){
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
        dialogo.setTitle(getString(R.string.app_titulo));
        dialogo.setMessage(oMensaje);
        // Not cancelable, so back presses and outside taps cannot close it. Aceptar is the only
        // way out, and it also finishes the activity when oCerrar is true.
        dialogo.setCancelable(false);
        dialogo.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo, int id) {
                if(oCerrar){
                    finish();
                }
            }
        });
        dialogo.create().show();
    }

    /**
     * MTD que muestra toast en android
     */
    private void FncMostrarToast(String oMensaje){
        // The duration argument 1 is the value of Toast.LENGTH_LONG.
        Toast.makeText(this, oMensaje,1).show();
    }

    /**
     * Evento del boton cancelar
     */
    public void onClick_BtnCrearCuentaConfirmarcCancelar(View oView){
        // Goes back to MainActivity with a right-slide transition; finish removes this screen so
        // pressing back does not return to it.
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        this.finish();
    }

    /**
     * Evento para el envio de confirmacion o verificacion de la cuenta
     */
    public void onClick_BtnCrearCuentaConfirmarcGuardar(View oView){
        // Read on the UI thread before the worker starts, so the thread sees only this captured
        // copy.
        final String valClienteCodigoVerificacion = txtCodigo.getText().toString();

        // Only an exactly empty field is rejected here; a code made of spaces is still sent to the
        // server.
        if("".equals(valClienteCodigoVerificacion)){
            FncMostrarMensaje("No ha ingresado el codigo de verificacion", false);
        }else{
            // The spinner stays up for the whole request and is cancelled first on the UI thread
            // once a reply, possibly empty, comes back.
            final ProgressDialog PrgCrearCuenta = new ProgressDialog(CrearCuentaConfirmarcActivity.this);
            PrgCrearCuenta.setIcon(R.mipmap.ic_launcher);
            PrgCrearCuenta.setMessage("Cargando...");
            PrgCrearCuenta.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgCrearCuenta.show();

            //Creacion del hilo de ejecucion de peticion json
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // The network call has to stay off the main thread.
                    // MtdVerificarClienteCodivoVerificacion catches its own exceptions and still
                    // returns a string when the request fails, so the UI callback is posted
                    // anyway.
                    try {
                        //Ejecucion de metodo de envio de datos
                        final String resMtdVerificarClienteCodivoVerificacion = MtdVerificarClienteCodivoVerificacion(ClienteId, valClienteCodigoVerificacion);

                        // Dialogs, sounds and views are touched only inside this runnable because
                        // they belong to the UI thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                PrgCrearCuenta.cancel();

                                //Declaracion de nuevo Json
                                JSONObject jsonRootObject = null;
                                String oRespuesta = "";
                                String oClienteId = "";

                                try {
                                    //Obteniendo datos del json respuesta
                                    jsonRootObject = new JSONObject(resMtdVerificarClienteCodivoVerificacion);
                                    // Respuesta is read before ClienteId, so a reply with no
                                    // ClienteId still keeps its Respuesta. An empty or malformed
                                    // reply throws before this line and leaves oRespuesta as "".
                                    // For example, an empty body from a failed connection ends in
                                    // the default branch's internal-error toast.
                                    oRespuesta = jsonRootObject.getString("Respuesta");
                                    oClienteId = jsonRootObject.getString("ClienteId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                //Respuestas de acuerdo al procesamiento
                                switch (oRespuesta){
                                    // L045 is handled as a successful verification. A notice is
                                    // shown, and after 1500 ms the timer closes it, opens
                                    // AccederCuentaActivity and finishes this screen.
                                    case "L045":
                                        /*Respuesta correcta*/
                                        mediaPlayerOk.start();

                                        final AlertDialog.Builder MsgCrearCuentaConfirmar = new AlertDialog.Builder(CrearCuentaConfirmarcActivity.this);
                                        MsgCrearCuentaConfirmar.setTitle(getString(R.string.alert_title));
                                        MsgCrearCuentaConfirmar.setIcon(R.mipmap.icon_logo75);
                                        MsgCrearCuentaConfirmar.setMessage("¡Se ha verificado su cuenta correctamente!.");
                                        final AlertDialog msgCrearCuentaConfirmar = MsgCrearCuentaConfirmar.create();
                                        msgCrearCuentaConfirmar.show();
                                        // A new Timer is made for each success. Its task runs
                                        // once, and calling timer1.cancel inside the task stops
                                        // the timer's thread after that single run.
                                        final Timer timer1 = new Timer();
                                        timer1.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                if (msgCrearCuentaConfirmar != null) {
                                                    if (msgCrearCuentaConfirmar.isShowing()) {
                                                        msgCrearCuentaConfirmar.dismiss();
                                                    }
                                                }
                                                timer1.cancel();
                                                Intent intent = new Intent(CrearCuentaConfirmarcActivity.this, AccederCuentaActivity.class);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                                finish();
                                            }
                                        }, 1500);
                                        break;
                                    // L046 is handled as a rejected code. The message does not
                                    // close the activity, so the user can correct the code and try
                                    // again.
                                    case "L046":
                                        mediaPlayerError.start();
                                        FncMostrarMensaje("No se ha podido verificar su cuenta, intente nuevamente", false);
                                        break;
                                    // Any other value, including "" from an unreadable reply,
                                    // plays the internal-error sound and shows a toast.
                                    default:
                                        mediaPlayerErrorInterno.start();
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                }
                            }
                        });
                    } catch (final Exception ex) {
                    }
                }
            };

            //Ejecucion del hilo
            thread.start();
        }
    }

    /**
     * Reenviar codigo de verificacion o confirmacion
     */
    public void onClick_BtnCrearCuentaConfirmarcReenviar(View oView){
        // The resend first asks for confirmation. Only Si starts a request; No just closes the
        // dialog.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
        dialogo.setTitle(getString(R.string.app_titulo));
        dialogo.setMessage("¿Realmente desea reenviar el codigo de confirmacion ?");
        dialogo.setCancelable(false);
        dialogo.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo, int id) {
                if ("".equals(ClienteId)){
                    FncMostrarMensaje("No se ha identificado su codigo de cliente", false);
                }else {
                    // Same pattern as the confirm handler: a spinner, a worker thread, then
                    // parsing on the UI thread.
                    final ProgressDialog PrgCrearCuenta = new ProgressDialog(CrearCuentaConfirmarcActivity.this);
                    PrgCrearCuenta.setIcon(R.mipmap.ic_launcher);
                    PrgCrearCuenta.setMessage("Cargando...");
                    PrgCrearCuenta.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    PrgCrearCuenta.show();

                    //Creacion del hilo de ejecucion de peticion json
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                //Ejecucion de metodo de envio de datos
                                final String resMtdReenviarClienteCodivoVerificacion = MtdReenviarClienteCodivoVerificacion(ClienteId);

                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        PrgCrearCuenta.cancel();

                                        //Declaracion de nuevo Json
                                        JSONObject jsonRootObject = null;
                                        String oRespuesta = "";
                                        String oClienteId = "";

                                        try {
                                            //Obteniendo datos del json respuesta
                                            jsonRootObject = new JSONObject(resMtdReenviarClienteCodivoVerificacion);
                                            // As in verification, an empty or unparsable reply
                                            // leaves oRespuesta as "" and reaches the default
                                            // branch.
                                            oRespuesta = jsonRootObject.getString("Respuesta");
                                            oClienteId = jsonRootObject.getString("ClienteId");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        //Respuestas de acuerdo al procesamiento
                                        switch (oRespuesta) {
                                            // L044 is handled as a successful resend. Unlike
                                            // verification, the activity stays open so the user
                                            // can type the new code, and the timer only closes the
                                            // notice after 1500 ms.
                                            case "L044":
                                                /*Respuesta correcta*/
                                                mediaPlayerOk.start();

                                                final AlertDialog.Builder MsgCrearCuentaConfirmar = new AlertDialog.Builder(CrearCuentaConfirmarcActivity.this);
                                                MsgCrearCuentaConfirmar.setTitle(getString(R.string.alert_title));
                                                MsgCrearCuentaConfirmar.setIcon(R.mipmap.icon_logo75);
                                                MsgCrearCuentaConfirmar.setMessage("¡Se ha reenviado el codigo de verificacion correctamente!.");
                                                final AlertDialog msgCrearCuentaConfirmar = MsgCrearCuentaConfirmar.create();
                                                msgCrearCuentaConfirmar.show();
                                                final Timer timer1 = new Timer();
                                                timer1.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        if (msgCrearCuentaConfirmar != null) {
                                                            if (msgCrearCuentaConfirmar.isShowing()) {
                                                                msgCrearCuentaConfirmar.dismiss();
                                                            }
                                                        }
                                                        timer1.cancel();
                                                    }
                                                }, 1500);
                                                break;
                                            // L047 is handled as a failed resend and keeps the
                                            // screen open.
                                            case "L047":
                                                mediaPlayerError.start();
                                                FncMostrarMensaje("No se ha podido reenviar el codigo de verificacion, intente nuevamente", false);
                                                break;
                                            default:
                                                mediaPlayerErrorInterno.start();
                                                FncMostrarToast(getString(R.string.message_error_interno));
                                                break;
                                        }
                                    }
                                });
                            } catch (final Exception ex) {
                            }
                        }
                    };

                    //Ejecucion del hilo
                    thread.start();
                }
            }
        });
        dialogo.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo, int id) {

            }
        });
        dialogo.create().show();
    }

    /**
     * MTD para verificar cuenta
     */
    public String MtdVerificarClienteCodivoVerificacion(String oClienteId, String oClienteCodigoVerificacion){
        // Blocking POST that returns the raw response body. If anything throws, it returns what
        // was read so far, usually "". It must be called off the main thread.
        String oJson = "";
        HttpURLConnection conn = null;
        try {
            // Both request methods post to the same endpoint, built from the app_url and
            // webservice_jncliente strings; the Accion field tells the two operations apart.
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            conn = (HttpURLConnection) url.openConnection();
            // Waits up to 15 s to connect and 30 s between reads; a timeout throws into the catch
            // below.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // Form fields for the request. They are serialized in HashMap iteration order, not the
            // order they are put here.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteId", oClienteId);
            params.put("ClienteCodigoVerificacion", oClienteCodigoVerificacion);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "VefificarClienteCodigoVerificacion");

            // The body is written and its streams closed before the response is requested.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));

            writer.flush();
            writer.close();
            os.close();

            // Makes the request complete and reads the status line, but the code itself is not
            // checked. For an error status, getInputStream below throws, and the catch is reached
            // with oJson still "".
            conn.getResponseCode();

            String line;
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // readLine drops line breaks, so a body spread over several lines is joined into one
            // string, which JSONObject still parses.
            while ((line = br.readLine()) != null) {
                oJson +=line;
            }
            br.close();
            Log.e("CrearCuenta9", oJson);
        }catch (Exception e){
            Log.e("CrearCuenta10", e.toString());
            e.printStackTrace();
        }finally {
            // Disconnecting in finally releases the connection whether the request succeeded or
            // failed.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return oJson;
    }

    /**
     * MTD para reenviar codivo de verificacion
     */
    public String MtdReenviarClienteCodivoVerificacion(String oClienteId){
        // Same flow as MtdVerificarClienteCodivoVerificacion without the code field, and with a
        // different Accion; returns "" when the request fails before any line is read.
        String oJson = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteId", oClienteId);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ReenviarCodigoConfirmacion");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();

            String line;
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            while ((line = br.readLine()) != null) {
                oJson +=line;
            }
            br.close();
            Log.e("CrearCuenta9", oJson);
        }catch (Exception e){
            Log.e("CrearCuenta10", e.toString());
            e.printStackTrace();
        }finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return oJson;
    }

    /**
     * Metodo para guardar los parametros de configuracion
     */
    private boolean saveUserSettings()
    {
        // Mode 0 is Context.MODE_PRIVATE. The file is named by the app_id string, the same file
        // displayUserSettings reads.
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_id), 0);
        SharedPreferences.Editor editor = settings.edit();
        // Each value is trimmed before it is stored, so " 12 " becomes "12"; a null field would
        // make trim throw.
        editor.putString("Identificador", Identificador.trim());
        editor.putString("ClienteId", ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", ClienteNombre.trim());
        editor.putString("ClienteEmail", ClienteEmail.trim());
        editor.putString("ClienteCelular", ClienteCelular.trim());

        // apply writes asynchronously, so true is returned before the write reaches disk.
        editor.apply();
        return true;
    }

    /**
     * Metodo para mostrar los parametros de configuracion
     */
    private void displayUserSettings()
    {

        // Reads the keys back, with "" or false when a key is absent. ClienteContrasena and
        // SesionIniciada are not written by saveUserSettings, so they hold whatever else stored
        // them, or the defaults.
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_id), 0);

        Identificador = settings.getString("Identificador", "");
        ClienteId = settings.getString("ClienteId", "");
        ClienteNumeroDocumento = settings.getString("ClienteNumeroDocumento", "");
        ClienteNombre = settings.getString("ClienteNombre", "");
        ClienteEmail = settings.getString("ClienteEmail", "");
        ClienteCelular = settings.getString("ClienteCelular", "");
        ClienteContrasena = settings.getString("ClienteContrasena", "");
        SesionIniciada = settings.getBoolean("SesionIniciada", false);
    }

    /**
     * Joins entries as key=value pairs separated by "&", URL-encoding both sides in UTF-8. For
     * example, {ClienteId: "7", Accion: "A B"} gives "ClienteId=7&Accion=A+B" or the reverse,
     * since HashMap order is unspecified. An empty map yields "".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()){
            // The first flag puts "&" only between pairs, never before the first pair.
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            // A null value makes URLEncoder throw; the calling request method catches that
            // exception.
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
