/*
 * Shows the customer's wallet: the coins they have built up, the total they have saved, and one
 * discount coupon kept on the device. onCreate loads identity values and cached wallet and coupon
 * values from the SharedPreferences file named by app_id. It then shows a modal spinner and calls
 * MtdObtenerMonedero on a worker thread. The JSON reply is parsed and applied on the UI thread,
 * and fresh totals are written back to the same file. Buttons redeem coins for a coupon through
 * MtdCanjearTicketDescuento, which posts to the same endpoint with a different Accion. Other
 * buttons mark, share or delete the coupon, or leave for other screens.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MonederoActivity extends AppCompatActivity{

    private Activity activity;
    private Context context;
    private View view;
    //Accesos directos
    SharedPreferences sharedPreferences2;

    /**
     * Bound in onCreate before the worker thread starts, so the UI callback can always write to
     * these views.
     */
    TextView txtMonedasAcumuladas;
    TextView txtTotalAhorrado;
    TextView txtCodigoActivacion;
    /**
     * Container for the coupon section; its visibility is changed only after a successful
     * redemption (M004).
     */
    LinearLayout capTicketDescuento;

    //Parametros
    private String Identificador = "";

    /**
     * Filled from preferences by displayUserSettings; ClienteId is the value sent in both web
     * requests.
     */
    private String ClienteId="";
    private String ClienteNumeroDocumento="";
    private String ClienteNombre="";
    private String ClienteEmail="";
    private String ClienteCelular="";
    private String ClienteContrasena="";
    private boolean SesionIniciada=false;
    /**
     * The "0.00" default is replaced in onCreate by the cached preference, whose default is "", so
     * this may be empty until the server answers.
     */
    private String ClienteMonedasAcumuladasActual="0.00";

    /**
     * Mirrors the stored coupon keys; an empty activation code means no coupon is held, and every
     * coupon button checks that first.
     */
    private String TicketDescuentoId="";
    private String TicketDescuentoCodigoActivacion="";
    private String TicketDescuentoMonto="0.00";
    /**
     * Non-empty when the coupon has been marked for the next service; onClick_BtnMonederoUtilizar
     * uses it as the toggle state.
     */
    private String TicketDescuentoCodigoActivacionUtilizar="";
    private String TicketDescuentoMontoUtilizar="";

    /**
     * Total saved, kept as the text the server returned.
     */
    private String ClienteTotalAhorrado="0.00";

    //Permisos
    private static final int PERMISSION_REQUEST_CODE = 1;


    /**
     * Order matters: identity must be loaded and the views bound before the worker thread reads
     * ClienteId and the UI callback writes to the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monedero);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("Monedero20","onCreate");
        // Non-null here because setSupportActionBar was just given the toolbar;
        // setDisplayHomeAsUpEnabled makes android.R.id.home reach onOptionsItemSelected.
        ActionBar ActionBar = getSupportActionBar();
        ActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar.setTitle(getString(R.string.title_activity_monedero));

        //Cargando IniciarSesion y Valores
        displayUserSettings();
        // Same file that displayUserSettings reads, so identity and wallet values share one store.
        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);


        //Obtener Contexto y Actividad
        context = getApplicationContext();
        activity=this;

        //Cargando Controles
        txtMonedasAcumuladas=(TextView)findViewById(R.id.CmpMonedasAcumuladas);
        txtTotalAhorrado=(TextView)findViewById(R.id.CmpTotalAhorrado);
        txtCodigoActivacion=(TextView)findViewById(R.id.CmpCodigoActivacion);
        capTicketDescuento=(LinearLayout)findViewById(R.id.CapMonederoTicketDescuento);

        // Values cached by the last successful fetch; on first run both read as "" because the key
        // is absent.
        ClienteMonedasAcumuladasActual=sharedPreferences2.getString("ClienteMonedasAcumuladasActual", "");
        ClienteTotalAhorrado=sharedPreferences2.getString("ClienteTotalAhorrado", "");

        TicketDescuentoCodigoActivacion=sharedPreferences2.getString("TicketDescuentoCodigoActivacion", "");
        TicketDescuentoCodigoActivacionUtilizar=sharedPreferences2.getString("TicketDescuentoCodigoActivacionUtilizar", "");
        TicketDescuentoId=sharedPreferences2.getString("TicketDescuentoId", "");
        // Unlike the other coupon keys, the amount falls back to "0.00" when absent; after
        // onClick_BtnMonederoBorrar it is present but "".
        TicketDescuentoMonto=sharedPreferences2.getString("TicketDescuentoMonto", "0.00");

        // The cached code is shown at once, before any network reply.
        txtCodigoActivacion.setText(TicketDescuentoCodigoActivacion);

        Log.e("ClienteId",ClienteId);

        //Cargando Monedero
        final ProgressDialog PrgMonedero = new ProgressDialog(this);
        PrgMonedero.setIcon(R.mipmap.ic_launcher);
        PrgMonedero.setMessage("Cargando...");
        PrgMonedero.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the screen is blocked until the UI callback calls cancel().
        PrgMonedero.setCancelable(false);
        PrgMonedero.show();


        // Network I/O runs off the main thread because Android rejects network calls on it.
        Thread ThrMonedero=new Thread(){
            @Override
            public void run() {
                try {


                    // The Runnable can capture only effectively final locals, so the parsed values
                    // are copied into these finals after parsing.
                    final String finalJsRespuesta;
                    final String finalJsClienteMonedasAcumuladasActual;
                    final String finalJsClienteTotalAhorrado;

                    // Returns "" when the request fails, since MtdObtenerMonedero catches its own
                    // exceptions.
                    String RspObtenerMonedero = MtdObtenerMonedero(ClienteId);

                    String jsRespuesta="";
                    String jsClienteMonedasAcumuladasActual="";
                    String jsClienteMonedasAcumuladasTotal="";
                    String jsClienteTiempoUltimoDescuento="";
                    String jsClienteTotalPedidosRealizados="";
                    String jsClienteTiempoUltimoPedido="";
                    String jsClienteTotalAhorrado="";
                    // Keys are read in order, so a missing key leaves it and every later value as
                    // "". A failed request ("") throws in the JSONObject constructor and leaves
                    // every value "", which falls through to the default branch.
                    try {
                        JSONObject jsonRootObject = new JSONObject(RspObtenerMonedero);

                        jsRespuesta = jsonRootObject.getString("Respuesta");
                        jsClienteMonedasAcumuladasActual = jsonRootObject.getString("ClienteMonedasAcumuladasActual");
                        jsClienteMonedasAcumuladasTotal = jsonRootObject.getString("ClienteMonedasAcumuladasTotal");
                        jsClienteTiempoUltimoDescuento = jsonRootObject.getString("ClienteTiempoUltimoDescuento");
                        jsClienteTotalPedidosRealizados = jsonRootObject.getString("ClienteTotalPedidosRealizados");
                        jsClienteTiempoUltimoPedido = jsonRootObject.getString("ClienteTiempoUltimoPedido");
                        jsClienteTotalAhorrado = jsonRootObject.getString("ClienteTotalAhorrado");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    finalJsRespuesta=jsRespuesta;
                    finalJsClienteMonedasAcumuladasActual=jsClienteMonedasAcumuladasActual;
                    finalJsClienteTotalAhorrado=jsClienteTotalAhorrado;

                    // Views and dialogs may only be touched on the UI thread.
                    MonederoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String respuesta = finalJsRespuesta;
                            // The spinner is dismissed before any branch, so it goes away whatever
                            // code the server sent.
                            PrgMonedero.cancel();

                            // respuesta is never null, because it starts as "" and getString
                            // returns a string or throws.
                            switch (respuesta) {
                                case "M001":
                                    //Mensaje de Monedero Obtenido
                                    ClienteMonedasAcumuladasActual=finalJsClienteMonedasAcumuladasActual;

                                    txtMonedasAcumuladas.setText(finalJsClienteMonedasAcumuladasActual);
                                    txtTotalAhorrado.setText(finalJsClienteTotalAhorrado);

                                    // Trimmed totals are persisted so the next onCreate shows them
                                    // before the reply arrives.
                                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                                    editor2.putString("ClienteMonedasAcumuladasActual", ClienteMonedasAcumuladasActual.trim());
                                    editor2.putString("ClienteTotalAhorrado", finalJsClienteTotalAhorrado.trim());
                                    editor2.apply();


                                    break;
                                case "M002":
                                    //Mensaje de Error, errores codificados

                                    txtMonedasAcumuladas.setText("0");
                                    txtTotalAhorrado.setText("0");

                                    FncMostrarMensaje("No se ha podido identificar al cliente. Proceso Cancelado", false);
                                    break;
                                case "M003":
                                    //Mensaje de Cliente No Identificado

                                    txtMonedasAcumuladas.setText("0");
                                    txtTotalAhorrado.setText("0");

                                    FncMostrarMensaje("No se ha podido identificar al cliente. Proceso Cancelado", false);
                                    break;
                                default:
                                    //Mensaje de Error, errores no codificados
                                    FncMostrarToast("Lo sentimos, ha ocurrido un error inte rno");
                            }

                        }

                    });

                } catch (Exception e) {
                }
            }
        };

        // onCreate returns right away; every result handling happens later in the UI callback.
        ThrMonedero.start();



    }

    @Override
    public void onBackPressed() {
        // Goes explicitly to MainSesionActivity with a right-slide animation and finishes, so this
        // screen is not left on the back stack.
        startActivity(new Intent(MonederoActivity.this, MainSesionActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Cargar menu y Componentes
        getMenuInflater().inflate(R.menu.monedero, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Captura de ID de MenuItem
        int id = item.getItemId();

        // menu_monedero opens the prize list and finishes this screen; the home arrow repeats the
        // onBackPressed path.
        switch (id) {
            //Detectar y tratar indiviudalmente cada opcion
            case R.id.menu_monedero:
                startActivity(new Intent(MonederoActivity.this, ClientePremioListadoActivity.class));
                finish();
                return true;


            case android.R.id.home:
                startActivity(new Intent(MonederoActivity.this, MainSesionActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles whether the held coupon is used for the next service by copying it into, or
     * clearing, the *Utilizar preference keys.
     */
    public void onClick_BtnMonederoUtilizar(View view) {

        if(!TicketDescuentoCodigoActivacion.equals("")){
            SharedPreferences.Editor editor2 = sharedPreferences2.edit();

            // Empty means not yet marked, so the coupon's id, code and amount are copied into the
            // Utilizar keys.
            if(TicketDescuentoCodigoActivacionUtilizar.equals("")){
                //Marcar Ticket de Descuento
                editor2.putString("TicketDescuentoIdUtilizar", TicketDescuentoId.trim());
                editor2.putString("TicketDescuentoCodigoActivacionUtilizar", TicketDescuentoCodigoActivacion.trim());
                // The field is updated as well, so the next tap takes the unmark branch without
                // reloading preferences.
                TicketDescuentoCodigoActivacionUtilizar=TicketDescuentoCodigoActivacion.trim();
                editor2.putString("TicketDescuentoMontoUtilizar", TicketDescuentoMonto.trim());

                FncMostrarToast("Se usara este Cupon de Descuento para su siguiente servicio.");
            }else{
                //Quitar Marca de Ticket de Descuento
                editor2.putString("TicketDescuentoIdUtilizar", "");
                editor2.putString("TicketDescuentoCodigoActivacionUtilizar", "");
                editor2.putString("TicketDescuentoMontoUtilizar", "");
                // Clearing the field makes the next tap mark the coupon again.
                TicketDescuentoCodigoActivacionUtilizar="";

                FncMostrarToast("El Cupon de Descuento estara libre para utilizar.");
            }

            // A single apply commits whichever branch ran.
            editor2.apply();
        }else {
            FncMostrarMensaje("No se encontro Cupon de Descuento.", false);
        }

    }

    /**
     * Shares the coupon code as plain text through the system chooser; it needs a coupon to be
     * held.
     */
    public void onClick_BtnMonederoCompartir(View view) {

        if(!TicketDescuentoCodigoActivacion.equals("")){



            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "¡Cupon de Descuento!");
            intent.putExtra(Intent.EXTRA_TEXT, "Te envio este cupon de descuento para tu proximo pedido de taxi. Codigo: " + TicketDescuentoCodigoActivacion);
            // The chooser title comes from alert_title; the body is the fixed text plus the
            // activation code.
            startActivity(Intent.createChooser(intent, getString(R.string.alert_title)));

        }else {
            FncMostrarMensaje("No se encontro Cupon de Descuento.", false);
        }

    }
    /**
     * Opens EscogerPremioActivity with an empty string under ClienteMonedasAcumuladasActual and
     * finishes, so Back does not return here.
     */
    public void onClick_BtnMonederoCanjearPremio(View view) {
        Intent intent = new Intent(MonederoActivity.this, EscogerPremioActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ClienteMonedasAcumuladasActual", "");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
    /**
     * Same pattern as the prize screen, but it opens CatalogoActivity.
     */
    public void onClick_BtnMonederoVerCatalogo(View view) {
        Intent intent = new Intent(MonederoActivity.this, CatalogoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ClienteMonedasAcumuladasActual", "");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
    /**
     * Deletes the held coupon and any mark on it from preferences and from the fields, so a new
     * one can be redeemed.
     */
    public void onClick_BtnMonederoBorrar(View view) {

        if(!TicketDescuentoCodigoActivacion.equals("")){

            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
            editor2.putString("TicketDescuentoId", "");
            editor2.putString("TicketDescuentoCodigoActivacion", "");
            // The stored amount becomes "" while the field is set to "0.00"; a later onCreate
            // reads the "" because the key now exists.
            editor2.putString("TicketDescuentoMonto", "");

            editor2.putString("TicketDescuentoIdUtilizar", "");
            editor2.putString("TicketDescuentoCodigoActivacionUtilizar", "");
            editor2.putString("TicketDescuentoMontoUtilizar", "");

            editor2.apply();

            TicketDescuentoId="";
            TicketDescuentoCodigoActivacion="";
            TicketDescuentoMonto="0.00";
            TicketDescuentoCodigoActivacionUtilizar="";
            // Clearing the shown code keeps the screen in step with the now-empty field.
            txtCodigoActivacion.setText("");

        }else {
            FncMostrarMensaje("No se encontro Cupon de Descuento.", false);
        }

    }

    /**
     * Asks the server to turn coins into a coupon; it is allowed only when no coupon is held.
     */
    public void onClick_BtnMonederoCanjear(View view) {

        Log.e("Monedero20","onClick_BtnMonederoCanjear2");
        Log.e("TckDescCodigoActivacion", TicketDescuentoCodigoActivacion.toString());
        // Parses the cached balance, treating an empty string as 0.00; for example, "12.50"
        // becomes 12.5 and is sent as "12.5".
        Double monedasAcumuladasActual=ClienteMonedasAcumuladasActual.trim().equals("") ? 0.00 : Double.parseDouble(ClienteMonedasAcumuladasActual.toString());
        // With a coupon already held, the else branch only shows a message and no request is made.
        if(TicketDescuentoCodigoActivacion.equals("")){

            final ProgressDialog PrgPedirTaxi = new ProgressDialog(this);
            PrgPedirTaxi.setIcon(R.mipmap.ic_launcher);
            PrgPedirTaxi.setMessage("Cargando...");
            PrgPedirTaxi.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgPedirTaxi.setCancelable(false);
            PrgPedirTaxi.show();

            Thread ThrPedirTaxi=new Thread(){
                @Override
                public void run() {
                    try {
                        // monedasAcumuladasActual is effectively final, so the anonymous Thread
                        // can capture it.
                        final String resMtdCanjearTicketDescuento=MtdCanjearTicketDescuento(ClienteId, monedasAcumuladasActual);
                        MonederoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsRespuesta="";
                                String jsClienteId="";
                                String jsTicketDescuentoId="";
                                String jsTicketDescuentoCodigoActivacion="";
                                String jsTicketDescuentoMonto="";
                                // Points the server charged for the coupon; it stays 0.00 if
                                // parsing fails before this key.
                                Double jsPuntosAcumulados=0.00;
                                try {
                                    JSONObject jsonRootObject = new JSONObject(resMtdCanjearTicketDescuento);
                                    jsRespuesta = jsonRootObject.getString("Respuesta");
                                    jsClienteId = jsonRootObject.getString("ClienteId");
                                    jsTicketDescuentoId = jsonRootObject.getString("TicketDescuentoId");
                                    jsTicketDescuentoCodigoActivacion = jsonRootObject.getString("TicketDescuentoCodigoActivacion");
                                    jsTicketDescuentoMonto = jsonRootObject.getString("TicketDescuentoMonto");
                                    // getDouble accepts either a JSON number or a numeric string.
                                    jsPuntosAcumulados = jsonRootObject.getDouble("PuntosAcumulados");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                String respuesta = jsRespuesta;
                                // Dismissed on the UI thread before the branch, so every outcome
                                // closes the spinner.
                                PrgPedirTaxi.cancel();


                                switch (respuesta) {
                                    case "M004":
                                        //Cupon canjeado

                                        TicketDescuentoId=jsTicketDescuentoId;
                                        TicketDescuentoCodigoActivacion=jsTicketDescuentoCodigoActivacion;
                                        TicketDescuentoMonto=jsTicketDescuentoMonto;

                                        // The local balance is reduced by the charged points
                                        // without asking the server again; for example, "12.5"
                                        // with 10.0 charged becomes "2.5".
                                        ClienteMonedasAcumuladasActual=String.valueOf(Double.parseDouble(ClienteMonedasAcumuladasActual)-jsPuntosAcumulados);

                                        SharedPreferences.Editor editor2 = sharedPreferences2.edit();

                                        // The new coupon and balance are persisted so onCreate and
                                        // the other buttons see them after a restart.
                                        editor2.putString("TicketDescuentoId", TicketDescuentoId);
                                        editor2.putString("TicketDescuentoCodigoActivacion", TicketDescuentoCodigoActivacion);
                                        editor2.putString("TicketDescuentoMonto", TicketDescuentoMonto);

                                        editor2.putString("ClienteMonedasAcumuladasActual", ClienteMonedasAcumuladasActual);
                                        editor2.apply();

                                        txtCodigoActivacion.setText(TicketDescuentoCodigoActivacion);

                                        // A success reply with an empty code hides the coupon
                                        // section instead of showing an empty one.
                                        if(!TicketDescuentoCodigoActivacion.equals("")){
                                            capTicketDescuento.setVisibility(View.VISIBLE);
                                        }else{
                                            capTicketDescuento.setVisibility(View.GONE);
                                        }

                                        break;
                                    // M005 and M006 show the same text and differ only in the code
                                    // appended for support.
                                    case "M005":
                                        //Mensaje de Error
                                        FncMostrarMensaje("No se pudo canjear su cupon de descuento. - M005", false);
                                        break;
                                    case "M006":
                                        //Mensaje de Error
                                        FncMostrarMensaje("No se pudo canjear su cupon de descuento. - M006", false);
                                        break;
                                    // M007: the server says the balance is below the coupon's
                                    // cost.
                                    case "M007":
                                        //Mensaje de Puntos Insuficientes
                                        FncMostrarMensaje("No tienes los suficientes puntos para canjear el cupon de descuento.", false);
                                        break;
                                    case "M008":
                                        //Mensaje de Cliente No Identificado
                                        FncMostrarMensaje("No se pudo identificar al cliente. Proceso Cancelado", false);
                                        break;
                                    default:
                                        //Mensaje de Error, errores no codificados
                                        FncMostrarToast("Lo sentimos, ha ocurrido un error interno.");
                                }

                            }

                        });
                    } catch (Exception e) {
                        // This is reached only if something outside the network call throws, since
                        // MtdCanjearTicketDescuento catches its own exceptions.
                        Log.e("PedirTaxiMsg", e.toString());
                    }
                }
            };

            ThrPedirTaxi.start();


        }else {
            FncMostrarMensaje("Tiene un cupon de descuento vigente.", false);
        }

    }

    //Mensajes
    private void FncMostrarAcercaDe() {

        //Dialogo en Mensaje
        AlertDialog.Builder AlertDialogAcerca = new AlertDialog.Builder(this);

        // Title and version come from string resources; the empty button handler only dismisses
        // the dialog.
        AlertDialogAcerca.setTitle(getString(R.string.app_titulo));
        AlertDialogAcerca.setMessage(getString(R.string.app_version));

        AlertDialogAcerca.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog Alert = AlertDialogAcerca.create();
        Alert.show();

    }
    /**
     * Shows a modal dialog that cannot be dismissed by tapping outside; only Aceptar closes it.
     * Every call in this class passes false, so the activity stays open.
     */
    private void FncMostrarMensaje(String oMensaje,final Boolean oCerrar) {

        //Dialogo en Mensaje
        AlertDialog.Builder AlertDialogAcerca = new AlertDialog.Builder(this);

        AlertDialogAcerca.setTitle(getString(R.string.app_titulo));
        AlertDialogAcerca.setMessage(oMensaje);

        AlertDialogAcerca.setCancelable(false);

        AlertDialogAcerca.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With true, Aceptar also finishes the activity.
                if (oCerrar==true){
                    finish();
                }
            }
        });

        AlertDialog Alert = AlertDialogAcerca.create();
        Alert.show();

    }
    /**
     * LENGTH_LONG is used for every status toast here.
     */
    private void FncMostrarToast(String oMensaje) {

        //Toast en mensaje
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();

    }

    /**
     * POSTs a form-encoded CanjearTicketDescuento request and returns the raw reply body. On any
     * failure it returns the text read so far, usually "", which callers treat as a parse failure.
     */
    public String MtdCanjearTicketDescuento(String oClienteId, Double oPuntosAcumulados) {

        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferReader = null;
        OutputStream outputStream = null;
        BufferedWriter bufferWriter = null;

        String response = "";

        try {

            //Generar Conexion
            String PedidoServicioRequest_url = this.getString(R.string.app_url) + "/webservice/" + this.getString(R.string.webservice_jnclientemonedero);

            // The URL is app_url + "/webservice/" + the wallet service name, the same endpoint
            // MtdObtenerMonedero uses.
            URL url = new URL(PedidoServicioRequest_url);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // The read timeout is 30 s and the connect timeout 15 s; expiry throws into the catch
            // below and gives an empty result.
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);

            // Parametros para post
            HashMap<String, String> data = new HashMap<>();

            // Identificador comes from preferences via displayUserSettings and is "" if never
            // stored.
            data.put("Identificador", Identificador.toString());
            data.put("ClienteId", oClienteId);
            // The double is sent in Java's text form, so 0.0 goes out as "0.0".
            data.put("PuntosAcumulados", String.valueOf(oPuntosAcumulados));
            // Accion picks the operation on the shared endpoint.
            data.put("Accion", "CanjearTicketDescuento");

            // Escritura de los datos en la conexion
            outputStream = httpURLConnection.getOutputStream();
            // The body is written as UTF-8 to match the encoding used by URLEncoder in
            // getPostDataString.
            bufferWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            bufferWriter.write(getPostDataString(data));
            bufferWriter.flush();
            bufferWriter.close();
            outputStream.close();

            // Respuesta del servidor
            httpURLConnection.getResponseCode();
            String line;
            // For HTTP error statuses, getInputStream throws IOException, so error pages never
            // reach the caller and the result stays "".
            bufferReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            while ((line = bufferReader.readLine()) != null) {
                // readLine strips line breaks, so multi-line JSON is joined into one line, which
                // JSONObject still parses.
                response += line;
            }

            Log.e("MsgMonedero3", response);

        } catch (Exception e) {
            Log.e("MsgMonedero4", e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (bufferReader != null) bufferReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // disconnect runs whether or not the request succeeded.
            if (httpURLConnection != null) httpURLConnection.disconnect();
        }

        return response;

    }

    /**
     * Same request flow as MtdCanjearTicketDescuento, but it sends Accion ObtenerMonedero and no
     * points. It returns "" on failure.
     */
    public String MtdObtenerMonedero(String oClienteId) {

        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferReader = null;
        OutputStream outputStream = null;
        BufferedWriter bufferWriter = null;

        String response = "";

        try {

            //Generar Conexion
            String PedidoServicioRequest_url = this.getString(R.string.app_url) + "/webservice/" + this.getString(R.string.webservice_jnclientemonedero);

            URL url = new URL(PedidoServicioRequest_url);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);

            // Parametros para post
            HashMap<String, String> data = new HashMap<>();

            data.put("Identificador", Identificador.toString());
            data.put("ClienteId", oClienteId);
            // The reply is expected to hold Respuesta plus the wallet keys parsed in onCreate.
            data.put("Accion", "ObtenerMonedero");

            // Escritura de los datos en la conexion
            outputStream = httpURLConnection.getOutputStream();
            bufferWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            bufferWriter.write(getPostDataString(data));
            bufferWriter.flush();
            bufferWriter.close();
            outputStream.close();

            // Respuesta del servidor
            httpURLConnection.getResponseCode();
            String line;
            bufferReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            while ((line = bufferReader.readLine()) != null) {
                response += line;
            }

            Log.e("MsgMonedero1", response);

        } catch (Exception e) {
            Log.e("MsgMonedero2", e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (bufferReader != null) bufferReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (httpURLConnection != null) httpURLConnection.disconnect();
        }

        return response;

    }

    //Guardar Configuraciones
    private boolean saveUserSettings() {
        // Writes the identity fields back trimmed and always returns true; ClienteContrasena and
        // SesionIniciada are not written here.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);

        //Iniciar el editor de Shared Preference
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("Identificador", Identificador.trim());

        editor.putString("ClienteId", ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", ClienteNombre.trim());
        editor.putString("ClienteEmail", ClienteEmail.trim());
        editor.putString("ClienteCelular", ClienteCelular.trim());

        editor.apply();

        return Boolean.TRUE;
    }

    //Mostrar Configuraciones
    private void displayUserSettings() {
        // Missing keys give "" or false, so with no stored session ClienteId is "" and the server
        // decides the reply code.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);

        Identificador = sharedPreferences.getString("Identificador", "");
        ClienteId = sharedPreferences.getString("ClienteId", "");
        ClienteNumeroDocumento = sharedPreferences.getString("ClienteNumeroDocumento", "");
        ClienteNombre = sharedPreferences.getString("ClienteNombre", "");
        ClienteEmail = sharedPreferences.getString("ClienteEmail", "");
        ClienteCelular = sharedPreferences.getString("ClienteCelular", "");
        ClienteContrasena = sharedPreferences.getString("ClienteContrasena", "");
        SesionIniciada = sharedPreferences.getBoolean("SesionIniciada", false);
    }

    //Util
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        // Builds an application/x-www-form-urlencoded body; for example, {Accion=ObtenerMonedero,
        // ClienteId=7} becomes "Accion=ObtenerMonedero&ClienteId=7", in whatever order the map
        // yields.
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first flag puts "&" only between pairs, never at the start or end.
            if (first)
                first = false;
            else
                result.append("&");

            // URLEncoder turns spaces into "+" and escapes reserved characters; a null value would
            // throw, but every value put here is a non-null string.
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

}
