/*
 * Runs the login screen: it checks the entered email and password, posts them with the app version
 * and a device identifier to the web service on a background thread, and reads the JSON reply on
 * the UI thread. The device identifier is loaded from shared preferences in onCreate and is
 * computed again once READ_PHONE_STATE is granted, either at once or through the permission
 * callback. A reply code of L011 stores the client and company data in the app_id preferences
 * file, shows a welcome dialog and opens MainSesionActivity after 1.5 seconds. Other codes play an
 * error sound and show a message or toast. Each navigation action starts another activity and
 * finishes this one, so this screen leaves the back stack.
 */
package cysalor.radiotaxi114v7;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AccederCuentaActivity extends AppCompatActivity  {

    private View view;
    /**
     * Application context, set in onCreate before checkPermission runs; checkPermission and the
     * ANDROID_ID lookup both use it, so that assignment must stay ahead of the permission check.
     */
    private Context context;
    /**
     * Passed to ActivityCompat.requestPermissions, so the user's answer comes back to
     * onRequestPermissionsResult in this activity.
     */
    private Activity activity;

    /**
     * Request code shared by checkPermission and onRequestPermissionsResult; the callback only
     * computes the identifier when the returned code equals this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Device identifier sent with every login request. It starts as the stored value read by
     * displayUserSettings and is replaced by MtdEstablecerIdentificador when the permission
     * allows.
     */
    private String Identificador = "";
    /**
     * Client fields filled from a successful reply and written by saveUserSettings;
     * ClienteContrasena and SesionIniciada are only read from preferences in this class.
     */
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private boolean SesionIniciada = false;
    private boolean PrimeraVez = false;

    /**
     * Company picked for the client, taken from the L011 reply and stored in sharedPreferences2
     * under keys of the same names.
     */
    private String EmpresaIdEscogido = "";
    private String EmpresaNombreEscogido = "";
    private String EmpresaFotoEscogido = "";

    /**
     * Opened with the same app_id file name that saveUserSettings and displayUserSettings use, so
     * all three work on one preferences file.
     */
    SharedPreferences sharedPreferences2;

    EditText txtEmail;
    EditText txtContrasena;

    /**
     * Feedback sounds. MediaPlayer.create returns null when a sound can't be prepared, which is
     * why every start call in the login callback checks for null first.
     */
    MediaPlayer mediaPlayerOk;
    MediaPlayer mediaPlayerError;
    MediaPlayer mediaPlayerErrorInterno;
    /**
     * Its validarEmail result decides the second validation step in
     * onClick_BtnAccederCuentaGuardar.
     */
    Funciones funciones = new Funciones();


    @Override
    protected void onStart() {
        super.onStart();
        Log.e("AccederCuenta20","Start");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("AccederCuenta20","onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("AccederCuenta20","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("AccederCuenta20","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("AccederCuenta20","onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("AccederCuenta20","onDestroy");
        // Each player is released and its field set to null, so a later null check in the login
        // callback skips playback and never touches a released player.
        if (mediaPlayerOk != null) { mediaPlayerOk.release(); mediaPlayerOk = null; }
        if (mediaPlayerError != null) { mediaPlayerError.release(); mediaPlayerError = null; }
        if (mediaPlayerErrorInterno != null) { mediaPlayerErrorInterno.release(); mediaPlayerErrorInterno = null; }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("AccederCuenta20","onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("AccederCuenta20","onRestoreInstanceState");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceder_cuenta);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("AccederCuenta20","onCreate");

        // Relies on setSupportActionBar having run just above, so the support action bar is the
        // layout's toolbar.
        ActionBar myActionBar = getSupportActionBar();
        myActionBar.setDisplayHomeAsUpEnabled(true);
        myActionBar.setTitle(getString(R.string.title_activity_acceder_cuenta));
        // Loads the stored identifier and client fields before the permission check, so a login
        // sent while the permission dialog is still open carries the stored identifier.
        displayUserSettings();

        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id),Context.MODE_PRIVATE);

        txtEmail = (EditText)findViewById(R.id.CmpAccederCuentaEmail);
        txtContrasena = (EditText)findViewById(R.id.CmpAccederCuentaContrasena);

        mediaPlayerOk = MediaPlayer.create(this, R.raw.sou_ok  );
        mediaPlayerError = MediaPlayer.create(this, R.raw.sou_error  );
        mediaPlayerErrorInterno = MediaPlayer.create(this, R.raw.sou_error_interno  );

        context = getApplicationContext();
        activity = this;

        // On API 22 and below, or when READ_PHONE_STATE is already granted, the identifier is
        // computed now; otherwise the system request is shown and onRequestPermissionsResult
        // computes it after the user answers.
        if (checkPermission(PERMISSION_REQUEST_CODE)){
            MtdEstablecerIdentificador();
        }
    }


    @Override
    public void onBackPressed() {
        // Returns to MainActivity and finishes, so coming back from there doesn't reopen the login
        // form; the right-slide pair plays the reverse of the forward transition.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_acceder_cuenta, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // The up arrow acts like back; menu_recuperar_contrasena opens RecuperarContrasenaActivity
        // with left-slide animations. Both finish this screen, and any other item falls through to
        // the superclass.
        switch (id) {
            case android.R.id.home:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
                finish();
                return true;

            case R.id.menu_recuperar_contrasena:
                intent = new Intent(this, RecuperarContrasenaActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns true only when the identifier can be computed at once. Below API 23 there are no
     * runtime permissions, so the result is true without a check. On newer versions any code other
     * than PERMISSION_REQUEST_CODE gives false; for that code, a missing READ_PHONE_STATE triggers
     * the system request and also gives false.
     */
    private boolean checkPermission(int permiso) {
        boolean oPermisoConcedido = true;
        Log.e("AccederCuenta10","AAA");
        if (Build.VERSION.SDK_INT > 22) {
            if (permiso == PERMISSION_REQUEST_CODE) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("AccederCuenta10","BBB");
                    oPermisoConcedido = true;
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
                    Log.e("AccederCuenta10","DDD");
                    oPermisoConcedido = false;
                }
            } else {
                oPermisoConcedido = false;
            }
        }
        return oPermisoConcedido;
    }


    @Override
    public void onRequestPermissionsResult(int permiso, String permisos[], int[] respuestas) {
        // An empty result array, which the system delivers when a request is interrupted, counts
        // as denied and shows the toast; the identifier then keeps its stored value.
        if (respuestas.length > 0 && respuestas[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("AccederCuenta10","PERMISO ACEPTADO");
            switch (permiso) {
                case PERMISSION_REQUEST_CODE:
                    MtdEstablecerIdentificador();
                    return;
            }
        } else {
            Log.e("AccederCuenta10","PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }


    public void MtdEstablecerIdentificador() {
        // From Android 10 (Q) on, only ANDROID_ID is read, because the device ID and SIM serial
        // are restricted for ordinary apps on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Identificador = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;
            // Concatenating with "" turns a null return into the text "null", so the hashCode
            // calls below never see null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            // The UUID's high 64 bits come from the ANDROID_ID hash. The low 64 bits are the
            // device-ID hash shifted into the top 32 bits, combined with the SIM-serial hash. The
            // same three inputs always give the same string.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            Identificador = deviceUuid.toString();
        }
    }



    /**
     * Shows the app title and version string in a dialog whose only button just closes it.
     */
    private void FncMostrarAcercaDe() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * setCancelable(false) forces the user to press Aceptar, and when oCerrar is true that button
     * also finishes the activity; every call on this screen passes false.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);

        builder.setCancelable(false);

        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (oCerrar == true) {
                    finish();
                }
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    private void FncMostrarToast(String oMensaje) {
        CharSequence text = oMensaje;
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(this, text, duration);
        toast.show();
    }


    /**
     * Checks run in this order: empty email, then validarEmail, then empty password, and only the
     * first failure is shown. The password is not trimmed, so a single space passes.
     */
    public void onClick_BtnAccederCuentaGuardar(View view) {

        String valClienteEmail;
        final String valClienteContrasena;

        valClienteEmail = txtEmail.getText().toString();
        valClienteContrasena = txtContrasena.getText().toString();
        if ("".equals(valClienteEmail)) {
            FncMostrarMensaje("No ha ingresado su email", false);
        } else if (funciones.validarEmail(valClienteEmail) == false) {
            FncMostrarMensaje("No ha ingresado un email valido", false);
        } else {
            if (valClienteContrasena.equals("")) {
                FncMostrarMensaje("No ha ingresado su contraseña", false);
            } else {

                // The spinner stays up while the request runs. The request runs on a separate
                // thread because Android forbids network calls on the main thread.
                final ProgressDialog PrgAccederCuenta = new ProgressDialog(this);
                PrgAccederCuenta.setIcon(R.mipmap.ic_launcher);
                PrgAccederCuenta.setMessage("Cargando...");
                PrgAccederCuenta.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                PrgAccederCuenta.show();

                Thread t = new Thread() {
                    public void run() {
                        try {
                            // MtdClienteAcceder returns an empty string when the connection fails.
                            // runOnUiThread hands the result back so that dialogs, sounds and
                            // preferences are handled on the UI thread.
                            String resAccederCuenta = MtdClienteAcceder(valClienteEmail, valClienteContrasena);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    PrgAccederCuenta.cancel();
                                    JSONObject objData;
                                    String oRespuesta = "";
                                    String oidCliente = "";
                                    String oClienteNumeroDocumento = "";
                                    String oClienteNombre = "";
                                    String oClienteCelular = "";
                                    String oClienteEmail = "";
                                    String oClienteEmpresaId = "";
                                    String oClienteEmpresaNombre = "";
                                    String oClienteEmpresaFoto = "";
                                    // Keys are read in order, and the first missing one throws,
                                    // leaving it and every later variable empty. A reply holding
                                    // only Respuesta, for example "L013", still sets oRespuesta.
                                    // An empty or non-JSON reply fails in the constructor, so
                                    // oRespuesta stays "" and the switch takes its default branch.
                                    try {
                                        objData = new JSONObject(resAccederCuenta);
                                        oRespuesta = objData.getString("Respuesta"); // Respuesta
                                        oidCliente = objData.getString("ClienteId"); // idCliente
                                        oClienteNumeroDocumento = objData.getString("ClienteNumeroDocumento"); // ClienteNumeroDocumento
                                        oClienteNombre = objData.getString("ClienteNombre"); // ClienteNombre
                                        oClienteCelular = objData.getString("ClienteCelular"); // CLienteCelular
                                        oClienteEmail = objData.getString("ClienteEmail"); // ClienteEmail
                                        // These two values are discarded, but the calls still
                                        // require both keys; if either is missing, the three
                                        // company variables stay empty.
                                        objData.getString("ClienteContrasena"); // ClienteContrasena
                                        objData.getString("ClienteFoto"); // ClienteFoto
                                        oClienteEmpresaId = objData.getString("EmpresaId"); // EmpresaId
                                        oClienteEmpresaNombre = objData.getString("EmpresaNombre"); // EmpresaNombre
                                        oClienteEmpresaFoto = objData.getString("EmpresaFoto"); // EmpresaFoto
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    PrgAccederCuenta.hide();

                                    // L011 is a successful login; L013 (account not identified)
                                    // and L036 (account not activated) each show their own
                                    // message. Any other code, including the "" left by a failed
                                    // request or parse, plays the internal-error sound and shows a
                                    // toast.
                                    switch (oRespuesta) {
                                        case "L011":

                                            if (mediaPlayerOk != null) mediaPlayerOk.start(); // SONIDO SI

                                            // The client fields must be set before
                                            // saveUserSettings, which trims them and stores them
                                            // together with the current identifier.
                                            ClienteId = oidCliente;
                                            ClienteNombre = oClienteNombre;
                                            ClienteCelular = oClienteCelular;
                                            ClienteEmail = oClienteEmail;
                                            ClienteNumeroDocumento = oClienteNumeroDocumento;
                                            saveUserSettings();
                                            EmpresaIdEscogido = oClienteEmpresaId;
                                            EmpresaNombreEscogido = oClienteEmpresaNombre;
                                            EmpresaFotoEscogido = oClienteEmpresaFoto;

                                            // Marks the session as started and stores the chosen
                                            // company in the same preferences file; apply writes
                                            // in the background.
                                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                                            editor.putBoolean("SesionIniciada", true);
                                            editor.putString("EmpresaIdEscogido", EmpresaIdEscogido);
                                            editor.putString("EmpresaNombreEscogido", EmpresaNombreEscogido);
                                            editor.putString("EmpresaFotoEscogido", EmpresaFotoEscogido);
                                            editor.apply();

                                            AlertDialog.Builder builder = new AlertDialog.Builder(AccederCuentaActivity.this);
                                            builder.setTitle(AccederCuentaActivity.this.getString(R.string.alert_title));
                                            builder.setIcon(R.mipmap.icon_logo75);
                                            builder.setMessage("Bienvenid@ " + "\"" + oClienteNombre + "\"");
                                            builder.setCancelable(false);
                                            // Not cancelable, so the user can't close the welcome
                                            // dialog before the timed navigation.
                                            final AlertDialog msgAccederCuenta = builder.create();
                                            msgAccederCuenta.show();

                                            // The task runs once, 1500 ms later, on the timer's
                                            // own thread; the cancel inside it ends that thread
                                            // after this single run.
                                            final Timer timer11 = new Timer();
                                            timer11.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    // oculta mensaje.
                                                    if (msgAccederCuenta != null && msgAccederCuenta.isShowing()) {
                                                        msgAccederCuenta.dismiss();
                                                    }
                                                    timer11.cancel();

                                                    Intent intent = new Intent(AccederCuentaActivity.this, MainSesionActivity.class);
                                                    // MainSesionActivity starts with every order field
                                                    // empty and PedidoTipoActividad set to "Origen";
                                                    // finish then removes the login form from the back
                                                    // stack.
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("PedidoDireccion", "");
                                                    bundle.putString("PedidoReferencia", "");
                                                    bundle.putString("PedidoCoordenadaX", "");
                                                    bundle.putString("PedidoCoordenadaY", "");
                                                    bundle.putString("PedidoDestino", "");
                                                    bundle.putString("PedidoDestinoCoordenadaX", "");
                                                    bundle.putString("PedidoDestinoCoordenadaY", "");
                                                    bundle.putString("PedidoTipoActividad", "Origen");
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                                    finish();
                                                }
                                            }, 1500);
                                            break;

                                        case "L013":
                                            if (mediaPlayerError != null) mediaPlayerError.start(); // SONIDO ERROR
                                            FncMostrarMensaje("No se ha podido indentificar su cuenta con los datos ingresados.", false);
                                            break;
                                        case "L036":
                                            if (mediaPlayerError != null) mediaPlayerError.start(); // SONIDO ERROR
                                            FncMostrarMensaje("Su cuenta no ha sido activada, verifique primero para poder ingresar.", false);
                                            break;
                                        default:
                                            if (mediaPlayerErrorInterno != null) mediaPlayerErrorInterno.start(); // SONIDO ERROR INTERNO
                                            FncMostrarToast(getString(R.string.message_error_interno));
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                };
                t.start();
            }
        }
    }


    public void onClick_BtnAccederCuentaCrear(View view) {
        // Account creation starts at TerminosActivity; like the other navigation actions, this
        // finishes the login screen.
        Intent intent = new Intent(this, TerminosActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
        finish();
    }


    public void onClick_BtnAccederCuentaCancelar(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
        finish();
    }



    /**
     * Blocks the calling thread for up to 15 s to connect and 30 s per read, so callers run it off
     * the main thread. It returns the body lines joined without separators, or "" (or whatever was
     * read before the error) when any step throws.
     */
    public String MtdClienteAcceder(String oEmail, String oContrasena) {
        String resClienteAcceder = "";
        HttpURLConnection conn = null;
        OutputStream os = null;
        BufferedWriter writer = null;
        BufferedReader br = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Form fields sent: the credentials, the app version string, the device identifier and
            // the fixed Accion value AccederCliente.
            HashMap<String, String> parametrosPost = new HashMap<>();
            parametrosPost.put("ClienteEmail", oEmail);
            parametrosPost.put("ClienteContrasena", oContrasena);
            parametrosPost.put("ClienteAppVersion", getString(R.string.app_version));
            parametrosPost.put("Identificador", Identificador);
            parametrosPost.put("Accion", "AccederCliente");

            os = conn.getOutputStream();
            writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(parametrosPost));
            writer.flush();
            writer.close();
            os.close();
            // getResponseCode sends the request and waits for the status. For an error status,
            // getInputStream below throws, so the catch leaves the result empty.
            conn.getResponseCode();
            String line;
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            while ((line = br.readLine()) != null) {
                resClienteAcceder += line;
            }
            // La respuesta contiene datos de la cuenta; solo se registra su longitud
            Log.e("AccederCuenta1", "Respuesta recibida: " + resClienteAcceder.length());
        } catch (Exception e) {
            Log.e("AccederCuenta2",e.toString());
            e.printStackTrace();
        } finally {
            // These closes cover paths where an exception skipped the closes inside try; closing a
            // writer or stream that is already closed has no effect.
            try { if (writer != null) writer.close(); } catch (Exception e) { }
            try { if (os != null) os.close(); } catch (Exception e) { }
            try { if (br != null) br.close(); } catch (Exception e) { }
            if (conn != null) conn.disconnect();
        }
        return resClienteAcceder;
    }



    // Guarda los datos del cliente en las preferencias
    private boolean saveUserSettings() {

        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Values are trimmed before storing, so for example " Ana " is saved as "Ana"; the method
        // always returns true.
        editor.putString("Identificador", Identificador.trim());
        editor.putString("ClienteId", ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", ClienteNombre.trim());
        editor.putString("ClienteEmail", ClienteEmail.trim());
        editor.putString("ClienteCelular", ClienteCelular.trim());
        editor.apply();
        return true;
    }


    // Carga en las variables los datos guardados en las preferencias
    private void displayUserSettings() {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        // Missing keys fall back to "" and false, so on a first run every field is empty and
        // SesionIniciada is false.
        Identificador = sharedPreferences.getString("Identificador", "");
        ClienteId = sharedPreferences.getString("ClienteId", "");
        ClienteNumeroDocumento = sharedPreferences.getString("ClienteNumeroDocumento", "");
        ClienteNombre = sharedPreferences.getString("ClienteNombre", "");
        ClienteEmail = sharedPreferences.getString("ClienteEmail", "");
        ClienteCelular = sharedPreferences.getString("ClienteCelular", "");
        ClienteContrasena = sharedPreferences.getString("ClienteContrasena", "");
        SesionIniciada = sharedPreferences.getBoolean("SesionIniciada", false);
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
