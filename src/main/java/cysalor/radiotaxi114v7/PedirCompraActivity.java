/*
 * Lets a signed-in client place a purchase order. onCreate reads the address, region, sector and
 * provider data from the launching Intent, and reads the chosen company and the session values
 * from the app's SharedPreferences. It then starts three background threads that POST to the web
 * service for vehicle types, payment methods and the latest advert, and fills two spinners and an
 * image on the UI thread. The save button checks the form and POSTs the order through
 * MtdPedidoRegistrar; on a P001 answer it stores the order in SharedPreferences and opens
 * EsperarCompraActivity. Every request sends a form-encoded body from getPostDataString with
 * Identificador and the app version, and gets back the raw response text, or an empty string on
 * failure. Back, home and cancel all return to MainSesionActivity and finish this screen.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ceylonlabs.imageviewpopup.ImagePopup;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the order form's state in fields shared by the UI callbacks of the background threads and
 * by the save handler. The spinner listeners write PedidoTipoUnidad and
 * PedidoFormaPago/PedidoFormaPagoId, and onClick_BtnPedirCompraGuardar reads them when it builds
 * the order request.
 */
public class PedirCompraActivity extends AppCompatActivity {
    /**
     * Application context set in onCreate; it is the context handed to Picasso when the advert
     * image is loaded.
     */
    private Context context;
    private Activity activity;

    // Variables globales de la clase
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Preferences file named by R.string.app_id, the same file displayUserSettings reads. onCreate
     * reads the chosen company from it, and the P001 branch writes the placed order into it.
     */
    SharedPreferences sharedPreferences2;
    /**
     * Filled from the launching Intent's extras in onCreate. getStringExtra yields null for an
     * extra that was not supplied, and that null replaces these empty-string defaults.
     */
    public String PedidoDireccion = "", PedidoReferencia = "", PedidoLugarCompra = "",
            PedidoCompraDetalle = "", PedidoDetalle = "";
    public String PedidoCoordenadaX = "", PedidoCoordenadaY = "";
    /**
     * PedidoTipoUnidad starts as the first vehicle type loaded and then follows the spinner's
     * selection. PedidoTipoAccion is read from the Intent, but the order request sends the literal
     * Compra instead.
     */
    public String PedidoTipoUnidad = "", PedidoTipoAccion = "";
    /**
     * RegionId is passed to all three loaders and to the order request, so every list shown here
     * and the order itself are tied to the region received from the previous screen.
     */
    public String RegionNombre = "", RegionId = "";
    public String SectorNombre, SectorId;
    public String EmpresaNombre = "", EmpresaFoto = "", EmpresaId = "";
    EditText txtDestino;
    TextView txtEmpresa;

    /**
     * Remain empty until the payment spinner reports a selection; if the payment list never loads,
     * they are sent to the server as empty strings.
     */
    public String PedidoFormaPago = "", PedidoFormaPagoId = "";
    /**
     * Kept as a field so the selection listener can map a spinner position back to the Combo that
     * holds both the id and the name.
     */
    private SpinAdapter adapterFormaPagos;

    private String ProveedorId = "", ProveedorNombre = "", ProveedorTipo = "";
    private String ProveedorCarta = "", ProveedorDescripcion = "";
    private String ProveedorTelefono= "", ProveedorCelular = "";

    /**
     * Loaded by displayUserSettings and added to every request body, together with the app version
     * and an Accion name.
     */
    private String Identificador = "";
    /**
     * Client profile values loaded from preferences by displayUserSettings. The id, document
     * number, name, mobile and email are forwarded with the order.
     */
    private String ClienteId = "", ClienteNumeroDocumento = "", ClienteNombre = "", ClienteEmail = "";
    private String ClienteCelular = "", ClienteContrasena = "", ClienteFoto = "";
    private boolean SesionIniciada = false;

    /**
     * The company chosen before this screen, read once in onCreate. Its id and name go to the
     * server as EmpresaId and EmpresaNombre, and its id is stored again with a placed order.
     */
    private String EmpresaIdEscogido = "", EmpresaNombreEscogido = "", EmpresaFotoEscogido = "";

    ImageView imgEmpresaLogo, imgPublicidad;

