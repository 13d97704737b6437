/*
 * Registers a new customer account from a form and, on success, hands the new client id to the
 * confirmation screen. onCreate binds the form, the terms label and three sound players, then
 * checks READ_PHONE_STATE and derives the device identifier once the check passes. The save
 * handler validates the fields on the UI thread, then a background thread posts them to the web
 * service as a URL-encoded form, and the JSON reply is handled back on the UI thread. The reply's
 * "Respuesta" code picks which sound, message or screen change follows. Identificador is shared
 * state: it stays "" until MtdEstablecerIdentificador runs, and whatever it holds at send time is
 * posted.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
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

import static android.Manifest.permission.READ_PHONE_STATE;

public class CrearCuentaActivity extends AppCompatActivity {

    TextView lblCrearCuentaTerminos;
    EditText txtNombre;
    EditText txtCelular;
    EditText txtEmail;
    EditText txtContrasena;
    EditText txtNumeroDocumento;

    /**
     * Device identifier posted with every registration request. It is only filled after the
     * permission check passes, either at once in onCreate or later in onRequestPermissionsResult.
     * If permission is denied, "" is sent.
     */
    private String Identificador = "";
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";

    /**
     * Created in onCreate and released and nulled in onDestroy. The network reply handler tests
     * mediaPlayerOk for null to tell whether the activity was destroyed while the request was
     * pending.
     */
    MediaPlayer mediaPlayerOk;
    MediaPlayer mediaPlayerError;
    MediaPlayer mediaPlayerErrorInterno;

    private View view;

    /**
     * context is the application context, used for the permission check and the ANDROID_ID lookup.
     * activity is this, because requestPermissions needs an Activity.
     */
    private Context context;
    private Activity activity;
    /**
     * checkPermission is called with the literal 1, which equals this value and is the code
     * onRequestPermissionsResult tests for.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    private boolean SesionIniciada = false;
    private boolean PrimeraVez = false;

    /**
     * Helper whose validarEmail decides whether the email field is accepted in the save handler.
     */
    Funciones funciones = new Funciones();

    // **********************************************************************************
    // ON START
    // **********************************************************************************
    @Override
    protected void onStart() {
        super.onStart();

        Log.e("CrearCuenta20", "Start");
    }

    // **********************************************************************************
    // ON RESUME
    // **********************************************************************************
    @Override
    protected void onResume() {
        super.onResume();

        Log.e("CrearCuenta20", "onResume");
    }

    // **********************************************************************************
    // ON PAUSE
    // **********************************************************************************
    @Override
    protected void onPause() {
        super.onPause();

        Log.e("CrearCuenta20", "onPause");
    }

    // **********************************************************************************
    // ON STOP
    // **********************************************************************************
    @Override
    protected void onStop() {
        super.onStop();

        Log.e("CrearCuenta20", "onStop");
    }

    // **********************************************************************************
    // ON RESTART
    // **********************************************************************************
    @Override
    protected void onRestart() {
        super.onRestart();

        Log.e("CrearCuenta20", "onRestart");
    }

    // **********************************************************************************
    // ON DESTROY
    // **********************************************************************************
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e("CrearCuenta20", "onDestroy");

        // Each player is released and nulled. Nulling mediaPlayerOk is what makes a late network
        // reply return early instead of playing released players or showing dialogs on a finished
        // activity.
        if (mediaPlayerOk != null) {
            mediaPlayerOk.release();
            mediaPlayerOk = null;
        }
        if (mediaPlayerError != null) {
            mediaPlayerError.release();
            mediaPlayerError = null;
        }
        if (mediaPlayerErrorInterno != null) {
            mediaPlayerErrorInterno.release();
            mediaPlayerErrorInterno = null;
        }
    }

    // **********************************************************************************
    // ON SAVE INSTANCE STATE
    // **********************************************************************************
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.e("CrearCuenta20", "onSaveInstanceState");
    }

    // **********************************************************************************
    // ON RESTORE INSTANCE STATE
    // **********************************************************************************
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        Log.e("CrearCuenta20", "onRestoreInstanceState");
    }

    // **********************************************************************************
    // CARGAR ACTIVIDAD
    // **********************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_cuenta);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("CrearCuenta20", "onCreate");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_crear_cuenta));

        lblCrearCuentaTerminos = (TextView) findViewById(R.id.LblCrearCuentaTerminos);
        txtNumeroDocumento = (EditText) findViewById(R.id.CmpCrearCuentaNumeroDocumento);
        txtNombre = (EditText) findViewById(R.id.CmpCrearCuentaNombre);
        txtEmail = (EditText) findViewById(R.id.CmpCrearCuentaEmail);
        txtCelular = (EditText) findViewById(R.id.CmpCrearCuentaCelular);
        txtContrasena = (EditText) findViewById(R.id.CmpCrearCuentaContrasena);
        // Without a link movement method, links in the terms text would display but not respond to
        // taps.
        lblCrearCuentaTerminos.setMovementMethod(LinkMovementMethod.getInstance());

        // MediaPlayer.create returns null when a player cannot be built, so the null checks in
        // onDestroy cover that case as well.
        mediaPlayerOk = MediaPlayer.create(this, R.raw.sou_ok);
        mediaPlayerError = MediaPlayer.create(this, R.raw.sou_error);
        mediaPlayerErrorInterno = MediaPlayer.create(this, R.raw.sou_error_interno);

        // Both fields must be set before checkPermission, which reads context and activity.
        context = this.getApplicationContext();
        activity = this;

        // If the permission is already granted, or the device runs API 22 or lower, the identifier
        // is set now. Otherwise a request dialog appears and the identifier is set asynchronously
        // after a grant.
        if ( checkPermission(1) ) {
            MtdEstablecerIdentificador();
        }
    }

    // **********************************************************************************
    // ACCIONES SOBRE BACK PRESSED
    // **********************************************************************************
    @Override
    public void onBackPressed() {

        // Back does not pop the stack; it starts MainActivity explicitly with a right-slide
        // animation, and finish drops this screen. Up and Cancel do the same.
        Intent i = new Intent( this, MainActivity.class );

        startActivity(i);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

        finish();
    }
    // ***********************************************************************************
    // CARGA EL MENU OPCIONES
    // ***********************************************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate el menu; este agrega items a la barra de acciones si esta esta presente.
        getMenuInflater().inflate(R.menu.menu_crear_cuenta, menu);
        return true;
    }

    // ***********************************************************************************
    // ACCIONES SOBRE EL MENU
    // ***********************************************************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Manejar los clics en los elementos de la barra de acción aquí.
        int id = item.getItemId();

        // The recovery item opens RecuperarContrasenaActivity with a left slide, and home/up
        // returns to MainActivity with a right slide. Both finish this screen and return true so
        // the event counts as handled.
        if( id == R.id.menu_recuperar_contrasena){

            Intent i = new Intent( this, RecuperarContrasenaActivity.class );

            startActivity(i);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

            finish();

            return true;
        }else if( id == android.R.id.home) {

            Intent i = new Intent( this, MainActivity.class );

            startActivity(i);
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ***********************************************************************************
    // CHEQUEAR PERMISO
    // ***********************************************************************************
    private boolean checkPermission( int oOpcion ) {

        // Returns true only when the permission is already granted at runtime, or on API 22 and
        // below where it is granted at install. A request that has only been launched returns
        // false, because the answer arrives later. On API 23+, any oOpcion other than 1 returns
        // false and requests nothing.
        boolean result = false;
        Log.e("CrearCuenta10", "AAA");
        if (Build.VERSION.SDK_INT > 22) {

            if( oOpcion == 1 ) {

                if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    result = true;

                    Log.e("CrearCuenta10", "BBB");

                } else {

                    String[] permissions = new String[1];
                    permissions[0] = READ_PHONE_STATE;

                    // oOpcion doubles as the request code, so onRequestPermissionsResult receives
                    // 1 for this request.
                    ActivityCompat.requestPermissions(activity, permissions, oOpcion);

                    Log.e("CrearCuenta10", "DDD");
                }
            }
        }else{
            result=true;
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is empty when the permission interaction is interrupted. The length check
        // treats that like a denial and shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("CrearCuenta10", "PERMISO ACEPTADO");

            if (requestCode == 1) {
                MtdEstablecerIdentificador();
            }

        } else {
            Log.e("AccederCuenta10", "PERMISO NEGADO");

            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }

    // **********************************************************************************
    // ESTABLECER IDENTIFICADOR
    // **********************************************************************************
    public void MtdEstablecerIdentificador() {

        // On API 29 and above the identifier is the raw ANDROID_ID string. Older versions combine
        // ANDROID_ID with two telephony values into a UUID string.
        if (Build.VERSION.SDK_INT >= 29) {

            Identificador = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {

            final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

            final String tmDevice, tmSerial, androidId;
            // Prefixing "" turns a null return into the text "null", so the hashCode calls below
            // never see null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            // The high 64 bits are androidId.hashCode() widened to long. The low 64 bits are the
            // device hash shifted into the upper 32 bits, OR'd with the serial hash. For example,
            // a device hash of 0x2 and a serial hash of 0x3 give a low half of 0x0000000200000003.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            Identificador = deviceUuid.toString();

        }
    }

    // ***********************************************************************************
    // FUNCION FncMostrarAcercaDe()
    // ***********************************************************************************
    private void  FncMostrarAcercaDe(){

        // Shows the app title and version; the button only closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.create().show();
    }

    // ***********************************************************************************
    // FUNCION FncMostrarMensaje()
    // ***********************************************************************************
    private void  FncMostrarMensaje( String oMensaje, final Boolean oCerrar ){

        // The dialog cannot be cancelled, so the user must press Aceptar. If oCerrar is true, that
        // press finishes the activity; every call in this file passes false, so the form stays
        // open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if( oCerrar ) {
                    finish();
                }
            }
        });
        builder.create().show();
    }

    // ***********************************************************************************
    // FUNCION FncMostrarToast()
    // ***********************************************************************************
    private void  FncMostrarToast( String oMensaje ){
        // Long toast, used for permission denial and for unrecognised server replies.
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    // ********************************************************************************************
    //  click cancelar
    //  *******************************************************************************************
    public void onClick_BtnCrearCuentaCancelar(View v) {

        Intent i = new Intent( this, MainActivity.class );

        startActivity(i);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

        finish();

    }

    // ********************************************************************************************
    //  click guardar
    //  *******************************************************************************************
    public void onClick_BtnCrearCuentaGuardar(View v) {

        // Field text is read on the UI thread before the thread starts. The final copies are what
        // the background thread sends, so edits made during the request do not affect it.
        final String valClienteNumeroDocumento = txtNumeroDocumento.getText().toString();
        final String valClienteNombre = txtNombre.getText().toString();
        final String valClienteCelular = txtCelular.getText().toString();
        final String valClienteContrasena = txtContrasena.getText().toString();
        final String valClienteEmail = txtEmail.getText().toString();

        // Checks run in order and stop at the first failure, so only one message shows. The
        // document number is never checked and may be empty. The phone check is on length only:
        // exactly 9 characters pass, so 8 or 10 are rejected. The password only has to be
        // non-empty.
        if( "".equals( valClienteNombre ) ){
            FncMostrarMensaje( "No ha ingresado su nombre", false);
        }else if( valClienteCelular.equals("") ){
            FncMostrarMensaje( "No ha ingresado su numero de celular", false);
        }else if( !(valClienteCelular.length()==9) ){
            FncMostrarMensaje( "No ha ingresado un numero de celular valido", false);
        }else if( valClienteEmail.equals("") ){
            FncMostrarMensaje( "No ha ingresado su correo electronico", false);
        }else if( !funciones.validarEmail( valClienteEmail ) ){
            FncMostrarMensaje( "No ha ingresado un correo electronico valido", false);
        }else if( valClienteContrasena.equals("") ) {
            FncMostrarMensaje( "No ha ingresado su clave", false);
        }else {

            final ProgressDialog PrgCrearCuenta;

            // Configuracion de ProgressDialog
            PrgCrearCuenta = new ProgressDialog(this);
            PrgCrearCuenta.setIcon(R.mipmap.ic_launcher);
            PrgCrearCuenta.setMessage("Cargando...");
            PrgCrearCuenta.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The spinner is shown before the thread starts and is cancelled first thing in the UI
            // callback.
            PrgCrearCuenta.show();

            // Registro en segundo plano; la respuesta se procesa en el hilo de la interfaz
            new Thread() {

                public void run() {

                    try {

                        // MtdCrearCuenta blocks on the network, which is why it runs here and not
                        // on the UI thread. It catches its own exceptions and returns "" or a
                        // partial body instead of throwing.
                        final String resCrearCuenta = MtdCrearCuenta(valClienteNumeroDocumento, valClienteNombre, valClienteEmail, valClienteCelular, valClienteContrasena);
                        // Dialogs, sounds and navigation have to run on the UI thread, so the
                        // reply is processed there.
                        CrearCuentaActivity.this.runOnUiThread(new Runnable() {
                            public void run() {

                                String jsClienteId="";
                                String jsRespuesta="";

                                PrgCrearCuenta.cancel();

                                // onDestroy nulls this player, so a reply that arrives after the
                                // activity is gone is dropped here.
                                if (mediaPlayerOk == null) {
                                    return;
                                }

                                JSONObject jsonObj = null;
                                // An empty or non-JSON reply throws here and leaves jsRespuesta as
                                // "", so the switch falls to default. For example,
                                // {"Respuesta":"L002"} with no ClienteId still sets jsRespuesta
                                // before getString("ClienteId") throws, so the L002 message shows.
                                try {
                                    jsonObj = new JSONObject(resCrearCuenta);
                                    jsRespuesta = jsonObj.getString("Respuesta");
                                    jsClienteId = jsonObj.getString("ClienteId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // jsRespuesta is never null, because getString either returns a
                                // value or throws, and the initial value is "".
                                switch( jsRespuesta ) {
                                    case "L001":

                                        mediaPlayerOk.start();

                                        AlertDialog.Builder builder = new AlertDialog.Builder(CrearCuentaActivity.this);
                                        builder.setTitle(getString( R.string.alert_title ) );
                                        builder.setIcon( R.mipmap.icon_logo75);
                                        builder.setMessage("¡Se ha creado su cuenta correctamente!. Por favor revise su correo electronico para verificar su cuenta");
                                        final AlertDialog msgCrearCuenta = builder.create();
                                        msgCrearCuenta.show();

                                        // The success dialog stays up for 1500 ms; the timer then
                                        // closes it and moves on. finalJsClienteId is a final copy
                                        // so the anonymous task can capture it.
                                        final Timer timer1 = new Timer();
                                        final String finalJsClienteId = jsClienteId;
                                        timer1.schedule(new TimerTask()
                                        {
                                            // The TimerTask runs once on the Timer's own
                                            // background thread, not the UI thread.
                                            public void run()
                                            {

                                                if (msgCrearCuenta != null && msgCrearCuenta.isShowing()) {
                                                    msgCrearCuenta.dismiss();
                                                }
                                                // Cancelling after the single run ends the Timer's
                                                // thread.
                                                timer1.cancel();

                                                Intent i = new Intent(CrearCuentaActivity.this, CrearCuentaConfirmarcActivity.class );
                                                // Passes the server-assigned id to the confirmation
                                                // screen; if the reply had no ClienteId, this is "".
                                                i.putExtra("ClienteId", finalJsClienteId);
                                                startActivity(i);
                                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                                                finish();

                                            }

                                        }, 1500);
                                        break;

                                    // L002 and L003 play the error sound and show a message with
                                    // oCerrar false, so the filled form stays available for
                                    // another attempt.
                                    case "L002":
                                        mediaPlayerError.start();
                                        FncMostrarMensaje( "No se ha podido crear su cuenta, intente nuevamente", false );
                                        break;
                                    case "L003":
                                        mediaPlayerError.start();
                                        FncMostrarMensaje( "Usted ya se encuentra registrado en nuestro sistema.", false );
                                        break;
                                    // Any other code, including "" from a failed request or
                                    // unparsable reply, plays the internal-error sound and shows
                                    // the generic error toast.
                                    default:
                                        mediaPlayerErrorInterno.start();
                                        FncMostrarToast( getString( R.string.message_error_interno) );
                                }

                            }
                        });

                    } catch (Exception e) {
                    }

                }

            }.start();
        }

    }

    // ********************************************************************************************
    //  MtdCrearCuenta
    //  *******************************************************************************************
    public String MtdCrearCuenta( String oClienteNumeroDocumento, String oClienteNombre, String oClienteEmail, String oClienteCelular, String oClienteContrasena ) {

        // Performs a synchronous form POST and returns the response body with its lines joined
        // without separators. On any exception it logs and returns what was collected so far:
        // usually "", but a failure mid-read leaves the lines already read.
        URL url;
        String response = "";
        HttpURLConnection con = null;
        try
        {

            // The endpoint is two string resources joined around "/webservice/".
            url = new URL( this.getString( R.string.app_url )+"/webservice/"+this.getString( R.string.webservice_jncliente ) );

            con = (HttpURLConnection) url.openConnection();

            // Connecting may take up to 15 s and each read wait up to 30 s. Exceeding either
            // throws a timeout, which the catch below turns into an empty or partial result.
            con.setReadTimeout(30000 /*milliseconds*/);
            con.setConnectTimeout(15000 /* milliseconds */);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            // "Accion" selects the operation on the service. All values are non-null Strings,
            // which URLEncoder.encode in getPostDataString needs.
            HashMap<String, String> params = new HashMap<>();

            params.put("ClienteNumeroDocumento", oClienteNumeroDocumento );
            params.put("ClienteNombre", oClienteNombre );
            params.put("ClienteEmail", oClienteEmail);
            params.put("ClienteCelular", oClienteCelular);
            params.put("ClienteContrasena", oClienteContrasena);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", this.getString(R.string.app_version));
            params.put("Accion", "RegistrarClienteConfirmar");

            // The body is UTF-8, matching the charset used to encode it. Closing the writer also
            // closes os.
            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));

            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();

            os.close();
            // The status code is not checked. For HTTP error statuses, getInputStream throws an
            // IOException, which lands in the catch and yields "".
            con.getResponseCode();
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String inputLine;

            while ((inputLine = in.readLine()) != null)
                response += inputLine;
            in.close();
            con.disconnect();

            Log.e("CrearCuenta9",response);

        } catch (Exception e) {

            Log.e("CrearCuenta10", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    // ********************************************************************************************
    //  GET POST DATA STRING
    //  *******************************************************************************************
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException{
        // Joins the pairs as key=value separated by "&", with each key and value URL-encoded as
        // UTF-8. For example, ClienteNombre "Ana María" becomes ClienteNombre=Ana+Mar%C3%ADa.
        // Pairs come out in HashMap iteration order, not the order they were put in.
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()){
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
