/*
 * Lets a signed-in client edit their stored account details and send the changes to the web
 * service. onCreate calls displayUserSettings to load the profile from SharedPreferences into the
 * fields, then copies those fields into the form. The save handler validates the input and calls
 * MtdEditarCliente on a worker thread to POST the values. It then parses the JSON reply on the UI
 * thread. On success it copies the returned values into the fields, persists them through
 * saveUserSettings and returns to MainSesionActivity after a short confirmation. The media players
 * are created in onCreate, started by the result branches and released in onDestroy.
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
import android.view.Menu;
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
 * Screen for editing the client's document number, name, email and mobile; every exit path starts
 * MainSesionActivity and finishes this one.
 */
public class ModificarCuentaActivity extends AppCompatActivity {

    private Context context;
    private Activity activity;
    private View view;

    /**
     * In-memory copy of the stored profile, filled by displayUserSettings; ClienteId and
     * Identificador identify the client in the edit request, and the fields are overwritten from
     * the server reply before saveUserSettings writes them back.
     */
    private String Identificador = "";
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private String ClienteFoto = "";

    /**
     * Read from the "SesionIniciada" preference, defaulting to false when the key is absent.
     */
    private boolean SesionIniciada = false;
    private boolean PrimeraVez = false;
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Bound in onCreate and prefilled with the stored profile values; the save handler reads them
     * back as the values to send.
     */
    EditText txtNumeroDocumento;
    EditText txtNombre;
    EditText txtEmail;
    EditText txtCelular;

    /**
     * Feedback sounds for a successful save, a rejected save and any other reply; each is created
     * in onCreate and started from the result switch.
     */
    MediaPlayer mediaPlayerOk;
    MediaPlayer mediaPlayerError;
    MediaPlayer mediaPlayerErrorInterno;

    /**
     * Opens the same preferences file, keyed by app_id, that displayUserSettings and
     * saveUserSettings use.
     */
    SharedPreferences sharedPreferences2;