    /**
     * These lifecycle callbacks only log under the tag PedirCompra20, except onResume, which also
     * reloads the session values.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("PedirCompra20", "Start");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("PedirCompra20", "onResume");
        // Runs each time the screen returns to the foreground, so a login or profile change made
        // on another screen is in the fields before the next order is sent.
        displayUserSettings();
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("PedirCompra20", "onPause");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("PedirCompra20", "onStop");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("PedirCompra20", "onRestart");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("PedirCompra20", "onDestroy");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("PedirCompra20", "onSaveInstanceState");
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("PedirCompra20", "onRestoreInstanceState");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedir_compra);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("PedirCompra20", "onCreate");

        ActionBar actionBar;
        actionBar = getSupportActionBar();
        // Shows the up arrow; its android.R.id.home click is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.mipmap.icon_tipo_compra150);
        actionBar.setTitle(getString(R.string.title_activity_pedir_compra));

        // Loads the session values before the loaders and the save handler read them.
        // Identificador in particular must be set before the threads below build their request
        // bodies.
        displayUserSettings();

        context = this.getApplicationContext();
        activity = this;
        // Same file that displayUserSettings opens through its own local reference.
        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id),MODE_PRIVATE);

        // Recibe las variables desde el activity anterior
        Intent objIntent = getIntent();
        // The returned Bundle is ignored; each value is read below with getStringExtra.
        objIntent.getExtras();
        PedidoDireccion = objIntent.getStringExtra("PedidoDireccion");
        PedidoReferencia = objIntent.getStringExtra("PedidoReferencia");
        PedidoCoordenadaX = objIntent.getStringExtra("PedidoCoordenadaX");
        PedidoCoordenadaY = objIntent.getStringExtra("PedidoCoordenadaY");
        PedidoLugarCompra = objIntent.getStringExtra("PedidoLugarCompra");
        PedidoCompraDetalle = objIntent.getStringExtra("PedidoCompraDetalle");
        PedidoDetalle = objIntent.getStringExtra("PedidoDetalle");
        RegionNombre = objIntent.getStringExtra("RegionNombre");
        RegionId = objIntent.getStringExtra("RegionId");

        ProveedorId = objIntent.getStringExtra("ProveedorId");
        ProveedorNombre = objIntent.getStringExtra("ProveedorNombre");
        ProveedorCarta = objIntent.getStringExtra("ProveedorCarta");
        ProveedorDescripcion = objIntent.getStringExtra("ProveedorDescripcion");
        ProveedorTelefono = objIntent.getStringExtra("ProveedorTelefono");
        ProveedorCelular = objIntent.getStringExtra("ProveedorCelular");

        PedidoTipoAccion = objIntent.getStringExtra("PedidoTipoAccion");

        SectorNombre = objIntent.getStringExtra("SectorNombre");
        SectorId = objIntent.getStringExtra("SectorId");

        // Each of these falls back to an empty string when no company has been stored yet.
        EmpresaIdEscogido = sharedPreferences2.getString("EmpresaIdEscogido", "");
        EmpresaNombreEscogido = sharedPreferences2.getString("EmpresaNombreEscogido", "");
        EmpresaFotoEscogido = sharedPreferences2.getString("EmpresaFotoEscogido", "");

        txtDestino = findViewById(R.id.CmpPedirCompraDireccion);
        txtEmpresa = findViewById(R.id.CmpPedirCompraEmpresaNombre);
        imgPublicidad = findViewById(R.id.ImgPedirCompraPublicidad);
        // Pre-fills the editable address field. The save handler reads the field, not
        // PedidoDireccion, so the user's edits are what gets sent.
        txtDestino.setText(PedidoDireccion);

        // CARGAR TIPOS DE VEHICULOS
        final ArrayList ArrVehiculoTipos = new ArrayList();
        final ProgressDialog prgPedirTipos = new ProgressDialog(this);
        prgPedirTipos.setIcon(R.mipmap.ic_launcher);
        prgPedirTipos.setMessage("Cargando...");
        // Cancelable, so the user can dismiss it without waiting; the UI callback also cancels it
        // when the answer arrives.
        prgPedirTipos.setCancelable(true);
        prgPedirTipos.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        prgPedirTipos.show();

        // The network call runs off the main thread. The result is handed to runOnUiThread because
        // the dialog and the spinner may only be touched on the UI thread.
        new Thread(){
            public void run(){
                try{
                    // Asks for units of type COMPRA in this region. The call blocks this worker
                    // thread and returns an empty string when the request fails.
                    final String resObtenerTipoUnidades = MtdObtenerTipoUnidades(RegionId, "COMPRA");

                    runOnUiThread(new Runnable(){
                        public void run(){
                            String respuesta = "";

                            // Cancelled before parsing, so the dialog closes even when the
                            // response is empty or malformed.
                            prgPedirTipos.cancel();

                            JSONObject post_dict = null;

                            try {
                                // An empty response makes this throw JSONException. The spinner is
                                // then never set up and PedidoTipoUnidad stays empty.
                                post_dict = new JSONObject(resObtenerTipoUnidades);

                                // Respuesta is read first, but the loop does not depend on it; a
                                // missing Datos array throws and skips the whole spinner setup.
                                respuesta = post_dict.getString("Respuesta");
                                JSONArray jsonArray = post_dict.getJSONArray("Datos");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject oTipoUnidad = jsonArray.getJSONObject(i);

                                    String TipoUnidadNombre = oTipoUnidad.getString("TipoUnidadNombre");

                                    ArrVehiculoTipos.add(TipoUnidadNombre);

                                    Log.e("PEDIDOVEHICULO", TipoUnidadNombre);
                                    // Seeds PedidoTipoUnidad with the first name, so an order has
                                    // a vehicle type even before a selection event. With an empty
                                    // Datos array it stays empty.
                                    if(i == 0){
                                        PedidoTipoUnidad = TipoUnidadNombre;
                                    }
                                }

                                // Looked up inside the callback; setContentView has already run,
                                // so the view exists.
                                Spinner SpiTipoUnidades = findViewById(R.id.SpiPedirCompraTipoUnidad);
                                ArrayAdapter dataAdapter1 = new ArrayAdapter<String>(PedirCompraActivity.this, R.layout.spinner, ArrVehiculoTipos);
                                dataAdapter1.setDropDownViewResource(R.layout.spinner);
                                SpiTipoUnidades.setAdapter(dataAdapter1);
                                // Position 0 matches the value seeded in the loop, which keeps the
                                // spinner and the field in step.
                                SpiTipoUnidades.setSelection(0);
                                SpiTipoUnidades.setOnItemSelectedListener(
                                        new AdapterView.OnItemSelectedListener() {
                                            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // Stores the display name itself, and that name is
                                                // what MtdPedidoRegistrar sends as PedidoTipoUnidad.
                                                PedidoTipoUnidad  = parent.getItemAtPosition(position).toString();
                                            }

                                            @Override public void onNothingSelected(AdapterView<?> adapterView) {
                                                return;
                                            }
                                        });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("PedirCompra51", e.toString());
                            }

                            switch (respuesta) {
                                case "T001":
                                    break;
                                case "T002":
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
                } catch  ( Exception e) {
                    Log.e("RegistrarServicio50", e.toString());

                }
            }
        }.start();

        // CARGAR FORMA DE PAGO
        final ProgressDialog prgPedirFormaPagos = new ProgressDialog(this);
        prgPedirFormaPagos.setIcon(R.mipmap.ic_launcher);
        prgPedirFormaPagos.setMessage("Cargando...");
        prgPedirFormaPagos.setCancelable(true);
        prgPedirFormaPagos.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        prgPedirFormaPagos.show();

        new Thread(){
            public void run(){
                try{
                    // Asks for payment methods of type NORMAL in this region.
                    final String resMtdObtenerFormaPagos = MtdObtenerFormaPagos(RegionId, "NORMAL");

                    runOnUiThread(new Runnable(){
                        public void run(){
                            String respuesta = "";

                            prgPedirFormaPagos.cancel();

                            int i;
                            JSONObject post_dict = null;

                            try {
                                post_dict = new JSONObject(resMtdObtenerFormaPagos);

                                respuesta = post_dict.getString("Respuesta");
                                JSONArray jsonArray = post_dict.getJSONArray("Datos");

                                // Sized to the Datos length so that every slot is filled by the
                                // loop. For example, two entries give items1[0] and items1[1],
                                // each holding a FormaPagoId and a FormaPagoNombre.
                                Combo[] items1 = new Combo[jsonArray.length()];
                                for ( i = 0; i < jsonArray.length(); i++) {
                                    JSONObject oFormaPago = jsonArray.getJSONObject(i);

                                    String FormaPagoNombre = oFormaPago.getString("FormaPagoNombre");
                                    String FormaPagoId = oFormaPago.getString("FormaPagoId");

                                    items1[i] = new Combo();
                                    items1[i].setId(FormaPagoId);
                                    items1[i].setName(FormaPagoNombre);
                                }

                                Spinner SpiFormaPagos = findViewById(R.id.SpiPedirCompraFormaPago);
                                // Uses the platform's simple_spinner_dropdown_item layout, unlike
                                // the vehicle spinner, which uses R.layout.spinner.
                                adapterFormaPagos = new SpinAdapter(PedirCompraActivity.this, android.R.layout.simple_spinner_dropdown_item, items1);
                                SpiFormaPagos.setAdapter(adapterFormaPagos);

                                SpiFormaPagos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view,
                                                               int position, long id) {
                                        // Takes the Combo from the adapter by position, so the id
                                        // stored next belongs to the same entry as the name shown.
                                        Combo FormaPagoEscogida = adapterFormaPagos.getItem(position);
                                        Toast.makeText(PedirCompraActivity.this, "Ha escogido " + FormaPagoEscogida.getName() + " como forma de pago", Toast.LENGTH_SHORT).show();
                                        PedidoFormaPago = FormaPagoEscogida.getName();
                                        PedidoFormaPagoId = FormaPagoEscogida.getId();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {

                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("PedirCompra51", e.toString());
                            }

                            switch (respuesta) {
                                case "F001":
                                    break;
                                case "F002":
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
                } catch  ( Exception e) {
                    Log.e("RegistrarServicio50", e.toString());

                }
            }
        }.start();


        // OBETNER PUBLICIDAD ULTIMO REGISTRO
        new Thread(){
            public void run(){
                try{
                    // Requests the latest advert placed at position ABAJO for this region.
                    final String resObtenerPublicidadUltimo = MtdObtenerPublicidadUltimo(RegionId, "ABAJO");

                    runOnUiThread(new Runnable(){
                        public void run(){
                            String respuesta = "";
                            String PublicidadId = "";
                            String PublicidadNombre = "";
                            String PublicidadDescripcion = "";
                            String PublicidadArchivo = "";


                            JSONObject post_dict = null;

                            try {
                                post_dict = new JSONObject(resObtenerPublicidadUltimo);

                                respuesta = post_dict.getString("Respuesta");

                                // Read from the top level of the response, not from a Datos array
                                // as in the other loaders. A missing key throws at that point, and
                                // the values after it stay empty.
                                PublicidadId = post_dict.getString("PublicidadId");
                                PublicidadNombre = post_dict.getString("PublicidadNombre");
                                PublicidadDescripcion = post_dict.getString("PublicidadDescripcion");
                                PublicidadArchivo = post_dict.getString("PublicidadArchivo");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            switch (respuesta) {
                                case "U001":
                                    break;
                                case "U002":
                                    break;
                                case "U003":
                                    // Only a U003 answer with a non-empty file URL shows the
                                    // advert; any other code leaves the image view untouched.
                                    if( !PublicidadArchivo.equals("")){
                                        // Picasso fetches the image from the URL in the background
                                        // and sets it into imgPublicidad when it arrives.
                                        Picasso.with(context).load(PublicidadArchivo).into(imgPublicidad);

                                        // A full-screen popup for the same URL is prepared once
                                        // and shown on every tap on the advert;
                                        // setImageOnClickClose lets a tap on the image close it
                                        // again.
                                        final ImagePopup imagePedidoConductorFoto = new ImagePopup(PedirCompraActivity.this);
                                        imagePedidoConductorFoto.setBackgroundColor(Color.TRANSPARENT);  // Optional
                                        imagePedidoConductorFoto.setFullScreen(true); // Optional
                                        imagePedidoConductorFoto.setHideCloseIcon(true);  // Optional
                                        imagePedidoConductorFoto.setImageOnClickClose(true);  // Optional
                                        imagePedidoConductorFoto.initiatePopupWithPicasso(PublicidadArchivo);

                                        imgPublicidad.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                imagePedidoConductorFoto.viewPopup();
                                            }
                                        });
                                    }
                                    break;
                                default:
                                    break;

                            }

                        }
                    });
                } catch  ( Exception e) {

                }
            }
        }.start();



    }

    /**
     * Starts MainSesionActivity with a slide animation and finishes this screen, rather than
     * relying on the back stack. overridePendingTransition comes right after startActivity so that
     * the animation applies to this transition.
     */
    public void onBackPressed() {
        Intent objIntent;
        objIntent = new Intent(PedirCompraActivity.this, MainSesionActivity.class);
        startActivity(objIntent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.pedir_compra. Only the home item is handled below; other ids fall
        // through to the superclass.
        getMenuInflater().inflate(R.menu.pedir_compra, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent objIntent;
        switch (item.getItemId()) {
            // The toolbar's up arrow leads to the same screen as back, but without the slide
            // animation.
            case android.R.id.home:
                objIntent = new Intent(PedirCompraActivity.this, MainSesionActivity.class);
                startActivity(objIntent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a modal alert that cannot be cancelled and has a single Aceptar button; when oCerrar
     * is true, the button also finishes the activity. The save handler passes false, so a
     * validation message keeps the form open for correction.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        // Objeto
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Configurar título
        builder.setTitle(getString(R.string.app_titulo));

        // Configurar mensaje
        builder.setMessage(oMensaje);

        // Configurar si es cancelable
        builder.setCancelable(false);

        // Configurar el botón Si
        builder.setPositiveButton("Aceptar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // oCerrar is a Boolean, so this comparison unboxes it; every caller in
                        // this class passes false.
                        if ( oCerrar == true ) {
                            finish();
                        }
                    }
                });

        // Crear el objeto AlertDialog
        AlertDialog alertDialog = builder.create();

        // Mostrar el cuadro de diálogo
        alertDialog.show();
    }

    /**
     * Shows a long toast in this activity's context. It is used for the generic internal-error
     * message after an unrecognised order response.
     */
    private void FncMostrarToast(String oMensaje) {
        Context objContext;
        CharSequence objSecuencia;
        int objTiempo;

        // Controles
        objContext = this;
        objSecuencia = oMensaje;
        objTiempo = Toast.LENGTH_LONG;

        // Mostrar
        Toast.makeText(objContext, objSecuencia, objTiempo).show();
    }

    /**
     * Bound to the save button from the layout. Reads the five text fields, requires an address
     * and a purchase detail, then sends the order on a worker thread and acts on the Respuesta
     * code the server returns.
     */
    public void onClick_BtnPedirCompraGuardar(View v){
        String valPedidoDireccion, valPedidoReferencia, valPedidoLugarCompra;
        String valPedidoCompraDetalle, valPedidoDetalle;
        // Controles
        String objDireccion, objReferencia, objLugarCompra;
        String objCompraDetalle, objDetalle;
        // The values are re-read from the EditTexts at click time, so edits made after onCreate
        // are what gets validated and sent.
        objDireccion = ((EditText) findViewById(R.id.CmpPedirCompraDireccion)).getText().toString();
        objReferencia = ((EditText) findViewById(R.id.CmpPedirCompraReferencia)).getText().toString();
        objLugarCompra = ((EditText) findViewById(R.id.CmpPedirCompraLugarCompra)).getText().toString();
        objCompraDetalle = ((EditText) findViewById(R.id.CmpPedirCompraCompraDetalle)).getText().toString();
        objDetalle = ((EditText) findViewById(R.id.CmpPedirCompraDetalle)).getText().toString();

        // Html.fromHtml drops tags and decodes entities before the text is checked and sent. For
        // example "<b>Av. Lima</b> &amp; Jr. Cusco" becomes "Av. Lima & Jr. Cusco". A field
        // holding only tags therefore counts as empty.
        Spanned objDireccionSecuencia = Html.fromHtml(objDireccion);
        Spanned objReferenciaSecuencia = Html.fromHtml(objReferencia);
        Spanned objLugarCompraSecuencia = Html.fromHtml(objLugarCompra);
        Spanned objCompraDetalleSecuencia = Html.fromHtml(objCompraDetalle);
        Spanned objDetalleSecuencia = Html.fromHtml(objDetalle);

        valPedidoDireccion = objDireccionSecuencia.toString();
        valPedidoReferencia = objReferenciaSecuencia.toString();
        valPedidoLugarCompra = objLugarCompraSecuencia.toString();
        valPedidoCompraDetalle = objCompraDetalleSecuencia.toString();
        valPedidoDetalle = objDetalleSecuencia.toString();

        // Final so that the worker thread can read its checked state.
        final CheckBox ChkFavorito = findViewById(R.id.ChkPedirCompraGuardarFavorito);

        // Verificar campos
        if ( "".equals(valPedidoDireccion) ) {
            FncMostrarMensaje("No ha ingresado su direccion", false);
        } else if ( valPedidoCompraDetalle.equals("") ) {
            FncMostrarMensaje("No ha ingresado el detalle de su compra", false);
        } else {
            // The P001 branch cancels this dialog before leaving the screen; because it is
            // cancelable, the user can also dismiss it.
            final ProgressDialog PrgPedirCompra = new ProgressDialog(this);
            PrgPedirCompra.setIcon(R.mipmap.ic_launcher);
            PrgPedirCompra.setMessage("Cargando...");
            PrgPedirCompra.setCancelable(true);
            PrgPedirCompra.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
            PrgPedirCompra.show();

            new Thread(){
                public void run(){
                    try{
                        String Favorito;
                        // Maps the checkbox to the Favorito parameter: checked sends 1, unchecked
                        // sends 2.
                        if ( ChkFavorito.isChecked() == true ) {
                            Favorito = "1";
                        } else {
                            Favorito = "2";
                        }

                        // Blocks this worker thread for up to the connect and read timeouts.
                        // ClienteTelefono is sent empty, and EmpresaIdEscogido and
                        // EmpresaNombreEscogido fill the EmpresaId and EmpresaNombre parameters.
                        final String resMtdPedidoRegistrar = MtdPedidoRegistrar(
                                ClienteId,valPedidoDireccion, valPedidoReferencia,
                                valPedidoLugarCompra, valPedidoDetalle, valPedidoCompraDetalle,
                                PedidoCoordenadaX, PedidoCoordenadaY, PedidoTipoUnidad,
                                RegionId, RegionNombre,
                                SectorId, SectorNombre,
                                ClienteNumeroDocumento, ClienteNombre,
                                ClienteCelular, "", ClienteEmail,
                                EmpresaIdEscogido, EmpresaNombreEscogido,
                                Favorito, PedidoFormaPago, PedidoFormaPagoId);


                        runOnUiThread(new Runnable(){
                            public void run(){
                                String respuesta = "";
                                String PedidoId = "";
                                JSONObject post_dict = null;

                                try {
                                    // An empty or non-JSON response throws here. respuesta then
                                    // stays empty, and the default branch shows the internal-error
                                    // toast.
                                    post_dict = new JSONObject(resMtdPedidoRegistrar);

                                    respuesta = post_dict.getString("Respuesta");
                                    // Read after Respuesta, so a response without PedidoId still
                                    // keeps the parsed code but leaves PedidoId empty.
                                    PedidoId = post_dict.getString("PedidoId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                switch ( respuesta ) {
                                    // Success: the order is saved to preferences and passed as
                                    // extras, then EsperarCompraActivity replaces this screen.
                                    case "P001":
                                        PrgPedirCompra.cancel();

                                        SharedPreferences.Editor objEditor;
                                        Bundle objBundle;

                                        Intent objIntent;
                                        // Controles
                                        objEditor = sharedPreferences2.edit();

                                        // Values are trimmed before they are stored; the Bundle
                                        // below carries the untrimmed strings.
                                        objEditor.putString("PedidoId", PedidoId.trim());
                                        objEditor.putString("PedidoCoordenadaX", PedidoCoordenadaX.trim());
                                        objEditor.putString("PedidoCoordenadaY", PedidoCoordenadaY.trim());
                                        objEditor.putString("PedidoTipoAccion", "Compra");
                                        objEditor.putString("PedidoDireccion", valPedidoDireccion.trim());
                                        objEditor.putString("PedidoReferencia", valPedidoReferencia.trim());
                                        objEditor.putString("PedidoDetalle", "");
                                        objEditor.putString("PedidoLugarCompra", valPedidoLugarCompra.trim());
                                        objEditor.putString("PedidoCompraDetalle", valPedidoCompraDetalle.trim());

                                        objEditor.putString("RegionId", RegionId.trim());
                                        objEditor.putString("EmpresaIdEscogido", EmpresaIdEscogido.trim());

                                        // Formulario is set to the name of the activity that is
                                        // opened next.
                                        objEditor.putString("Formulario", "EsperarCompraActivity");
                                        // apply updates the in-memory preferences at once and
                                        // writes to disk asynchronously, so the next screen can
                                        // read these values immediately.
                                        objEditor.apply();

                                        // Dirigir
                                        objIntent = new Intent(PedirCompraActivity.this, EsperarCompraActivity.class);
                                        // Datos de entrada
                                        objBundle = new Bundle();

                                        // Repeats the keys just written to preferences, with the
                                        // untrimmed values.
                                        objBundle.putString("PedidoId", PedidoId);
                                        objBundle.putString("PedidoCoordenadaX", PedidoCoordenadaX);
                                        objBundle.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                        objBundle.putString("PedidoTipoAccion", "Compra");
                                        objBundle.putString("PedidoDireccion", valPedidoDireccion);
                                        objBundle.putString("PedidoReferencia", valPedidoReferencia);
                                        objBundle.putString("PedidoDetalle", "");
                                        objBundle.putString("PedidoLugarCompra", valPedidoLugarCompra);
                                        objBundle.putString("PedidoCompraDetalle", valPedidoCompraDetalle);
                                        objBundle.putString("RegionId", RegionId);
                                        objBundle.putString("EmpresaIdEscogido", EmpresaIdEscogido);

                                        objIntent.putExtras(objBundle);
                                        startActivity(objIntent);
                                        // Finishing removes the form from the back stack, so going
                                        // back from the waiting screen does not return to it.
                                        finish();
                                        break;
                                    // P002 and P047 both show an alert that cannot be cancelled
                                    // and whose only button returns to MainSesionActivity and
                                    // finishes this screen; only the message differs.
                                    case "P002":
                                        AlertDialog.Builder builder = new AlertDialog.Builder(PedirCompraActivity.this);
                                        builder.setTitle(getString(R.string.alert_title));
                                        builder.setMessage("No se ha podido registrar el servicio, intente nuevamente");
                                        builder.setCancelable(false);

                                        builder.setPositiveButton(
                                                "Aceptar",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Intent intent = new Intent(PedirCompraActivity.this, MainSesionActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                        AlertDialog alert11 = builder.create();
                                        alert11.show();
                                        break;
                                    case "P047":
                                        AlertDialog.Builder builder2 = new AlertDialog.Builder(PedirCompraActivity.this);
                                        builder2.setTitle(getString(R.string.alert_title));
                                        builder2.setMessage("Lo sentimos su cuenta ha sido bloqueada.");
                                        builder2.setCancelable(false);

                                        builder2.setPositiveButton(
                                                "Aceptar",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Intent intent = new Intent(PedirCompraActivity.this, MainSesionActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                        AlertDialog alert112 = builder2.create();
                                        alert112.show();
                                        break;
                                    default:
                                        // Covers any other code, including the empty code left by
                                        // a failed request or an unparseable response.
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                }

                            }
                        });
                    } catch  ( Exception e) {
                        // An exception on the worker thread is only logged; the UI is not updated.
                        Log.e("MsgPedirCompra15", e.toString() );
                    }
                }
            }.start();
        }

    }

    /**
     * Bound to the cancel button. Discards the form and returns to MainSesionActivity.
     */
    public void onClick_BtnPedirCompraCancelar(View v){
        Intent objIntent;
        objIntent = new Intent(PedirCompraActivity.this, MainSesionActivity.class);
        startActivity(objIntent);
        finish();
    }

    /**
     * Blocking POST of the order, so it must run off the main thread, as its caller does. Builds
     * the parameter map, form-encodes it with getPostDataString, and returns the response lines
     * joined without separators. On an exception it returns whatever had been read, which is empty
     * when the failure came before the body.
     */
    public String MtdPedidoRegistrar(String oClienteId,
                                     String oPedidoDireccion,
                                     String oPedidoReferencia,
                                     String oPedidoLugarCompra,
                                     String oPedidoDetalle,
                                     String oPedidoCompraDetalle,
                                     String oPedidoCoordenadaX,
                                     String oPedidoCoordenadaY,
                                     String oPedidoTipoUnidad,
                                     String oRegionId,
                                     String oRegionNombre,
                                     String oSectorId,
                                     String oSectorNombre,
                                     String oClienteNumeroDocumento,
                                     String oClienteNombre,
                                     String oClienteCelular,
                                     String oClienteTelefono,
                                     String oClienteEmail,
                                     String oEmpresaId,
                                     String oEmpresaNombre,
                                     String oFavorito,
                                     String oPedidoFormaPago,
                                     String oPedidoFormaPagoId) {
        HttpURLConnection objConection = null;
        URL objURL;
        BufferedWriter objWriter;
        OutputStream objOutput;
        BufferedReader objReader = null;
        HashMap<String, String> objHashMap;
        String objLine;

        String respuesta = "";

        try {
            // The endpoint is the app URL, then /webservice/, then a service name taken from
            // string resources.
            objURL = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            objConection = (HttpURLConnection) objURL.openConnection();
            // Waits up to 15 s to connect and up to 30 s on a read before throwing; the catch then
            // keeps whatever had been read.
            objConection.setReadTimeout(30000 /*milliseconds*/);
            objConection.setConnectTimeout(15000 /*milliseconds*/);
            objConection.setRequestMethod("POST");
            objConection.setDoInput(true);
            objConection.setDoOutput(true);

            objHashMap = new HashMap<String, String>();
            objHashMap.put("PedidoDireccion", oPedidoDireccion);
            objHashMap.put("PedidoReferencia", oPedidoReferencia);
            objHashMap.put("PedidoLugarCompra", oPedidoLugarCompra);
            objHashMap.put("PedidoDetalle", oPedidoDetalle);
            objHashMap.put("PedidoCompraDetalle", oPedidoCompraDetalle);
            objHashMap.put("PedidoCoordenadaX", oPedidoCoordenadaX);
            objHashMap.put("PedidoCoordenadaY", oPedidoCoordenadaY);
            objHashMap.put("PedidoTipoUnidad", oPedidoTipoUnidad);
            // Always Compra, whatever the PedidoTipoAccion extra holds.
            objHashMap.put("PedidoTipoAccion", "Compra");

            objHashMap.put("RegionId", oRegionId);
            objHashMap.put("RegionNombre", oRegionNombre);
            objHashMap.put("SectorId", oSectorId);
            objHashMap.put("SectorNombre", oSectorNombre);

            objHashMap.put("ClienteId", oClienteId);
            objHashMap.put("ClienteNumeroDocumento", oClienteNumeroDocumento);
            objHashMap.put("ClienteNombre", oClienteNombre);
            objHashMap.put("ClienteCelular", oClienteCelular);
            objHashMap.put("ClienteTelefono", oClienteTelefono);
            objHashMap.put("ClienteEmail", oClienteEmail);

            objHashMap.put("Favorito", oFavorito);

            objHashMap.put("EmpresaId", oEmpresaId);
            objHashMap.put("EmpresaNombre", oEmpresaNombre);

            objHashMap.put("PedidoFormaPago", oPedidoFormaPago);
            objHashMap.put("PedidoFormaPagoId", oPedidoFormaPagoId);

            objHashMap.put("Identificador", Identificador);
            objHashMap.put("ClienteAppVersion", getString(R.string.app_version));
            // Accion names the operation on the endpoint. Every request in this class adds
            // Identificador, ClienteAppVersion and Accion.
            objHashMap.put("Accion", "RegistrarPedido");

            objOutput = objConection.getOutputStream();

            objWriter = new BufferedWriter(
                    new OutputStreamWriter(objOutput, "UTF-8"));
            // A null value in the map makes URLEncoder throw NullPointerException. A missing
            // Intent extra, such as RegionId or a coordinate, therefore ends the request in the
            // catch with an empty result.
            objWriter.write(getPostDataString(objHashMap));

            objWriter.flush();
            objWriter.close();
            objOutput.close();

            // Sends the request and waits for the status. The code is not checked, but
            // getInputStream below throws IOException for statuses of 400 and above, and the catch
            // turns that into an empty result.
            objConection.getResponseCode();
            objReader = new BufferedReader(new InputStreamReader(
                    objConection.getInputStream()));

            // readLine strips line breaks, so a body spread over several lines is joined into one
            // string before the caller parses it as JSON.
            while ( (objLine = objReader.readLine()) != null) {
                respuesta += objLine;
            }
            Log.e("MsgPedirCompra1", respuesta );

        } catch (Exception e) {
            Log.e("MsgPedirCompra2", e.toString() );
            e.printStackTrace();
        } finally {
            // Runs on success and on failure. A failure to close the reader is ignored so that
            // disconnect still releases the connection.
            try {
                if (objReader != null) objReader.close();
            } catch (Exception e2) {
            }
            if (objConection != null) objConection.disconnect();
        }
        return respuesta;
    }

    /**
     * Blocking POST that registers a favourite destination for the client under the given company,
     * built the same way as the other requests, and returns the raw body or an empty string.
     */
    public String MtdClienteFavoritoRegistrar(String oClienteId,
                                              String oDireccion,
                                              String oReferencia,
                                              String oCoordenadaX,
                                              String oCoordenadaY,
                                              String oEmpresaId) {
        HttpURLConnection objConection;
        URL objURL;
        BufferedWriter objWriter;
        OutputStream objOutput;
        BufferedReader objReader;
        HashMap<String, String> objHashMap;
        String objLine;

        String respuesta = "";
        try {
            objURL = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnclientedestinofavorito));
            objConection = (HttpURLConnection) objURL.openConnection();
            objConection.setReadTimeout(30000 /*milliseconds*/);
            objConection.setConnectTimeout(15000 /*milliseconds*/);
            objConection.setRequestMethod("POST");
            objConection.setDoInput(true);
            objConection.setDoOutput(true);

            objHashMap = new HashMap<String, String>();
            objHashMap.put("ClienteId", oClienteId);
            objHashMap.put("ClienteDestinoFavoritoDireccion", oDireccion);
            objHashMap.put("ClienteDestinoFavoritoReferencia", oReferencia);
            objHashMap.put("ClienteDestinoFavoritoCoordenadaX", oCoordenadaX);
            objHashMap.put("ClienteDestinoFavoritoCoordenadaY", oCoordenadaY);
            objHashMap.put("EmpresaId", oEmpresaId);

            objHashMap.put("Identificador", Identificador);
            objHashMap.put("ClienteAppVersion", getString(R.string.app_version));
            // The address, reference and coordinates travel under ClienteDestinoFavorito keys,
            // with Accion RegistrarClienteDestinoFavorito.
            objHashMap.put("Accion", "RegistrarClienteDestinoFavorito");

            objOutput = objConection.getOutputStream();

            objWriter = new BufferedWriter(
                    new OutputStreamWriter(objOutput, "UTF-8"));
            objWriter.write(getPostDataString(objHashMap));

            objWriter.flush();
            objWriter.close();
            objOutput.close();

            objConection.getResponseCode();
            objReader = new BufferedReader(new InputStreamReader(
                    objConection.getInputStream()));

            while ( (objLine = objReader.readLine()) != null) {
                respuesta += objLine;
            }
            objReader.close();
            objConection.disconnect();
            Log.e("PedirCompraMsg3", respuesta );
        } catch (Exception e) {
            Log.e("PedirCompraMsg4", e.toString());
            e.printStackTrace();
        }
        return respuesta;
    }

    /**
     * Blocking POST for the companies available to a client in a region and sector for an action
     * type; it also sends Combo=Si. Returns the raw body, or an empty string on failure.
     */
    public String MtdObtenerEmpresas(String oClienteId, String oRegionId, String oSectorId, String oPedidoTipoAccion) {
        HttpURLConnection objConection;
        URL objURL;
        BufferedWriter objWriter;
        OutputStream objOutput;
        BufferedReader objReader;
        HashMap<String, String> objHashMap;
        String objLine;

        String respuesta = "";

        Log.e("PedirCompraMsg7", "" );
        try {
            objURL = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnempresa));
            objConection = (HttpURLConnection) objURL.openConnection();
            objConection.setReadTimeout(30000 /*milliseconds*/);
            objConection.setConnectTimeout(15000 /*milliseconds*/);
            objConection.setRequestMethod("POST");
            objConection.setDoInput(true);
            objConection.setDoOutput(true);
            Log.e("PedirCompraMsg77", objURL.toString() );
            objHashMap = new HashMap<String, String>();
            objHashMap.put("RegionId", oRegionId);
            objHashMap.put("SectorId", oSectorId);
            objHashMap.put("PedidoTipoAccion", oPedidoTipoAccion);
            objHashMap.put("ClienteId", oClienteId);
            objHashMap.put("Combo", "Si");

            objHashMap.put("Identificador", Identificador);
            objHashMap.put("ClienteAppVersion", getString(R.string.app_version));
            objHashMap.put("Accion", "ObtenerEmpresas");

            objOutput = objConection.getOutputStream();
            objWriter = new BufferedWriter(
                    new OutputStreamWriter(objOutput, "UTF-8"));
            objWriter.write(getPostDataString(objHashMap));

            objWriter.flush();
            objWriter.close();
            objOutput.close();

            objConection.getResponseCode();
            objReader = new BufferedReader(new InputStreamReader(
                    objConection.getInputStream()));

            while ( (objLine = objReader.readLine()) != null) {
                respuesta += objLine;
            }
            objReader.close();
            objConection.disconnect();
            Log.e("PedirCompraMsg11", respuesta );

        } catch (Exception e) {
            Log.e("PedirCompraMsg12", e.toString() );
            e.printStackTrace();
        }
        return respuesta;
    }

    /**
     * Backs the vehicle type spinner: sends the region and TipoUnidadTipo and returns the raw
     * JSON, or an empty string on failure. The caller reads the TipoUnidadNombre entries of its
     * Datos array.
     */
    public String MtdObtenerTipoUnidades(String oRegionId, String oTipoUnidadTipo) {
        HttpURLConnection objConection = null;
        URL objURL;
        BufferedWriter objWriter;
        OutputStream objOutput;
        BufferedReader objReader = null;
        HashMap<String, String> objHashMap;
        String objLine;

        String respuesta = "";

        Log.e("PedirCompraMsg7", "" );
        try {
            objURL = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jntipounidad));
            objConection = (HttpURLConnection) objURL.openConnection();
            objConection.setReadTimeout(30000 /*milliseconds*/);
            objConection.setConnectTimeout(15000 /*milliseconds*/);
            objConection.setRequestMethod("POST");
            objConection.setDoInput(true);
            objConection.setDoOutput(true);
            Log.e("PedirCompraMsg77", objURL.toString() );
            objHashMap = new HashMap<String, String>();
            objHashMap.put("RegionId", oRegionId);
            objHashMap.put("TipoUnidadTipo", oTipoUnidadTipo);
            objHashMap.put("Identificador", Identificador);
            objHashMap.put("ClienteAppVersion", getString(R.string.app_version));
            objHashMap.put("Accion", "ObtenerTipoUnidades");

            objOutput = objConection.getOutputStream();
            objWriter = new BufferedWriter(
                    new OutputStreamWriter(objOutput, "UTF-8"));
            objWriter.write(getPostDataString(objHashMap));

            objWriter.flush();
            objWriter.close();
            objOutput.close();

            objConection.getResponseCode();
            objReader = new BufferedReader(new InputStreamReader(
                    objConection.getInputStream()));

            while ( (objLine = objReader.readLine()) != null) {
                respuesta += objLine;
            }
            Log.e("PedirCompraMsg7", respuesta );

        } catch (Exception e) {
            Log.e("PedirCompraMsg8", e.toString() );
            e.printStackTrace();
        } finally {
            try {
                if (objReader != null) objReader.close();
            } catch (Exception e2) {
            }
            if (objConection != null) objConection.disconnect();
        }
        return respuesta;
    }

    /**
     * Backs the advert image: sends the region and PublicidadUbicacion and returns the raw JSON,
     * from which the caller reads Respuesta and the Publicidad fields.
     */
    public String MtdObtenerPublicidadUltimo(String oRegionId, String oPublicidadUbicacion) {
        HttpURLConnection objConection = null;
        URL objURL;
        BufferedWriter objWriter;
        OutputStream objOutput;
        BufferedReader objReader = null;
        HashMap<String, String> objHashMap;
        String objLine;

        String respuesta = "";
        try {
            objURL = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnppublicidad));
            objConection = (HttpURLConnection) objURL.openConnection();
            objConection.setReadTimeout(30000 /*milliseconds*/);
            objConection.setConnectTimeout(15000 /*milliseconds*/);
            objConection.setRequestMethod("POST");
            objConection.setDoInput(true);
            objConection.setDoOutput(true);

            objHashMap = new HashMap<String, String>();

            // Identificador is added first, but HashMap iteration decides where it lands in the
            // encoded body.
            objHashMap.put("Identificador", Identificador);
            objHashMap.put("RegionId", oRegionId);
            objHashMap.put("PublicidadUbicacion", oPublicidadUbicacion);
            objHashMap.put("ClienteAppVersion", getString(R.string.app_version));
            objHashMap.put("Accion", "ObtenerPublicidadUltimo");

            objOutput = objConection.getOutputStream();
            objWriter = new BufferedWriter(new OutputStreamWriter(objOutput, "UTF-8"));
            objWriter.write(getPostDataString(objHashMap));

            objWriter.flush();
            objWriter.close();
            objOutput.close();

            objConection.getResponseCode();
            objReader = new BufferedReader(new InputStreamReader(objConection.getInputStream()));
            while ( (objLine = objReader.readLine()) != null) {
                respuesta += objLine;
            }
            Log.e("Main5", respuesta);

        } catch (Exception e) {
            Log.e("Main6", e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (objReader != null) objReader.close();
            } catch (Exception e2) {
            }
            if (objConection != null) objConection.disconnect();
        }
        return respuesta;
    }

    /**
     * Backs the payment spinner. Unlike the other requests here, its read timeout is 15 s instead
     * of 30 s.
     */
    public String MtdObtenerFormaPagos(String oRegionId, String oFormaPagoTipo) {
        HttpURLConnection objConection = null;
        URL objURL;
        BufferedWriter objWriter;
        OutputStream objOutput;
        BufferedReader objReader = null;
        HashMap<String, String> objHashMap;
        String objLine;

        String respuesta = "";

        Log.e("PedirCompraMsg7", "" );
        try {
            objURL = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnformapago));
            objConection = (HttpURLConnection) objURL.openConnection();
            // Both timeouts are 15 s; either one expiring ends in the catch with an empty or
            // partial result.
            objConection.setReadTimeout(15000);
            objConection.setConnectTimeout(15000);
            objConection.setRequestMethod("POST");
            objConection.setDoInput(true);
            objConection.setDoOutput(true);
            Log.e("PedirCompraMsg77", objURL.toString() );
            objHashMap = new HashMap<String, String>();
            objHashMap.put("RegionId", oRegionId);
            objHashMap.put("FormaPagoTipo", oFormaPagoTipo);
            objHashMap.put("Identificador", Identificador);
            objHashMap.put("ClienteAppVersion", getString(R.string.app_version));
            objHashMap.put("Accion", "ObtenerFormaPagos");

            objOutput = objConection.getOutputStream();
            objWriter = new BufferedWriter(
                    new OutputStreamWriter(objOutput, "UTF-8"));
            objWriter.write(getPostDataString(objHashMap));

            objWriter.flush();
            objWriter.close();
            objOutput.close();

            objConection.getResponseCode();
            objReader = new BufferedReader(new InputStreamReader(
                    objConection.getInputStream()));

            while ( (objLine = objReader.readLine()) != null) {
                respuesta += objLine;
            }
            Log.e("PedirCompraMsg7", respuesta );

        } catch (Exception e) {
            Log.e("PedirCompraMsg8", e.toString() );
            e.printStackTrace();
        } finally {
            try {
                if (objReader != null) objReader.close();
            } catch (Exception e2) {
            }
            if (objConection != null) objConection.disconnect();
        }
        return respuesta;
    }

    /**
     * Copies the session values from the app_id preferences into fields. Absent keys give empty
     * strings, and SesionIniciada defaults to false, so a missing login sends empty client fields
     * instead of failing.
     */
    private void displayUserSettings(){

        SharedPreferences objSharedPreferences;
        objSharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);

        // Read before any request is built, because every request body includes it.
        Identificador = objSharedPreferences.getString("Identificador", "");

        ClienteId = objSharedPreferences.getString("ClienteId", "");
        ClienteNumeroDocumento = objSharedPreferences.getString("ClienteNumeroDocumento", "");
        ClienteNombre = objSharedPreferences.getString("ClienteNombre", "");
        ClienteEmail = objSharedPreferences.getString("ClienteEmail", "");
        ClienteCelular = objSharedPreferences.getString("ClienteCelular", "");
        ClienteContrasena = objSharedPreferences.getString("ClienteContrasena", "");
        ClienteFoto = objSharedPreferences.getString("ClienteFoto", "");

        EmpresaId = objSharedPreferences.getString("EmpresaId", "");
        EmpresaNombre = objSharedPreferences.getString("EmpresaNombre", "");
        EmpresaFoto = objSharedPreferences.getString("EmpresaFoto", "");

        SesionIniciada = objSharedPreferences.getBoolean("SesionIniciada", false);
    }

    /**
     * Builds an application/x-www-form-urlencoded body: each key and value is URL-encoded as
     * UTF-8, pairs are joined with =, and the pairs are joined with &. For RegionId 5 and Accion
     * ObtenerTipoUnidades it yields RegionId=5&Accion=ObtenerTipoUnidades, in whichever order the
     * HashMap iterates. A space becomes + and an & inside a value becomes %26.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts & between pairs but not before the first one; an empty map gives an
            // empty string.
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
     * Downloads the image at the first URL passed to execute off the main thread, then sets it on
     * the ImageView given to the constructor.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new java.net.URL(urldisplay).openStream();
                // decodeStream returns null for data it cannot decode. That null, like the null
                // left by a failed download, is passed on to setImageBitmap.
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }
        /**
         * Runs on the UI thread, where the ImageView may be updated.
         */
        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }

}
