/*
 * Shows the screen where a client confirms a taxi request. The pickup, reference and destination
 * come from the launching Intent. A fare estimate is taken from a fixed tariff or from the
 * straight-line distance between pickup and destination, and the code decides whether the client
 * must type a proposed price. onCreate starts three background threads that POST form-encoded
 * requests, then passes each JSON reply to the UI thread to fill the vehicle-type spinner, the
 * payment spinner and an advertising banner. Spinner listeners write the chosen values into shared
 * fields that the submit handler reads later, so an order sent before those replies arrive carries
 * empty vehicle-type and payment values. Submitting posts the order, and a P001 reply stores the
 * order in SharedPreferences and opens EsperarTaxiActivity; the favorite button posts the pickup
 * address as a favorite destination instead.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ceylonlabs.imageviewpopup.ImagePopup;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PedirTaxiActivity extends AppCompatActivity {

    //region OBJETO
    LinearLayout capPedirTaxiDestino;
    /**
     * Rows toggled in onCreate. The destination row appears only with usable destination
     * coordinates. The fare row hides when the estimate is zero or cannot be computed. The
     * proposed-price row appears only when PedidoPrecioTipo is "2".
     */
    LinearLayout capPedirTaxiPrecio;
    LinearLayout capPedirTaxiPrecioPropuesta;
    TextView txtMonedaSimbolo;

    EditText txtDireccion;
    EditText txtReferencia;
    EditText txtDestino;
    EditText txtPrecio;
    /**
     * Proposed-price input. The submit handler looks it up again by id, and an empty entry there
     * counts as 0.00.
     */
    EditText txtPrecioPropuesto;
    TextView txtEmpresa;
    ImageView imgEmpresaLogo;
    ImageView imgPublicidad;
    //endregion

    //region DATA
    public String PedidoDireccion = "";
    /**
     * Order data copied from the launching Intent in onCreate. getStringExtra yields null for any
     * absent extra, which replaces these empty defaults, and the later equals and parse calls then
     * throw. The caller must therefore supply every coordinate and tariff extra.
     */
    public String PedidoReferencia = "";
    public String PedidoCoordenadaX = "";
    public String PedidoCoordenadaY = "";
    public String PedidoDestino = "";
    public String PedidoDestinoCoordenadaX = "";
    public String PedidoDestinoCoordenadaY = "";
    /**
     * Vehicle type sent with the order. It is set to the first name in the vehicle-type reply,
     * then by the spinner listener, and stays empty if that reply never fills the spinner.
     */
    public String PedidoTipoUnidad = "";
    /**
     * Name and id of the chosen payment method. Only the payment spinner listener writes them, so
     * both stay empty until it fires.
     */
    public String PedidoFormaPago = "";
    public String PedidoFormaPagoId = "";
    public String PedidoTipoAccion = "";
    /**
     * Fare mode, sent with the order and stored for the waiting screen. It is "2" when all four
     * pickup and destination coordinates are usable, which makes a non-zero proposed price
     * mandatory on submit; otherwise it is "1".
     */
    public String PedidoPrecioTipo = "";

    /**
     * Client session values, loaded from SharedPreferences by displayUserSettings on create and on
     * every resume. Identificador goes into every request body.
     */
    private String Identificador = "";
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private String ClienteFoto = "";
    private boolean SesionIniciada = false;

    /**
     * Chosen company, taken from preferences and sent with both the order request and the favorite
     * request.
     */
    private String EmpresaIdEscogido = "";
    private String EmpresaNombreEscogido = "";
    private String EmpresaFotoEscogido = "";
    /**
     * Region and sector from the Intent. RegionId keys the vehicle-type, payment, advertising and
     * favorite requests, and all four values go out with the order.
     */
    public String RegionNombre;
    public String RegionId;
    public String SectorNombre;
    public String SectorId;

    /**
     * Distance in kilometres between pickup and destination, rounded to two decimals. It stays 0.0
     * when the fixed-tariff branch runs or coordinates are missing, and it is sent with the order
     * as is.
     */
    private Double KilometrajeRecorrido = 0.0;
    /**
     * Estimated fare, rounded to a whole unit and shown in the fare row. The order sends the typed
     * proposed price, not this value.
     */
    private Double PrecioReferencial = 0.0;
    /**
     * Surcharge flags: the holiday and night extras are added to the estimate only when the
     * matching flag equals "1".
     */
    private String PedidoEsNoche = "2";
    private String PedidoEsFestivo = "2";

    /**
     * Tariffs arrive as decimal strings and are parsed with Float.parseFloat or Double.parseDouble
     * each time the distance estimate uses them. A non-numeric value throws NumberFormatException
     * during onCreate.
     */
    private String EmpMonedaSimbolo = "";
    private String EmpTarifaMinima = "0.00";
    private String EmpTarifaKilometro = "0.00";
    private String EmpTarifaAdicionalNoche = "0.00";
    private String EmpTarifaAdicionalFestivo = "0.00";
    /**
     * Kilometre cap: distance up to EmpTarifaKilometroTope is charged at EmpTarifaKilometro, and
     * each kilometre past it at EmpTarifaKilometroTopeTarifa.
     */
    private String EmpTarifaKilometroTope = "0.00";
    private String EmpTarifaKilometroTopeTarifa = "0.00";
    /**
     * Fixed fare. Any value other than "", "0" or "0.00" takes precedence over the distance-based
     * estimate.
     */
    private String TarifaFija = "0.00";

    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Opened on the same file name that displayUserSettings reads, so both access one store; this
     * handle is used to write the order after a P001 reply.
     */
    SharedPreferences sharedPreferences2;
    //endregion

    //region HELPER
    private Context context;
    private Activity activity;
    private View view;
    //endregion

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("PedirTaxi20","Start");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("PedirTaxi20","onResume");
        // Reloaded on every resume, so session values changed by another screen are current before
        // any request from this screen is built.
        displayUserSettings();
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("PedirTaxi20","onPause");

    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("PedirTaxi20","onStop");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("PedirTaxi20","onRestart");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("PedirTaxi20","onDestroy");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("PedirTaxi20","onSaveInstanceState");
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("PedirTaxi20","onRestoreInstanceState");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedir_taxi);

        // setSupportActionBar installs the toolbar as the action bar, which is why
        // getSupportActionBar below returns it rather than null.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("PedirTaxi20","onCreate");

        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setIcon(R.mipmap.icon_tipo_taxi150);
        ab.setTitle(getString(R.string.title_activity_pedir_taxi));

        // Runs before the request threads below read Identificador and before the handlers read
        // ClienteId.
        displayUserSettings();

        context = getApplicationContext();
        activity = this;

        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);

        // Every order and tariff value below comes from these extras. A missing key gives null
        // rather than the field's empty default.
        Intent oBundle = getIntent();
        Bundle extras = oBundle.getExtras();

        PedidoDireccion = oBundle.getStringExtra("PedidoDireccion");
        PedidoReferencia = oBundle.getStringExtra("PedidoReferencia");
        PedidoCoordenadaX = oBundle.getStringExtra("PedidoCoordenadaX");
        PedidoCoordenadaY = oBundle.getStringExtra("PedidoCoordenadaY");
        PedidoDestino = oBundle.getStringExtra("PedidoDestino");
        PedidoDestinoCoordenadaX = oBundle.getStringExtra("PedidoDestinoCoordenadaX");
        PedidoDestinoCoordenadaY = oBundle.getStringExtra("PedidoDestinoCoordenadaY");
        PedidoTipoAccion = oBundle.getStringExtra("PedidoTipoAccion");
        RegionNombre = oBundle.getStringExtra("RegionNombre");
        RegionId = oBundle.getStringExtra("RegionId");
        SectorNombre = oBundle.getStringExtra("SectorNombre");
        SectorId = oBundle.getStringExtra("SectorId");
        EmpMonedaSimbolo = oBundle.getStringExtra("EmpMonedaSimbolo");
        EmpTarifaMinima = oBundle.getStringExtra("EmpTarifaMinima");
        EmpTarifaKilometro = oBundle.getStringExtra("EmpTarifaKilometro");
        EmpTarifaAdicionalNoche = oBundle.getStringExtra("EmpTarifaAdicionalNoche");
        EmpTarifaAdicionalFestivo = oBundle.getStringExtra("EmpTarifaAdicionalFestivo");
        EmpTarifaKilometroTope = oBundle.getStringExtra("EmpTarifaKilometroTope");
        EmpTarifaKilometroTopeTarifa = oBundle.getStringExtra("EmpTarifaKilometroTopeTarifa");
        TarifaFija = oBundle.getStringExtra("TarifaFija");

        EmpresaIdEscogido = sharedPreferences2.getString("EmpresaIdEscogido","");
        EmpresaNombreEscogido = sharedPreferences2.getString("EmpresaNombreEscogido","");
        EmpresaFotoEscogido = sharedPreferences2.getString("EmpresaFotoEscogido","");

        txtMonedaSimbolo = (TextView) findViewById(R.id.LblPedirTaxiTarifaPropuestaMonedaSimbolo);

        capPedirTaxiDestino = (LinearLayout) findViewById(R.id.CapPedirTaxiDestino);
        capPedirTaxiPrecio = (LinearLayout) findViewById(R.id.CapPedirTaxiPrecio);
        capPedirTaxiPrecioPropuesta = (LinearLayout) findViewById(R.id.CapPedirTaxiPrecioPropuesta);
        txtDireccion = (EditText) findViewById(R.id.CmpPedirTaxiDireccion);
        txtReferencia = (EditText) findViewById(R.id.CmpPedirTaxiReferencia);
        txtDestino = (EditText) findViewById(R.id.CmpPedirTaxiDestino);
        txtPrecio = (EditText) findViewById(R.id.CmpPedirTaxiPrecio);
        txtPrecioPropuesto = (EditText) findViewById(R.id.CmpPedirTaxiTarifaPropuesta);
        imgPublicidad = (ImageView) findViewById(R.id.ImgPedirTaxiPublicidad);

        // Prefills the editable fields. The handlers read these EditTexts again, so whatever the
        // user changes here is what gets sent.
        txtDireccion.setText(PedidoDireccion);
        txtReferencia.setText(PedidoReferencia);
        txtDestino.setText(PedidoDestino);

        // Default until the coordinate check below decides whether a proposed price is required.
        // The fare row starts visible, and is hidden whenever the price comes out as zero or
        // cannot be computed.
        PedidoPrecioTipo = "1";
        capPedirTaxiPrecio.setVisibility(LinearLayout.VISIBLE);

        //region PrecioFijo
        if (!TarifaFija.equals("0.00") && !TarifaFija.equals("") && !TarifaFija.equals("0")) {

            // Fixed-tariff branch. The tariff is rounded half-up to a whole unit and printed with
            // two decimals, so TarifaFija "12.5" becomes 13.0 and shows as the currency symbol
            // followed by "13.00".
            PrecioReferencial = redondear(Float.parseFloat(TarifaFija), 0);
            DecimalFormat df = new DecimalFormat("#.00");
            String rounded = df.format(PrecioReferencial);

            txtPrecio.setText(EmpMonedaSimbolo + " " + df.format(PrecioReferencial));

            // A zero estimate hides the fare row; the "#.00" pattern would otherwise print it as
            // ".00".
            if(PrecioReferencial == 0 || PrecioReferencial == 0)
                capPedirTaxiPrecio.setVisibility(LinearLayout.GONE);
        }
        //endregion
        //region Kilometraje
        else if (!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("") && !PedidoDestinoCoordenadaX.equals("") && !PedidoDestinoCoordenadaY.equals("") && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00") && !PedidoDestinoCoordenadaX.equals("0.00") && !PedidoDestinoCoordenadaY.equals("0.00")) {

            // Distance branch, taken only when no fixed tariff applies and all four coordinates
            // are neither empty nor the exact text "0.00". Text such as "0" or "0.0" counts as a
            // real coordinate. X is passed as latitude and Y as longitude, and calculateDistance
            // already returns kilometres, rounded here to two decimals.
            double distanceInMeters = round(calculateDistance(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY), Double.parseDouble(PedidoDestinoCoordenadaX), Double.parseDouble(PedidoDestinoCoordenadaY)), 2);

            KilometrajeRecorrido = distanceInMeters;

            KilometrajeRecorrido = round(KilometrajeRecorrido, 2);

            Log.e("UltimoKilometraje", String.valueOf(distanceInMeters));

            // The cap values are read from the same two extras again right before they are used.
            EmpTarifaKilometroTope = oBundle.getStringExtra("EmpTarifaKilometroTope");
            EmpTarifaKilometroTopeTarifa = oBundle.getStringExtra("EmpTarifaKilometroTopeTarifa");

            // Tiered fare. With a 10 km cap, 1.50 per km, 1.00 per km beyond the cap and 12.34 km:
            // 10 × 1.50 + 2.34 × 1.00 = 17.34. At 8 km it is simply 8 × 1.50 = 12.00. Float
            // parsing can add tiny binary errors that the whole-unit rounding below absorbs.
            if (KilometrajeRecorrido <= Float.parseFloat(EmpTarifaKilometroTope))
                PrecioReferencial = KilometrajeRecorrido * Float.parseFloat(EmpTarifaKilometro);
            else {
                PrecioReferencial = Double.parseDouble(EmpTarifaKilometroTope) * Float.parseFloat(EmpTarifaKilometro);
                PrecioReferencial = PrecioReferencial + ((KilometrajeRecorrido - Double.parseDouble(EmpTarifaKilometroTope)) * Double.parseDouble(EmpTarifaKilometroTopeTarifa));
            }

            // A result below the minimum tariff is replaced by that minimum. For example, 3.20
            // against a minimum of 5.00 becomes 5.00.
            if (PrecioReferencial < Float.parseFloat(EmpTarifaMinima)) {
                PrecioReferencial = 0.0;
                PrecioReferencial = PrecioReferencial + Float.parseFloat(EmpTarifaMinima);
            }

            // Surcharges are added after the minimum floor, so a 5.00 minimum fare with a 2.00
            // night extra comes to 7.00.
            if (PedidoEsFestivo.equals("1")) {
                PrecioReferencial = PrecioReferencial + Float.parseFloat(EmpTarifaAdicionalFestivo);
            }

            if (PedidoEsNoche.equals("1")) {
                PrecioReferencial = PrecioReferencial + Float.parseFloat(EmpTarifaAdicionalNoche);
            }

            // Rounded half-up to a whole unit: 17.34 becomes 17.0 and shows as "17.00", while
            // 17.50 becomes 18.0.
            PrecioReferencial = redondear(PrecioReferencial, 0);
            DecimalFormat df = new DecimalFormat("#.00");
            String rounded = df.format(PrecioReferencial);

            txtPrecio.setText(EmpMonedaSimbolo + " " + df.format(PrecioReferencial));

            if(PrecioReferencial == 0 || PrecioReferencial == 0)
                capPedirTaxiPrecio.setVisibility(LinearLayout.GONE);
        }
        //endregion
        else
        {
            // Neither a fixed tariff nor four usable coordinates, so no estimate exists: the fare
            // row is hidden and PrecioReferencial stays 0.0.
            capPedirTaxiPrecio.setVisibility(LinearLayout.GONE);
        }

        Log.e("PedidoCoordenadaX",PedidoCoordenadaX);
        Log.e("PedidoCoordenadaY",PedidoCoordenadaY);
        Log.e("PDestinoCoordenadaX",PedidoDestinoCoordenadaX);
        Log.e("PDestinoCoordenadaY",PedidoDestinoCoordenadaY);
        //region Destino
        if(PedidoDestinoCoordenadaX.equals("") || PedidoDestinoCoordenadaY.equals("") || PedidoDestinoCoordenadaX.equals("0.00") || PedidoDestinoCoordenadaY.equals("0.00"))
        {
            // The destination row is shown only when both destination coordinates are non-empty
            // and not "0.00"; the pickup coordinates play no part in this check.
            capPedirTaxiDestino.setVisibility(LinearLayout.GONE);
        }
        else
        {
            capPedirTaxiDestino.setVisibility(LinearLayout.VISIBLE);
        }
        //endregion

        //region PrecioPropuesto
        if (PedidoCoordenadaX.equals("") || PedidoCoordenadaY.equals("") || PedidoDestinoCoordenadaX.equals("") || PedidoDestinoCoordenadaY.equals("") || PedidoCoordenadaX.equals("0.00") || PedidoCoordenadaY.equals("0.00") || PedidoDestinoCoordenadaX.equals("0.00") || PedidoDestinoCoordenadaY.equals("0.00")) {

            // Any missing pickup or destination coordinate means no proposed price is asked for,
            // and the order goes out with type "1".
            PedidoPrecioTipo = "1";
            capPedirTaxiPrecioPropuesta.setVisibility(LinearLayout.GONE);
        }
        else
        {
            // With a full route the client must propose a price, and the submit handler rejects
            // zero in this mode. This can coincide with a fixed-tariff estimate, because the
            // fixed-tariff branch does not look at coordinates.
            PedidoPrecioTipo = "2";
            capPedirTaxiPrecioPropuesta.setVisibility(LinearLayout.VISIBLE);
        }

        Log.e("PedidoPrecioTipo",PedidoPrecioTipo);
        //endregion

        switch (PedidoTipoAccion)
        {
            // Only "Taxi" and "MotoTaxi" add a suffix to the title. Any other action keeps the
            // plain title, and a null action makes this string switch throw NullPointerException.
            case "Taxi":
                ab.setTitle(getString(R.string.title_activity_pedir_taxi) + " - Movil");
                break;
            case "MotoTaxi":
                ab.setTitle(getString(R.string.title_activity_pedir_taxi) + " - Moto Taxi");
                break;
        }

        //region Refresh Vehiculos
        ArrayList ArrVehiculoTipos = new ArrayList();

        // Vehicle types are fetched on a separate thread because MtdObtenerTipoUnidades blocks on
        // the network. The reply is parsed and bound to the spinner inside runOnUiThread.
        // ArrVehiculoTipos is captured by the inner classes and filled only on the UI thread.
        Thread threadObtenerTipoUnidades = new Thread() {
            @Override
            public void run() {
                try {
                    // An empty string comes back on any network failure, which makes new
                    // JSONObject throw. The catch below logs it and leaves the spinner without an
                    // adapter.
                    final String resObtenerTipoUnidades = MtdObtenerTipoUnidades(RegionId, "NORMAL");

                    PedirTaxiActivity.this.runOnUiThread(new Runnable() {
                        public void run() {

                            JSONObject jsonObjectObtenerTipoUnidades;
                            String Respuesta = "";
                            try {
                                jsonObjectObtenerTipoUnidades = new JSONObject(resObtenerTipoUnidades);
                                // Respuesta is read before Datos, so a reply with a code but no
                                // Datos array still sets Respuesta and then jumps to the catch
                                // without building the spinner.
                                Respuesta = jsonObjectObtenerTipoUnidades.getString("Respuesta");
                                //region Respuesta
                                JSONArray obtenerTipoUnidadesArray = jsonObjectObtenerTipoUnidades.getJSONArray("Datos");
                                for (int i = 0; i < obtenerTipoUnidadesArray.length(); i++) {

                                    JSONObject jsonObjectTipoUnidad = obtenerTipoUnidadesArray.getJSONObject(i);
                                    String TipoUnidadNombre = jsonObjectTipoUnidad.getString("TipoUnidadNombre");

                                    ArrVehiculoTipos.add(TipoUnidadNombre);
                                    // The first listed type becomes the default, so an order sent
                                    // without touching the spinner still carries a type. An empty
                                    // Datos array leaves PedidoTipoUnidad unchanged.
                                    if(i==0)
                                    {
                                        PedidoTipoUnidad = TipoUnidadNombre;
                                    }

                                }

                                Spinner spinnerTipoUnidades = (Spinner) findViewById(R.id.SpiPedirTaxiTipoUnidad);
                                // The same item layout serves both the closed spinner and its
                                // drop-down rows.
                                ArrayAdapter<ArrayList> adapterTipoUnidades = new ArrayAdapter(PedirTaxiActivity.this, R.layout.spinner, ArrVehiculoTipos);
                                adapterTipoUnidades.setDropDownViewResource(R.layout.spinner);
                                spinnerTipoUnidades.setAdapter(adapterTipoUnidades);
                                // Selecting position 0 matches the default already stored from the
                                // first Datos entry.
                                spinnerTipoUnidades.setSelection(0);
                                spinnerTipoUnidades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                        // Each selection overwrites the shared field that the
                                        // submit handler reads. The value is the item's toString,
                                        // which for these String entries is the type name itself.
                                        PedidoTipoUnidad = parentView.getItemAtPosition(position).toString();
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parentView) {

                                    }
                                });
                                //endregion
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("PedirTaxi51", e.toString());
                            }
                            switch (Respuesta) {
                                case "T001":
                                    break;
                                case "T002":
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
                } catch (Exception ex) {
                    // Catches failures outside the JSON parsing, such as an exception from
                    // MtdObtenerTipoUnidades or from posting the runnable. Parse errors are
                    // handled inside the runnable.
                    Log.e("RegistrarServicio50", ex.toString());
                }
            }
        };
        threadObtenerTipoUnidades.start();
        //endregion

        final ProgressDialog prgPedirTaxi3 =new ProgressDialog(PedirTaxiActivity.this);
        // Loading dialog for start-up. Only the payment-method reply cancels it, so it stays up
        // until that request finishes, unless the user dismisses it, which is allowed because it
        // is cancelable.
        prgPedirTaxi3.setIcon(R.mipmap.ic_launcher);
        prgPedirTaxi3.setMessage("Cargando...");
        prgPedirTaxi3.setCancelable(true);
        prgPedirTaxi3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prgPedirTaxi3.show();

        //region Forma de pago
        Thread threadObtenerTipoForma = new Thread() {
            @Override
            public void run() {
                try {
                    final String resMtdObtenerFormaPagos = MtdObtenerFormaPagos(RegionId, "NORMAL");

                    PedirTaxiActivity.this.runOnUiThread(new Runnable() {
                        public void run() {

                            // The dialog is cancelled before parsing, so it closes even when the
                            // reply is empty or malformed.
                            prgPedirTaxi3.cancel();

                            JSONObject jsonObjectObtenerFormaPagos;
                            String Respuesta = "";
                            try {
                                jsonObjectObtenerFormaPagos = new JSONObject(resMtdObtenerFormaPagos);
                                Respuesta = jsonObjectObtenerFormaPagos.getString("Respuesta");
                                //region Respuesta
                                JSONArray obtenerFormaPagosArray = jsonObjectObtenerFormaPagos.getJSONArray("Datos");
                                // One Combo per Datos entry holds the payment id and display name.
                                // If getString throws partway through, the catch skips the adapter
                                // setup entirely, so a half-filled array is never shown.
                                Combo[] combo = new Combo[obtenerFormaPagosArray.length()];
                                for (int i = 0; i < obtenerFormaPagosArray.length(); i++) {

                                    JSONObject jsonObjectFormaPago = obtenerFormaPagosArray.getJSONObject(i);
                                    String FormaPagoNombre = jsonObjectFormaPago.getString("FormaPagoNombre");
                                    String FormaPagoId = jsonObjectFormaPago.getString("FormaPagoId");

                                    combo[i] = new Combo();
                                    combo[i].setId(FormaPagoId);
                                    combo[i].setName(FormaPagoNombre);

                                    Log.e("lucia", FormaPagoNombre);
                                    Log.e("lucia2", FormaPagoId);
                                }

                                Spinner spinnerFormaPagos = (Spinner) findViewById(R.id.SpiPedirTaxiFormaPago);
                                // adapterFormaPagos is a field rather than a local so that the
                                // listener below can resolve the selected position back to its
                                // Combo.
                                adapterFormaPagos=new SpinAdapter(PedirTaxiActivity.this, android.R.layout.simple_spinner_dropdown_item,combo);
                                spinnerFormaPagos.setAdapter(adapterFormaPagos);
                                spinnerFormaPagos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                        // A selection stores both the name and the id, and the
                                        // order request sends both. A toast confirms the choice
                                        // each time the listener fires.
                                        Combo item= adapterFormaPagos.getItem(position);
                                        Toast.makeText(PedirTaxiActivity.this,"Ha escogido "+item.getName()+" como forma de pago",Toast.LENGTH_SHORT).show();
                                        PedidoFormaPago = item.getName();
                                        PedidoFormaPagoId = item.getId();
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parentView) {

                                    }
                                });
                                //endregion
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("PedirTaxi51", e.toString());
                            }
                            switch (Respuesta) {
                                case "F001":
                                    break;
                                case "F002":
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
                } catch (Exception ex) {
                    Log.e("RegistrarServicio50", ex.toString());
                }
            }
        };
        threadObtenerTipoForma.start();
        //endregion

        //region Publicidad Inferior
        Thread threadObtenerUltimoPublicidad = new Thread() {
            // Loads the bottom ("ABAJO") advertisement for the region. The result only changes
            // imgPublicidad and never touches order data.
            @Override
            public void run() {
                try {
                    final String resObtenerPublicidadUltimo = MtdObtenerPublicidadUltimo(RegionId, "ABAJO");
                    PedirTaxiActivity.this.runOnUiThread(new Runnable() {

                    public void run() {

                        JSONObject jsonObjectObtenerPublicidadUltimo;
                        String Respuesta = "";
                        String PublicidadArchivo = "";
                        String PublicidadNombre = "";
                        String PublicidadDescripcion = "";
                        try {
                            jsonObjectObtenerPublicidadUltimo = new JSONObject(resObtenerPublicidadUltimo);
                            Respuesta = jsonObjectObtenerPublicidadUltimo.getString("Respuesta");
                            // Fields are read in order, so if a later key is missing, Respuesta
                            // may already be set while PublicidadArchivo is still empty. The
                            // empty-URL check below covers that case.
                            String PublicidadId = jsonObjectObtenerPublicidadUltimo.getString("PublicidadId");
                            PublicidadNombre = jsonObjectObtenerPublicidadUltimo.getString("PublicidadNombre");
                            PublicidadDescripcion = jsonObjectObtenerPublicidadUltimo.getString("PublicidadDescripcion");
                            PublicidadArchivo = jsonObjectObtenerPublicidadUltimo.getString("PublicidadArchivo");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (Respuesta) {
                            case "U003":
                                // Only a U003 reply with a non-empty file URL shows an image. Any
                                // other outcome leaves imgPublicidad as the layout defines it.
                                if(!PublicidadArchivo.equals(""))
                                {
                                    // Picasso fetches the image asynchronously and places it into
                                    // the banner once loaded.
                                    Picasso.with(context)
                                            .load(PublicidadArchivo)
                                            .into(imgPublicidad);

                                    // A full-screen popup is prepared from the same URL, so
                                    // tapping the banner shows the image enlarged and tapping the
                                    // popup image closes it.
                                    final ImagePopup imagePedidoConductorFoto = new ImagePopup(PedirTaxiActivity.this);
                                    imagePedidoConductorFoto.setBackgroundColor(Color.TRANSPARENT);
                                    imagePedidoConductorFoto.setFullScreen(true);
                                    imagePedidoConductorFoto.setHideCloseIcon(true);
                                    imagePedidoConductorFoto.setImageOnClickClose(true);
                                    imagePedidoConductorFoto.initiatePopupWithPicasso(PublicidadArchivo);

                                    imgPublicidad.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view1) {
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
                } catch (Exception ex) {
                }
            }
        };
        threadObtenerUltimoPublicidad.start();
        //endregion

    }


    @Override
    public void onBackPressed() {
                    // Back always opens MainSesionActivity with a right slide and finishes this
                    // screen, rather than returning to whatever launched it.
                    Intent i = new Intent(PedirTaxiActivity.this, MainSesionActivity.class);
                    startActivity(i);

                    // Called right after startActivity so that the slide applies to that launch.
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the screen's menu. Only the home button gets special handling below.
        getMenuInflater().inflate(R.menu.pedir_taxi, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate behaves like back: it opens MainSesionActivity, slides
        // right and finishes this screen.
        if (id == android.R.id.home) {
            Intent i = new Intent(PedirTaxiActivity.this, MainSesionActivity.class);
            startActivity(i);

            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region Mensajeria del sistema
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        // Modal message dialog. It cannot be dismissed by back or by tapping outside, so the user
        // has to press Aceptar.
        AlertDialog.Builder ScdMensajeContraseña = new AlertDialog.Builder(PedirTaxiActivity.this);
        ScdMensajeContraseña.setTitle(getString(R.string.app_titulo));
        ScdMensajeContraseña.setMessage(oMensaje);
        ScdMensajeContraseña.setCancelable(false);
        ScdMensajeContraseña.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogo1, int id) {
                // Aceptar finishes this activity only when oCerrar is true. Every call in this
                // class passes false, so these messages keep the user on the form.
                if (oCerrar) {
                    finish();
                }
            }
        });

        AlertDialog AltMensajeContraseña = ScdMensajeContraseña.create();
        AltMensajeContraseña.show();
    }
    private void FncMostrarToast(String oMensaje) {
        // Long toast, used for the generic internal-error reply.
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(PedirTaxiActivity.this, oMensaje, duration);
        toast.show();
    }
    //endregion

    public void onClick_BtnPedirTaxiGuardarFavorito(View view) {

        // Reads the current text rather than the fields filled from the Intent, so edits to the
        // address are what get saved. These locals shadow the fields of the same name.
        EditText txtPedidoDireccion = (EditText) findViewById(R.id.CmpPedirTaxiDireccion);
        String PedidoDireccion = txtPedidoDireccion.getText().toString();

        EditText txtPedidoReferencia = (EditText) findViewById(R.id.CmpPedirTaxiReferencia);
        String PedidoReferencia = txtPedidoReferencia.getText().toString();

        // The text goes through Html.fromHtml, as in the order form, so a saved favorite matches
        // the text an order would send.
        Spanned valueDireccion = Html.fromHtml(PedidoDireccion);
        Spanned valueReferencia = Html.fromHtml(PedidoReferencia);

        final String valPedidoDireccion = valueDireccion.toString();
        final String valPedidoReferencia = valueReferencia.toString();

        // Only the address is required; an empty reference is sent as an empty string.
        if ("".equals(valPedidoDireccion)) {
            FncMostrarMensaje("No haz ingresado una direcci\u00f3n", false);
        }
        else
        {
            // Not cancelable, so the screen stays blocked until the reply arrives and the runnable
            // below cancels the dialog.
            final ProgressDialog PrgPedirTaxi = new ProgressDialog(PedirTaxiActivity.this);
            PrgPedirTaxi.setIcon(R.mipmap.ic_launcher);
            PrgPedirTaxi.setMessage("Cargando...");
            PrgPedirTaxi.setCancelable(false);
            PrgPedirTaxi.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgPedirTaxi.show();
            final Thread threadClienteFavoritoRegistrar = new Thread() {

                @Override
                public void run() {
                    try {
                        // Saves the pickup address and pickup coordinates as the favorite,
                        // together with the chosen company and the action type from the Intent.
                        final String resPedirTaxi = MtdClienteFavoritoRegistrar(RegionId, ClienteId, valPedidoDireccion, valPedidoReferencia, PedidoCoordenadaX, PedidoCoordenadaY, EmpresaIdEscogido, EmpresaNombreEscogido, PedidoTipoAccion);

                        PedirTaxiActivity.this.runOnUiThread(new Runnable() {

                            public void run() {
                                JSONObject jsonObjectClienteRegistrado;
                                String Respuesta = "";
                                try {

                                    // An empty or malformed reply leaves Respuesta empty, which
                                    // falls through to the default toast.
                                    jsonObjectClienteRegistrado = new JSONObject(resPedirTaxi);
                                    Respuesta = jsonObjectClienteRegistrado.getString("Respuesta");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Cancelled before branching, so every reply code, including the
                                // default case, releases the dialog.
                                PrgPedirTaxi.cancel();
                                switch (Respuesta) {
                                    // D007 shows a non-dismissable confirmation whose button
                                    // returns to MainSesionActivity and finishes this screen.
                                    case "D007":
                                        //region
                                        AlertDialog.Builder altDialogx
                                                = new AlertDialog.Builder(PedirTaxiActivity.this);

                                        altDialogx.setTitle(getString(R.string.alert_title));
                                        altDialogx.setMessage("\u00a1Destino favorito guardado!");
                                        altDialogx.setCancelable(false);

                                        altDialogx.setPositiveButton("Aceptar",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent newActivity = new Intent(PedirTaxiActivity.this, MainSesionActivity.class);
                                                        startActivity(newActivity);
                                                        finish();
                                                    }
                                                });
                                        altDialogx.create().show();

                                        //endregion
                                        break;
                                    // D008 keeps the user on the form so they can retry.
                                    case "D008":
                                        //region
                                        FncMostrarMensaje("No se ha podido guardar el destino favorito, intente nuevamente", false);
                                        //endregion
                                        break;
                                    // D009 sends the user to MainActivity rather than
                                    // MainSesionActivity. This dialog keeps the default cancelable
                                    // setting, so dismissing it with back leaves the user on this
                                    // screen.
                                    case "D009":
                                        //region
                                        AlertDialog.Builder altDialogx2
                                                = new AlertDialog.Builder(PedirTaxiActivity.this);

                                        altDialogx2.setTitle(getString(R.string.alert_title));
                                        altDialogx2.setMessage("\u00a1No se ha podido identificar sus datos!");

                                        altDialogx2.setPositiveButton("Aceptar",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent newActivity = new Intent(PedirTaxiActivity.this, MainActivity.class);
                                                        startActivity(newActivity);
                                                        finish();
                                                    }
                                                });
                                        altDialogx2.create().show();
                                        //endregion
                                        break;
                                    default:
                                        // Any other code, including the empty string from a failed
                                        // request, shows the generic error toast.
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                }
                            }
                        });
                    } catch (Exception ex) {
                        Log.e("PedirTaxiMsg", ex.toString());
                    }
                }
            };
            threadClienteFavoritoRegistrar.start();
        }
    }

    public void onClick_BtnPedirTaxiVerTarifarioTerminos(View view) {
        // Shows the tariff terms string in the standard modal dialog without closing the screen.
        FncMostrarMensaje(getString(R.string.str_tarifario_terminos), false);
    }

    /**
     * Reads the form and validates the address and, in proposed-price mode, a non-zero price. It
     * then posts the order on a background thread and routes the user by the reply code.
     */
    public void onClick_BtnPedirTaxiGuardar(View view) {

        EditText txtPedidoDireccion = (EditText) findViewById(R.id.CmpPedirTaxiDireccion);
        String PedidoDireccion = txtPedidoDireccion.getText().toString();

        EditText txtPedidoReferencia = (EditText) findViewById(R.id.CmpPedirTaxiReferencia);
        String PedidoReferencia = txtPedidoReferencia.getText().toString();

        EditText txtPedidoDetalle = (EditText) findViewById(R.id.CmpPedirTaxiDetalle);
        String PedidoDetalle = txtPedidoDetalle.getText().toString();

        EditText txtPedidoDestino = (EditText) findViewById(R.id.CmpPedirTaxiDestino);
        String PedidoDestinoText = txtPedidoDestino.getText().toString();

        // The price sent always comes from this field. The estimate shown in the fare row is never
        // sent as the price.
        EditText txtPedidoTarifa = (EditText) findViewById(R.id.CmpPedirTaxiTarifaPropuesta);
        String PedidoTarifa = txtPedidoTarifa.getText().toString();

        // Html.fromHtml strips tags and decodes entities, so "a &amp; b" is sent as "a & b".
        Spanned valueDireccion = Html.fromHtml(PedidoDireccion);
        Spanned valueReferencia = Html.fromHtml(PedidoReferencia);
        Spanned valueDetalle = Html.fromHtml(PedidoDetalle);
        Spanned valueDestino = Html.fromHtml(PedidoDestinoText);
        CharSequence valueTarifa = Html.fromHtml(PedidoTarifa);

        // An empty price box becomes "0.00" so the parse below succeeds. In mode "2" that zero is
        // rejected; in mode "1" the order goes out with 0.0.
        if("".equals(PedidoTarifa))
        {
            valueTarifa = "0.00";
        }

        final String valPedidoDireccion = valueDireccion.toString();
        final String valPedidoReferencia = valueReferencia.toString();
        final String valPedidoDetalle = valueDetalle.toString();
        final String valPedidoDestino = valueDestino.toString();
        // Parsed on the UI thread before any validation. Text such as "12,5" or "abc" makes
        // Double.parseDouble throw NumberFormatException here.
        final double valPedidoPrecio = Double.parseDouble(valueTarifa.toString());

        CheckBox ChkFavorito = (CheckBox) findViewById(R.id.ChkPedirTaxiGuardarFavorito);

        // Checks run in order: a missing address first, then a zero proposed price, but only when
        // PedidoPrecioTipo is "2".
        if ("".equals(valPedidoDireccion)) {
            FncMostrarMensaje("No ha ingresado su direcci\u00f3n", false);
        } else if(PedidoPrecioTipo.equals("2") && valPedidoPrecio == 0) {
            FncMostrarMensaje("No ha ingresado un precio propuesto", false);
        } else {
            // Cancelable, unlike the favorite dialog, so the user can dismiss it while the request
            // is still running. The reply is still handled when it arrives.
            final ProgressDialog PrgPedirTaxi = new ProgressDialog(PedirTaxiActivity.this);
            PrgPedirTaxi.setIcon(R.mipmap.ic_launcher);
            PrgPedirTaxi.setMessage("Cargando...");
            PrgPedirTaxi.setCancelable(true);
            PrgPedirTaxi.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgPedirTaxi.show();

            Log.e("tipomierda",PedidoTipoUnidad);
            final Thread threadPedirTaxi = new Thread() {

                @Override
                public void run() {
                    try {
                        // The favorite flag is sent as "1" when the box is checked and "2"
                        // otherwise. The checkbox is read when the thread runs, not when the
                        // button was pressed.
                        String favorito = "2";

                        if(ChkFavorito.isChecked())
                        {
                            favorito = "1";
                        }

                        // Sends the cleaned form text, the coordinates and tariffs from the
                        // Intent, the session client data and both spinner selections.
                        // ClienteTelefono is always empty, and the typed price fills the
                        // initial-price slot.
                        final String resMtdPedidoRegistrar = MtdPedidoRegistrar(ClienteId, valPedidoDireccion, valPedidoReferencia, valPedidoDetalle, PedidoCoordenadaX, PedidoCoordenadaY, valPedidoDestino, PedidoDestinoCoordenadaX, PedidoDestinoCoordenadaY, PedidoTipoUnidad, RegionId, RegionNombre, SectorId, SectorNombre, ClienteNumeroDocumento, ClienteNombre, ClienteCelular, "", ClienteEmail, EmpresaIdEscogido, EmpresaNombreEscogido, favorito, KilometrajeRecorrido, EmpTarifaKilometro, EmpTarifaMinima, EmpTarifaAdicionalFestivo, EmpTarifaAdicionalNoche, valPedidoPrecio, PedidoFormaPago, PedidoFormaPagoId, PedidoPrecioTipo);

                        PedirTaxiActivity.this.runOnUiThread(new Runnable() {

                            public void run() {
                                JSONObject jsonObjectClienteRegistrado;
                                String Respuesta = "";
                                String PedidoIdee = "";
                                try {

                                    // PedidoId is read after Respuesta. A P001 reply without
                                    // PedidoId still reaches the P001 branch, with PedidoIdee left
                                    // empty.
                                    jsonObjectClienteRegistrado = new JSONObject(resMtdPedidoRegistrar);
                                    Respuesta = jsonObjectClienteRegistrado.getString("Respuesta");
                                    PedidoIdee = jsonObjectClienteRegistrado.getString("PedidoId");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Cancelled before the switch, so every path closes the dialog.
                                PrgPedirTaxi.cancel();
                                switch (Respuesta) {
                                    case "P001":
                                        //region
                                        PrgPedirTaxi.cancel();
                                        // Stores the order in preferences for later reads. Text
                                        // values are trimmed here, while the Bundle below carries
                                        // them untrimmed. Formulario is set to
                                        // "EsperarTaxiActivity" and ClientePedidoSeguimiento is
                                        // reset to empty. apply returns at once and writes in the
                                        // background.
                                        SharedPreferences.Editor editor = sharedPreferences2.edit();

                                        editor.putString("PedidoId", PedidoIdee.trim());
                                        editor.putString("PedidoCoordenadaX", PedidoCoordenadaX.trim());
                                        editor.putString("PedidoCoordenadaY", PedidoCoordenadaY.trim());
                                        editor.putString("PedidoDireccion", valPedidoDireccion.trim());
                                        editor.putString("PedidoReferencia", valPedidoReferencia.trim());
                                        editor.putString("PedidoDestino", valPedidoDestino.trim());
                                        editor.putString("PedidoPrecioTipo", PedidoPrecioTipo);
                                        editor.putString("PedidoPrecio", String.valueOf(valPedidoPrecio));
                                        editor.putString("MonedaSimbolo", EmpMonedaSimbolo);
                                        editor.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX.trim());
                                        editor.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY.trim());
                                        editor.putString("RegionId", RegionId.trim());
                                        editor.putString("EmpresaIdEscogido", EmpresaIdEscogido.trim());

                                        editor.putString("Formulario", "EsperarTaxiActivity");

                                        editor.putString("ClientePedidoSeguimiento", "");

                                        editor.apply();

                                        // The waiting screen gets the same order data through
                                        // extras. This activity is not finished here, so it stays
                                        // on the back stack beneath it.
                                        Intent newActivity = new Intent(PedirTaxiActivity.this, EsperarTaxiActivity.class);

                                        Bundle datosB = new Bundle();
                                        datosB.putString("PedidoId", PedidoIdee);
                                        datosB.putString("PedidoCoordenadaX", PedidoCoordenadaX);
                                        datosB.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                        datosB.putString("PedidoDireccion", valPedidoDireccion);
                                        datosB.putString("PedidoReferencia", valPedidoReferencia);
                                        datosB.putString("PedidoDestino", valPedidoDestino);
                                        datosB.putString("PedidoPrecioTipo", PedidoPrecioTipo);
                                        datosB.putString("PedidoPrecio", String.valueOf(valPedidoPrecio));
                                        datosB.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX);
                                        datosB.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY);
                                        datosB.putString("RegionId", RegionId);
                                        datosB.putString("EmpresaIdEscogido", EmpresaIdEscogido);

                                        newActivity.putExtras(datosB);
                                        startActivity(newActivity);
                                        //endregion

                                        break;
                                    // P002 and P047 each show a non-dismissable message whose
                                    // button returns to MainSesionActivity and finishes this
                                    // screen; only the text differs.
                                    case "P002":
                                        //region
                                        AlertDialog.Builder altDialogx
                                                = new AlertDialog.Builder(PedirTaxiActivity.this);

                                        altDialogx.setTitle(getString(R.string.alert_title));
                                        altDialogx.setMessage("No se ha podido registrar el servicio, intente nuevamente");
                                        altDialogx.setCancelable(false);

                                        altDialogx.setPositiveButton("Aceptar",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent newActivity = new Intent(PedirTaxiActivity.this, MainSesionActivity.class);
                                                        startActivity(newActivity);
                                                        finish();
                                                    }
                                                });
                                        altDialogx.create().show();

                                        //endregion
                                        break;
                                    case "P047":
                                        //region
                                        AlertDialog.Builder altDialogx2
                                                = new AlertDialog.Builder(PedirTaxiActivity.this);

                                        altDialogx2.setTitle(getString(R.string.alert_title));
                                        altDialogx2.setMessage("Lo sentimos su cuenta ha sido bloqueada.");
                                        altDialogx2.setCancelable(false);

                                        altDialogx2.setPositiveButton("Aceptar",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent newActivity = new Intent(PedirTaxiActivity.this, MainSesionActivity.class);
                                                        startActivity(newActivity);
                                                        finish();
                                                    }
                                                });
                                        altDialogx2.create().show();

                                        //endregion
                                        break;
                                    default:
                                        // Any other code, including the empty reply of a failed
                                        // request, shows the internal-error toast and leaves the
                                        // form filled so the user can send again.
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                }
                            }
                        });
                    } catch (Exception ex) {
                        Log.e("PedirTaxiMsg", ex.toString());
                    }
                }
            };
            threadPedirTaxi.start();
        }
    }

    /**
     * Opens MainSesionActivity without finishing, unlike back and the up button, so this screen
     * remains underneath.
     */
    public void onClick_BtnPedirTaxiCancelar(View view) {
        Intent newActivity = new Intent(PedirTaxiActivity.this, MainSesionActivity.class);
        startActivity(newActivity);
    }

    /**
     * Performs one blocking form-encoded POST that registers the order, and returns the raw reply
     * body, or an empty string on any exception. It must run off the main thread, because Android
     * forbids network calls there.
     */
    public String MtdPedidoRegistrar(String oClienteId, String oPedidoDireccion, String oPedidoReferencia,
                                     String oPedidoDetalle, String oPedidoCoordenadaX, String oPedidoCoordenadaY,
                                     String oPedidoDestino, String oPedidoDestinoCoordenadaX, String oPedidoDestinoCoordenadaY, String oPedidoTipoUnidad, String oRegionId, String oRegionNombre, String oSectorId, String oSectorNombre, String oClienteNumeroDocumento, String oClienteNombre, String oClienteCelular, String oClienteTelefono, String oClienteEmail, String oEmpresaId, String oEmpresaNombre, String oFavorito, Double oKilometrajeRecorrido, String oEmpresaTarifaKilometro, String oEmpresaTarifaMinima, String oEmpresaTarifaAdicionalFestivo, String oEmpresaTarifaAdicionalNoche, Double oPrecioReferencial, String oPedidoFormaPago, String oPedidoFormaPagoId, String oPedidoPrecioTipo) {

        String ResultadoWEB = "";

        try {
            // The endpoint is built from the app URL, "/webservice/" and a per-endpoint name, all
            // from string resources.
            URL obj = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            // Waits up to 15 s to connect and 30 s for each read before throwing, and the catch
            // turns that into an empty result.
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            // Field order in the body follows HashMap iteration and is therefore unspecified.
            HashMap<String, String> postDataParams2 = new HashMap<String, String>();

            postDataParams2.put("ClienteId", oClienteId);
            postDataParams2.put("PedidoDireccion", oPedidoDireccion);
            postDataParams2.put("PedidoReferencia", oPedidoReferencia);
            postDataParams2.put("PedidoDetalle", oPedidoDetalle);
            postDataParams2.put("PedidoCoordenadaX", oPedidoCoordenadaX);
            postDataParams2.put("PedidoCoordenadaY", oPedidoCoordenadaY);
            postDataParams2.put("PedidoDestino", oPedidoDestino);
            postDataParams2.put("PedidoDestinoCoordenadaX", oPedidoDestinoCoordenadaX);
            postDataParams2.put("PedidoDestinoCoordenadaY", oPedidoDestinoCoordenadaY);
            postDataParams2.put("PedidoTipoUnidad", oPedidoTipoUnidad);
            // The action type is fixed to "Normal" here, whatever PedidoTipoAccion holds. In this
            // class that field only sets the title and feeds the favorite request.
            postDataParams2.put("PedidoTipoAccion", "Normal");
            postDataParams2.put("RegionId", oRegionId);
            postDataParams2.put("RegionNombre", oRegionNombre);
            postDataParams2.put("SectorId", oSectorId);
            postDataParams2.put("SectorNombre", oSectorNombre);
            postDataParams2.put("ClienteNumeroDocumento", oClienteNumeroDocumento);
            postDataParams2.put("ClienteNombre", oClienteNombre);
            postDataParams2.put("ClienteCelular", oClienteCelular);
            postDataParams2.put("ClienteTelefono", oClienteTelefono);
            postDataParams2.put("ClienteEmail", oClienteEmail);
            postDataParams2.put("Favorito", oFavorito);
            postDataParams2.put("EmpresaId", oEmpresaId);
            postDataParams2.put("EmpresaNombre", oEmpresaNombre);

            // Numbers are sent through Double.toString, so 12.34 km becomes "12.34" and a price of
            // 15 becomes "15.0".
            postDataParams2.put("KilometrajeRecorrido", oKilometrajeRecorrido.toString());
            postDataParams2.put("EmpresaTarifaKilometro", oEmpresaTarifaKilometro);
            postDataParams2.put("EmpresaTarifaMinima", oEmpresaTarifaMinima);
            postDataParams2.put("EmpresaTarifaAdicionalFestivo", oEmpresaTarifaAdicionalFestivo);
            postDataParams2.put("EmpresaTarifaAdicionalNoche", oEmpresaTarifaAdicionalNoche);
            postDataParams2.put("PedidoPrecioServicioInicial", oPrecioReferencial.toString());
            postDataParams2.put("PedidoFormaPago", oPedidoFormaPago);
            postDataParams2.put("PedidoFormaPagoId", oPedidoFormaPagoId);
            postDataParams2.put("PedidoPrecioTipo", oPedidoPrecioTipo);

            // Identificador and the app version go with every request this class builds.
            postDataParams2.put("Identificador", Identificador);
            postDataParams2.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams2.put("Accion", "RegistrarPedido");

            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            // Writes the encoded body as UTF-8. Closing the writer and stream completes the
            // request body before the status is read.
            writer.write(getPostDataString(postDataParams2));

            writer.flush();
            writer.close();
            os.close();
            // getResponseCode sends the request and waits for the status. For an error status,
            // getInputStream below throws IOException, so an error reply also yields an empty
            // result.
            int ResponseCode = con.getResponseCode();
            BufferedReader LectorWEB = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;

            // Lines are joined without separators, so a JSON reply split across lines still parses
            // as one document.
            while ((line = LectorWEB.readLine()) != null) {
                ResultadoWEB += line;
            }
            LectorWEB.close();
            con.disconnect();
            Log.e("PedirTaxiMsg1", ResultadoWEB);
        } catch (Exception e) {
            // Failures are only logged. Callers see just the empty string, which then fails their
            // JSON parsing and sends them to their default branch.
            Log.e("PedirTaxiMsg2", e.toString());
            e.printStackTrace();
        }
        return ResultadoWEB;
    }

    /**
     * Same POST pattern as MtdPedidoRegistrar; it registers one favorite destination for the
     * client and returns the raw body or an empty string.
     */
    public String MtdClienteFavoritoRegistrar(String oRegionId, String oClienteId, String oDireccion, String oReferencia, String oCoordenadaX, String oCoordenadaY, String oEmpresaId, String oEmpresaNombre, String oTipoAccion) {

        String ResultadoWEB = "";

        try {
            URL obj = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnclientedestinofavorito));
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            HashMap<String, String> postDataParams2 = new HashMap<String, String>();

            // Despite the destination-style field names, the only caller passes the pickup address
            // and pickup coordinates.
            postDataParams2.put("RegionId", oRegionId);
            postDataParams2.put("ClienteId", oClienteId);
            postDataParams2.put("ClienteDestinoFavoritoDireccion", oDireccion);
            postDataParams2.put("ClienteDestinoFavoritoReferencia", oReferencia);
            postDataParams2.put("ClienteDestinoFavoritoCoordenadaX", oCoordenadaX);
            postDataParams2.put("ClienteDestinoFavoritoCoordenadaY", oCoordenadaY);
            postDataParams2.put("ClienteDestinoFavoritoTipoAccion", oTipoAccion);
            postDataParams2.put("EmpresaId", oEmpresaId);
            postDataParams2.put("EmpresaNombre", oEmpresaNombre);

            postDataParams2.put("Identificador", Identificador);

            postDataParams2.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams2.put("Accion", "RegistrarClienteDestinoFavorito");

            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams2));

            writer.flush();
            writer.close();
            os.close();
            int ResponseCode = con.getResponseCode();
            BufferedReader LectorWEB = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;

            while ((line = LectorWEB.readLine()) != null) {
                ResultadoWEB += line;
            }
            LectorWEB.close();
            con.disconnect();
            Log.e("PedirTaxiMsg3", ResultadoWEB);
        } catch (Exception e) {
            Log.e("PedirTaxiMsg4", e.toString());
            e.printStackTrace();
        }
        return ResultadoWEB;
    }

    /**
     * Same POST pattern; it requests the companies for a region, sector and action type, and
     * always sends "Combo" as "Si".
     */
    public String MtdObtenerEmpresas(String oClienteId, String oRegionId, String oSectorId, String oPedidoTipoAccion) {

        String ResultadoWEB = "";
        Log.e("PedirTaxiMsg7", "");
        try {
            URL obj = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnempresa));
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            Log.e("PedirTaxiMsg77", obj.toString());

            HashMap<String, String> postDataParams2 = new HashMap<String, String>();

            postDataParams2.put("RegionId", oRegionId);
            postDataParams2.put("SectorId", oSectorId);
            postDataParams2.put("PedidoTipoAccion", oPedidoTipoAccion);
            postDataParams2.put("ClienteId", oClienteId);
            postDataParams2.put("Combo", "Si");
            postDataParams2.put("Identificador", Identificador);

            postDataParams2.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams2.put("Accion", "ObtenerEmpresas");

            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams2));

            writer.flush();
            writer.close();
            os.close();
            int ResponseCode = con.getResponseCode();
            BufferedReader LectorWEB = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;

            while ((line = LectorWEB.readLine()) != null) {
                ResultadoWEB += line;
            }
            LectorWEB.close();
            con.disconnect();
            Log.e("PedirTaxiMsg11", ResultadoWEB);
        } catch (Exception e) {
            Log.e("PedirTaxiMsg12", e.toString());
            e.printStackTrace();
        }
        return ResultadoWEB;
    }

    /**
     * Same POST pattern; it lists vehicle types for a region and category. onCreate passes
     * "NORMAL" and reads a Datos array of objects carrying TipoUnidadNombre.
     */
    public String MtdObtenerTipoUnidades(String oRegionId, String oTipoUnidadTipo) {

        String ResultadoWEB = "";
        Log.e("PedirTaxiMsg7", "");
        try {
            URL obj = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jntipounidad));
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            Log.e("PedirTaxiMsg77", obj.toString());

            HashMap<String, String> postDataParams2 = new HashMap<String, String>();

            postDataParams2.put("RegionId", oRegionId);
            postDataParams2.put("TipoUnidadTipo", oTipoUnidadTipo);
            postDataParams2.put("Identificador", Identificador);

            postDataParams2.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams2.put("Accion", "ObtenerTipoUnidades");

            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams2));

            writer.flush();
            writer.close();
            os.close();
            int ResponseCode = con.getResponseCode();
            BufferedReader LectorWEB = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;

            while ((line = LectorWEB.readLine()) != null) {
                ResultadoWEB += line;
            }
            LectorWEB.close();
            con.disconnect();
            Log.e("PedirTaxiMsg7", ResultadoWEB);
        } catch (Exception e) {
            Log.e("PedirTaxiMsg8", e.toString());
            e.printStackTrace();
        }
        return ResultadoWEB;
    }

    /**
     * Same POST pattern, for the region's payment methods. onCreate passes "NORMAL" and reads
     * FormaPagoId and FormaPagoNombre from each Datos entry.
     */
    public String MtdObtenerFormaPagos(String oRegionId, String oFormaPagoTipo) {

        String ResultadoWEB = "";
        Log.e("PedirTaxiMsg7", "");
        try {
            URL obj = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnformapago));
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            // Allows only 15 s per read, half the read timeout of the other requests here.
            con.setReadTimeout(15000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            Log.e("PedirTaxiMsg77", obj.toString());

            HashMap<String, String> postDataParams2 = new HashMap<String, String>();

            postDataParams2.put("RegionId", oRegionId);
            postDataParams2.put("FormaPagoTipo", oFormaPagoTipo);
            postDataParams2.put("Identificador", Identificador);

            postDataParams2.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams2.put("Accion", "ObtenerFormaPagos");

            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams2));

            writer.flush();
            writer.close();
            os.close();
            int ResponseCode = con.getResponseCode();
            BufferedReader LectorWEB = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;

            while ((line = LectorWEB.readLine()) != null) {
                ResultadoWEB += line;
            }
            LectorWEB.close();
            con.disconnect();
            Log.e("PedirTaxiMsg7", ResultadoWEB);
        } catch (Exception e) {
            Log.e("PedirTaxiMsg8", e.toString());
            e.printStackTrace();
        }
        return ResultadoWEB;
    }

    /**
     * Same POST pattern; it fetches the latest advertisement for one screen position. onCreate
     * passes "ABAJO" and treats PublicidadArchivo as an image URL.
     */
    public String MtdObtenerPublicidadUltimo(String oRegionId, String oPublicidadUbicacion) {

        String ResultadoWEB = "";

        try {
            URL obj = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnppublicidad));
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            HashMap<String, String> postDataParams2 = new HashMap<String, String>();

            postDataParams2.put("Identificador", Identificador);
            postDataParams2.put("RegionId", oRegionId);
            postDataParams2.put("PublicidadUbicacion", oPublicidadUbicacion);
            postDataParams2.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams2.put("Accion", "ObtenerPublicidadUltimo");

            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams2));

            writer.flush();
            writer.close();
            os.close();
            int ResponseCode = con.getResponseCode();
            BufferedReader LectorWEB = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;

            while ((line = LectorWEB.readLine()) != null) {
                ResultadoWEB += line;
            }
            LectorWEB.close();
            con.disconnect();
            Log.e("Main5", ResultadoWEB);
        } catch (Exception e) {
            Log.e("Main6", e.toString());
            e.printStackTrace();
        }
        return ResultadoWEB;
    }

    /**
     * Copies the client session and chosen company from the app's preferences file into fields.
     * Missing keys default to empty strings, and SesionIniciada defaults to false.
     */
    private void displayUserSettings() {
        // Opens the file itself because onCreate calls this method before sharedPreferences2 is
        // assigned.
        SharedPreferences Settings = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
        Identificador = Settings.getString("Identificador", "");
        ClienteId = Settings.getString("ClienteId", "");
        ClienteNumeroDocumento = Settings.getString("ClienteNumeroDocumento", "");
        ClienteNombre = Settings.getString("ClienteNombre", "");
        ClienteEmail = Settings.getString("ClienteEmail", "");
        ClienteCelular = Settings.getString("ClienteCelular", "");
        ClienteContrasena = Settings.getString("ClienteContrasena", "");
        ClienteFoto = Settings.getString("ClienteFoto", "");
        EmpresaIdEscogido = Settings.getString("EmpresaIdEscogido", "");
        EmpresaNombreEscogido = Settings.getString("EmpresaNombreEscogido", "");
        EmpresaFotoEscogido = Settings.getString("EmpresaFotoEscogido", "");

        SesionIniciada = Settings.getBoolean("SesionIniciada", false);
    }

    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        // The first flag puts "&" only between pairs, never before the first pair or after the
        // last.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            // URLEncoder.encode throws NullPointerException on a null value, so any null
            // parameter, such as a missing SectorId extra, makes the whole request return an empty
            // string.
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Returns the distance between two points in kilometres. LatLng clamps latitude to [-90, 90]
     * and wraps longitude into [-180, 180) before the values are copied into two Location objects.
     * distanceTo then measures on the WGS84 ellipsoid and returns metres as a float.
     */
    private float calculateDistance(double latitude, double longitude, double latitude2, double longitude2) {
        LatLng start = new LatLng(latitude, longitude);
        LatLng end = new LatLng(latitude2, longitude2);

        Location locationA = new Location("One");
        locationA.setLatitude(start.latitude);
        locationA.setLongitude(start.longitude);

        Location locationB = new Location("Two");
        locationB.setLatitude(end.latitude);
        locationB.setLongitude(end.longitude);
        // Dividing by 1000 turns metres into the kilometres that the per-kilometre tariffs use, so
        // 1534.7 m becomes about 1.5347.
        return locationA.distanceTo(locationB) / 1000;
    }
    /**
     * Rounds half-up from the exact binary value of the double. round(1.005, 2) gives 1.0, because
     * 1.005 is stored as 1.00499999…, while redondear(1.005, 2) gives 1.01. Negative places throw
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Rounds half-up from the shortest decimal text of the double, so ties written in decimal
     * always go up: redondear(17.5, 0) is 18.0 and redondear(2.5, 0) is 3.0. Both fare branches
     * use it for the whole-unit estimate.
     */
    public static double redondear(double num, int decimalPlace) {
        BigDecimal bd = new BigDecimal(Double.toString(num));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Payment spinner adapter, assigned on the UI thread once the payment reply is parsed; it
     * stays null until then or if that parse fails.
     */
    private SpinAdapter adapterFormaPagos;
}