    /**
     * Supplies validarEmail for the email check in the save handler.
     */
    Funciones funciones = new Funciones();

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("ModificarCuenta20", "Start");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("ModificarCuenta20", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("ModificarCuenta20", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("ModificarCuenta20", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("ModificarCuenta20", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("ModificarCuenta20", "onDestroy");
        // MediaPlayer.create returns null when a player cannot be built, so each release is
        // guarded.
        if (mediaPlayerOk != null) {
            mediaPlayerOk.release();
        }
        if (mediaPlayerError != null) {
            mediaPlayerError.release();
        }
        if (mediaPlayerErrorInterno != null) {
            mediaPlayerErrorInterno.release();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("ModificarCuenta20", "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("ModificarCuenta20", "onRestoreInstanceState");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // displayUserSettings must run before the setText calls below; otherwise the form would
        // show the empty initial field values instead of the stored profile.
        setContentView(R.layout.activity_modificar_cuenta);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("ModificarCuenta20", "onCreate");

        final ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, which arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        //Establecemos el titulo en la barra de acción
        actionBar.setTitle(getString(R.string.title_activity_actualizar_cuenta));

        //Traemos los parametros de la instancia principal
        displayUserSettings();

        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);

        // CONTROLES
        txtNumeroDocumento = (EditText) findViewById(R.id.CmpModificarCuentaNumeroDocumento);
        txtNombre = (EditText) findViewById(R.id.CmpModificarCuentaNombre);
        txtEmail = (EditText) findViewById(R.id.CmpModificarCuentaEmail);
        txtCelular = (EditText) findViewById(R.id.CmpModificarCuentaCelular);

        txtNumeroDocumento.setText(ClienteNumeroDocumento);
        txtNombre.setText(ClienteNombre);
        txtEmail.setText(ClienteEmail);
        txtCelular.setText(ClienteCelular);
        //AUDIO - SONIDOS

        mediaPlayerOk = MediaPlayer.create(this, R.raw.sou_ok);
        mediaPlayerError = MediaPlayer.create(this, R.raw.sou_error);
        mediaPlayerErrorInterno = MediaPlayer.create(this, R.raw.sou_error_interno);

        context = getApplicationContext();
        activity = ModificarCuentaActivity.this;
    }

    @Override
    public void onBackPressed() {
        // Starts MainSesionActivity explicitly and then finishes, instead of relying on the back
        // stack, so this screen is not left behind.
        Intent iActualizarCuenta = new Intent(ModificarCuentaActivity.this, MainSesionActivity.class);
        startActivity(iActualizarCuenta);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated, so the up arrow is the only action handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //Para la flecha de retorno
        if (item.getItemId() == android.R.id.home) {
            Intent iActualizarCuenta = new Intent(ModificarCuentaActivity.this, MainSesionActivity.class);
            startActivity(iActualizarCuenta);
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void FncMostrarAcercaDe() {
        //Mostramos el about
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Aceptar; oCerrar set to true also
     * finishes the activity, and every call in this class passes false.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        //Mostramos un mensaje
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (oCerrar) {
                    finish();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void FncMostrarToast(String oMensaje) {
        //Mostramos un toast
        int duracion = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(this, oMensaje, duracion);
        toast.show();
    }

    //Boton Guardar Cuenta
    public void onClick_BtnModificarCuentaGuardar(View v) {
        //Tomamos los datos del formulario
        final String valClienteNumeroDocumento = this.txtNumeroDocumento.getText().toString();
        // The four values are read on the UI thread and captured as finals, because the worker
        // thread below must not touch the views.
        final String valClienteNombre = txtNombre.getText().toString();
        final String valClienteCelular = txtCelular.getText().toString();
        final String valClienteEmail = txtEmail.getText().toString();

        // Checks run in order and only the first failure is shown. The document number is not
        // checked, so it may be empty. The mobile check is on length only: "98765432" (8
        // characters) is rejected and "987654321" passes, and letters would also pass.
        if ("".equals(valClienteNombre)) {
            FncMostrarMensaje("No ha ingresado su nombre", false);
        } else if (valClienteCelular.toString().equals("")) {
            FncMostrarMensaje("No ha ingresado su numero de celular", false);
        } else if (valClienteCelular.length() != 9) {
            FncMostrarMensaje("No ha ingresado un numero de celular valido", false);
        } else if (valClienteEmail.equals("")) {
            FncMostrarMensaje("No ha ingresado su email", false);
        } else if (!funciones.validarEmail(valClienteEmail)) {
            FncMostrarMensaje("No ha ingresado un email valido", false);
        } else {
            // The spinner is shown before the request starts and is cancelled on the UI thread
            // once the reply has been handled.
            final ProgressDialog PrgModificarCuenta = new ProgressDialog(ModificarCuentaActivity.this);
            PrgModificarCuenta.setIcon(R.mipmap.ic_launcher);
            PrgModificarCuenta.setMessage("Cargando...");
            PrgModificarCuenta.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgModificarCuenta.show();
            // The request runs on its own thread because Android throws
            // NetworkOnMainThreadException for network calls made on the main thread.
            new Thread() {
                public void run() {
                    try {
                        // MtdEditarCliente returns an empty string when the request fails before
                        // any body is read, so parsing fails and the reply falls to the default
                        // branch below.
                        final String resModificarCuenta = MtdEditarCliente(ClienteId, valClienteNumeroDocumento, valClienteNombre, valClienteEmail, valClienteCelular);
                        //Actualizamos el hilo para mostrar el resultado
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // These locals shadow the fields of the same name. The success
                                // branch copies them into the fields explicitly through
                                // ModificarCuentaActivity.this.
                                String Respuesta = "";
                                String ClienteId = "";
                                String ClienteNombre = "";
                                String ClienteCelular = "";
                                String ClienteEmail = "";
                                String ClienteNumeroDocumento = "";
                                String ClienteContrasena = "";

                                try {
                                    // getString throws when a key is missing, and the keys are
                                    // read in order. A reply such as
                                    // {"Respuesta":"L009","ClienteId":"5"} keeps Respuesta and
                                    // ClienteId, while the name, mobile, email, document and
                                    // password stay "" and still reach the success branch.
                                    JSONObject jsonres = new JSONObject(resModificarCuenta);
                                    Respuesta = jsonres.getString("Respuesta");
                                    ClienteId = jsonres.getString("ClienteId");
                                    ClienteNombre = jsonres.getString("ClienteNombre");
                                    ClienteCelular = jsonres.getString("ClienteCelular");
                                    ClienteEmail = jsonres.getString("ClienteEmail");
                                    ClienteNumeroDocumento = jsonres.getString("ClienteNumeroDocumento");
                                    ClienteContrasena = jsonres.getString("ClienteContrasena");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The spinner is closed before any result dialog or toast, so the
                                // two never overlap.
                                PrgModificarCuenta.cancel();
                                // Only "L009" is treated as success and "L010" as a rejected
                                // update. Any other value, including the "" left after a parse
                                // failure, plays the internal-error sound and shows a toast.
                                switch (Respuesta) {
                                    case "L009":
                                        mediaPlayerOk.start();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ModificarCuentaActivity.this);
                                        builder.setTitle(getString(R.string.alert_title));
                                        builder.setMessage("¡Se ha actualizado sus datos correctamente!");
                                        builder.setIcon(R.mipmap.icon_logo75);
                                        final AlertDialog msgModificarCuenta = builder.create();
                                        msgModificarCuenta.show();

                                        // One-shot timer that fires after 2500 ms on the timer's
                                        // own thread. It closes the confirmation and opens
                                        // MainSesionActivity, and timer.cancel stops the thread
                                        // after that single run.
                                        final Timer timer = new Timer();
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                if (msgModificarCuenta != null && msgModificarCuenta.isShowing()) {
                                                    msgModificarCuenta.dismiss();
                                                }
                                                timer.cancel();
                                                Intent iPanelVehiculo = new Intent(ModificarCuentaActivity.this, MainSesionActivity.class);
                                                //Pasamos parametros a otros activitys
                                                Bundle bundlePanelVehiculo = new Bundle();
                                                // Every order field is passed empty and
                                                // PedidoTipoActividad is set to "Origen", so the
                                                // receiving screen gets a blank order starting at
                                                // the origin step.
                                                bundlePanelVehiculo.putString("PedidoDireccion", "");
                                                bundlePanelVehiculo.putString("PedidoReferencia", "");
                                                bundlePanelVehiculo.putString("PedidoCoordenadaX", "");
                                                bundlePanelVehiculo.putString("PedidoCoordenadaY", "");
                                                bundlePanelVehiculo.putString("PedidoDestino", "");
                                                bundlePanelVehiculo.putString("PedidoDestinoCoordenadaX", "");
                                                bundlePanelVehiculo.putString("PedidoDestinoCoordenadaY", "");
                                                bundlePanelVehiculo.putString("PedidoTipoActividad", "Origen");
                                                iPanelVehiculo.putExtras(bundlePanelVehiculo);
                                                startActivity(iPanelVehiculo);
                                                finish();

                                            }
                                        }, 2500);
                                        //Guardar los datos en el share preferences
                                        ModificarCuentaActivity.this.ClienteId = ClienteId;
                                        // The copy into the fields and saveUserSettings run right
                                        // away, before the timer fires, because saveUserSettings
                                        // reads the fields. saveUserSettings writes no
                                        // ClienteContrasena key, so the copied password stays in
                                        // memory only.
                                        ModificarCuentaActivity.this.ClienteNombre = ClienteNombre;
                                        ModificarCuentaActivity.this.ClienteCelular = ClienteCelular;
                                        ModificarCuentaActivity.this.ClienteEmail = ClienteEmail;
                                        ModificarCuentaActivity.this.ClienteNumeroDocumento = ClienteNumeroDocumento;
                                        ModificarCuentaActivity.this.ClienteContrasena = ClienteContrasena;

                                        //Guardamos los datos
                                        saveUserSettings();

                                        break;
                                    case "L010":
                                        // The server rejected the update, so the form stays open
                                        // for another try.
                                        mediaPlayerError.start();
                                        FncMostrarMensaje("No se pudo actualizar sus datos, intente nuevamente.", false);
                                        break;
                                    default:
                                        // Covers any unexpected Respuesta value, including an
                                        // empty or unparsable reply.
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

    public void onClick_BtnModificarCuentaCancelar(View v) {
        // Same destination as the back button but with no custom transition.
        Intent iActualizarCuenta = new Intent(ModificarCuentaActivity.this, MainSesionActivity.class);
        startActivity(iActualizarCuenta);
        finish();
    }

    /**
     * Sends a blocking POST and returns the response body, so it must be called off the main
     * thread. On any exception it logs the error and falls through to the final return. That
     * return gives whatever text had been read so far: "" if the failure came before reading, or a
     * partial body if it came during the read.
     */
    public String MtdEditarCliente(String oClienteId, String oClienteNumeroDocumento, String oClienteNombre, String oClienteEmail, String oClienteCelular) {
        String settingsCompleto = "";
        HttpURLConnection urlConnection = null;
        BufferedWriter writer = null;
        BufferedReader in = null;
        //Primero configuramos los parametros de conexion a webservice
        try {
            final String ZClienteId = oClienteId,
                    ZClienteNumeroDocumento = oClienteNumeroDocumento,
                    ZClienteNombre = oClienteNombre,
                    ZClienteEmail = oClienteEmail,
                    ZClienteCelular = oClienteCelular;

            URL url;

            // The endpoint is built from two string resources joined by "/webservice/".
            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            urlConnection = (HttpURLConnection) url.openConnection();

            // The connect attempt waits at most 15 s and each read at most 30 s; either timeout
            // throws into the catch below.
            urlConnection.setReadTimeout(30000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);


            // Besides the form values, each request carries Identificador, the app version and the
            // fixed Accion "EditarCliente". HashMap iteration order is unspecified, but form
            // fields do not depend on order.
            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("ClienteId", ZClienteId);
            postDataParams.put("ClienteNumeroDocumento", ZClienteNumeroDocumento);
            postDataParams.put("ClienteNombre", ZClienteNombre);
            postDataParams.put("ClienteEmail", ZClienteEmail);
            postDataParams.put("ClienteCelular", ZClienteCelular);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "EditarCliente");

            OutputStream os = urlConnection.getOutputStream();
            writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            // Writes the body as an application/x-www-form-urlencoded string built by
            // getPostDataString.
            writer.write(getPostDataString(postDataParams));

            // The body is flushed and the stream closed before getResponseCode, so the full
            // request has been sent before the reply is awaited.
            writer.flush();
            writer.close();
            os.close();

            // For an HTTP error status, getInputStream throws an IOException, which sends control
            // to the catch and yields the empty result.
            int responseCode = urlConnection.getResponseCode();
            in =
                    new BufferedReader(
                            new InputStreamReader(urlConnection.getInputStream()));

            String settings;
            // readLine drops line breaks, so a multi-line body is joined without separators; JSON
            // still parses that way.
            while ((settings = in.readLine()) != null) {
                settingsCompleto += settings;
            }

            // La respuesta incluye la contraseña del cliente, no se registra su contenido
            Log.e("ModificarCuenta3", "Respuesta recibida (" + settingsCompleto.length() + " caracteres)");

            // Only the body length is logged, since the body includes the client's password.
            return settingsCompleto;
        } catch (Exception e) {
            Log.e("ModificarCuenta4", e.toString());
            e.printStackTrace();
        } finally {
            // Each close is wrapped separately so that a failure closing the writer does not stop
            // the reader from closing or the connection from disconnecting. The writer was already
            // closed on the normal path, and closing it again has no effect.
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return settingsCompleto;
    }

    /**
     * Writes seven keys, trimming each value, so " Ana " is stored as "Ana". Identificador and
     * ClienteFoto are written back with the values loaded at start. apply() writes to disk
     * asynchronously, which is why the method always returns true.
     */
    private boolean saveUserSettings() {
        //Creamos la instancia para guardar los settings
        SharedPreferences sharedPreferences = this.getSharedPreferences(this.getString(R.string.app_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Identificador", Identificador.trim());
        editor.putString("ClienteId", ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", ClienteNombre.trim());
        editor.putString("ClienteEmail", ClienteEmail.trim());
        editor.putString("ClienteCelular", ClienteCelular.trim());
        editor.putString("ClienteFoto", ClienteFoto.trim());

        editor.apply();
        return true;
    }

    //Método para mostrar las preferencias del usuario
    private void displayUserSettings() {
        //Creamos la instancia para leer los settings
        SharedPreferences sharedPreferences = this.getSharedPreferences(this.getString(R.string.app_id), Context.MODE_PRIVATE);
        // Each key defaults to "", so a missing preference shows as an empty form field and is
        // sent as an empty parameter.
        Identificador = sharedPreferences.getString("Identificador", "");
        ClienteId = sharedPreferences.getString("ClienteId", "");
        ClienteNumeroDocumento = sharedPreferences.getString("ClienteNumeroDocumento", "");
        ClienteNombre = sharedPreferences.getString("ClienteNombre", "");
        ClienteEmail = sharedPreferences.getString("ClienteEmail", "");
        ClienteCelular = sharedPreferences.getString("ClienteCelular", "");
        ClienteContrasena = sharedPreferences.getString("ClienteContrasena", "");
        ClienteFoto = sharedPreferences.getString("ClienteFoto", "");
        SesionIniciada = sharedPreferences.getBoolean("SesionIniciada", false);
    }

    /**
     * Encodes each key and value with URLEncoder in UTF-8. For example, {ClienteNombre="Ana
     * Pérez"} becomes "ClienteNombre=Ana+P%C3%A9rez"; spaces become "+" and non-ASCII characters
     * become percent-escaped bytes.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts "&" only between pairs, so one entry yields "a=1" and two yield
            // "a=1&b=2", with no leading or trailing separator.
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
