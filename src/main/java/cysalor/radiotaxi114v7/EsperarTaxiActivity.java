package cysalor.radiotaxi114v7;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own map-ready callback, Google API client connection and failure callback,
 * and fused-location listener, so onMapReady, onConnected, onConnectionFailed,
 * onConnectionSuspended and onLocationChanged are wired simply by passing this to getMapAsync, to
 * the client builder and to requestLocationUpdates.
 */
public class EsperarTaxiActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Order data. The Pedido* values set in onCreate come from Intent extras, the distance and
     * time strings are filled in when a driver is assigned, and all of them are copied into the
     * shared preferences and the Bundle for EsperandoTaxiActivity. Coordinates stay as strings; ""
     * and "0.00" are treated as missing by the checks that guard marker, camera and arrival-time
     * work, and the X value is always put in the latitude slot of LatLng, Y in the longitude slot.
     */
    public String PedidoId = "";
    public String PedidoDireccion = "";
    public String PedidoReferencia = "";
    public String PedidoDetalle = "";
    public String PedidoDestino = "";
    public String PedidoDestinoCoordenadaX = "";
    public String PedidoDestinoCoordenadaY = "";
    public String PedidoTiempoCreacion = "";
    public String PedidoCoordenadaX = "";
    public String PedidoCoordenadaY = "";
    public String PedidoCodigoWeb = "";
    public String PedidoDistancia = "";
    public String PedidoTiempo = "";
    public String PedidoTiempoTexto = "";
    public String PedidoPrecioTipo = "";
    public String PedidoPrecio = "";
    /**
     * PedidoTipoAccionEstado, PedidoCodigoSeguimiento, PedidoTiempoCreacion and the Empresa*
     * fields are overwritten by the proposal-mode status poll on reply P005; MtdEsperarTaxiAceptar
     * then reads the tracking code, creation time and company values from these fields when it
     * saves the accepted order, so a proposal accepted before the first P005 reply carries the ""
     * defaults.
     */
    public String PedidoTipoAccionEstado = "";
    public String PedidoCodigoSeguimiento = "";
    public String EmpresaId = "";
    public String EmpresaNombre = "";
    public String EmpresaFoto = "";
    /**
     * Set to true in onConnected and not cleared elsewhere in this class.
     */
    boolean isGoogleApiConnected = false;
    /**
     * Stays null until onMapReady stores it; the map poll skips its request while it is null, and
     * onResume asks the map fragment again only while it is still null.
     */
    private GoogleMap googleMap;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Client identity loaded by displayUserSettings from the app_id preferences file;
     * Identificador is sent with every web-service request and ClienteId with the map query and in
     * the hand-off Bundle.
     */
    private String Identificador = "";
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private String ClienteFoto = "";
    private Marker pedidoOrigenMarker, pedidoDestinoMarker;
    /**
     * timerEsperarTaxi1 polls the order status every 5 s, timerEsperarTaxi2 redraws the map every
     * 5 s and timerEsperarTaxi3, created only in proposal mode, refreshes driver proposals every
     * 10 s. Each java.util.Timer owns one background thread that runs its task serially, so a slow
     * reply delays the next tick instead of overlapping it; all three are cancelled in onDestroy.
     */
    Timer timerEsperarTaxi1, timerEsperarTaxi2, timerEsperarTaxi3;
    private NotificationManager mNotificationManager;
    /**
     * Used both to create the notification channel on Android 8 and later and to tag the
     * notification built in displayNotificationOne; the two uses must stay equal, since on those
     * versions a notification posted to a channel that does not exist is not shown.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    final String gpsLocationProvider = LocationManager.GPS_PROVIDER;
    final String networkLocationProvider = LocationManager.NETWORK_PROVIDER;
    private NotificationCompat.Builder mBuilder;
    /**
     * Created once in onCreate from raw resources and reused for every sound; each start is
     * guarded by the Sonido preference, and all four are released in onDestroy.
     */
    MediaPlayer mediaPlayerOk, mediaPlayerError, mediaPlayerErrorInterno, mediaPlayerPedidoAceptado;
    /**
     * Same private preferences file, named by R.string.app_id, that displayUserSettings reads. Its
     * Formulario key is set to "EsperandoTaxiActivity" when a driver is assigned and reset to ""
     * when the order is cancelled by the central or by the user.
     */
    SharedPreferences sharedPreferences2;
    private boolean SesionIniciada = false;
    private boolean PrimeraVez = false;
    /**
     * These defaults are replaced in onCreate from preferences; there Vibrar falls back to false,
     * unlike its field default, and the others fall back to true.
     */
    private boolean PreferenciasSonido = true, PreferenciasVisualizarUnidades = true, PreferenciasGuardarFavoritos = true, PreferenciasVibrar = true;
    /**
     * Reset to 0 at the start of each map refresh and incremented once for each vehicle-type
     * marker (DestinoTipo 99, 100 and 103 to 109) drawn in that pass.
     */
    private int TotalUnidades = 0;
    /**
     * Counts status-poll replies; its parity picks which waiting text txtEspera shows, so the
     * message alternates every 5 s. The first reply makes it 1, which is odd, so the "Espere por
     * favor" text comes first.
     */
    private int cargando = 0;
    /**
     * Set to "Normal" in onCreate and sent as the TipoPedido parameter of every map query.
     */
    private String TipoPedido = "";
    /**
     * Company choice read by displayUserSettings; EmpresaIdEscogido is sent as the EmpresaId
     * filter of the map query.
     */
    public String EmpresaNombreEscogido = "", EmpresaIdEscogido = "", EmpresaFotoEscogido = "";
    public String RegionId = "";
    private Boolean MovioCamara = false;
    Button btnAumentarPrecio, btnReducirPrecio;
    TextView txtEspera, txtTarifaPropuesta;
    private Context context;
    private Activity activity;
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private LocationRequest mLocationRequest;
    private Marker userMarker;
    private View view;
    public String ConductorId = "", ConductorNombre = "", ConductorFoto = "", ConductorCelular = "", ConductorCalificacion = "";
    /**
     * Proposal-mode price state. PrecioReferencial starts from the PedidoPrecio extra and moves by
     * PrecioAumentarReducir per button press; PrecioCambiarLlave gates the +/- buttons and the
     * send button, and after a successful price change it stays false for PrecioCambiarEspera
     * seconds while PrecioCambiarContador counts the one-second ticks.
     */
    private Double PrecioReferencial = 0.0;
    private Double PrecioAumentarReducir = 0.50;
    private Integer PrecioCambiarEspera = 30;
    private boolean PrecioCambiarLlave = true;
    private Integer PrecioCambiarContador = 0;
    CountDownTimer countTimerEsperarTaxi;
    LinearLayout capEsperarTaxiPrecioPropuesta;
    ImageView imgPublicidadArchivo2;
    PlaceAutocompleteFragment placeAutoComplete;

    /**
     * Called by the map fragment after getMapAsync in onResume. The map is stored before the
     * permission check, so the map poll can start drawing markers even while location permission
     * is pending; when the permission is missing, checkPermission(1) requests it and
     * onRequestPermissionsResult completes the setup by calling createMapView.
     */
    @Override
    public void onMapReady(GoogleMap ogoogleMap) {
        Log.e("EsperarTaxi20", "onMapReady");
        googleMap = ogoogleMap;

        if (checkPermission(1)) {
            createMapView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("EsperarTaxi20", "Start");
    }

    /**
     * Runs on every resume. buildGoogleApiClient must come before the isConnected check, which
     * reads mGoogleApiClient and would otherwise hit null on the first resume. The client is
     * connected only when neither connected nor connecting, so repeated resumes do not start a
     * second connect. The map is requested from the map1 fragment only while googleMap is null, so
     * onMapReady normally runs once per activity instance.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.e("EsperarTaxi20", "onResume");
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
        }
        if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.connect();
        }
        if (googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map1);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("EsperarTaxi20", "onPause");
        // Updates stop while paused, but the client stays connected. On resume the isConnected
        // check skips reconnecting, and onConnected is not called again.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    /**
     * Builds, but does not connect, a client limited to LocationServices.API, registering this
     * activity for both connection success and failure; onResume performs the connect.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.e("EsperarTaxi20", "buildGoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Called when the client connects. Location updates start here, through MtdIniciarMapa, only
     * when checkPermission(2) returns true.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.e("EsperarTaxi20", "onConnected");
        isGoogleApiConnected = true;
        if (checkPermission(2)) {
            MtdIniciarMapa();
        }
    }

    /**
     * Requests fused location updates every 1000 ms, with the fastest interval also 1000 ms, at
     * balanced power accuracy, delivered to onLocationChanged. The client must already be
     * connected, which holds because the only caller is onConnected; onPause removes the same
     * listener.
     */
    @SuppressLint("MissingPermission")  //LocationServices.FusedLocationApi.requestLocationUpdates
    public void MtdIniciarMapa() {
        Log.e("EsperarTaxi20", "MtdIniciarMapa");
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Keeps the latest fix in mLastLocation; a null location is stored as well, replacing the
     * previous fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        if (location != null) {
            double currentLatitude = mLastLocation.getLatitude();
            double currentLongitude = mLastLocation.getLongitude();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("EsperarTaxi20", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("EsperarTaxi20", "onRestart");
    }

    /**
     * Each resource is null-checked because timerEsperarTaxi3 exists only in proposal mode.
     * Cancelling the Timers stops further status, map and proposal requests after the activity is
     * gone; the MediaPlayers are released last, and no sound may be started on them after this
     * point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("EsperarTaxi20", "onDestroy");
        if (timerEsperarTaxi1 != null) {
            timerEsperarTaxi1.cancel();
        }
        if (timerEsperarTaxi2 != null) {
            timerEsperarTaxi2.cancel();
        }
        if (timerEsperarTaxi3 != null) {
            timerEsperarTaxi3.cancel();
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if (mediaPlayerOk != null) {
            mediaPlayerOk.release();
        }
        if (mediaPlayerError != null) {
            mediaPlayerError.release();
        }
        if (mediaPlayerErrorInterno != null) {
            mediaPlayerErrorInterno.release();
        }
        if (mediaPlayerPedidoAceptado != null) {
            mediaPlayerPedidoAceptado.release();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("EsperarTaxi20", "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("EsperarTaxi20", "onRestoreInstanceState");
    }

    /**
     * Steps run in a needed order: displayUserSettings fills Identificador and ClienteId before
     * any request is sent, and the views and MediaPlayers are looked up before the timers start,
     * because the first timer replies touch them about 1 s later. The PedidoPrecio and
     * PedidoPrecioTipo extras must be present, since equals is called on them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esperar_taxi);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);  //Imprescindible para los AppCompatActivity
        setSupportActionBar(toolbar);                            //Imprescindible para los AppCompatActivity
        Log.e("EsperarTaxi20", "onCreate");
        getSupportActionBar().setTitle(getString(R.string.title_activity_esperar_taxi));
        //Obtenemos las preferencias del usuario
        displayUserSettings();
        // Application context kept for the proposal adapter, Picasso and the permission check;
        // activity is kept for requestPermissions, which needs an Activity.
        context = this.getApplicationContext();
        activity = this;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        PedidoId = intent.getStringExtra("PedidoId");
        PedidoCoordenadaX = intent.getStringExtra("PedidoCoordenadaX");
        PedidoCoordenadaY = intent.getStringExtra("PedidoCoordenadaY");
        PedidoDireccion = intent.getStringExtra("PedidoDireccion");
        PedidoReferencia = intent.getStringExtra("PedidoReferencia");
        PedidoDestino = intent.getStringExtra("PedidoDestino");
        PedidoDestinoCoordenadaX = intent.getStringExtra("PedidoDestinoCoordenadaX");
        PedidoDestinoCoordenadaY = intent.getStringExtra("PedidoDestinoCoordenadaY");
        PedidoPrecioTipo = intent.getStringExtra("PedidoPrecioTipo");
        PedidoPrecio = intent.getStringExtra("PedidoPrecio");
        RegionId = intent.getStringExtra("RegionId");
        imgPublicidadArchivo2 = (ImageView) findViewById(R.id.ImgPublicidadArchivo);
        btnAumentarPrecio = (Button)findViewById(R.id.BtnEsperarTaxiAumentarPrecio);
        btnReducirPrecio = (Button)findViewById(R.id.BtnEsperarTaxiReducirPrecio);
        txtTarifaPropuesta = (TextView)findViewById(R.id.CmpEsperarTaxiTarifaPropuesta); //PedidoPrecio
        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        mediaPlayerOk = MediaPlayer.create(this, R.raw.sou_ok);
        mediaPlayerError = MediaPlayer.create(this, R.raw.sou_error);
        mediaPlayerErrorInterno = MediaPlayer.create(this, R.raw.sou_error_interno);
        mediaPlayerPedidoAceptado = MediaPlayer.create(this, R.raw.sou_pedido_aceptado);
        String formulario = sharedPreferences2.getString("Formulario", "");
        PreferenciasSonido = sharedPreferences2.getBoolean("Sonido", true);
        PreferenciasVibrar = sharedPreferences2.getBoolean("Vibrar", false);
        PreferenciasVisualizarUnidades = sharedPreferences2.getBoolean("VisualizarUnidades", true);
        PreferenciasGuardarFavoritos = sharedPreferences2.getBoolean("GuardarFavoritos", true);
        txtEspera = (TextView)findViewById(R.id.CmpEsperarTaxiEspera);
        capEsperarTaxiPrecioPropuesta = (LinearLayout) findViewById(R.id.CapEsperarTaxiPrecioPropuesta);
        // Button labels show the step size; the 0.50 default prints as "0.5" through Double's
        // string form, giving "+0.5" and "-0.5".
        btnAumentarPrecio.setText("+" + PrecioAumentarReducir);
        btnReducirPrecio .setText("-" + PrecioAumentarReducir);
        // An empty price leaves PrecioReferencial at 0.0 and the price text as laid out; otherwise
        // the string must parse as a number, e.g. "12.5" gives 12.5, or parseDouble throws
        // NumberFormatException.
        if(!PedidoPrecio.equals("")){
            PrecioReferencial = Double.parseDouble(PedidoPrecio);
            txtTarifaPropuesta.setText(PedidoPrecio);
        }
        TipoPedido = "Normal";
        // PedidoPrecioTipo "1" hides the price-proposal panel and polls only the order status,
        // handing off to EsperandoTaxiActivity when the reply is P005; any other value shows the
        // panel, uses a different status handler and also starts the proposal poll.
        if(PedidoPrecioTipo.equals("1")) {
            capEsperarTaxiPrecioPropuesta.setVisibility(View.INVISIBLE);
            // In a fresh onCreate the timer is still null; the cancel only matters if this block
            // runs while an earlier status timer is still scheduled.
            if (timerEsperarTaxi1 != null) {
                timerEsperarTaxi1.cancel();
            }
            timerEsperarTaxi1 = new Timer();
            //0 seg = 0 milisegundos
            //1 	= 1000
            //3     = 3000
            //5     = 5000
            //10	= 10000
            timerEsperarTaxi1.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // A failed request returns an empty string; the JSONObject constructor
                        // then throws, Respuesta stays "" and the switch below shows the
                        // connection-error text while polling continues.
                        final String resMtdObtenerTarifas = MtdConsultarPedido(PedidoId);
                        //ACTUALIZO EL HILO PRINCIPAL UI THREAD
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String PedidoAbordo = "";
                                String PedidoTiempoCreacion = "";
                                String Respuesta = "";
                                String PedidoEstado = "";
                                String PedidoTipoAccionEstado = "";
                                String PedidoCodigoSeguimiento = "";
                                String ConductorId = "", ConductorNombre = "", ConductorFoto = "", ConductorCelular = "", ConductorCalificacion = "";
                                String VehiculoUnidad = "";
                                String VehiculoPlaca = "";
                                String VehiculoModelo = "";
                                String VehiculoColor = "";
                                String VehiculoMarca = "";
                                String VehiculoClase = "";
                                String VehiculoCoordenadaX = "";
                                String VehiculoCoordenadaY = "";
                                String VehiculoGPSOrientacion = "";
                                String VehiculoTipoUnidadCodigo = "";
                                String EmpresaId = "", EmpresaNombre = "", EmpresaFoto = "";
                                // getString throws at the first missing key, so every field after
                                // it keeps its "" default; the reply must contain all these keys
                                // for the P005 branch to see vehicle, company and creation-time
                                // data.
                                try {
                                    JSONObject respuestas = new JSONObject(resMtdObtenerTarifas);
                                    Respuesta = respuestas.getString("Respuesta");
                                    PedidoEstado = respuestas.getString("PedidoEstado");
                                    PedidoTipoAccionEstado = respuestas.getString("PedidoTipoAccionEstado");
                                    PedidoCodigoSeguimiento = respuestas.getString("PedidoCodigoSeguimiento");
                                    ConductorId = respuestas.getString("ConductorId");
                                    ConductorNombre = respuestas.getString("ConductorNombre");
                                    ConductorFoto = respuestas.getString("ConductorFoto");
                                    ConductorCelular = respuestas.getString("ConductorCelular");
                                    ConductorCalificacion = respuestas.getString("ConductorCalificacion");
                                    VehiculoUnidad = respuestas.getString("VehiculoUnidad");
                                    VehiculoPlaca = respuestas.getString("VehiculoPlaca");
                                    VehiculoModelo = respuestas.getString("VehiculoModelo");
                                    VehiculoColor = respuestas.getString("VehiculoColor");
                                    VehiculoMarca = respuestas.getString("VehiculoMarca");
                                    VehiculoClase = respuestas.getString("VehiculoClase");
                                    VehiculoCoordenadaX = respuestas.getString("VehiculoCoordenadaX");
                                    VehiculoCoordenadaY = respuestas.getString("VehiculoCoordenadaY");
                                    VehiculoGPSOrientacion = respuestas.getString("VehiculoGPSOrientacion");
                                    VehiculoTipoUnidadCodigo = respuestas.getString("VehiculoTipoUnidadCodigo");
                                    EmpresaId = respuestas.getString("EmpresaId");
                                    EmpresaNombre = respuestas.getString("EmpresaNombre");
                                    EmpresaFoto = respuestas.getString("EmpresaFoto");
                                    PedidoAbordo = respuestas.getString("PedidoAbordo");
                                    PedidoTiempoCreacion = respuestas.getString("PedidoTiempoCreacion");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Incremented before the switch, so the waiting text alternates
                                // even on error replies, although the default branch then
                                // overwrites it.
                                cargando++;
                                if (cargando % 2 == 0) {
                                    txtEspera.setText("Buscando unidades mas cercanas...");
                                } else {
                                    txtEspera.setText("Espere por favor unos segundos...");
                                }
                                // Only P005 and P006 change state; any other code, including the
                                // "" left by a failed request, just shows the connection-error
                                // text and the timer keeps polling.
                                switch (Respuesta) {
                                    // The timer is cancelled first so no later tick can repeat
                                    // this hand-off while the activity is finishing. The branch
                                    // then computes an arrival estimate, posts a notification,
                                    // saves every order, driver, vehicle and company value, and
                                    // starts EsperandoTaxiActivity with the same values before
                                    // finishing.
                                    case "P005":
                                        if(timerEsperarTaxi1!=null) {
                                            timerEsperarTaxi1.cancel();
                                        }
                                        if (PreferenciasSonido) {
                                            mediaPlayerOk.start();
                                        }
                                        // The estimate is computed only when both the pickup and
                                        // vehicle coordinates are non-empty and not "0.00";
                                        // otherwise PedidoDistancia, PedidoTiempo and
                                        // PedidoTiempoTexto keep their previous values, which are
                                        // "" on a first pass.
                                        if((!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")) && (!PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00")) && (PedidoCoordenadaX!=null && PedidoCoordenadaY!=null) && (!VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("")) && (!VehiculoCoordenadaX.equals("0.00") && !VehiculoCoordenadaY.equals("0.00")) && VehiculoCoordenadaX!=null && VehiculoCoordenadaY!=null){
                                            //Existe el registro de pedido resultado
                                            Double DistanciaKM = 0.00;
                                            Double TiempoMinutosTexto = 0.00;
                                            Integer TiempoMinutos = 0;
                                            // calculateDistance gives straight-line kilometres
                                            // from vehicle to pickup, and the time assumes a
                                            // constant 50 km/h. For 3.37 km: (3.37/50)*60 = 4.044,
                                            // rounded to 4.04, stored as "4.04 min"; rounded to 0
                                            // decimals it gives 4, so the text reads "Su unidad
                                            // llegará en 4 minutos ". For 0.6 km the time is 0.72,
                                            // below 1, so the under-one-minute text is used.
                                            DistanciaKM = (double) calculateDistance (Double.parseDouble(VehiculoCoordenadaX),Double.parseDouble(VehiculoCoordenadaY), Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY));
                                            DistanciaKM = redondear(DistanciaKM, 2);
                                            TiempoMinutosTexto = (DistanciaKM/50)*60;
                                            TiempoMinutosTexto = redondear(TiempoMinutosTexto, 2);
                                            PedidoDistancia = DistanciaKM.toString()+" km";
                                            PedidoTiempo = TiempoMinutosTexto.toString()+" min";
                                            TiempoMinutos = Double.valueOf(redondear(TiempoMinutosTexto, 0)).intValue();
                                            if(TiempoMinutosTexto<1){
                                                PedidoTiempoTexto = "Su unidad llegará en menos de un minuto";
                                            }else{
                                                PedidoTiempoTexto = "Su unidad llegará en "+TiempoMinutos.toString()+" minutos ";
                                            }
                                        }
                                        // datos builds the notification text piece by piece,
                                        // appending each piece only when its value is non-empty:
                                        // unit 12, plate ABC and an empty driver name give Unidad
                                        // Asignada"12" de placa "ABC". dato2 holds only the unit
                                        // part, with a leading space.
                                        String datos = (VehiculoUnidad!=null && !VehiculoUnidad.equals("")) ? "Unidad Asignada\""+VehiculoUnidad+"\"" : "";
                                        String dato2 = (VehiculoUnidad!=null && !VehiculoUnidad.equals("")) ? " Unidad Asignada\""+VehiculoUnidad+"\"" : "";
                                        datos += (VehiculoPlaca!=null && !VehiculoPlaca.equals("")) ? " de placa \""+VehiculoPlaca+"\"" : "";
                                        datos += (ConductorNombre!=null && !ConductorNombre.equals("")) ? " y el conductor es \""+ConductorNombre+"\"" : "";
                                        displayNotificationOne(getString(R.string.app_name), dato2, datos);
                                        //Guardar caché
                                        SharedPreferences.Editor editor = sharedPreferences2.edit();
                                        editor.putString("PedidoId",  PedidoId);
                                        editor.putString("PedidoCoordenadaX",  PedidoCoordenadaX);
                                        editor.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                        editor.putString("PedidoDireccion",  PedidoDireccion);
                                        editor.putString("PedidoReferencia",  PedidoReferencia);
                                        editor.putString("PedidoDetalle",  PedidoDetalle);
                                        editor.putString("PedidoCodigoSeguimiento",  PedidoCodigoSeguimiento);
                                        editor.putString("PedidoDestino", PedidoDestino.trim());
                                        editor.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX.trim());
                                        editor.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY.trim());
                                        editor.putString("PedidoDistancia",  PedidoDistancia);
                                        editor.putString("PedidoTiempo",  PedidoTiempo);
                                        editor.putString("PedidoTiempoTexto",  PedidoTiempoTexto);
                                        editor.putString("PedidoTiempoCreacion",  PedidoTiempoCreacion);
                                        // The Conductor*, Vehiculo* and Empresa* names here are
                                        // locals parsed from this reply, shadowing the fields of
                                        // the same names, while the Pedido* location and
                                        // destination values are still the fields set in onCreate.
                                        editor.putString("ConductorId",  ConductorId);
                                        editor.putString("ConductorNombre",  ConductorNombre);
                                        editor.putString("ConductorFoto",  ConductorFoto);
                                        editor.putString("ConductorCelular",  ConductorCelular);
                                        editor.putString("ConductorCalificacion",  ConductorCalificacion);
                                        editor.putString("VehiculoUnidad",  VehiculoUnidad);
                                        editor.putString("VehiculoPlaca",  VehiculoPlaca);
                                        editor.putString("VehiculoModelo",  VehiculoModelo);
                                        editor.putString("VehiculoColor",  VehiculoColor);
                                        editor.putString("VehiculoMarca",  VehiculoMarca);
                                        editor.putString("VehiculoClase",  VehiculoClase);
                                        editor.putString("VehiculoCoordenadaX",  VehiculoCoordenadaX);
                                        editor.putString("VehiculoCoordenadaY",  VehiculoCoordenadaY);
                                        editor.putString("VehiculoGPSOrientacion",  VehiculoGPSOrientacion);
                                        editor.putString("VehiculoTipoUnidadCodigo",  VehiculoTipoUnidadCodigo);
                                        editor.putString("EmpresaId",  EmpresaId);
                                        editor.putString("EmpresaNombre",  EmpresaNombre);
                                        editor.putString("EmpresaFoto",  EmpresaFoto);
                                        editor.putString("Formulario", "EsperandoTaxiActivity");
                                        editor.apply();
                                        String formularioUltimo = sharedPreferences2.getString("Formulario", "");
                                        if (PreferenciasSonido) {
                                            mediaPlayerPedidoAceptado.start();
                                        }
                                        // PedidoLugarCompra and PedidoCompraDetalle are passed as
                                        // empty strings, and the Moneda* values come from the
                                        // preferences file rather than from the reply. finish()
                                        // removes this screen after the slide transition is set,
                                        // so going back from the next screen does not return here.
                                        Intent intent = new Intent(EsperarTaxiActivity.this, EsperandoTaxiActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("PedidoId",  PedidoId);
                                        bundle.putString("PedidoCoordenadaX",  PedidoCoordenadaX);
                                        bundle.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                        bundle.putString("PedidoDireccion",  PedidoDireccion);
                                        bundle.putString("PedidoReferencia",  PedidoReferencia);
                                        bundle.putString("PedidoDetalle",  PedidoDetalle);
                                        bundle.putString("PedidoLugarCompra",  "");
                                        bundle.putString("PedidoCompraDetalle",  "");
                                        bundle.putString("PedidoCodigoSeguimiento",  PedidoCodigoSeguimiento);
                                        bundle.putString("PedidoDestino", PedidoDestino);
                                        bundle.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX);
                                        bundle.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY);
                                        bundle.putString("PedidoDistancia",  PedidoDistancia);
                                        bundle.putString("PedidoTiempo",  PedidoTiempo);
                                        bundle.putString("PedidoTiempoTexto",  PedidoTiempoTexto);
                                        bundle.putString("PedidoTiempoCreacion",  PedidoTiempoCreacion);
                                        bundle.putString("PedidoPrecioTipo",  PedidoPrecioTipo);
                                        bundle.putString("PedidoPrecio",  PedidoPrecio);
                                        bundle.putString("MonedaId",  sharedPreferences2.getString("MonedaId", ""));
                                        bundle.putString("MonedaNombre",  sharedPreferences2.getString("MonedaNombre", ""));
                                        bundle.putString("MonedaSimbolo",  sharedPreferences2.getString("MonedaSimbolo", ""));
                                        bundle.putString("ClienteId",  ClienteId);
                                        bundle.putString("ConductorId",  ConductorId);
                                        bundle.putString("ConductorNombre",  ConductorNombre);
                                        bundle.putString("ConductorFoto",  ConductorFoto);
                                        bundle.putString("ConductorCelular",  ConductorCelular);
                                        bundle.putString("ConductorCalificacion",  ConductorCalificacion);
                                        bundle.putString("VehiculoUnidad",  VehiculoUnidad);
                                        bundle.putString("VehiculoPlaca",  VehiculoPlaca);
                                        bundle.putString("VehiculoModelo",  VehiculoModelo);
                                        bundle.putString("VehiculoColor",  VehiculoColor);
                                        bundle.putString("VehiculoMarca",  VehiculoMarca);
                                        bundle.putString("VehiculoClase",  VehiculoClase);
                                        bundle.putString("VehiculoCoordenadaX",  VehiculoCoordenadaX);
                                        bundle.putString("VehiculoCoordenadaY",  VehiculoCoordenadaY);
                                        bundle.putString("VehiculoGPSOrientacion",  VehiculoGPSOrientacion);
                                        bundle.putString("VehiculoTipoUnidadCodigo",  VehiculoTipoUnidadCodigo);
                                        bundle.putString("EmpresaId",  EmpresaId);
                                        bundle.putString("EmpresaNombre",  EmpresaNombre);
                                        bundle.putString("EmpresaFoto",  EmpresaFoto);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                        finish();
                                        break;
                                    // Acts only when PedidoEstado is "3"; with any other state the
                                    // poll continues with just the alternating waiting text. On
                                    // "3" it clears Formulario, stops the poll and shows a
                                    // non-cancelable dialog, which a one-shot Timer dismisses
                                    // after 1500 ms before opening MainSesionActivity.
                                    case "P006":
                                        if (PedidoEstado.equals("3")) {
                                            if (PreferenciasSonido) {
                                                mediaPlayerError.start();
                                            }
                                            //Guardar caché
                                            SharedPreferences.Editor editor1 = sharedPreferences2.edit();
                                            editor1.putString("Formulario", "");
                                            editor1.apply();
                                            if (timerEsperarTaxi1 != null) {
                                                timerEsperarTaxi1.cancel();
                                            }
                                            AlertDialog.Builder builder = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                            builder.setTitle(getString(R.string.alert_title));
                                            builder.setMessage("¡Pedido cancelado por la central!");
                                            builder.setCancelable(false);
                                            AlertDialog msgEsperarTaxi19 = builder.create();
                                            msgEsperarTaxi19.show();
                                            // The task calls timer19.cancel() so that Timer's
                                            // thread ends after this single run; the dismiss,
                                            // startActivity and finish calls run on that Timer
                                            // thread, not on the UI thread.
                                            final Timer timer19 = new Timer();
                                            timer19.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    if (msgEsperarTaxi19 != null && msgEsperarTaxi19.isShowing()) {
                                                        msgEsperarTaxi19.dismiss();
                                                    }
                                                    timer19.cancel();
                                                    Intent intent = new Intent(EsperarTaxiActivity.this, MainSesionActivity.class);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                                    finish();
                                                }
                                            }, 1500);
                                        }
                                        break;
                                    default:
                                        txtEspera.setText("Ha ocurrido un error con la conexion...");
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e("EsperarTaxi5", e.toString());
                    }
                }
            }, 1000, 5000);
        }else{
            //TIENE PROPUESTAS
            capEsperarTaxiPrecioPropuesta.setVisibility(View.VISIBLE);
            if (timerEsperarTaxi1 != null) {
                timerEsperarTaxi1.cancel();
            }
            timerEsperarTaxi1 = new Timer();
            //0 seg = 0 milisegundos
            //1 	= 1000
            //3     = 3000
            //5     = 5000
            //10	= 10000
            timerEsperarTaxi1.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        final String resMtdObtenerTarifas = MtdConsultarPedido(PedidoId);
                        //ACTUALIZO EL HILO PRINCIPAL UI THREAD
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String PedidoAbordo = "";
                                String PedidoTiempoCreacion = "";
                                String Respuesta = "";
                                String PedidoEstado = "";
                                String PedidoTipoAccionEstado = "";
                                String PedidoCodigoSeguimiento = "";
                                String ConductorId = "", ConductorNombre = "", ConductorFoto = "", ConductorCelular = "", ConductorCalificacion = "";
                                String EmpresaId = "", EmpresaNombre = "", EmpresaFoto = "";
                                // The vehicle values are read and discarded; because getString
                                // throws on a missing key, they still have to be present for the
                                // Empresa* and PedidoAbordo lines after them to run.
                                try {
                                    JSONObject respuestas = new JSONObject(resMtdObtenerTarifas);
                                    Respuesta = respuestas.getString("Respuesta");
                                    PedidoEstado = respuestas.getString("PedidoEstado");
                                    PedidoTipoAccionEstado = respuestas.getString("PedidoTipoAccionEstado");
                                    PedidoCodigoSeguimiento = respuestas.getString("PedidoCodigoSeguimiento");
                                    PedidoTiempoCreacion = respuestas.getString("PedidoTiempoCreacion");
                                    ConductorId = respuestas.getString("ConductorId");
                                    ConductorNombre = respuestas.getString("ConductorNombre");
                                    ConductorFoto = respuestas.getString("ConductorFoto");
                                    ConductorCelular = respuestas.getString("ConductorCelular");
                                    ConductorCalificacion = respuestas.getString("ConductorCalificacion");
                                    respuestas.getString("VehiculoUnidad");
                                    respuestas.getString("VehiculoPlaca");
                                    respuestas.getString("VehiculoModelo");
                                    respuestas.getString("VehiculoColor");
                                    respuestas.getString("VehiculoMarca");
                                    respuestas.getString("VehiculoClase");
                                    respuestas.getString("VehiculoCoordenadaX");
                                    respuestas.getString("VehiculoCoordenadaY");
                                    respuestas.getString("VehiculoGPSOrientacion");
                                    respuestas.getString("VehiculoTipoUnidadCodigo");
                                    EmpresaId = respuestas.getString("EmpresaId");
                                    EmpresaNombre = respuestas.getString("EmpresaNombre");
                                    EmpresaFoto = respuestas.getString("EmpresaFoto");
                                    PedidoAbordo = respuestas.getString("PedidoAbordo");
                                    PedidoTiempoCreacion = respuestas.getString("PedidoTiempoCreacion");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Proposal mode alternates between the proposal-waiting text and
                                // the "Espere por favor" text, starting with the latter on the
                                // first reply.
                                cargando++;
                                if (cargando % 2 == 0) {
                                    txtEspera.setText("Esperando propuestas de conductores...");
                                } else {
                                    txtEspera.setText("Espere por favor unos segundos...");
                                }
                                switch (Respuesta) {
                                    // In this mode P005 does not hand off. It cancels only when
                                    // PedidoEstado is "3", and in every case copies the reply's
                                    // tracking code, creation time, driver and company values into
                                    // the fields, where MtdEsperarTaxiAceptar reads them later.
                                    // The EsperarTaxiActivity.this prefix is needed because locals
                                    // with the same names shadow the fields.
                                    case "P005":
                                        if (PedidoEstado.equals("3")) {
                                            if (PreferenciasSonido) {
                                                mediaPlayerError.start();
                                            }
                                            //Guardar caché
                                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                                            editor.putString("Formulario", "");
                                            editor.apply();
                                            if (timerEsperarTaxi1 != null) {
                                                timerEsperarTaxi1.cancel();
                                            }
                                            AlertDialog.Builder builder = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                            builder.setTitle(getString(R.string.alert_title));
                                            builder.setMessage("¡Pedido cancelado por la central!");
                                            builder.setCancelable(false);
                                            AlertDialog msgEsperarTaxi19 = builder.create();
                                            msgEsperarTaxi19.show();
                                            final Timer timer19 = new Timer();
                                            timer19.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    if (msgEsperarTaxi19 != null && msgEsperarTaxi19.isShowing()) {
                                                        msgEsperarTaxi19.dismiss();
                                                    }
                                                    timer19.cancel();
                                                    Intent intent = new Intent(EsperarTaxiActivity.this, MainSesionActivity.class);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                                    finish();
                                                }
                                            }, 1500);
                                        }
                                        EsperarTaxiActivity.this.PedidoTipoAccionEstado = PedidoTipoAccionEstado;
                                        EsperarTaxiActivity.this.PedidoCodigoSeguimiento = PedidoCodigoSeguimiento;
                                        EsperarTaxiActivity.this.PedidoTiempoCreacion = PedidoTiempoCreacion;
                                        EsperarTaxiActivity.this.ConductorId = ConductorId;
                                        EsperarTaxiActivity.this.ConductorNombre = ConductorNombre;
                                        EsperarTaxiActivity.this.ConductorFoto = ConductorFoto;
                                        EsperarTaxiActivity.this.ConductorCelular = ConductorCelular;
                                        EsperarTaxiActivity.this.ConductorCalificacion = ConductorCalificacion;
                                        EsperarTaxiActivity.this.EmpresaId = EmpresaId;
                                        EsperarTaxiActivity.this.EmpresaNombre = EmpresaNombre;
                                        EsperarTaxiActivity.this.EmpresaFoto = EmpresaFoto;
                                        break;
                                    // Same cancellation handling as P005 in this mode, but the
                                    // reply's driver and company values are not copied into the
                                    // fields.
                                    case "P006":
                                        if (PedidoEstado.equals("3")) {
                                            if (PreferenciasSonido) {
                                                mediaPlayerError.start();
                                            }
                                            //Guardar caché
                                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                                            editor.putString("Formulario", "");
                                            editor.apply();
                                            if (timerEsperarTaxi1 != null) {
                                                timerEsperarTaxi1.cancel();
                                            }
                                            AlertDialog.Builder builder = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                            builder.setTitle(getString(R.string.alert_title));
                                            builder.setMessage("¡Pedido cancelado por la central!");
                                            builder.setCancelable(false);
                                            AlertDialog msgEsperarTaxi19 = builder.create();
                                            msgEsperarTaxi19.show();
                                            final Timer timer19 = new Timer();
                                            timer19.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    if (msgEsperarTaxi19 != null && msgEsperarTaxi19.isShowing()) {
                                                        msgEsperarTaxi19.dismiss();
                                                    }
                                                    timer19.cancel();
                                                    Intent intent = new Intent(EsperarTaxiActivity.this, MainSesionActivity.class);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                                    finish();
                                                }
                                            }, 1500);
                                        }
                                        break;
                                    default:
                                        txtEspera.setText("Ha ocurrido un error con la conexion...");
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e("EsperarTaxi5", e.toString());
                    }
                }
            }, 1000, 5000);
            //Timer de obtener propuestas de conductores
            if (timerEsperarTaxi3 != null) {
                timerEsperarTaxi3.cancel();
            }
            timerEsperarTaxi3 = new Timer();
            //0 seg = 0 milisegundos
            //1 	= 1000
            //3     = 3000
            //5     = 5000
            //10	= 10000
            timerEsperarTaxi3.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // A fresh list is created on every run so rows from an earlier reply are
                        // never carried over.
                        final ArrayList<PropuestasResults> propuestasResultsArrayList = new ArrayList<>();
                        final String resMtdObtenerConductorPedidoPropuestas = MtdObtenerConductorPedidoPropuestas(PedidoId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String Respuesta = "";
                                try {
                                    JSONObject respuestas = new JSONObject(resMtdObtenerConductorPedidoPropuestas);
                                    Respuesta = respuestas.getString("Respuesta");
                                    // A reply without a Datos array throws before the list is
                                    // replaced, leaving the previous list on screen; an empty
                                    // array replaces it with an empty list.
                                    JSONArray jsonArray = respuestas.getJSONArray("Datos");
                                    for (int i=0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectRegistro = jsonArray.getJSONObject(i);
                                        String PedidoId = jsonObjectRegistro.getString("PedidoId");
                                        String ConductorPedidoPropuestaId = jsonObjectRegistro.getString("ConductorPedidoPropuestaId");
                                        String ConductorPedidoPropuestaPrecio = jsonObjectRegistro.getString("ConductorPedidoPropuestaPrecio");
                                        String ConductorNombre = jsonObjectRegistro.getString("ConductorNombre");
                                        String ConductorNumeroDocumento = jsonObjectRegistro.getString("ConductorNumeroDocumento");
                                        String ConductorFoto = jsonObjectRegistro.getString("ConductorFoto");
                                        String VehiculoUnidad = jsonObjectRegistro.getString("VehiculoUnidad");
                                        String VehiculoPlaca = jsonObjectRegistro.getString("VehiculoPlaca");
                                        String VehiculoCoordenadaX = jsonObjectRegistro.getString("VehiculoCoordenadaX");
                                        String VehiculoCoordenadaY = jsonObjectRegistro.getString("VehiculoCoordenadaY");
                                        String VehiculoMarca = jsonObjectRegistro.getString("VehiculoMarca");
                                        String VehiculoModelo = jsonObjectRegistro.getString("VehiculoModelo");
                                        String VehiculoColor = jsonObjectRegistro.getString("VehiculoColor");
                                        String VehiculoClase = jsonObjectRegistro.getString("VehiculoClase");
                                        String VehiculoGPSOrientacion = jsonObjectRegistro.getString("VehiculoGPSOrientacion");
                                        String VehiculoTipoUnidadCodigo = jsonObjectRegistro.getString("VehiculoTipoUnidadCodigo");
                                        String MonedaId = jsonObjectRegistro.getString("MonedaId");
                                        String MonedaNombre = jsonObjectRegistro.getString("MonedaNombre");
                                        String MonedaSimbolo = jsonObjectRegistro.getString("MonedaSimbolo");
                                        String ConductorId = jsonObjectRegistro.getString("ConductorId");
                                        String ConductorCelular = jsonObjectRegistro.getString("ConductorCelular");
                                        String ConductorCalificacion = jsonObjectRegistro.getString("ConductorCalificacion");
                                        // One PropuestasResults per proposal, holding every value
                                        // that MtdEsperarTaxiAceptar and MtdEsperarTaxiRechazar
                                        // later read from it.
                                        PropuestasResults propuestasResults = new PropuestasResults();
                                        propuestasResults.setPedidoId(PedidoId);
                                        propuestasResults.setConductorPedidoPropuestaId(ConductorPedidoPropuestaId);
                                        propuestasResults.setConductorPedidoPropuestaPrecio(ConductorPedidoPropuestaPrecio);
                                        propuestasResults.setConductorNombre(ConductorNombre);
                                        propuestasResults.setConductorNumeroDocumento(ConductorNumeroDocumento);
                                        propuestasResults.setConductorFoto(ConductorFoto);
                                        propuestasResults.setVehiculoUnidad(VehiculoUnidad);
                                        propuestasResults.setVehiculoPlaca(VehiculoPlaca);
                                        propuestasResults.setVehiculoCoordenadaX(VehiculoCoordenadaX);
                                        propuestasResults.setVehiculoCoordenadaY(VehiculoCoordenadaY);
                                        propuestasResults.setVehiculoMarca(VehiculoMarca);
                                        propuestasResults.setVehiculoModelo(VehiculoModelo);
                                        propuestasResults.setVehiculoColor(VehiculoColor);
                                        propuestasResults.setVehiculoClase(VehiculoClase);
                                        propuestasResults.setVehiculoGPSOrientacion(VehiculoGPSOrientacion);
                                        propuestasResults.setVehiculoTipoUnidadCodigo(VehiculoTipoUnidadCodigo);
                                        propuestasResults.setMonedaId(MonedaId);
                                        propuestasResults.setMonedaNombre(MonedaNombre);
                                        propuestasResults.setMonedaSimbolo(MonedaSimbolo);
                                        propuestasResults.setConductorId(ConductorId);
                                        propuestasResults.setConductorCelular(ConductorCelular);
                                        propuestasResults.setConductorCalificacion(ConductorCalificacion);
                                        propuestasResultsArrayList.add(propuestasResults);
                                    }
                                    // LstPropuestas is looked up on each refresh; the adapter
                                    // receives the application context, the new list and this
                                    // activity.
                                    ListView lstPropuestas = (ListView) findViewById(R.id.LstPropuestas);
                                    lstPropuestas.setAdapter(new PropuestasAdapter(context, propuestasResultsArrayList, EsperarTaxiActivity.this));
                                    lstPropuestas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                            PropuestasResults fullObject = (PropuestasResults) lstPropuestas.getItemAtPosition(position);
                                            String JsVehiculoCoordenadaX = fullObject.getVehiculoCoordenadaX();
                                            String JsVehiculoCoordenadaY = fullObject.getVehiculoCoordenadaY();
                                            String JsVehiculoUnidad = fullObject.getVehiculoUnidad();
                                            String JsVehiculoPlaca = fullObject.getVehiculoPlaca();
                                            String JsVehiculoModelo = fullObject.getVehiculoModelo();
                                            String JsVehiculoColor = fullObject.getVehiculoColor();
                                            String JsVehiculoMarca = fullObject.getVehiculoMarca();
                                            String JsVehiculoClase = fullObject.getVehiculoClase();
                                            String JsVehiculoGPSOrientacion = fullObject.getVehiculoGPSOrientacion();
                                            String JsVehiculoTipoUnidadCodigo = fullObject.getVehiculoTipoUnidadCodigo();
                                            String JsConductorId = fullObject.getConductorId();
                                            String JsConductorNombre = fullObject.getConductorNombre();
                                            String JsConductorFoto = fullObject.getConductorFoto();
                                            String JsConductorCelular = fullObject.getConductorCelular();
                                            String JsConductorCalificacion = fullObject.getConductorCalificacion();
                                            String JsConductorPedidoPropuestaPrecio = fullObject.getConductorPedidoPropuestaPrecio();
                                            String JsMonedaId = fullObject.getMonedaId();
                                            String JsMonedaNombre = fullObject.getMonedaNombre();
                                            String JsMonedaSimbolo = fullObject.getMonedaSimbolo();
                                        }
                                    });
                                } catch (JSONException e) {
                                    Log.e("NavegacionMsg10", e.toString());
                                    e.printStackTrace();
                                }
                                switch (Respuesta) {
                                    default:
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e("MsgMonitoreo9", e.toString());
                    }
                }
            }, 1000, 10000);
        }
        //Timer de obtener los conductores cercanos
        if (timerEsperarTaxi2 != null) {
            timerEsperarTaxi2.cancel();
        }
        timerEsperarTaxi2 = new Timer();
        //0 seg = 0 milisegundos
        //1 	= 1000
        //3     = 3000
        //5     = 5000
        //10	= 10000
        timerEsperarTaxi2.schedule(new TimerTask() {
            @Override
            public void run() {
                if (googleMap != null) {
                    try {
                        // EmpresaIdEscogido and ClienteId come from displayUserSettings, and the
                        // coordinates are the pickup values from the Intent.
                        final String resMtdObtenerMapa = MtdObtenerMapa(EmpresaIdEscogido, RegionId, PedidoCoordenadaX, PedidoCoordenadaY, ClienteId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // clear() removes every marker on each refresh, so the pickup
                                // marker and all units are re-added from scratch every 5 s rather
                                // than moved.
                                if (googleMap != null){
                                    googleMap.clear();
                                }
                                if (pedidoOrigenMarker != null){
                                    pedidoOrigenMarker.remove();
                                }
                                // The pickup marker is drawn only when both coordinates are
                                // non-empty and neither is "0.00".
                                if(PedidoCoordenadaX.equals("0.00") || PedidoCoordenadaY.equals("0.00") || (PedidoCoordenadaX.equals("")) || PedidoCoordenadaY.equals("") || PedidoCoordenadaX==null || PedidoCoordenadaY==null) {
                                    //PARA QUE NO SALGA LA COORDENADA 0,0
                                }else{
                                    pedidoOrigenMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY))).title("Destino").draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_origen150)));
                                }
                                try {
                                    JSONObject  respuestas= new JSONObject(resMtdObtenerMapa);
                                    String Respuesta = respuestas.getString("Respuesta");
                                    JSONArray jsonArray = respuestas.getJSONArray("Datos");
                                    // The count restarts before the loop, so it reflects only the
                                    // vehicles in this reply.
                                    TotalUnidades = 0;
                                    for(int i=0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectRegistro = jsonArray.getJSONObject(i);
                                        String DestinoId = jsonObjectRegistro.getString("DestinoId");
                                        String DestinoNombre = jsonObjectRegistro.getString("DestinoNombre");
                                        String DestinoTipo = jsonObjectRegistro.getString("DestinoTipo");
                                        String DestinoActividad = jsonObjectRegistro.getString("DestinoActividad");
                                        String DestinoCoordenadaX = jsonObjectRegistro.getString("DestinoCoordenadaX");
                                        String DestinoCoordenadaY = jsonObjectRegistro.getString("DestinoCoordenadaY");
                                        String DestinoIconoUrl = jsonObjectRegistro.getString("DestinoIconoUrl");
                                        String DestinoOrientacion = jsonObjectRegistro.getString("DestinoOrientacion");
                                        // An empty orientation becomes 0, leaving the icon
                                        // unrotated; otherwise it must be an integer string, used
                                        // as the marker rotation in degrees.
                                        int DestinoIorientacion = 0;
                                        if(!DestinoOrientacion.equals("")){
                                            DestinoIorientacion = Integer.valueOf(DestinoOrientacion);
                                        }
                                        if(DestinoCoordenadaX.equals("") || DestinoCoordenadaY.equals("") || DestinoCoordenadaX==null || DestinoCoordenadaY==null) {
                                            //PARA QUE NO SALGA LA COORDENADA 0,0
                                        }else {
                                            // Types 1 to 4 are drawn unrotated with place icons;
                                            // vehicle types 99, 100 and 103 to 109 are rotated by
                                            // their orientation and counted in TotalUnidades; any
                                            // other type is skipped. Types 103 and 107 share the
                                            // moto icon.
                                            switch (DestinoTipo) {
                                                case "1": //Paraderos
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_paradero150)));
                                                    break;
                                                case "2"://Turismo
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_turismo150)));
                                                    break;
                                                case "3": //Restaurante
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_restaurante150)));
                                                    break;
                                                case "4": //Hospedaje
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_hospedaje150)));
                                                    break;
                                                case "99": //Taxi
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi150)));
                                                    break;
                                                case "100": //Taxi Station Wagon
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi_station_wagon150)));
                                                    break;
                                                case "103": //Moto
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));
                                                    break;
                                                case "104": //Moto Taxi
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto_taxi150)));
                                                    break;
                                                case "105": //Seguridad
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_seguridad150)));
                                                    break;
                                                case "106": //Gas
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gas150)));
                                                    break;

                                                case "107": //Moto
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));
                                                    break;
                                                case "108": //Mudanza
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mudanza150)));
                                                    break;
                                                case "109": //Mujer
                                                    TotalUnidades++;
                                                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY))).title(DestinoNombre).draggable(false).rotation(DestinoIorientacion).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mujer150)));
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                    switch (Respuesta) {
                                        case "M004":
                                            break;
                                        case "M005":
                                            break;
                                        case "M006":
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (JSONException e) {
                                    Log.e("MsgEsperarTaxi17", e.toString());
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e("MsgEsperarTaxi18", e.toString());
                    }
                }
            }
        }, 1000, 5000);

        //Obtenemos la publicidad
        new Thread() {
            public void run() {
                try {
                    final String resObtenerPublicidadUltimo = MtdObtenerPublicidadUltimo(RegionId, "ESPERA");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String Respuesta = "";
                            String PublicidadId = "";
                            String PublicidadNombre = "";
                            String PublicidadDescripcion = "";
                            String PublicidadArchivo = "";
                            try {
                                JSONObject respuestas = new JSONObject(resObtenerPublicidadUltimo);
                                Respuesta = respuestas.getString("Respuesta");
                                PublicidadId = respuestas.getString("PublicidadId");
                                PublicidadNombre = respuestas.getString("PublicidadNombre");
                                PublicidadDescripcion = respuestas.getString("PublicidadDescripcion");
                                PublicidadArchivo = respuestas.getString("PublicidadArchivo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            switch (Respuesta) {
                                case "U003":
                                    if(!PublicidadArchivo.equals("")) {
                                        Picasso.with(context).load(PublicidadArchivo).into(imgPublicidadArchivo2);
                                    }
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        }.start();
    }
    /**
     * Accepts one driver proposal. The proposal's values are copied into locals first so the
     * UI-thread handler can use them after the request returns. A non-cancelable spinner blocks
     * other input until the reply, the POST runs on a new thread, and the handler cancels the
     * spinner before branching on the reply code.
     */
    public void MtdEsperarTaxiAceptar(final PropuestasResults fullObject) {
        Log.e("MainSesion10", "ACEPTAR");
        String JsVehiculoCoordenadaX = fullObject.getVehiculoCoordenadaX();
        String JsVehiculoCoordenadaY = fullObject.getVehiculoCoordenadaY();
        String JsVehiculoUnidad = fullObject.getVehiculoUnidad();
        String JsVehiculoPlaca = fullObject.getVehiculoPlaca();
        String JsVehiculoModelo = fullObject.getVehiculoModelo();
        String JsVehiculoColor = fullObject.getVehiculoColor();
        String JsVehiculoMarca = fullObject.getVehiculoMarca();
        String JsVehiculoClase = fullObject.getVehiculoClase();
        String JsVehiculoGPSOrientacion = fullObject.getVehiculoGPSOrientacion();
        String JsVehiculoTipoUnidadCodigo = fullObject.getVehiculoTipoUnidadCodigo();
        String JsConductorId = fullObject.getConductorId();
        String JsConductorNombre = fullObject.getConductorNombre();
        String JsConductorFoto = fullObject.getConductorFoto();
        String JsConductorCelular = fullObject.getConductorCelular();
        String JsConductorCalificacion = fullObject.getConductorCalificacion();
        String JsConductorPedidoPropuestaPrecio = fullObject.getConductorPedidoPropuestaPrecio();
        String JsMonedaId = fullObject.getMonedaId();
        String JsMonedaNombre = fullObject.getMonedaNombre();
        String JsMonedaSimbolo = fullObject.getMonedaSimbolo();
        final ProgressDialog PrgEsperarTaxi = new ProgressDialog(this);
        PrgEsperarTaxi.setIcon(R.mipmap.ic_launcher);
        PrgEsperarTaxi.setMessage("Cargando...");
        PrgEsperarTaxi.setCancelable(false);
        PrgEsperarTaxi.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgEsperarTaxi.show();

        new Thread() {
            public void run() {
                try {
                    // Sends the proposal id, its price and its currency for this order; the reply
                    // code decides the branch below.
                    final String resMtdEscogerConductorPedidoPropuesta = MtdEscogerConductorPedidoPropuesta(PedidoId, fullObject.getConductorPedidoPropuestaId(),fullObject.getConductorPedidoPropuestaPrecio(),fullObject.getMonedaId(),fullObject.getMonedaNombre(),fullObject.getMonedaSimbolo());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            String Respuesta = "";
                            try {
                                JSONObject respuestas = new JSONObject(resMtdEscogerConductorPedidoPropuesta);
                                Respuesta = respuestas.getString("Respuesta");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The spinner is cancelled before the switch, so it closes for every
                            // reply code, including the "" left by a failed request.
                            PrgEsperarTaxi.cancel();
                            switch (Respuesta) {
                                // Same hand-off as the fixed-price P005 path, but the driver,
                                // vehicle, price and currency come from the chosen proposal, while
                                // the company, tracking code and creation time come from the
                                // fields last set by the proposal-mode status poll. The proposal's
                                // price replaces PedidoPrecio both in preferences and in the
                                // Bundle.
                                case "P116":
                                    // A sound already playing is not restarted.
                                    if (PreferenciasSonido) {
                                        if(!mediaPlayerOk.isPlaying()) {
                                            mediaPlayerOk.start();
                                        }
                                    }
                                    Double DistanciaKM = 0.00;
                                    Double TiempoMinutosTexto = 0.00;
                                    Integer TiempoMinutos = 0;
                                    // Same arrival estimate as the fixed-price path, using the
                                    // proposal's vehicle position; e.g. 1.25 km gives (1.25/50)*60
                                    // = 1.5 min, shown as "1.5 min" and, rounded half-up, "Su
                                    // unidad llegará en 2 minutos ".
                                    if((!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")) && (!PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00")) && (PedidoCoordenadaX!=null && PedidoCoordenadaY!=null) && (!JsVehiculoCoordenadaX.equals("") && !JsVehiculoCoordenadaY.equals("")) && (!JsVehiculoCoordenadaX.equals("0.00") && !JsVehiculoCoordenadaY.equals("0.00")) && JsVehiculoCoordenadaX!=null && JsVehiculoCoordenadaY!=null){
                                        //Existe el registro de pedido resultado
                                        DistanciaKM = (double) calculateDistance (Double.parseDouble(JsVehiculoCoordenadaX),Double.parseDouble(JsVehiculoCoordenadaY), Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY));
                                        DistanciaKM = redondear(DistanciaKM, 2);
                                        TiempoMinutosTexto = (DistanciaKM/50)*60;
                                        TiempoMinutosTexto = redondear(TiempoMinutosTexto, 2);
                                        PedidoDistancia = DistanciaKM.toString()+" km";
                                        PedidoTiempo = TiempoMinutosTexto.toString()+" min";
                                        TiempoMinutos = Double.valueOf(redondear(TiempoMinutosTexto, 0)).intValue();
                                        if(TiempoMinutosTexto<1){
                                            PedidoTiempoTexto = "Su unidad llegará en menos de un minuto";
                                        }else{
                                            PedidoTiempoTexto = "Su unidad llegará en "+TiempoMinutos.toString()+" minutos ";
                                        }
                                    }
                                    String datos = (JsVehiculoUnidad!=null && !JsVehiculoUnidad.equals("")) ? "Unidad Asignada\""+JsVehiculoUnidad+"\"" : "";
                                    String dato2 = (JsVehiculoUnidad!=null && !JsVehiculoUnidad.equals("")) ? " Unidad Asignada\""+JsVehiculoUnidad+"\"" : "";
                                    datos += (JsVehiculoPlaca!=null && !JsVehiculoPlaca.equals("")) ? " de placa \""+JsVehiculoPlaca+"\"" : "";
                                    datos += (JsConductorNombre!=null && !JsConductorNombre.equals("")) ? " y el conductor es \""+JsConductorNombre+"\"" : "";
                                    displayNotificationOne(getString(R.string.app_name), dato2, datos);
                                    //Guardar caché
                                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                                    editor.putString("PedidoId",  PedidoId);
                                    editor.putString("PedidoCoordenadaX",  PedidoCoordenadaX);
                                    editor.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                    editor.putString("PedidoDireccion",  PedidoDireccion);
                                    editor.putString("PedidoReferencia",  PedidoReferencia);
                                    editor.putString("PedidoDetalle",  PedidoDetalle);
                                    editor.putString("PedidoCodigoSeguimiento",  PedidoCodigoSeguimiento);
                                    editor.putString("PedidoDestino", PedidoDestino.trim());
                                    editor.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX.trim());
                                    editor.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY.trim());
                                    editor.putString("PedidoDistancia",  PedidoDistancia);
                                    editor.putString("PedidoTiempo",  PedidoTiempo);
                                    editor.putString("PedidoTiempoTexto",  PedidoTiempoTexto);
                                    editor.putString("PedidoTiempoCreacion",  PedidoTiempoCreacion);
                                    editor.putString("ConductorId",  JsConductorId);
                                    editor.putString("ConductorNombre",  JsConductorNombre);
                                    editor.putString("ConductorFoto",  JsConductorFoto);
                                    editor.putString("ConductorCelular",  JsConductorCelular);
                                    editor.putString("ConductorCalificacion",  JsConductorCalificacion);
                                    editor.putString("VehiculoUnidad",  JsVehiculoUnidad);
                                    editor.putString("VehiculoPlaca",  JsVehiculoPlaca);
                                    editor.putString("VehiculoModelo",  JsVehiculoModelo);
                                    editor.putString("VehiculoColor",  JsVehiculoColor);
                                    editor.putString("VehiculoMarca",  JsVehiculoMarca);
                                    editor.putString("VehiculoClase",  JsVehiculoClase);
                                    editor.putString("VehiculoCoordenadaX",  JsVehiculoCoordenadaX);
                                    editor.putString("VehiculoCoordenadaY",  JsVehiculoCoordenadaY);
                                    editor.putString("VehiculoGPSOrientacion",  JsVehiculoGPSOrientacion);
                                    editor.putString("VehiculoTipoUnidadCodigo",  JsVehiculoTipoUnidadCodigo);
                                    editor.putString("EmpresaId",  EmpresaId);
                                    editor.putString("EmpresaNombre",  EmpresaNombre);
                                    editor.putString("EmpresaFoto",  EmpresaFoto);
                                    // Price and currency are stored from the proposal, so the next
                                    // screen reads the accepted price rather than the one the
                                    // order started with.
                                    editor.putString("PedidoPrecio",  JsConductorPedidoPropuestaPrecio);
                                    editor.putString("PedidoPrecioTipo",  PedidoPrecioTipo);
                                    editor.putString("MonedaId",  JsMonedaId);
                                    editor.putString("MonedaNombre",  JsMonedaNombre);
                                    editor.putString("MonedaSimbolo",  JsMonedaSimbolo);
                                    editor.putString("Formulario", "EsperandoTaxiActivity");
                                    editor.apply();
                                    String formularioUltimo = sharedPreferences2.getString("Formulario", "");
                                    Intent intent = new Intent(EsperarTaxiActivity.this, EsperandoTaxiActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("PedidoId",  PedidoId);
                                    bundle.putString("PedidoCoordenadaX",  PedidoCoordenadaX);
                                    bundle.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                    bundle.putString("PedidoDireccion",  PedidoDireccion);
                                    bundle.putString("PedidoReferencia",  PedidoReferencia);
                                    bundle.putString("PedidoDetalle",  PedidoDetalle);
                                    bundle.putString("PedidoLugarCompra",  "");
                                    bundle.putString("PedidoCompraDetalle",  "");
                                    bundle.putString("PedidoCodigoSeguimiento",  PedidoCodigoSeguimiento);
                                    bundle.putString("PedidoDestino", PedidoDestino);
                                    bundle.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX);
                                    bundle.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY);
                                    bundle.putString("PedidoDistancia",  PedidoDistancia);
                                    bundle.putString("PedidoTiempo",  PedidoTiempo);
                                    bundle.putString("PedidoTiempoTexto",  PedidoTiempoTexto);
                                    bundle.putString("PedidoTiempoCreacion",  PedidoTiempoCreacion);
                                    bundle.putString("PedidoPrecioTipo",  PedidoPrecioTipo);
                                    bundle.putString("ClienteId",  ClienteId);
                                    bundle.putString("ConductorId",  JsConductorId);
                                    bundle.putString("ConductorNombre",  JsConductorNombre);
                                    bundle.putString("ConductorFoto",  JsConductorFoto);
                                    bundle.putString("ConductorCelular",  JsConductorCelular);
                                    bundle.putString("ConductorCalificacion",  JsConductorCalificacion);
                                    bundle.putString("VehiculoUnidad",  JsVehiculoUnidad);
                                    bundle.putString("VehiculoPlaca",  JsVehiculoPlaca);
                                    bundle.putString("VehiculoModelo",  JsVehiculoModelo);
                                    bundle.putString("VehiculoColor",  JsVehiculoColor);
                                    bundle.putString("VehiculoMarca",  JsVehiculoMarca);
                                    bundle.putString("VehiculoClase",  JsVehiculoClase);
                                    bundle.putString("VehiculoCoordenadaX",  JsVehiculoCoordenadaX);
                                    bundle.putString("VehiculoCoordenadaY",  JsVehiculoCoordenadaY);
                                    bundle.putString("VehiculoGPSOrientacion",  JsVehiculoGPSOrientacion);
                                    bundle.putString("VehiculoTipoUnidadCodigo",  JsVehiculoTipoUnidadCodigo);
                                    bundle.putString("EmpresaId",  EmpresaId);
                                    bundle.putString("EmpresaNombre",  EmpresaNombre);
                                    bundle.putString("EmpresaFoto",  EmpresaFoto);
                                    bundle.putString("PedidoPrecio",  JsConductorPedidoPropuestaPrecio);
                                    bundle.putString("PedidoPrecioTipo",  PedidoPrecioTipo);
                                    bundle.putString("MonedaId",  JsMonedaId);
                                    bundle.putString("MonedaNombre",  JsMonedaNombre);
                                    bundle.putString("MonedaSimbolo",  JsMonedaSimbolo);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    // The status, map and proposal timers are not cancelled here;
                                    // onDestroy stops them once finish() takes effect.
                                    finish();
                                    break;
                                // A non-cancelable dialog removed after 1500 ms by a one-shot
                                // Timer; the activity stays open and proposals keep refreshing, so
                                // another one can be chosen.
                                case "P117":
                                    if (PreferenciasSonido) {
                                        if(!mediaPlayerError.isPlaying()) {
                                            mediaPlayerError.start();
                                        }
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                    builder.setTitle(getString(R.string.alert_title));
                                    builder.setMessage("No se ha podido escoger esta tarifa por servicio, por favor intente nuevamente. Codigo de Error: P117");
                                    builder.setCancelable(false);
                                    final AlertDialog msgPedidoDetalle113 = builder.create();
                                    msgPedidoDetalle113.show();
                                    final Timer timer113 = new Timer();
                                    timer113.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            if (msgPedidoDetalle113 != null && msgPedidoDetalle113.isShowing()) {
                                                msgPedidoDetalle113.dismiss();
                                            }
                                            timer113.cancel();
                                        }
                                    }, 1500);
                                    break;
                                // The dialog's only way out is its button, which opens
                                // MainSesionActivity with an empty PedidoMensaje and finishes this
                                // screen; Formulario is left unchanged.
                                case "P118":
                                    if (PreferenciasSonido) {
                                        if(!mediaPlayerError.isPlaying()) {
                                            mediaPlayerError.start();
                                        }
                                    }
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                    builder1.setTitle(getString(R.string.alert_title));
                                    builder1.setMessage("No se ha podido identificar su codigo de pedido, comuniquese con la central. Codigo de Error: P118");
                                    builder1.setCancelable(false);
                                    builder1.setPositiveButton("Aceptar",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    Intent intent = new Intent(EsperarTaxiActivity.this, MainSesionActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("PedidoMensaje", "");
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                    AlertDialog alert1 = builder1.create();
                                    alert1.show();
                                    break;
                                // Covers unknown codes and the "" produced by a failed request or
                                // an unparsable reply; a toast is shown and the screen stays.
                                default:
                                    if (PreferenciasSonido) {
                                        if(!mediaPlayerErrorInterno.isPlaying()) {
                                            mediaPlayerErrorInterno.start();
                                        }
                                    }
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });

                } catch (Exception e) {
                    Log.e("MsgEsperarTaxi6", e.toString());
                }
            }
        }.start();
    }
    /**
     * Rejects one proposal through the same spinner and background-thread pattern as
     * MtdEsperarTaxiAceptar, sending the same parameters with a different Accion. Success only
     * plays a sound; the list is updated by the next 10 s proposal refresh.
     */
    public void MtdEsperarTaxiRechazar(final PropuestasResults fullObject) {
        Log.e("MainSesion10", "RECHAZAR");
        String JsVehiculoCoordenadaX = fullObject.getVehiculoCoordenadaX();
        String JsVehiculoCoordenadaY = fullObject.getVehiculoCoordenadaY();
        String JsVehiculoUnidad = fullObject.getVehiculoUnidad();
        String JsVehiculoPlaca = fullObject.getVehiculoPlaca();
        String JsVehiculoModelo = fullObject.getVehiculoModelo();
        String JsVehiculoColor = fullObject.getVehiculoColor();
        String JsVehiculoMarca = fullObject.getVehiculoMarca();
        String JsVehiculoClase = fullObject.getVehiculoClase();
        String JsVehiculoGPSOrientacion = fullObject.getVehiculoGPSOrientacion();
        String JsVehiculoTipoUnidadCodigo = fullObject.getVehiculoTipoUnidadCodigo();
        String JsConductorId = fullObject.getConductorId();
        String JsConductorNombre = fullObject.getConductorNombre();
        String JsConductorFoto = fullObject.getConductorFoto();
        String JsConductorCelular = fullObject.getConductorCelular();
        String JsConductorCalificacion = fullObject.getConductorCalificacion();
        String JsConductorPedidoPropuestaPrecio = fullObject.getConductorPedidoPropuestaPrecio();
        String JsMonedaId = fullObject.getMonedaId();
        String JsMonedaNombre = fullObject.getMonedaNombre();
        String JsMonedaSimbolo = fullObject.getMonedaSimbolo();
        final ProgressDialog PrgEsperarTaxi = new ProgressDialog(this);
        PrgEsperarTaxi.setIcon(R.mipmap.ic_launcher);
        PrgEsperarTaxi.setMessage("Cargando...");
        PrgEsperarTaxi.setCancelable(false);
        PrgEsperarTaxi.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgEsperarTaxi.show();
        new Thread() {
            public void run() {
                try {
                    final String resMtdRechazarConductorPedidoPropuesta = MtdRechazarConductorPedidoPropuesta(PedidoId, fullObject.getConductorPedidoPropuestaId(),fullObject.getConductorPedidoPropuestaPrecio(),fullObject.getMonedaId(),fullObject.getMonedaNombre(),fullObject.getMonedaSimbolo());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            String Respuesta = "";
                            try {
                                JSONObject respuestas = new JSONObject(resMtdRechazarConductorPedidoPropuesta);
                                Respuesta = respuestas.getString("Respuesta");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PrgEsperarTaxi.cancel();
                            switch (Respuesta) {
                                // Nothing on screen changes on success; the rejected row stays
                                // visible until the proposal poll rebuilds the list.
                                case "P130":
                                    if (PreferenciasSonido) {
                                        if(!mediaPlayerOk.isPlaying()) {
                                            mediaPlayerOk.start();
                                        }
                                    }
                                    break;
                                // Same auto-dismissing 1500 ms dialog pattern as P117 in
                                // MtdEsperarTaxiAceptar; the screen stays open.
                                case "P131":
                                    if (PreferenciasSonido) {
                                        if(!mediaPlayerError.isPlaying()) {
                                            mediaPlayerError.start();
                                        }
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                    builder.setTitle(getString(R.string.alert_title));
                                    builder.setMessage("No se ha podido escoger esta tarifa por servicio, por favor intente nuevamente. Codigo de Error: P131");
                                    builder.setCancelable(false);
                                    final AlertDialog msgPedidoDetalle113 = builder.create();
                                    msgPedidoDetalle113.show();
                                    final Timer timer113 = new Timer();
                                    timer113.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            if (msgPedidoDetalle113 != null && msgPedidoDetalle113.isShowing()) {
                                                msgPedidoDetalle113.dismiss();
                                            }
                                            timer113.cancel();
                                        }
                                    }, 1500);
                                    break;
                                // The dialog's button leads to MainSesionActivity and finishes
                                // this screen.
                                case "P132":
                                    if (PreferenciasSonido) {
                                        if(!mediaPlayerError.isPlaying()) {
                                            mediaPlayerError.start();
                                        }
                                    }
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                    builder1.setTitle(getString(R.string.alert_title));
                                    builder1.setMessage("No se ha podido identificar su codigo de pedido, comuniquese con la central. Codigo de Error: P132");
                                    builder1.setCancelable(false);
                                    builder1.setPositiveButton("Aceptar",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    Intent intent = new Intent(EsperarTaxiActivity.this, MainSesionActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("PedidoMensaje", "");
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                    AlertDialog alert1 = builder1.create();
                                    alert1.show();
                                    break;
                                default:
                                    if (PreferenciasSonido) {
                                        if(!mediaPlayerErrorInterno.isPlaying()) {
                                            mediaPlayerErrorInterno.start();
                                        }
                                    }
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("MsgEsperarTaxi6", e.toString());
                }
            }
        }.start();
    }
    /**
     * Below API 23, when runtime permissions did not exist, returns true without checking. From
     * API 23 only request code 1 checks ACCESS_FINE_LOCATION: granted returns true; otherwise a
     * system request is started with that code and false is returned, with the outcome later
     * delivered to onRequestPermissionsResult. Any other code returns false on API 23 and above,
     * without checking or asking.
     */
    private boolean checkPermission(int permiso) {
        Log.e("MainSesion10", "VERIFICAR PERMISO");
        boolean permissionGranted = false;
        if (Build.VERSION.SDK_INT > 22) {
            if(permiso==1) {
                int ubicacion = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
                if (ubicacion == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true;
                    Log.e("MainSesion10", "1AAA");
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permiso);
                    Log.e("MainSesion10", "1BBB");
                }
            }
        } else {
            permissionGranted = true;
        }
        return permissionGranted;
    }
    /**
     * Only a grant for request code 1 resumes map setup through createMapView; a denial shows a
     * toast, and an empty grantResults, as for an interrupted request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("MainSesion10", "PERMISO ACEPTADO");
            if (requestCode == 1) {
                createMapView();
            }
        } else {
            Log.e("MainSesion10", "PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
    @Override
    public void onConnectionSuspended(int i) {
    }
    /**
     * Back first closes the start drawer of drawer_layout when it is open; only when it is closed
     * does default back handling leave the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Moves a marker linearly to toPosition over 500 ms through a Handler that reposts itself
     * about every 16 ms; new Handler() needs a Looper, so this must be called on a thread that has
     * one, such as the main thread. At 250 ms elapsed t is 0.5 and the marker sits halfway in both
     * latitude and longitude. The start is round-tripped through the screen projection, so it
     * snaps to the marker's pixel, and googleMap must be non-null.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition, final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = googleMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed/duration);
                double lng = t * toPosition.longitude + (1-t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1-t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // The loop stops once t reaches 1; only then is the visibility set from
                // hideMarker, so a hidden marker stays visible during the move.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }
    /**
     * Sets up the map once both the map and the location permission are available: hides the
     * my-location layer, zoom controls, my-location button and compass, and installs listeners. A
     * map holds one marker-click listener, so the second one replaces the first; returning false
     * keeps the default behaviour of centring on the marker and opening its info window. The
     * camera then animates to the pickup at zoom 17 with a 30 degree tilt unless a coordinate is
     * empty or "0.00".
     */
    @SuppressLint("MissingPermission")  //googleMap.getUiSettings().setMyLocationButtonEnabled
    private void createMapView() {
        try {
            if (null != googleMap) {
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.setPadding(0, 0, 0, 0);
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        return true;
                    }
                });
                googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                    @Override
                    public boolean onMyLocationButtonClick() {
                        Log.e("MyLocationButton ", "Buscando...");
                        return true;
                    }
                });
                googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                    public void onCameraIdle() {
                    }
                });
                googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                    @Override
                    public void onCameraMove() {
                    }
                });
                googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {

                    }
                });
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.getTitle().equals("");
                        return false;
                    }
                });
                if(PedidoCoordenadaX.equals("") || PedidoCoordenadaY.equals("") || PedidoCoordenadaX==null || PedidoCoordenadaY==null) {
                    //PARA QUE NO SALGA LA COORDENADA 0,0
                }else {
                    if (PedidoCoordenadaX.equals("0.00") || PedidoCoordenadaY.equals("0.00")) {
                        //PARA QUE NO SALGA LA COORDENADA 0,0
                    } else {
                        LatLng latLng = new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY));
                        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).tilt(30).build(); // Creates a CameraPosition from the builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                }
                if (googleMap == null) {
                    FncMostrarToast("Ha ocurrido un error cargando el mapa.");
                }
            }
        } catch (NullPointerException exception) {
            FncMostrarToast("Ha ocurrido un error cargando el mapa: " + exception.toString());
        }
    }
    /**
     * Modal dialog with a single Aceptar button; oCerrar true finishes the activity when it is
     * pressed, false only closes the dialog.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (oCerrar) {
                            finish();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    private void FncMostrarToast(String oMensaje) {
        Toast toast = Toast.makeText(this, oMensaje, Toast.LENGTH_LONG);
        toast.show();
    }
    /**
     * Posts a notification that opens MainActivity in a new task when tapped and removes itself on
     * tap; only oContenidoGrande is used as the visible text. The fixed id 0 means each call
     * replaces the previous notification from this method instead of adding another.
     */
    protected void displayNotificationOne(String oTitulo, String oContenido, String oContenidoGrande) {
        Context context = getApplicationContext();
        Intent notificationIntent;
        notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // given there; older versions use FLAG_ONE_SHOT, which lets the intent be sent once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(oTitulo)
                .setContentText(oContenidoGrande)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(contentIntent);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8 (O), where the notification must name one. Creating a
        // channel whose id already exists does not reset the importance, lights or vibration
        // already set for it, so the call is repeated on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id of the channel.
            String id = NOTIFICATION_CHANNEL_ID;
            // The user-visible name of the channel.
            CharSequence name = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // Configure the notification channel.
            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.BLACK);
            mChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // pause before the first vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        mNotificationManager.notify(0, mBuilder.build());
    }
    /**
     * Raises the proposed price locally by one step, e.g. 10.0 becomes 10.5 and the text shows
     * "10.5"; nothing reaches the server until the change button is pressed. During the wait after
     * a successful change it only shows a toast.
     */
    public void onClick_BtnEsperarTaxiAumentarPrecio(View view) {
        if(PrecioCambiarLlave) {
            PrecioReferencial = PrecioReferencial + PrecioAumentarReducir;
            PedidoPrecio = String.valueOf(PrecioReferencial);
            txtTarifaPropuesta.setText(PedidoPrecio);
        }else{
            FncMostrarToast("Debes esperar "+PrecioCambiarEspera+" para cambiar de precio.");
        }
    }
    /**
     * Lowers the proposed price locally by one step, e.g. 10.5 becomes 10.0; like the raise button
     * it sends nothing and is blocked during the wait after a successful change.
     */
    public void onClick_BtnEsperarTaxiReducirPrecio(View view) {
        if(PrecioCambiarLlave) {
            PrecioReferencial = PrecioReferencial - PrecioAumentarReducir;
            PedidoPrecio = String.valueOf(PrecioReferencial);
            txtTarifaPropuesta.setText(PedidoPrecio);
        }else{
            FncMostrarToast("Debes esperar "+PrecioCambiarEspera+" para cambiar de precio.");
        }
    }
    /**
     * Sends the current PedidoPrecio string to the server. On P127 a lock starts:
     * PrecioCambiarLlave goes false, a CountDownTimer of PrecioCambiarEspera*1000 = 30000 ms ticks
     * every second into PrecioCambiarContador, and onFinish reopens the lock and resets the
     * counter. While locked, this button and the +/- buttons only show a toast.
     */
    public void onClick_BtnEsperarTaxiCambiarPrecio(View view) {
        if(PrecioCambiarLlave){
            FncMostrarToast("Debes esperar "+PrecioCambiarEspera+" para cambiar de precio.");
            final ProgressDialog PrgEsperarTaxi = new ProgressDialog(this);
            PrgEsperarTaxi.setIcon(R.mipmap.ic_launcher);
            PrgEsperarTaxi.setMessage("Cargando...");
            PrgEsperarTaxi.setCancelable(false);
            PrgEsperarTaxi.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgEsperarTaxi.show();
            new Thread() {
                public void run() {
                    try {
                        final String resMtdCambiarPedidoPrecio = MtdCambiarPedidoPrecio(PedidoId,PedidoPrecio);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String Respuesta = "";
                                try {
                                    JSONObject respuestas = new JSONObject(resMtdCambiarPedidoPrecio);
                                    Respuesta = respuestas.getString("Respuesta");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The spinner closes for every outcome before the reply code is
                                // examined.
                                PrgEsperarTaxi.cancel();
                                switch (Respuesta) {
                                    case "P127":
                                        if (PreferenciasSonido) {
                                            mediaPlayerOk.start();
                                        }
                                        PrecioCambiarLlave = false;

                                        // CountDownTimer delivers onTick and onFinish on the
                                        // thread that started it, here the UI thread, so the lock
                                        // fields are only changed there.
                                        new CountDownTimer(PrecioCambiarEspera * 1000, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                                Log.e( "millisUntilFinished: ", String.valueOf(millisUntilFinished));
                                                PrecioCambiarContador++;
                                            }

                                            public void onFinish() {
                                                PrecioCambiarLlave = true;
                                                PrecioCambiarContador = 0;
                                            }

                                        }.start();

                                        break;
                                    case "P128":
                                        if (PreferenciasSonido) {
                                            mediaPlayerError.start();
                                        }
                                        FncMostrarMensaje("No se ha podido cambiar el precio del servicio, intente nuevamente", false);
                                        break;
                                    // The dialog closes either through its button or through the
                                    // 1500 ms Timer, and both paths finish the activity.
                                    case "P129":
                                        if (PreferenciasSonido) {
                                            mediaPlayerError.start();
                                        }
                                        AlertDialog.Builder builder = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                        builder.setTitle(getString(R.string.alert_title));
                                        builder.setMessage("No se ha podido identificar el servicio, se reiniciara la aplicación");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Aceptar",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        finish();
                                                    }
                                                });
                                        final AlertDialog msgEsperarTax21 = builder.create();
                                        msgEsperarTax21.show();
                                        final Timer timer21 = new Timer();
                                        timer21.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                if (msgEsperarTax21 != null && msgEsperarTax21.isShowing()) {
                                                    msgEsperarTax21.dismiss();
                                                }
                                                timer21.cancel();
                                                finish();
                                            }
                                        }, 1500);
                                        break;
                                    default:
                                        if (PreferenciasSonido) {
                                            mediaPlayerErrorInterno.start();
                                        }
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e("MsgEsperarTaxi6", e.toString());
                    }
                }
            }.start();
        }else{
            if(PrecioCambiarContador<=0){
                FncMostrarToast("Debes esperar "+PrecioCambiarEspera+" para cambiar de precio.");
            }else{
                FncMostrarToast("Debes esperar "+PrecioCambiarEspera+" para cambiar de precio. ("+2+")");
            }
        }
    }
    /**
     * Asks for confirmation first; only Si sends CancelarPedido, using the same spinner and
     * background-thread pattern, to the jncliente endpoint rather than jnpedido. No closes the
     * dialog and leaves everything running.
     */
    public void onClick_BtnEsperarTaxiCancelar(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_title));
        builder.setMessage("¿Realmente desea cancelar el servicio?");
        builder.setCancelable(false);
        builder.setPositiveButton("Si",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final ProgressDialog PrgEsperarTaxi = new ProgressDialog(EsperarTaxiActivity.this);
                    PrgEsperarTaxi.setIcon(R.mipmap.ic_launcher);
                    PrgEsperarTaxi.setMessage("Cargando...");
                    PrgEsperarTaxi.setCancelable(false);
                    PrgEsperarTaxi.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    PrgEsperarTaxi.show();
                    new Thread() {
                        public void run() {
                            try {
                                final String resCancelarTaxi = MtdCancelarPedido(PedidoId);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String Respuesta = "";
                                        try {
                                            JSONObject respuestas = new JSONObject(resCancelarTaxi);
                                            Respuesta = respuestas.getString("Respuesta");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        PrgEsperarTaxi.cancel();
                                        switch (Respuesta) {
                                            // Clears Formulario and stops the status poll before
                                            // showing a 1500 ms dialog, then finishes; the map and
                                            // proposal timers stop in onDestroy.
                                            case "L019":
                                                if (PreferenciasSonido) {
                                                    mediaPlayerOk.start();
                                                }
                                                //Guardar caché
                                                SharedPreferences.Editor editor = sharedPreferences2.edit();
                                                editor.putString("Formulario", "");
                                                editor.apply();
                                                if(timerEsperarTaxi1!=null) {
                                                    timerEsperarTaxi1.cancel();
                                                }
                                                AlertDialog.Builder builder = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                                builder.setTitle(getString(R.string.alert_title));
                                                builder.setMessage("¡Pedido cancelado!");
                                                builder.setCancelable(false);
                                                final AlertDialog msgEsperarTaxi19 = builder.create();
                                                msgEsperarTaxi19.show();
                                                final Timer timer19 = new Timer();
                                                timer19.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        if (msgEsperarTaxi19 != null && msgEsperarTaxi19.isShowing()) {
                                                            msgEsperarTaxi19.dismiss();
                                                        }
                                                        timer19.cancel();
                                                        finish();
                                                    }
                                                }, 1500);

                                                break;
                                            // The order stays active and all polls keep running;
                                            // the user can try cancelling again.
                                            case "L020":
                                                if (PreferenciasSonido) {
                                                    mediaPlayerError.start();
                                                }
                                                FncMostrarMensaje("No se ha podido cancelar el servicio, intente nuevamente", false);
                                                break;

                                            // Both the dialog button and the 1500 ms Timer finish
                                            // the activity; Formulario is not cleared on this
                                            // path.
                                            case "L021":
                                                if (PreferenciasSonido) {
                                                    mediaPlayerError.start();
                                                }
                                                AlertDialog.Builder builder1 = new AlertDialog.Builder(EsperarTaxiActivity.this);
                                                builder1.setTitle(getString(R.string.alert_title));
                                                builder1.setMessage("No se ha podido identificar el servicio, se reiniciara la aplicación");
                                                builder1.setCancelable(false);
                                                builder1.setPositiveButton("Aceptar",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                finish();
                                                            }
                                                        });
                                                final AlertDialog msgEsperarTax21 = builder1.create();
                                                msgEsperarTax21.show();
                                                final Timer timer21 = new Timer();
                                                timer21.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        if (msgEsperarTax21 != null && msgEsperarTax21.isShowing()) {
                                                            msgEsperarTax21.dismiss();
                                                        }
                                                        timer21.cancel();
                                                        finish();
                                                    }
                                                }, 1500);
                                                break;
                                            default:
                                                if (PreferenciasSonido) {
                                                    mediaPlayerErrorInterno.start();
                                                }
                                                FncMostrarToast(getString(R.string.message_error_interno));
                                                break;
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.e("MsgEsperarTaxi6", e.toString());
                            }
                        }
                    }.start();
                }
            });
            builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Loads the client's identity and chosen company from the app_id preferences; missing keys
     * become "" and SesionIniciada false. Must run before the first request, because every Mtd*
     * call sends Identificador.
     */
    private void displayUserSettings() {
        //Recuperando caché
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        Identificador = sharedPreferences.getString("Identificador", "");
        ClienteId = sharedPreferences.getString("ClienteId", "");
        ClienteNumeroDocumento = sharedPreferences.getString("ClienteNumeroDocumento", "");
        ClienteNombre = sharedPreferences.getString("ClienteNombre", "");
        ClienteEmail = sharedPreferences.getString("ClienteEmail", "");
        ClienteCelular = sharedPreferences.getString("ClienteCelular", "");
        ClienteContrasena = sharedPreferences.getString("ClienteContrasena", "");
        ClienteFoto = sharedPreferences.getString("ClienteFoto", "");
        EmpresaIdEscogido = sharedPreferences.getString("EmpresaIdEscogido", "");
        EmpresaNombreEscogido = sharedPreferences.getString("EmpresaNombreEscogido", "");
        EmpresaFotoEscogido = sharedPreferences.getString("EmpresaFotoEscogido", "");
        SesionIniciada = sharedPreferences.getBoolean("SesionIniciada", false);
    }


    /**
     * Blocking POST of Accion CambiarPedidoPrecio to the jnpedido endpoint, sending the new price
     * as PedidoPrecioServicioFinal; it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. Returns the body as one string with line breaks dropped, or
     * whatever was read before an exception, normally ""; no timeouts are set, so
     * HttpURLConnection's defaults apply.
     */
    public String MtdCambiarPedidoPrecio(String oPedidoId, String oPedidoPrecio) {
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            String PedidoId = oPedidoId;
            String PedidoPrecioServicioFinal = oPedidoPrecio;
            params.put("PedidoId", PedidoId);
            params.put("PedidoPrecioServicioFinal", PedidoPrecioServicioFinal);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "CambiarPedidoPrecio");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            // The status code itself is not checked, but getInputStream below throws IOException
            // for HTTP statuses of 400 and above, which the catch turns into an empty result.
            int responseCode = conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                result += inputLine;
            }
            in.close();
            conn.disconnect();
            Log.e("EsperarTaxi3", result);
        } catch(Exception e){
            Log.e("EsperarTaxi4", e.toString());
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Same request pattern as MtdCambiarPedidoPrecio, with Accion CancelarPedido sent to the
     * jncliente endpoint; the caller maps its reply codes L019, L020 and L021.
     */
    public String MtdCancelarPedido(String oPedidoId) {
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            String PedidoId = "";
            PedidoId = oPedidoId;
            params.put("PedidoId", PedidoId);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "CancelarPedido");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                result += inputLine;
            }
            in.close();
            conn.disconnect();
            Log.e("EsperarTaxi3", result);
        } catch(Exception e){
            Log.e("EsperarTaxi4", e.toString());
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Status query behind timerEsperarTaxi1. It closes the reader and disconnects in finally, so
     * the connection is released even when writing or reading throws, which matters because it
     * runs every 5 s for as long as the screen waits.
     */
    public String MtdConsultarPedido(String oPedidoId) {
        String result = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            String PedidoId = oPedidoId;
            params.put("PedidoId", PedidoId);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ConsultarPedido");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                result += inputLine;
            }
            Log.e("EsperarTaxi55", result);
        } catch(Exception e){
            Log.e("EsperarTaxi55", e.toString());
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }
    /**
     * Fetches the latest advertisement for a region and placement, with a 15 s connect and 30 s
     * read timeout, so a stalled server ends the advertisement thread with an empty result instead
     * of blocking it without limit.
     */
    public String MtdObtenerPublicidadUltimo(String oRegionId, String oPublicidadUbicacion) {
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnppublicidad));
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            String RegionId = oRegionId;
            String PublicidadUbicacion = oPublicidadUbicacion;
            params.put("Identificador", Identificador);
            params.put("RegionId", RegionId);
            params.put("PublicidadUbicacion", PublicidadUbicacion);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ObtenerPublicidadUltimo");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                result += inputLine;
            }
            in.close();
            conn.disconnect();
            Log.e("EsperarTaxi54", result);
        } catch(Exception e){
            Log.e("EsperarTaxi54", e.toString());
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Asks for map items near the pickup, filtered by company, region, client and TipoPedido, with
     * Cercanos sent as the constant "2". The 15 s connect and 30 s read timeouts bound how long
     * one map tick can occupy the Timer thread; because that thread runs tasks one at a time, a
     * slow reply postpones the next ticks rather than overlapping them.
     */
    public String MtdObtenerMapa(String oEmpresaId, String oRegionId, String oCoordenadaX, String oCoordenadaY, String oClienteId){
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnmapa));
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setReadTimeout(30000 /*milliseconds*/);
            conn.setConnectTimeout(15000 /*milliseconds*/);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            HashMap<String, String> params = new HashMap<>();
            params.put("EmpresaId", oEmpresaId);
            params.put("RegionId", oRegionId);
            params.put("Cercanos", "2");
            params.put("CoordenadaX", oCoordenadaX);
            params.put("CoordenadaY", oCoordenadaY);
            params.put("ClienteId", oClienteId);
            params.put("TipoPedido", TipoPedido);
            params.put("Identificador", Identificador);
            params.put("ConductorAppVersion", getString(R.string.app_version));
            params.put("Accion", "ObtenerMapaCliente");
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                result += inputLine;
            }
            in.close();
            conn.disconnect();
            Log.e("MsgEsperarTaxi15", result);
        } catch (Exception e) {
            Log.e("MsgEsperarTaxi15", e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fetches every current proposal for the order, with 15 s connect and read timeouts; the
     * caller expects a Datos array whose entries hold the proposal, driver, vehicle and currency
     * keys.
     */
    public String MtdObtenerConductorPedidoPropuestas(String oPedidoId) {
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));

            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setReadTimeout(15000 /*milliseconds*/);
            conn.setConnectTimeout(15000 /*milliseconds*/);

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            String PedidoId="";
            PedidoId = oPedidoId;
            params.put("Identificador", Identificador);
            params.put("PedidoId", PedidoId);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ObtenerConductorPedidoPropuestas");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
            in.close();
            conn.disconnect();
            Log.e("EsperarTaxi53", result);
        } catch(Exception e){
            Log.e("EsperarTaxi53", e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the chosen proposal's id, price and currency with Accion
     * EscogerConductorPedidoPropuesta; the caller maps P116, P117 and P118, and treats anything
     * else as an internal error.
     */
    public String MtdEscogerConductorPedidoPropuesta(String oPedidoId, String oConductorPedidoPropuestaId, String oConductorPedidoPropuestaPrecio, String oMonedaId, String oMonedaNombre, String oMonedaSimbolo) {
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));

            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setReadTimeout(15000 /*milliseconds*/);
            conn.setConnectTimeout(15000 /*milliseconds*/);

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            String PedidoId="";
            PedidoId = oPedidoId;
            params.put("Identificador", Identificador);
            params.put("PedidoId", PedidoId);
            params.put("ConductorPedidoPropuestaId", oConductorPedidoPropuestaId);
            params.put("ConductorPedidoPropuestaPrecioServicio", oConductorPedidoPropuestaPrecio);
            params.put("MonedaId", oMonedaId);
            params.put("MonedaNombre", oMonedaNombre);
            params.put("MonedaSimbolo", oMonedaSimbolo);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "EscogerConductorPedidoPropuesta");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
            in.close();
            conn.disconnect();
            Log.e("EsperarTaxi52", result);
        } catch(Exception e){
            Log.e("EsperarTaxi52", e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Identical parameters to MtdEscogerConductorPedidoPropuesta except Accion
     * RechazarConductorPedidoPropuesta; the caller maps P130, P131 and P132.
     */
    public String MtdRechazarConductorPedidoPropuesta(String oPedidoId, String oConductorPedidoPropuestaId, String oConductorPedidoPropuestaPrecio, String oMonedaId, String oMonedaNombre, String oMonedaSimbolo) {
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));

            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setReadTimeout(15000 /*milliseconds*/);
            conn.setConnectTimeout(15000 /*milliseconds*/);

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<>();
            String PedidoId="";
            PedidoId = oPedidoId;
            params.put("Identificador", Identificador);
            params.put("PedidoId", PedidoId);
            params.put("ConductorPedidoPropuestaId", oConductorPedidoPropuestaId);
            params.put("ConductorPedidoPropuestaPrecioServicio", oConductorPedidoPropuestaPrecio);
            params.put("MonedaId", oMonedaId);
            params.put("MonedaNombre", oMonedaNombre);
            params.put("MonedaSimbolo", oMonedaSimbolo);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "RechazarConductorPedidoPropuesta");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
            in.close();
            conn.disconnect();
            Log.e("EsperarTaxi50", result);
        } catch(Exception e){
            Log.e("EsperarTaxi50", e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds an application/x-www-form-urlencoded body: each key and value is URL-encoded as
     * UTF-8, so spaces become + and & or = are escaped, and pairs are joined with &. HashMap
     * iteration order is unspecified, so Accion=ConsultarPedido&PedidoId=42 may come out in either
     * order. A null value makes URLEncoder.encode throw NullPointerException, which the calling
     * Mtd* method catches, returning "".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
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
    /**
     * Synchronous download and decode of an image URL; returns null when the connection fails or
     * the data is not a decodable image. It must run off the main thread, as
     * CargaImagenesPublicidadArchivo2 does.
     */
    private Bitmap descargarImagen (String imageHttpAddress){
        URL imageUrl = null;
        Bitmap imagen = null;
        try{
            imageUrl = new URL(imageHttpAddress);
            HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
            conn.connect();
            imagen = BitmapFactory.decodeStream(conn.getInputStream());
        }catch(IOException ex){
            ex.printStackTrace();
        }
        return imagen;
    }
    /**
     * Rounds half-up to the given number of decimals. Going through Double.toString makes
     * BigDecimal start from the shortest decimal form, so 2.345 becomes 2.35, whereas new
     * BigDecimal(2.345) would see 2.34499... and give 2.34. With 0 decimals 4.5 gives 5.0 and 4.04
     * gives 4.0.
     */
    public static double redondear(double numero, int decimales) {
        return new BigDecimal(Double.toString(numero)).setScale(decimales, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * Straight-line distance in kilometres between (lat1, long1) and (lat2, long2), using
     * Location.distanceTo, which returns metres on the WGS84 ellipsoid; e.g. 3370 m returns 3.37.
     * Passing the values through LatLng first clamps latitude to [-90, 90] and wraps longitude
     * into [-180, 180).
     */
    private float calculateDistance(double lat1, double long1, double lat2,
                                    double long2) {

        LatLng origen = new LatLng(lat1, long1);
        LatLng destino = new LatLng(lat2, long2);
        Location locationO = new Location("One");
        locationO.setLatitude(origen.latitude);
        locationO.setLongitude(origen.longitude);
        Location locationD = new Location("Two");
        locationD.setLatitude(destino.latitude);
        locationD.setLongitude(destino.longitude);

        float distanceInMeters = locationO.distanceTo(locationD);
        return (distanceInMeters/1000);
    }
    /**
     * Downloads an image in doInBackground and sets it into imgPublicidadArchivo2 on the main
     * thread in onPostExecute; a null result from a failed download clears the image. Spaces in
     * the URL are replaced with %20 first, because URL does not encode them.
     */
    private class CargaImagenesPublicidadArchivo2 extends AsyncTask<String, Void,  Bitmap> { //Para AsyncTask descargarImagen
        @Override
        protected  void  onPreExecute(){
            super.onPreExecute();
        }
        @Override
        protected Bitmap doInBackground(String... params) {
            Log.i("doInBackground", "Entra en doInBackground");
            String urldisplay = params[0].replace(" ", "%20");
            Bitmap cargimagen= descargarImagen(urldisplay);
            return cargimagen;
        }
        @Override
        protected void onPostExecute(Bitmap result){
            super.onPostExecute(result);
            imgPublicidadArchivo2.setImageBitmap(result);
        }
    }
}
