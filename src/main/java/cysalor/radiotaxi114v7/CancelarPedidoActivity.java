/*
 * Lets a customer cancel an order by picking a reason and adding an optional comment, then sends
 * the cancellation to a web service and returns to the main session screen. onCreate reads the
 * order id from the launching intent and keeps the chosen reason in sync with a radio group.
 * onCreate and onResume both load the stored session values, including the identifier sent with
 * the request. The save handler checks that a reason was chosen, runs the HTTP post on a worker
 * thread and handles the JSON reply on the UI thread. Every reply, including an unreadable one,
 * ends with the same reset of stored order fields and a jump to MainSesionActivity.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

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

public class CancelarPedidoActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate from the launching intent's "PedidoId" extra, sent as the order to cancel,
     * and written to preferences under "ClientePedidoSeguimiento" once the reply is handled.
     */
    public String PedidoId                     = "";
    public String PedidoDireccion              = "";
    public String PedidoReferencia             = "";
    public String PedidoCoordenadaX            = "";
    public String PedidoCoordenadaY            = "";
    public String PedidoCodigoWeb              = "";
    public String PedidoCalificacion           = "";
    /**
     * Holds the label of the checked radio button; it stays empty until the user picks one, and
     * while empty the save handler refuses to send anything.
     */
    public String PedidoCancelarMotivo = "";
    private String ConductorId                 = "";
    private String ConductorNombre             = "";
    private String ConductorFoto               = "";
    private String ConductorCelular            = "";
    private String VehiculoUnidad              = "";
    private String VehiculoPlaca               = "";
    private String VehiculoColor               = "";
    private String VehiculoCoordenadaX         = "";
    private String VehiculoCoordenadaY         = "";
    public String VehiculoUnidadAnterior = "";
    /**
     * Read from preferences by displayUserSettings and posted with every cancellation request, so
     * it must be loaded before the save button is used.
     */
    private String Identificador               = "";
    private  String ClienteId                  = "";
    private String ClienteNumeroDocumento      = "";
    private String ClienteNombre               = "";
    private String ClienteEmail                = "";
    private String ClienteCelular              = "";
    private String ClienteContrasena           = "";
    private String ClienteFoto                 = "";
    private boolean SesionIniciada             = false;
    private boolean PrimeraVez                 = false;
    private RatingBar ratingBar;
    /**
     * Apart from onResume, the lifecycle overrides only log under the tag "CancelarPedido20" and
     * then defer to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("CancelarPedido20", "Start");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("CancelarPedido20", "onResume");
        displayUserSettings();
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("CancelarPedido20", "onPause");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("CancelarPedido20", "onStop");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("CancelarPedido20", "onRestart");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("CancelarPedido20", "onDestroy");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("CancelarPedido20", "onSaveInstanceState");
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("CancelarPedido20", "onRestoreInstanceState");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelar_pedido);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Log.e("CancelarPedido20", "onCreate");
                // getSupportActionBar is non-null here because setSupportActionBar was called with
                // the toolbar just above.
                getSupportActionBar().setTitle(getString(R.string.title_activity_cancelar_pedido));
                displayUserSettings();
                Intent oParametros = getIntent();
                oParametros.getExtras();
                // If the extra is absent, getStringExtra returns null and PedidoId becomes null
                // rather than the empty default.
                PedidoId = oParametros.getStringExtra("PedidoId");
                RadioGroup radioGroupCancelar = findViewById(R.id.radioGroupCancelar);
                // The radio button's visible text is stored as is, so changing a label in the
                // layout also changes the reason string the server receives.
                radioGroupCancelar.setOnCheckedChangeListener(
                        new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                RadioButton checkedRadioButton = findViewById(checkedId);
                                PedidoCancelarMotivo = checkedRadioButton.getText().toString();
                            }
                        });
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_acerca_de) {
            FncMostrarAcercaDe();
        } else if (id == R.id.nav_salir) {
            // Exit finishes this activity and opens the device home screen in a new task, so the
            // app is sent to the background rather than killed.
            Intent HomeIntent = new Intent(Intent.ACTION_MAIN);
            HomeIntent.addCategory(Intent.CATEGORY_HOME);
            HomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            HomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(HomeIntent);
        } else if (id == R.id.nav_compartir) {
            // Share passes plain-text subject and body strings to a system chooser titled with the
            // alert_title string.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_compartir));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_compartir_sub));
            startActivity(Intent.createChooser(sharingIntent,getString(R.string.alert_title)));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    private void FncMostrarAcercaDe() {
        // The about dialog's only button has an empty handler, so pressing it just dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Shows a message that can't be dismissed by back or an outside tap; when oCerrar is true,
     * pressing Aceptar also finishes this activity.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ( oCerrar) {
                    finish();
                }
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    private void FncMostrarToast(String oMensaje) {
        Toast toast = Toast.makeText(this, oMensaje , Toast.LENGTH_LONG);
        toast.show();
    }
    public void onClick_BtnCancelarPedidoGuardar(final View v) {
        // The comment is read once, on the UI thread, and captured as a final value, so edits made
        // while the request runs are not sent.
        EditText CmpPedidoComentario = findViewById(R.id.CmpPedidoComentario);
        // Html.fromHtml reads the comment as HTML, so tags are removed and entities are decoded
        // before sending. For example, "a &amp; b" is sent as "a & b".
        final String valPedidoComentario  = String.valueOf(Html.fromHtml(CmpPedidoComentario.getText().toString()));
        // An empty reason stops the request here; the dialog is opened with oCerrar false, so the
        // user stays on the screen to choose one.
        if ("".equals(PedidoCancelarMotivo)) {
            FncMostrarMensaje("No ha escogido el motivo de cancelación", false);
        } else {
            final ProgressDialog PrgCancelarPedido = new ProgressDialog(this);
            PrgCancelarPedido.setIcon(R.mipmap.ic_launcher);
            PrgCancelarPedido.setMessage("Cargando...");
            PrgCancelarPedido.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The spinner can't be cancelled by the user, so the screen stays blocked until the
            // UI-thread reply handler dismisses it.
            PrgCancelarPedido.setCancelable(false);
            PrgCancelarPedido.show();
            // The request runs on a plain worker thread because Android forbids network access on
            // the main thread.
            new Thread() {
                public void run() {
                    try {
                        // PedidoCancelarMotivo is read when the thread runs, so it is the reason
                        // selected at that moment.
                        String resCancelarPedido = MtdCancelarPedidoMotivo(PedidoId, PedidoCancelarMotivo, valPedidoComentario);
                        final String finalResRegistrar = resCancelarPedido;
                        //noinspection Convert2Lambda
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String msgRespuesta="";
                                // On an empty or non-JSON reply, for example "" when the request
                                // failed, the constructor throws, msgRespuesta stays "" and the
                                // switch falls to default.
                                try {
                                    JSONObject json = new JSONObject(finalResRegistrar);
                                    msgRespuesta = json.getString("Respuesta");
                                    // "PedidoId" is only checked for presence; if it is missing
                                    // the exception comes after msgRespuesta is set, so the reply
                                    // code still drives the switch.
                                    json.getString("PedidoId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                PrgCancelarPedido.cancel();
                                SharedPreferences sp = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
                                SharedPreferences.Editor spe = sp.edit();
                                // The cases differ only in their toast: L022 thanks the user, L023
                                // says the cancellation was not registered, L024 says the service
                                // was not identified, and any other value shows the internal-error
                                // string.
                                switch (msgRespuesta){
                                    case "L022":
                                        FncMostrarToast("¡Gracias por su tiempo!.");
                                        // Each case clears the stored form and draft order fields
                                        // and saves this order id for tracking before opening the
                                        // main session screen.
                                        spe.putString("Formulario" , "");
                                        spe.putString("ClientePedidoSeguimiento" , PedidoId);
                                        spe.putString("PedidoDireccion","");
                                        spe.putString("PedidoReferencia","");
                                        spe.putString("PedidoDetalle","");
                                        spe.putString("PedidoCompraDetalle","");
                                        spe.putString("PedidoDestino","");
                                        spe.putString("PedidoDestinoCoordenadaX","");
                                        spe.putString("PedidoDestinoCoordenadaY","");
                                        // apply updates the in-memory preferences at once and
                                        // writes to disk later, so MainSesionActivity already sees
                                        // the cleared values when it reads them.
                                        spe.apply();
                                        Intent MainSesionActivity = new Intent(CancelarPedidoActivity.this, MainSesionActivity.class);
                                        startActivity(MainSesionActivity);
                                        // Finishing after starting the next screen removes this
                                        // one from the back stack, so back can't return to a
                                        // cancelled order.
                                        finish();
                                        break;
                                    case "L023":
                                        FncMostrarToast("No se ha podido registrar la cancelacion, se reiniciara la aplicacion.");
                                        spe.putString("Formulario" , "");
                                        spe.putString("ClientePedidoSeguimiento" , PedidoId);
                                        spe.putString("PedidoDireccion","");
                                        spe.putString("PedidoReferencia","");
                                        spe.putString("PedidoDetalle","");
                                        spe.putString("PedidoCompraDetalle","");
                                        spe.putString("PedidoDestino","");
                                        spe.putString("PedidoDestinoCoordenadaX","");
                                        spe.putString("PedidoDestinoCoordenadaY","");
                                        spe.apply();
                                        Intent MainSesionActivity2 = new Intent(CancelarPedidoActivity.this, MainSesionActivity.class);
                                        startActivity(MainSesionActivity2);
                                        finish();
                                        break;
                                    case "L024":
                                        FncMostrarToast("No se ha podido identificar el servicio, se reiniciará la aplicación.");
                                        spe.putString("Formulario" , "");
                                        spe.putString("ClientePedidoSeguimiento" , PedidoId);
                                        spe.putString("PedidoDireccion","");
                                        spe.putString("PedidoReferencia","");
                                        spe.putString("PedidoDetalle","");
                                        spe.putString("PedidoCompraDetalle","");
                                        spe.putString("PedidoDestino","");
                                        spe.putString("PedidoDestinoCoordenadaX","");
                                        spe.putString("PedidoDestinoCoordenadaY","");
                                        spe.apply();
                                        Intent MainSesionActivity3 = new Intent(CancelarPedidoActivity.this, MainSesionActivity.class);
                                        startActivity(MainSesionActivity3);
                                        finish();
                                        break;
                                    default:
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        spe.putString("Formulario" , "");
                                        spe.putString("ClientePedidoSeguimiento" , PedidoId);
                                        spe.putString("PedidoDireccion","");
                                        spe.putString("PedidoReferencia","");
                                        spe.putString("PedidoDetalle","");
                                        spe.putString("PedidoCompraDetalle","");
                                        spe.putString("PedidoDestino","");
                                        spe.putString("PedidoDestinoCoordenadaX","");
                                        spe.putString("PedidoDestinoCoordenadaY","");
                                        spe.apply();
                                        Intent MainSesionActivity4 = new Intent(CancelarPedidoActivity.this, MainSesionActivity.class);
                                        startActivity(MainSesionActivity4);
                                        finish();
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        // The request helper catches its own errors, so this only logs failures
                        // raised around it.
                        Log.e("MsgCancelarPedido3" , e.toString());
                    }
                }
            }.start();
        }
    }
    /**
     * Posts the cancellation as a form to the app_url base plus "/webservice/" plus the
     * webservice_jncliente name, and returns the reply body, or "" if anything fails.
     */
    public String MtdCancelarPedidoMotivo(String oPedidoId, String oPedidoCancelarMotivo, String oPedidoComentario) {
        String response = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The connect timeout is 15 s and the read timeout 30 s; when either runs out, the
            // catch below logs it and the empty response is returned.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // "Accion" tells the shared endpoint which operation to run, and the app version
            // string is sent with every request.
            HashMap<String, String> params = new HashMap<>();
            params.put("PedidoId", oPedidoId );
            params.put("PedidoComentario", oPedidoComentario );
            params.put("PedidoCancelarMotivo", oPedidoCancelarMotivo );
            params.put("Identificador", Identificador );
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "CancelarPedidoMotivo");
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            // The status code is read but not checked; for status 400 and above, getInputStream
            // throws an IOException that is caught below, giving "".
            conn.getResponseCode();
            BufferedReader in = new BufferedReader( new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, so a reply spread over several lines reaches the JSON
            // parser as one line.
            while ((line = in.readLine()) != null)
            {
                sb.append(line);
            }
            response = sb.toString();
            in.close();
            conn.disconnect();
            Log.e("CancelarPedido1" , response);

        } catch (Exception e) {
            Log.e("CancelarPedido2" , e.toString());
            e.printStackTrace();
        }
        return response;
    }
    private void displayUserSettings()  {
        // Missing keys default to "" or false, so a device with no stored session still loads
        // without errors but sends an empty identifier.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        this.Identificador = sharedPreferences.getString("Identificador", "");
        this.ClienteId = sharedPreferences.getString("ClienteId", "");
        this.ClienteNumeroDocumento = sharedPreferences.getString("ClienteNumeroDocumento", "");
        this.ClienteNombre = sharedPreferences.getString("ClienteNombre", "");
        this.ClienteEmail = sharedPreferences.getString("ClienteEmail", "");
        this.ClienteCelular = sharedPreferences.getString("ClienteCelular" , "");
        this.ClienteContrasena = sharedPreferences.getString("ClienteContrasena", "");
        this.ClienteFoto = sharedPreferences.getString("ClienteFoto", "");
        this.SesionIniciada = sharedPreferences.getBoolean("SesionIniciada", false);
    }
    /**
     * Builds an application/x-www-form-urlencoded body with UTF-8 percent-encoding, for example a
     * reason "Sin conductor" becomes "PedidoCancelarMotivo=Sin+conductor".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException{
        StringBuilder result = new StringBuilder();
        boolean first = true;
        // HashMap iteration order is unspecified, so parameter order in the body can vary; the
        // server must read fields by name.
        for(Map.Entry<String, String> entry : params.entrySet()){
            // The first-entry flag puts "&" only between pairs, giving "a=1&b=2" with no leading
            // or trailing separator.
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
