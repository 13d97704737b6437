/*
 * Shows a client's accepted taxi order while the client waits for the vehicle to arrive. It reads
 * the order, driver and vehicle details from the launching Intent, shows them in text views, and
 * puts pickup, destination and vehicle markers on a Google map. Four java.util.Timer tasks poll
 * the web service from background threads for alerts, order state, vehicle position and driver
 * messages. Each hands its JSON reply to runOnUiThread, where a switch on the "Respuesta" code
 * updates fields, views or shared preferences, or opens another activity. The fields are the state
 * these timers, the button handlers and the map methods share: timer 3 writes the vehicle
 * coordinates that FncActualizarMapa and the locate button then read, and onDestroy cancels every
 * timer and frees the location client and sound players.
 */
package cysalor.radiotaxi114v7;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ceylonlabs.imageviewpopup.ImagePopup;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Callback;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class EsperandoTaxiActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    // Variables Globales
    private Activity activity;
    /**
     * Application context set in onCreate. Picasso loads, permission checks and the taxi-near
     * MediaPlayer use it, so it must be assigned before any of them runs.
     */
    private Context context;
    private View view;
    /**
     * Stays null until onMapReady delivers the map from getMapAsync. FncActualizarMapa,
     * createMapView, the zoom buttons and the locate button all test it for null first, because
     * timer 3 can fire before the map is ready.
     */
    private GoogleMap googleMap;
    /**
     * Built and connected in onMapReady through buildGoogleApiClient, so location updates start
     * only after the map exists. onDestroy removes the updates when the client is connected and
     * then disconnects it.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private LocationRequest mLocationRequest;
    /**
     * Polling timers created at the end of onCreate: 1 checks alerts, 2 refreshes the order state,
     * 3 fetches the vehicle position and 4 checks messages for the client. Each Timer owns one
     * background thread that does the HTTP call, then posts the parsing and the UI work to the
     * main thread. Every exit that leaves the waiting state cancels them so that no later tick
     * touches a finished activity.
     */
    Timer timerEsperandoTaxiLlegada1;
    Timer timerEsperandoTaxiLlegada2;
    Timer timerEsperandoTaxiLlegada3;
    Timer timerEsperandoTaxiLlegada4;

    /**
     * Order data copied from the launching Intent in onCreate. getStringExtra returns null for a
     * missing key, so the "" initialisers apply only until onCreate runs. The checks below call
     * equals on several of these before any null test, so the caller is expected to send every
     * key, even if some are empty.
     */
    public String PedidoId = "", PedidoDireccion = "", PedidoReferencia = "", PedidoDetalle = "",PedidoCodigoSeguimiento ="";
    public String PedidoLugarCompra = "", PedidoCompraDetalle = "", PedidoDestino = "";
    public String PedidoDestinoCoordenadaX = "", PedidoDestinoCoordenadaY = "";
    public String PedidoTiempoCreacion = "", PedidoCoordenadaX = "", PedidoCoordenadaY = "";
    /**
     * ClienteCoordenadaX and ClienteCoordenadaY hold the device's latitude and longitude as text,
     * written by onLocationChanged. They stay "" until the first fix. They are then sent by
     * MtdObtenerPedido on each timer 2 tick and by the arrived and finish requests.
     */
    public String PedidoDistancia = "", PedidoTiempo = "", PedidoTiempoTexto = "", PedidoCodigoWeb = ""
            , ClienteCoordenadaX = "", ClienteCoordenadaY = "";
    /**
     * Driver and vehicle data start from the Intent. A P013 reply in timer 2 overwrites the driver
     * and vehicle text fields, and a U007 reply in timer 3 overwrites VehiculoCoordenadaX,
     * VehiculoCoordenadaY and VehiculoTipoUnidadCodigo. ConductorId is read on every timer 3 tick,
     * so a reassigned driver is tracked from the next request on.
     */
    private String ConductorId = "", ConductorNombre = "", ConductorFoto = "", ConductorCelular = ""
            , VehiculoUnidad = "", VehiculoPlaca = "", VehiculoModelo = "", VehiculoMarca = "", VehiculoClase = "", VehiculoColor = ""
            , VehiculoCoordenadaX = "", VehiculoCoordenadaY = "", VehiculoTipoUnidadCodigo = "";
    /**
     * VehiculoUnidadAnterior keeps the unit number last shown. onCreate sets it to the Intent's
     * unit, and timer 2 compares the server's unit with it. After announcing a new unit it is set
     * to that unit, so each change produces one notification instead of one per poll.
     */
    public String  ConductorCalificacion = "", VehiculoUnidadAnterior = "", PedidoTipoAccionEstado="";
    private String EmpresaId = "", EmpresaNombre = "", EmpresaFoto = "", PedidoPrecio = "";
    /**
     * Initial and final price parts copied from each P013 reply. Only PedidoPrecioServicioInicial
     * is displayed, and only when PedidoPrecioTipo is "2".
     */
    private String PedidoPrecioServicioInicial="",PedidoPrecioProductoInicial="",PedidoPrecioTotalInicial="";
    private String PedidoPrecioServicioFinal="",PedidoPrecioProductoFinal="",PedidoPrecioTotalFinal="";
    private String PedidoPrecioTipo = "", MonedaId = "", MonedaNombre = "", MonedaSimbolo = "";
    /**
     * Vehicle heading used as the marker rotation, in degrees. It comes from the Intent in
     * onCreate and from each U007 reply, and "" in either source becomes 0.
     */
    private int VehiculoGPSOrientacion = 0;

    /**
     * Client session values read from shared preferences by displayUserSettings. Identificador
     * goes with every web service request, and ClienteId with the arrived, finish and cancel
     * flows.
     */
    private String Identificador = "", ClienteId = "", ClienteNumeroDocumento = "", ClienteNombre = ""
            , ClienteEmail = "", ClienteCelular = "", ClienteContrasena = "", ClienteFoto = "";
    private boolean SesionIniciada = false, PrimeraVez = false;
    /**
     * Camera mode for the locate button: 1 follows the vehicle, 2 centres on the pickup, 3 frames
     * both. Only in mode 1 does FncActualizarMapa move the camera onto the vehicle on each
     * position update, so switching modes also stops that following.
     */
    private int MapaCamara = 1;
    /**
     * Set once the taxi-near sound has been played in FncActualizarMapa, so the sound plays at
     * most once per activity instance however many position updates arrive.
     */
    private boolean YaLlego = false ;

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * At most one of each marker is kept: FncActualizarMapa and createMapView remove the old
     * marker before adding its replacement.
     */
    private Marker vehiculoMarker, pedidoMarker, pedidoDestinoMarker;

    private FloatingActionButton fab, fab1, fab2, fab3, fab4, fab5, fab6;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;
    Boolean AjusarMapa = true;
    private Boolean isFabOpen = false;
    /**
     * Preferences file named by R.string.app_id, opened with mode 0 (private). displayUserSettings
     * reads the same file. The timers write driver, vehicle and position data into it, and the
     * exit flows reset Formulario and ClientePedidoSeguimiento there.
     */
    SharedPreferences sharedPreferences2;
    /**
     * Read once in onCreate. Later changes to the stored settings are not picked up while this
     * activity is alive. Vibration is read with a default of false even though the field starts as
     * true.
     */
    private boolean PreferenciasSonido = true, PreferenciasVisualizarUnidades = true;
    private boolean PreferenciasGuardarFavoritos = true,PreferenciasVibrar = true;

    //Componentes
    TextView txtConductorNombre, txtVehiculoUnidad, txtVehiculoPlaca, txtVehiculoModelo, txtVehiculoColor,txtiTipoAccionEstado
            , txtConductorCelular, txtPedidoTiempo, txtPedidoDistancia,txtPedidoTiempoTexto,txtEmpresaNombre,txtPedidoTipoAccionEstado;
    TextView txtPrecio;
    ImageView imgPedidoConductorFoto, imgPedidoConductorFoto2,imgConductorCalificacion
            ,imgPedidoConductorCalificacion;

    ImageView imgPublicidadArchivo2;
    LinearLayout capPrecio
            , capPedidoReferencia, capPedidoTiempo, capPedidoDistancia,capPedidoTiempoTexto,capEmpresaNombre,capTipoAccionEstado
            , capPedidoDetalle;

    //Audios
    MediaPlayer mediaPlayerOk,mediaPlayerError, mediaPlayerErrorInterno, mediaPlayerAlerta, mediaPlayerMensaje
            , mediaPlayerPedidoAceptado, mediaPlayerTaxiCerca;

    // Google maps
    PlaceAutocompleteFragment placeAutoComplete;

    /**
     * Called once the map fragment requested in onCreate is ready. The API client is built on both
     * branches. On API 23 and above, my-location is switched on only when fine location is already
     * granted, since runtime permissions apply there. checkPermission(1) then either returns true
     * and createMapView runs now, or it requests the permission and onRequestPermissionsResult
     * calls createMapView after the user grants it.
     */
    @Override
    public void onMapReady(GoogleMap ogoogleMap) {
        Log.e("EsperandoTaxi20", "onMapReady");
        googleMap = ogoogleMap;

        if (Build.VERSION.SDK_INT >= 23) {
            buildGoogleApiClient();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }
        } else {
            buildGoogleApiClient();
            googleMap.setMyLocationEnabled(true);
        }
        if (checkPermission(1)) {
            createMapView();
        }
    }
    /**
     * Builds a client for the location services API and starts an asynchronous connect. On success
     * onConnected registers for updates, and on failure onConnectionFailed does nothing. In that
     * case no fix arrives and ClienteCoordenadaX and ClienteCoordenadaY stay "".
     */
    protected synchronized void buildGoogleApiClient() {
        Log.e("EsperandoTaxi20", "buildGoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}
    @Override
    public void onConnectionSuspended(int i) {}

    /**
     * Registers this activity for location updates with the same request settings as onConnected.
     * It needs mGoogleApiClient to be built and connected first.
     */
    public void MtdIniciarMapa()
    {
        Log.e("EsperandoTaxi20", "MtdIniciarMapa");
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000); // Update location every second
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }
    /**
     * Runs after mGoogleApiClient connects. It asks for a fix every 1000 ms, never faster than
     * 1000 ms, with balanced power accuracy. Updates go to onLocationChanged until onDestroy
     * removes them.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.e("EsperandoTaxi20", "onConnected");
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000); // Update location every second
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }
    /**
     * Stores each fix as text through Double.toString, for example latitude -12.0464 becomes
     * "-12.0464". X holds latitude and Y longitude, the same pairing calculateDistance expects. A
     * null location leaves the previous coordinates in place.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        if (mLastLocation != null) {
            // Obtiene la ultima ubicación fija recibida desde el dispositivo
            double latitude =  location.getLatitude();
            double longitude = mLastLocation.getLongitude();
            ClienteCoordenadaX = Double.toString( latitude);
            ClienteCoordenadaY = Double.toString( longitude);
            Log.e("ClienteCoordenadaX",ClienteCoordenadaX);
            Log.e("ClienteCoordenadaY",ClienteCoordenadaY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("EsperandoTaxi20", "onResume");
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("EsperandoTaxi20", "onPause");
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("EsperandoTaxi20", "Start");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("EsperarTaxi20", "onStop");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("EsperandoTaxi20", "onRestart");
    }
    /**
     * Cancelling the four timers here stops further ticks from calling runOnUiThread on a
     * destroyed activity. Location updates are removed only while the client is connected, and
     * then it is disconnected. Each MediaPlayer is then released to free the native player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("EsperandoTaxi20", "onDestroy");
        if (timerEsperandoTaxiLlegada1 != null) {
            timerEsperandoTaxiLlegada1.cancel();
        }
        if (timerEsperandoTaxiLlegada2 != null) {
            timerEsperandoTaxiLlegada2.cancel();
        }
        if (timerEsperandoTaxiLlegada3 != null) {
            timerEsperandoTaxiLlegada3.cancel();
        }
        if (timerEsperandoTaxiLlegada4 != null) {
            timerEsperandoTaxiLlegada4.cancel();
        }
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        liberarReproductor(mediaPlayerOk);
        liberarReproductor(mediaPlayerError);
        liberarReproductor(mediaPlayerErrorInterno);
        liberarReproductor(mediaPlayerAlerta);
        liberarReproductor(mediaPlayerMensaje);
        liberarReproductor(mediaPlayerPedidoAceptado);
        liberarReproductor(mediaPlayerTaxiCerca);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("EsperandoTaxi20", "onSaveInstanceState");
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("EsperandoTaxi20", "onRestoreInstanceState");
    }

    /**
     * Builds the screen from the Intent extras and the stored preferences, computes an initial
     * distance and arrival time, starts the four polling timers and fetches one banner image. The
     * order of steps matters. displayUserSettings has to fill Identificador before any timer sends
     * a request, and every view must be looked up before the timers' UI callbacks can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esperando_taxi);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Log.e("EsperandoTaxi20", "onCreate");
        getSupportActionBar().setTitle(getString(R.string.title_activity_esperando_taxi_llegada));

        // Loads Identificador and ClienteId from preferences. It runs before the timers are
        // started below, so even the first request carries them.
        displayUserSettings();

        Intent intent = getIntent();
        intent.getExtras();
        // Each extra is copied as a string. The camera, distance and visibility code later treats
        // "" and "0.00" as no value.
        PedidoId = intent.getStringExtra("PedidoId");
        PedidoCoordenadaX = intent.getStringExtra("PedidoCoordenadaX");
        PedidoCoordenadaY = intent.getStringExtra("PedidoCoordenadaY");
        PedidoDireccion = intent.getStringExtra("PedidoDireccion");
        PedidoReferencia = intent.getStringExtra("PedidoReferencia");
        PedidoDetalle = intent.getStringExtra("PedidoDetalle");
        PedidoCodigoSeguimiento = intent.getStringExtra("PedidoCodigoSeguimiento");

        PedidoLugarCompra = intent.getStringExtra("PedidoLugarCompra");
        PedidoCompraDetalle = intent.getStringExtra("PedidoCompraDetalle");
        PedidoDestino = intent.getStringExtra("PedidoDestino");
        PedidoDestinoCoordenadaX = intent.getStringExtra("PedidoDestinoCoordenadaX");
        PedidoDestinoCoordenadaY = intent.getStringExtra("PedidoDestinoCoordenadaY");

        PedidoTiempoCreacion = intent.getStringExtra("PedidoTiempoCreacion");
        PedidoDistancia = intent.getStringExtra("PedidoDistancia");
        PedidoTiempo = intent.getStringExtra("PedidoTiempo");
        PedidoTiempoTexto = intent.getStringExtra("PedidoTiempoTexto");
        ConductorId = intent.getStringExtra("ConductorId");
        ConductorNombre = intent.getStringExtra("ConductorNombre");
        ConductorFoto = intent.getStringExtra("ConductorFoto");

        ConductorCelular = intent.getStringExtra("ConductorCelular");
        ConductorCalificacion = intent.getStringExtra("ConductorCalificacion");

        VehiculoUnidad = intent.getStringExtra("VehiculoUnidad");
        VehiculoPlaca = intent.getStringExtra("VehiculoPlaca");
        VehiculoModelo = intent.getStringExtra("VehiculoModelo");
        VehiculoMarca = intent.getStringExtra("VehiculoMarca");
        VehiculoClase = intent.getStringExtra("VehiculoClase");
        VehiculoColor = intent.getStringExtra("VehiculoColor");
        VehiculoCoordenadaX = intent.getStringExtra("VehiculoCoordenadaX");
        VehiculoCoordenadaY = intent.getStringExtra("VehiculoCoordenadaY");
        // Orientation arrives here as text ("" = 0). Timer 3 later stores it as text in the
        // preferences, and IniciarViajeActivity gets it as a string.
        String oVehiculoGPSOrientacion = intent.getStringExtra("VehiculoGPSOrientacion");
        if (oVehiculoGPSOrientacion != null && !oVehiculoGPSOrientacion.equals("")) { VehiculoGPSOrientacion = Integer.valueOf(oVehiculoGPSOrientacion); }
        VehiculoTipoUnidadCodigo =intent.getStringExtra("VehiculoTipoUnidadCodigo");

        EmpresaId = intent.getStringExtra("EmpresaId");
        EmpresaNombre = intent.getStringExtra("EmpresaNombre");
        EmpresaFoto = intent.getStringExtra("EmpresaFoto");
        PedidoPrecio = intent.getStringExtra("PedidoPrecio");
        PedidoPrecioTipo = intent.getStringExtra("PedidoPrecioTipo");
        MonedaId = intent.getStringExtra("MonedaId");
        MonedaNombre = intent.getStringExtra("MonedaNombre");
        MonedaSimbolo = intent.getStringExtra("MonedaSimbolo");
        Log.e("PedidoPrecioTipo",PedidoPrecioTipo);

        // The unit shown at launch becomes the baseline for the change check in timer 2, so the
        // first P013 reply does not announce the same unit as new.
        VehiculoUnidadAnterior=VehiculoUnidad;

        // Mode 1 makes FncActualizarMapa follow the vehicle from the first position update.
        // Resetting YaLlego lets the taxi-near sound play once on this screen.
        MapaCamara = 1;
        YaLlego = false;
        context = getApplicationContext();
        activity = this;

        // The same preferences file is opened here and kept in sharedPreferences2, which the timer
        // callbacks and exit flows later edit.
        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), 0);
        PreferenciasSonido = sharedPreferences2.getBoolean("Sonido", true);
        PreferenciasVibrar = sharedPreferences2.getBoolean("Vibrar", false);
        PreferenciasVisualizarUnidades = sharedPreferences2.getBoolean("VisualizarUnidades", true);
        PreferenciasGuardarFavoritos = sharedPreferences2.getBoolean("GuardarFavoritos", true);

        // Formulario is only logged here. The exit flows below reset it to "".
        String Formulario = sharedPreferences2.getString("Formulario", "");


        Log.e("Frm145:", "EsperandoTaxiActivity");
        Log.e("EsperandoTaxi145:", "Formulario");
        Log.e("Formulario145:", Formulario);

        // Each clip is prepared from a raw resource up front, so later start calls play without
        // loading. MediaPlayer.create returns null if preparation fails, which is why
        // liberarReproductor checks for null.
        mediaPlayerOk = MediaPlayer.create(this ,R.raw.sou_ok);
        mediaPlayerError = MediaPlayer.create(this ,R.raw.sou_error);
        mediaPlayerErrorInterno = MediaPlayer.create(this ,R.raw.sou_error_interno);
        mediaPlayerAlerta = MediaPlayer.create(this ,R.raw.sou_taxi_tono);
        mediaPlayerMensaje = MediaPlayer.create(this ,R.raw.sou_mensaje);
        mediaPlayerPedidoAceptado = MediaPlayer.create(this ,R.raw.sou_pedido_aceptado);
        mediaPlayerTaxiCerca = MediaPlayer.create(context ,R.raw.sou_taxi_cerca);

        txtPedidoTiempo = (TextView) findViewById(R.id.CmpPedidoTiempo);
        txtPedidoDistancia = (TextView) findViewById(R.id.CmpPedidoDistancia);
        txtPedidoTiempoTexto = (TextView) findViewById(R.id.CmpEsperandoTaxiLlegadaTiempoTexto);
        txtConductorNombre = (TextView) findViewById(R.id.CmpConductorNombre);
        txtVehiculoUnidad = (TextView) findViewById(R.id.CmpVehiculoUnidad);
        txtVehiculoPlaca = (TextView) findViewById(R.id.CmpVehiculoPlaca);
        txtVehiculoModelo = (TextView) findViewById(R.id.CmpVehiculoModelo);
        txtVehiculoColor = (TextView) findViewById(R.id.CmpVehiculoColor);
        txtEmpresaNombre = (TextView) findViewById(R.id.CmpEsperandoTaxiLlegadaEmpresaNombre);
        txtPedidoTipoAccionEstado = (TextView)findViewById(R.id.CmpEsperandoTaxiTipoAccionEstado);
        txtPrecio = (TextView)findViewById(R.id.CmpEsperandoTaxiPrecioInicial);
        txtiTipoAccionEstado =(TextView)findViewById(R.id.CmpEsperandoTaxiTipoAccionEstado);

        imgPedidoConductorFoto = (ImageView)findViewById(R.id.ImgPedidoConductorFoto);
        imgPublicidadArchivo2= (ImageView)findViewById(R.id.ImgEsperandoTaxiPublicidadArchivo);
        imgConductorCalificacion = (ImageView) findViewById(R.id.ImgEsperandoTaxiConductorCalificacion);
        fab5 = (FloatingActionButton) findViewById(R.id.fab5);
        fab6 = (FloatingActionButton) findViewById(R.id.fab6);

        capPedidoTiempo = (LinearLayout)findViewById(R.id.CapEsperandoTaxiLlegadaTiempo);
        capPedidoDistancia= (LinearLayout)findViewById(R.id.CapEsperandoTaxiLlegadaDistancia);
        capPedidoTiempoTexto = (LinearLayout)findViewById(R.id.CapEsperandoTaxiLlegadaTiempoTexto);
        capEmpresaNombre = (LinearLayout)findViewById(R.id.CapEsperandoTaxiLlegadaEmpresaNombre);
        capTipoAccionEstado = (LinearLayout)findViewById(R.id.CapEsperandoTaxiTipoAccionEstado);
        capPrecio= (LinearLayout)findViewById(R.id.CapEsperandoTaxiPrecio);

        // Map loading is asynchronous. Markers and camera moves happen later in onMapReady,
        // createMapView and FncActualizarMapa, and each of them checks googleMap.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map1);
        mapFragment.getMapAsync(this);

        txtConductorNombre.setText(ConductorNombre);
        txtVehiculoUnidad.setText(VehiculoUnidad);
        txtVehiculoPlaca.setText(VehiculoPlaca);
        txtVehiculoModelo.setText(VehiculoMarca);
        txtVehiculoColor.setText(VehiculoColor);
        txtPedidoTiempo.setText(PedidoTiempo);
        txtPedidoDistancia.setText(PedidoDistancia);
        txtPedidoTiempoTexto.setText(PedidoTiempoTexto);
        txtEmpresaNombre.setText(EmpresaNombre);
        txtPedidoTipoAccionEstado.setText("");
        // The default photo is set first so it stays visible when ConductorFoto is empty or the
        // download fails.
        imgPedidoConductorFoto.setImageResource(R.mipmap.conductor_foto);
        if (!ConductorFoto.equals("")) {
            Picasso.with(context).load(ConductorFoto).into(imgPedidoConductorFoto);
            // The second load carries a callback. On success it takes the loaded bitmap and
            // replaces it with a circular drawable whose corner radius is half the larger side,
            // for example 100 px for a 200 by 150 bitmap. On error the default photo is restored.
            Picasso.with(context).load(ConductorFoto).into(imgPedidoConductorFoto, new Callback() {
                @Override
                public void onSuccess() {
                    Bitmap imageBitmap = ((BitmapDrawable) imgPedidoConductorFoto.getDrawable()).getBitmap();
                    RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(), imageBitmap);
                    imageDrawable.setCircular(true);
                    imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                    imgPedidoConductorFoto.setImageDrawable(imageDrawable);
                }
                @Override
                public void onError() {
                    imgPedidoConductorFoto.setImageResource(R.mipmap.conductor_foto);
                }
            });
        }

        fab5.setOnClickListener(this);
        fab6.setOnClickListener(this);

        // Full-screen popup of ConductorFoto on a transparent background that closes on tap.
        // Tapping the small photo opens it.
        final ImagePopup imagePopup = new ImagePopup(this);
        imagePopup.setBackgroundColor(Color.TRANSPARENT);  // Optional
        imagePopup.setFullScreen(true); // Optional
        imagePopup.setHideCloseIcon(true);  // Optional
        imagePopup.setImageOnClickClose(true);
        imagePopup.initiatePopupWithPicasso(ConductorFoto);

        imgPedidoConductorFoto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick (View view){
                imagePopup.viewPopup();
            }
        });

        // A row is shown only when the value is not "", "-", "null", "0.00" or "0". For example
        // "0" hides the time row, while "0.5" or "3 min" shows it.
        if (!PedidoTiempo.equals("") && !PedidoTiempo.equals("-") && PedidoTiempo != null && !PedidoTiempo.equals("null") && !PedidoTiempo.equals("0.00") && !PedidoTiempo.equals("0")) {
            capPedidoTiempo.setVisibility(View.VISIBLE);
        } else {
            capPedidoTiempo.setVisibility(View.GONE);
        }

        if (!PedidoDistancia.equals("") && !PedidoDistancia.equals("-") && PedidoDistancia != null && !PedidoDistancia.equals("null") && !PedidoDistancia.equals("0.00") && !PedidoDistancia.equals("0")) {
            capPedidoDistancia.setVisibility(View.VISIBLE);
        } else {
            capPedidoDistancia.setVisibility(View.GONE);
        }

        if (!PedidoTiempoTexto.equals("") && !PedidoTiempoTexto.equals("-") && PedidoTiempoTexto != null && !PedidoTiempoTexto.equals("null") ) {
        } else {
        }

        if (!EmpresaNombre.equals("") && !EmpresaNombre.equals("-") && EmpresaNombre != null && !EmpresaNombre.equals("null") ) {
            capEmpresaNombre.setVisibility(View.VISIBLE);
        } else {
            capEmpresaNombre.setVisibility(View.GONE);
        }

        txtPrecio.setText("");
        txtiTipoAccionEstado.setText("");
        Log.e("PedidoLugarCompra11",PedidoLugarCompra+"aaa");
        // The company row is hidden here whatever the check above decided, so it does not appear
        // on this screen.
        capEmpresaNombre.setVisibility(View.GONE);

        // Needs both the pickup and the vehicle coordinates, none empty or "0.00". Only then is
        // the distance computed locally, replacing the Intent's PedidoDistancia and PedidoTiempo
        // with fresh values.
        if (!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("") && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00")
                && PedidoCoordenadaX != null && PedidoCoordenadaY != null
                && !VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("") && !VehiculoCoordenadaX.equals("0.00") && !VehiculoCoordenadaY.equals("0.00")
                && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null) {

            // Straight-line distance in km from calculateDistance, rounded to two decimals by
            // redondear. For example 3217 m becomes 3.22.
            Double oCalcularDistancia = redondear( this.calculateDistance(Double.parseDouble(VehiculoCoordenadaX),Double.parseDouble(VehiculoCoordenadaY),Double.parseDouble(PedidoCoordenadaX),Double.parseDouble(PedidoCoordenadaY)),2);
            Double oCalcularTiempo = 0.00;
            Integer oMinutos = 0;
            // Assumes an average speed of 50 km/h. For example 3.22 km / 50 * 60 = 3.864, rounded
            // to 3.86 min, shown as "3.86 min". FncActualizarMapa uses 40 km/h for the same figure
            // on later updates.
            oCalcularTiempo = redondear((oCalcularDistancia / 50) *60, 2) ;
            PedidoDistancia = oCalcularDistancia.toString() + " km";
            PedidoTiempo = oCalcularTiempo.toString() + " min";
            txtPedidoDistancia.setText(PedidoDistancia);
            txtPedidoTiempo.setText(PedidoTiempo);

            if (!PedidoTiempo.equals("") && !PedidoTiempo.equals("-") && PedidoTiempo != null && !PedidoTiempo.equals("null") && !PedidoTiempo.equals("0.00") && !PedidoTiempo.equals("0")) {
                capPedidoTiempo.setVisibility(View.VISIBLE);
            } else {
                capPedidoTiempo.setVisibility(View.GONE);
            }

            if (!PedidoDistancia.equals("") && !PedidoDistancia.equals("-") && PedidoDistancia != null && !PedidoDistancia.equals("null") && !PedidoDistancia.equals("0.00") && !PedidoDistancia.equals("0")) {
                capPedidoDistancia.setVisibility(View.VISIBLE);
            } else {
                capPedidoDistancia.setVisibility(View.GONE);
            }

            oMinutos = 0;
            // Whole minutes for the sentence, rounded half up: 3.86 gives 4 and 2.5 gives 3.
            oMinutos = Double.valueOf(redondear(oCalcularTiempo, 0)).intValue();

            // The decimal minutes decide the sentence. Under 1, for example 0.4 km giving 0.48
            // min, it reads "menos de un minuto". Otherwise the rounded count is used, as in "Su
            // unidad llegará en 4 minutos ".
            if (oCalcularTiempo<1) {
                PedidoTiempoTexto = "Su unidad llegará en menos de un minuto";
            }
            else {
                PedidoTiempoTexto = "Su unidad llegará en " + oMinutos.toString() + " minutos ";
            }

            txtPedidoTiempoTexto.setText(PedidoTiempoTexto);

            if (!PedidoTiempoTexto.equals("") && !PedidoTiempoTexto.equals("-") && PedidoTiempoTexto != null && !PedidoTiempoTexto.equals("null") ) {
            } else {
            }
        }
        // The rating must match exactly "1.00" to "5.00". Any other text, such as "4.5", "4" or
        // "", shows the zero-star image.
        switch(ConductorCalificacion) {
            case "1.00":
                imgConductorCalificacion.setImageResource(R.drawable.icon_1estrellas250);
                break;
            case  "2.00":
                imgConductorCalificacion.setImageResource(R.drawable.icon_2estrellas250);
                break;
            case  "3.00":
                imgConductorCalificacion.setImageResource(R.drawable.icon_3estrellas250);
                break;
            case "4.00":
                imgConductorCalificacion.setImageResource(R.drawable.icon_4estrellas250);
                break;
            case  "5.00":
                imgConductorCalificacion.setImageResource(R.drawable.icon_5estrellas250);
                break;
            default:
                imgConductorCalificacion.setImageResource(R.drawable.icon_0estrellas250);
                break;
        }

        // The cancel-before-create pattern keeps one live timer per slot, so a second run of this
        // setup does not leave an older timer polling.
        if (timerEsperandoTaxiLlegada1 != null) {
            timerEsperandoTaxiLlegada1.cancel();
        }
        timerEsperandoTaxiLlegada1 = new Timer();
        // Timer 1, alerts: first run after 5 s, then 5 s after the end of each run, since schedule
        // with a period uses fixed delay. The network call runs on the timer's thread. An empty or
        // malformed reply makes the JSON parse fail, resRespuesta stays "", and nothing happens.
        timerEsperandoTaxiLlegada1.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    final String resEsperandoTaxiLlegada = MtdVerificarPedidoAlerta(PedidoId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String resRespuesta = "";
                            try {
                                JSONObject ObtenerJson = new JSONObject(resEsperandoTaxiLlegada);
                                resRespuesta = ObtenerJson.getString("Respuesta");
                            } catch (JSONException e) {
                                Log.e("EsperandoTaxiLlegada100", e.toString());
                                e.printStackTrace();
                            }

                            // Only P033 is handled. It shows a toast, vibrates if enabled and
                            // permitted, and plays the alert tone if sound is enabled. Every tick
                            // that returns P033 repeats this.
                            switch (resRespuesta) {
                                case "P033":
                                    FncMostrarToast("¡Alerta recibida!");
                                    if (PreferenciasVibrar) {
                                        // When VIBRATE is already granted the phone vibrates now.
                                        // Otherwise checkPermission starts a request with code 4,
                                        // and onRequestPermissionsResult vibrates once it is
                                        // granted.
                                        if (checkPermission(4)) {
                                            Vibrar();
                                        }
                                    }
                                    if (PreferenciasSonido) {
                                        mediaPlayerAlerta.start();
                                    }
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("EsperandoTaxiLlegada101", e.toString());
                }
            }
        }, 5000, 5000);

        // Timer 2, order state: every 5 s it sends PedidoId together with the client's latest
        // coordinates. The reply decides whether the driver data changed, whether the client is on
        // board, or whether the order was cancelled.
        if (timerEsperandoTaxiLlegada2 != null) {
            timerEsperandoTaxiLlegada2.cancel();
        }
        timerEsperandoTaxiLlegada2 = new Timer();
        timerEsperandoTaxiLlegada2.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    final String resEperandoTaxiLlegada = MtdObtenerPedido(PedidoId
                            ,ClienteCoordenadaX,ClienteCoordenadaY);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String resRespuesta = "";
                            String oConductorId = "", oConductorNombre = "", oConductorCelular = "", oConductorFoto = "", oVehiculoUnidad = "", oVehiculoPlaca = "";
                            String oVehiculoModelo = "", oVehiculoColor = "", oVehiculoTipoUnidadCodigo = "", oVehiculoCoordenadaX = "", oVehiculoCoordenadaY = ""
                                    ,oPedidoTiempo ="", oPedidoDistancia ="",oEmpresaNombre = "",oEmpresaFoto = "",oPedidoEstado = ""
                                    ,oPedidoCancelarMotivoCentral="",oPedidoCancelarMotivoConductor="",oPedidoAbordo = "",oPedidoAbordoCliente="",oPedidoTipoAccionEstado="";
                            String oPedidoPrecioServicioInicial="",oPedidoPrecioProductoInicial="",oPedidoPrecioTotalInicial="";
                            String oPedidoPrecioServicioFinal="",oPedidoPrecioProductoFinal="",oPedidoPrecioTotalFinal="";

                            // getString throws at the first missing key, so every field after that
                            // key keeps its "" default. resRespuesta is read first, so a reply
                            // with P013 but missing later keys still enters the P013 branch with
                            // partial data.
                            try {
                                JSONObject ObtenerJson = new JSONObject(resEperandoTaxiLlegada);
                                resRespuesta = ObtenerJson.getString("Respuesta");
                                oConductorId = ObtenerJson.getString("ConductorId");
                                oConductorNombre = ObtenerJson.getString("ConductorNombre");
                                oConductorCelular = ObtenerJson.getString("ConductorCelular");
                                oConductorFoto = ObtenerJson.getString("ConductorFoto");
                                oVehiculoUnidad = ObtenerJson.getString("VehiculoUnidad");
                                oVehiculoPlaca = ObtenerJson.getString("VehiculoPlaca");
                                oVehiculoModelo = ObtenerJson.getString("VehiculoModelo");
                                oVehiculoColor = ObtenerJson.getString("VehiculoColor");
                                oVehiculoTipoUnidadCodigo = ObtenerJson.getString("VehiculoTipoUnidadCodigo");
                                oVehiculoCoordenadaX = ObtenerJson.getString("VehiculoCoordenadaX");
                                oVehiculoCoordenadaY = ObtenerJson.getString("VehiculoCoordenadaY");
                                oPedidoTiempo = ObtenerJson.getString("PedidoTiempo");
                                oPedidoDistancia = ObtenerJson.getString("PedidoDistancia");
                                oEmpresaNombre = ObtenerJson.getString("EmpresaNombre");
                                oEmpresaFoto = ObtenerJson.getString("EmpresaFoto");
                                oPedidoEstado = ObtenerJson.getString("PedidoEstado");
                                oPedidoCancelarMotivoCentral = ObtenerJson.getString("PedidoCancelarMotivoCentral");
                                oPedidoCancelarMotivoConductor = ObtenerJson.getString("PedidoCancelarMotivoConductor");
                                oPedidoAbordo = ObtenerJson.getString("PedidoAbordo");
                                oPedidoAbordoCliente= ObtenerJson.getString("PedidoAbordoCliente");
                                oPedidoTipoAccionEstado= ObtenerJson.getString("PedidoTipoAccionEstado");
                                oPedidoPrecioServicioInicial = ObtenerJson.getString("PedidoPrecioServicioInicial");
                                oPedidoPrecioProductoInicial = ObtenerJson.getString("PedidoPrecioProductoInicial");
                                oPedidoPrecioTotalInicial= ObtenerJson.getString("PedidoPrecioTotalInicial");
                                oPedidoPrecioServicioFinal = ObtenerJson.getString("PedidoPrecioServicioFinal");
                                oPedidoPrecioProductoFinal= ObtenerJson.getString("PedidoPrecioProductoFinal");
                                oPedidoPrecioTotalFinal= ObtenerJson.getString("PedidoPrecioTotalFinal");
                            } catch (JSONException e) {e.printStackTrace();}

                            // P013 carries the current driver, vehicle and price data. Those are
                            // copied into the fields first, so the later checks and the rating or
                            // main screens see current values.
                            switch (resRespuesta) {
                                case "P013":
                                    ConductorId = oConductorId;
                                    ConductorNombre = oConductorNombre;
                                    ConductorCelular = oConductorCelular;
                                    ConductorFoto = oConductorFoto;
                                    VehiculoUnidad = oVehiculoUnidad;
                                    VehiculoPlaca = oVehiculoPlaca;
                                    VehiculoModelo = oVehiculoModelo;
                                    VehiculoColor = oVehiculoColor;
                                    EmpresaNombre = oEmpresaNombre;
                                    EmpresaFoto = oEmpresaFoto;
                                    PedidoPrecioServicioInicial = oPedidoPrecioServicioInicial;
                                    PedidoPrecioProductoInicial = oPedidoPrecioProductoInicial;
                                    PedidoPrecioTotalInicial = oPedidoPrecioTotalInicial;
                                    PedidoPrecioServicioFinal = oPedidoPrecioServicioFinal;
                                    PedidoPrecioProductoFinal = oPedidoPrecioProductoFinal;
                                    PedidoPrecioTotalFinal = oPedidoPrecioTotalFinal;

                                    // These show the values last computed locally in onCreate or
                                    // FncActualizarMapa. The oPedidoTiempo and oPedidoDistancia
                                    // parsed from this reply are not displayed.
                                    txtPedidoDistancia.setText(PedidoDistancia);
                                    txtPedidoTiempo.setText(PedidoTiempo);
                                    txtPedidoTipoAccionEstado.setText(oPedidoTipoAccionEstado);

                                    // For any price type other than "2" the fixed price from the
                                    // Intent is shown, for example symbol "$" and price "12.50"
                                    // give "$ 12.50". For type "2" the initial service price from
                                    // the reply is shown, or nothing when it is empty.
                                    if (!PedidoPrecioTipo.equals("2")) {
                                        txtPrecio.setText(MonedaSimbolo+" "+PedidoPrecio);
                                    } else  {
                                        if (!PedidoPrecioServicioInicial.equals("")) {
                                            txtPrecio.setText(MonedaSimbolo + " " + PedidoPrecioServicioInicial);
                                        } else {
                                            txtPrecio.setText("");
                                        }
                                        // The status line shows the server's action status only
                                        // when the order has a purchase place. Otherwise it shows
                                        // "-".
                                        if (!PedidoLugarCompra.equals("") && PedidoLugarCompra!=null ) {
                                            txtiTipoAccionEstado.setText(oPedidoTipoAccionEstado);
                                        } else {
                                            txtiTipoAccionEstado.setText("-");
                                        }
                                        // The new-unit check sits inside the price type "2"
                                        // branch, so a changed unit is announced here only for
                                        // that price type. A unit different from
                                        // VehiculoUnidadAnterior triggers a notification, a
                                        // dialog, refreshed views, saved preferences and the
                                        // accepted sound.
                                        if (!VehiculoUnidadAnterior.equals(oVehiculoUnidad)) {

                                            String oCuerpoMensaje = "";
                                            String oTituloMensaje = "";

                                            if (oVehiculoUnidad != null && !oVehiculoUnidad.equals("")) {
                                                // Builds the texts. With unit "25" and plate "X1",
                                                // the title is NUEVA Unidad Asignada"25" and the
                                                // body is NUEVA Unidad Asignada"25" de placa "X1"
                                                // plus the driver clause when a name is present. An
                                                // empty unit leaves the title empty.
                                                oCuerpoMensaje += "NUEVA Unidad Asignada\"" + oVehiculoUnidad + "\"";
                                                oTituloMensaje += "NUEVA Unidad Asignada\"" + oVehiculoUnidad + "\"";
                                            }

                                            if (oVehiculoPlaca != null && !oVehiculoPlaca.equals("")) {
                                                oCuerpoMensaje += " de placa \"" + oVehiculoPlaca + "\"";
                                            }

                                            if (oConductorNombre != null && !oConductorNombre.equals("")) {
                                                oCuerpoMensaje += " y el conductor es \"" + oConductorNombre + "\"";
                                            }

                                            displayNotificationOne(getString(R.string.app_name), oTituloMensaje, oCuerpoMensaje);
                                            FncMostrarMensaje("Una nueva movil ha sido asignada", false);
                                            txtConductorNombre.setText(oConductorNombre);
                                            imgPedidoConductorFoto.setImageResource(R.mipmap.conductor_foto);
                                            // ConductorFoto was already replaced with the new
                                            // driver's photo above, so this loads the new picture
                                            // over the default one.
                                            if (!ConductorFoto.equals("")) {
                                                Picasso.with(context).load(ConductorFoto).into(imgPedidoConductorFoto);
                                            }
                                            txtVehiculoUnidad.setText(oVehiculoUnidad);
                                            txtVehiculoPlaca.setText(oVehiculoPlaca);
                                            txtVehiculoModelo.setText(oVehiculoModelo);
                                            txtVehiculoColor.setText(oVehiculoColor);

                                            // The new driver and vehicle data are saved under
                                            // fixed keys in the shared preferences file. Company
                                            // name and photo come from the fields, which were
                                            // updated from this reply above.
                                            SharedPreferences.Editor editor = sharedPreferences2.edit();

                                            editor.putString("ConductorId", oConductorId);
                                            editor.putString("ConductorNombre", oConductorNombre);
                                            editor.putString("ConductorFoto", oConductorFoto);
                                            editor.putString("ConductorCelular", oConductorCelular);
                                            editor.putString("VehiculoUnidad", oVehiculoUnidad);
                                            editor.putString("VehiculoPlaca", oVehiculoPlaca);
                                            editor.putString("VehiculoModelo", oVehiculoModelo);
                                            editor.putString("VehiculoColor", oVehiculoColor);
                                            editor.putString("EmpresaNombre", EmpresaNombre);
                                            editor.putString("EmpresaFoto", EmpresaFoto);
                                            editor.apply();
                                            // Moving the baseline to the new unit makes the next
                                            // poll with the same unit skip this block, so the
                                            // announcement is not repeated.
                                            VehiculoUnidadAnterior = oVehiculoUnidad;
                                            if (PreferenciasSonido) {mediaPlayerPedidoAceptado.start();}
                                        }
                                    }
                                    // The boarding flag is tested before the order state, so a
                                    // reply with PedidoAbordoCliente "1" opens the rating screen
                                    // even if PedidoEstado is also "3".
                                    if (oPedidoAbordoCliente.equals("1")) {

                                        // All four timers are stopped before starting
                                        // CalificarPedidoActivity and finishing, so no further
                                        // poll acts on this finished screen.
                                        if (timerEsperandoTaxiLlegada1 != null) {
                                            timerEsperandoTaxiLlegada1.cancel();
                                        }
                                        if (timerEsperandoTaxiLlegada2 != null) {
                                            timerEsperandoTaxiLlegada2.cancel();
                                        }
                                        if (timerEsperandoTaxiLlegada3 != null) {
                                            timerEsperandoTaxiLlegada3.cancel();
                                        }
                                        if (timerEsperandoTaxiLlegada4 != null) {
                                            timerEsperandoTaxiLlegada4.cancel();
                                        }

                                        Intent intent = new Intent(EsperandoTaxiActivity.this, CalificarPedidoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("PedidoId",PedidoId);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (oPedidoEstado.equals("3"))
                                    {
                                        // Reached when the client is not marked on board and
                                        // PedidoEstado is "3". The timers are cancelled before the
                                        // dialog is built, which stops further ticks from raising
                                        // more dialogs for the same cancellation.
                                        if (timerEsperandoTaxiLlegada1 != null) {
                                            timerEsperandoTaxiLlegada1.cancel();
                                        }
                                        if (timerEsperandoTaxiLlegada2 != null) {
                                            timerEsperandoTaxiLlegada2.cancel();
                                        }
                                        if (timerEsperandoTaxiLlegada3 != null) {
                                            timerEsperandoTaxiLlegada3.cancel();
                                        }
                                        if (timerEsperandoTaxiLlegada4 != null) {
                                            timerEsperandoTaxiLlegada4.cancel();
                                        }
                                        // The cancellation reason prefers the driver's text. With
                                        // both texts present, "por Conductor: ..." replaces "por
                                        // Central: ...". With neither, the message ends as
                                        // "cancelado ." with nothing in between.
                                        String oMotivoCancelar = "";
                                        if (!oPedidoCancelarMotivoCentral.equals("") && oPedidoCancelarMotivoCentral != null) {
                                            oMotivoCancelar = "por Central: " + oPedidoCancelarMotivoCentral;
                                        }
                                        if (!oPedidoCancelarMotivoConductor.equals("") && oPedidoCancelarMotivoConductor != null) {
                                            oMotivoCancelar = "por Conductor: " + oPedidoCancelarMotivoConductor;
                                        }

                                        AlertDialog.Builder builder = new AlertDialog.Builder(EsperandoTaxiActivity.this);
                                        builder.setTitle(getString(R.string.alert_title));
                                        builder.setMessage("El servicio ha sido cancelado " + oMotivoCancelar+".");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialogInterface, int paramInt) {
                                                // Pressing Ok empties Formulario and
                                                // ClientePedidoSeguimiento in preferences before
                                                // opening MainSesionActivity and finishing this
                                                // screen. The dialog cannot be dismissed any other
                                                // way, because it is not cancelable.
                                                SharedPreferences.Editor editor = sharedPreferences2.edit();
                                                {
                                                    editor.putString("Formulario", "");
                                                    editor.putString("ClientePedidoSeguimiento", "");
                                                    editor.apply();
                                                    Intent intent = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                        });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    }
                                    break;
                                // P014 only blanks the driver and vehicle views and restores the
                                // default photo. The fields and VehiculoUnidadAnterior keep their
                                // values, so when a later P013 brings back the same unit it is not
                                // announced as new.
                                case "P014":

                                    txtConductorNombre.setText("");
                                    txtVehiculoUnidad.setText("");
                                    txtVehiculoPlaca.setText("");
                                    txtVehiculoModelo.setText("");
                                    txtVehiculoColor.setText("");
                                    txtEmpresaNombre.setText("");
                                    imgPedidoConductorFoto.setImageResource(R.mipmap.conductor_foto);
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("MsgConductorDato13", e.toString());
                }
            }
        }, 5000, 5000);

        // Timer 4, messages for the client: every 5 s after a first 5 s delay. On P090 it shows
        // the message text in a dialog, vibrates and plays the message sound when enabled. Each
        // P090 reply opens another dialog.
        if (timerEsperandoTaxiLlegada4 != null) {
            timerEsperandoTaxiLlegada4.cancel();
        }
        timerEsperandoTaxiLlegada4 = new Timer();
        timerEsperandoTaxiLlegada4.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    final String resEsperandoTaxiLlegada = MtdVerificarPedidoMensajeCliente(PedidoId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String resRespuesta = "", resPedidoMensajeCliente = "";

                            try {
                                JSONObject ObtenerJson = new JSONObject(resEsperandoTaxiLlegada);
                                resRespuesta = ObtenerJson.getString("Respuesta");
                                resPedidoMensajeCliente = ObtenerJson.getString("PedidoMensajeCliente");
                            } catch (JSONException e) {
                                Log.e("EsperandoTaxiLlegada101", e.toString());
                                e.printStackTrace();
                            }

                            switch (resRespuesta) {
                                case "P090":
                                    FncMostrarMensaje(resPedidoMensajeCliente, false);
                                    if (PreferenciasVibrar) {
                                        if (checkPermission(4)) {
                                            Vibrar();
                                        }
                                    }
                                    if (PreferenciasSonido) {
                                        mediaPlayerMensaje.start();
                                    }
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("EsperandoTaxiLlegada101", e.toString());
                }
            }
        }, 5000, 5000);

        // Timer 3, vehicle position: first run after 1 s, then every 3.5 s. It is faster than the
        // other timers so the marker moves smoothly. It reads ConductorId on each run, so a driver
        // changed by a P013 reply is tracked from the next request.
        if (timerEsperandoTaxiLlegada3 != null) {
            timerEsperandoTaxiLlegada3.cancel();
        }
        timerEsperandoTaxiLlegada3 = new Timer();
        timerEsperandoTaxiLlegada3.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    final String response = MtdObtenerConductorVehiculoCoordenada( PedidoId, ConductorId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String resRespuesta = "";

                            String oVehiculoCoordenadaX = "", oVehiculoCoordenadaY = "",oVehiculoGPSOrientacion ="",oVehiculoTipoUnidadCodigo ="";

                            try {
                                JSONObject ObtenerJson = new JSONObject(response);
                                resRespuesta = ObtenerJson.getString("Respuesta");
                                oVehiculoCoordenadaX = ObtenerJson.getString("VehiculoCoordenadaX");
                                oVehiculoCoordenadaY = ObtenerJson.getString("VehiculoCoordenadaY");
                                oVehiculoGPSOrientacion = ObtenerJson.getString("VehiculoGPSOrientacion");

                                oVehiculoTipoUnidadCodigo = ObtenerJson.getString("VehiculoTipoUnidadCodigo");

                            } catch (JSONException e) {
                                Log.e("ConductorDato45", e.toString());
                                e.printStackTrace();
                            }

                            switch (resRespuesta) {
                                // U007 carries the position. An empty heading becomes 0, and text
                                // such as "270" becomes 270 degrees. The fields are set before
                                // FncActualizarMapa because that method reads them and not the
                                // local copies.
                                case "U007":
                                    int orientacion = 0;
                                    if (!oVehiculoGPSOrientacion.equals("")) {
                                        orientacion = Integer.valueOf(oVehiculoGPSOrientacion);
                                    }
                                    VehiculoCoordenadaX = oVehiculoCoordenadaX;
                                    VehiculoCoordenadaY = oVehiculoCoordenadaY;
                                    VehiculoTipoUnidadCodigo = oVehiculoTipoUnidadCodigo;
                                    VehiculoGPSOrientacion = orientacion;
                                    FncActualizarMapa();
                                    // The latest position, heading text and unit type are saved to
                                    // preferences after each update, so other screens can start
                                    // from the last known vehicle position.
                                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                                    editor.putString("VehiculoCoordenadaX", oVehiculoCoordenadaX);
                                    editor.putString("VehiculoCoordenadaY", oVehiculoCoordenadaY);
                                    editor.putString("VehiculoGPSOrientacion", oVehiculoGPSOrientacion);
                                    editor.putString("VehiculoTipoUnidadCodigo", oVehiculoTipoUnidadCodigo);
                                    editor.apply();
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("MainSesion34", e.toString());
                }
            }
        }, 1000, 3500);

        // One-off background thread that asks for the latest banner for location "ARRIBA". On U003
        // with a non-empty file URL, Picasso loads it into the banner view. Failures are swallowed
        // and leave the banner empty.
        new Thread() {
            public void run() {
                try {
                    final String resObtenerPublicidadUltimo = MtdObtenerPublicidadUltimo("ARRIBA");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String resRespuesta = "", mPublicidadId = "", mPublicidadNombre = "", mPublicidadDescripcion = "", mPublicidadArchivo = "";
                            try {
                                JSONObject ObtenerJson = new JSONObject(resObtenerPublicidadUltimo);
                                resRespuesta = ObtenerJson.getString("Respuesta");
                                mPublicidadId = ObtenerJson.getString("PublicidadId");
                                mPublicidadNombre = ObtenerJson.getString("PublicidadNombre");
                                mPublicidadDescripcion = ObtenerJson.getString("PublicidadDescripcion");
                                mPublicidadArchivo = ObtenerJson.getString("PublicidadArchivo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            switch (resRespuesta) {
                                case "U003":
                                    if (!mPublicidadArchivo.equals("")) {
                                        Picasso.with(context).load(mPublicidadArchivo).into(imgPublicidadArchivo2);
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
     * Places a direct call to the number in R.string.app_contacto_telefono. ACTION_CALL needs
     * CALL_PHONE, so callers go through checkPermission(7) first. Any failure, such as no dialer,
     * shows the exception text in a toast.
     */
    public void FncLlamarCentral() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel: " + getString(R.string.app_contacto_telefono)));
            startActivity(callIntent);
        } catch (Exception e) {
            FncMostrarToast(e.toString());
        }
    }

    /**
     * Back first closes an open navigation drawer. Only when it is already closed does it leave
     * the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu
        getMenuInflater().inflate(R.menu.esperando_taxi_llegada, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Returns true whether or not the call was placed. If the permission had to be requested,
        // onRequestPermissionsResult with code 7 places the call after the user grants it.
        if (id == R.id.action_llamar) {
            if (checkPermission(7)) {
                FncLlamarCentral();
            }
            return true;
        }
        // The order summary lists address, reference and creation time in every case. Destination,
        // purchase place, purchase detail and remarks appear only when non-empty. Each section is
        // a label line, the value and a blank line.
        if (id == R.id.action_info) {

            String oInfo2 = "";
            oInfo2 += "\n";
            oInfo2 += "Dirección:";
            oInfo2 += "\n";
            oInfo2 += PedidoDireccion;
            oInfo2 += "\n";
            oInfo2 += "\n";
            oInfo2 += "Referencia:";
            oInfo2 += "\n";
            oInfo2 += PedidoReferencia;
            oInfo2 += "\n";
            oInfo2 += "\n";

            if (!PedidoDestino.equals("")) {
                oInfo2 += "Destino:";
                oInfo2 += "\n";
                oInfo2 += PedidoDestino;
                oInfo2 += "\n";
                oInfo2 += "\n";
            }
            if (!PedidoLugarCompra.equals("")) {
                oInfo2 += "Lugar de Compra:";
                oInfo2 += "\n";
                oInfo2 += PedidoLugarCompra;
                oInfo2 += "\n";
                oInfo2 += "\n";
            }
            if (!PedidoCompraDetalle.equals("")) {
                oInfo2 += "Detalle de Compra:";
                oInfo2 += "\n";
                oInfo2 += PedidoCompraDetalle;
                oInfo2 += "\n";
                oInfo2 += "\n";
            }
            if (!PedidoDetalle.equals("")) {
                oInfo2 += "Observaciones:";
                oInfo2 += "\n";
                oInfo2 += PedidoDetalle;
                oInfo2 += "\n";
                oInfo2 += "\n";
            }
            oInfo2 += "Fecha y hora de registro:";
            oInfo2 += "\n";
            oInfo2 += PedidoTiempoCreacion;
            oInfo2 += "\n";
            oInfo2 += "\n";
            FncMostrarMensaje(oInfo2, false);
            return true;
        }
        if (id == R.id.action_compartir_servicio) {
            // The shared text ends in a tracking link built from R.string.app_url_seguimiento. For
            // example order id 57 with tracking code AB appends "P=57&C=AB".
            String oInfo2 = "Te envio datos de mi servicio: "+ getString(R.string.app_url_seguimiento)+"P=" + PedidoId +"&C="+PedidoCodigoSeguimiento;
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hola, te comaparti mi servicio");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, oInfo2);
            startActivity(Intent.createChooser(intent, getString(R.string.alert_title)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the drawer items. "Salir" finishes this screen and sends the user to the launcher
     * home screen. The drawer is closed after any item.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_acerca_de) {
            FncMostrarAcercaDe();
        } else if (id == R.id.nav_salir) {
            // Finishing before starting the home intent still works, since startActivity does not
            // depend on this activity staying alive.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(intent);
        } else if (id == R.id.nav_compartir) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_compartir));
            intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_compartir_sub));
            startActivity(Intent.createChooser(intent, getString(R.string.alert_title)));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Redraws the map after each U007 position update from timer 3. Vehicle, pickup and
     * destination markers are replaced. In mode 1 the camera follows the vehicle at zoom 19 with
     * tilt 30. Distance, minutes and the arrival sentence are then recomputed at 40 km/h, and the
     * taxi-near sound plays on the first computation. Any exception, such as coordinate text that
     * does not parse, is shown as a toast and stops the rest of the redraw.
     */
    private void FncActualizarMapa() {
        Log.e("FncActualizarMapa", "Actualizando...");

        try {

            // Timer 3 can deliver a position before onMapReady. In that case nothing is drawn and
            // nothing is recomputed until the map exists.
            if (googleMap != null) {

                if (!VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("")  && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null) {
                    Log.e("FncActualizarMapa", "Actualizando vehiculoMarker");
                    if (vehiculoMarker != null) {
                        vehiculoMarker.remove();
                    }
                    // The unit type code picks the icon. 99 and any unknown code use the taxi
                    // icon, and 103 and 107 share the motorcycle icon. Every marker uses the unit
                    // number as title and VehiculoGPSOrientacion as rotation.
                    switch (VehiculoTipoUnidadCodigo) {
                        case "99" :
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi150)));
                            break;
                        case "100" : //TAXI STATION WAGON
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi_station_wagon150)));

                            break;
                        case "103" : //MOTO
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));

                            break;
                        case "104" : //MOTO TAXI
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto_taxi150)));

                            break;
                        case "105" : //SEGURIDAD
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_seguridad150)));

                            break;
                        case "106" : // GAS
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gas150)));

                            break;
                        case "107" : // 107
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));

                            break;
                        case "108" : // 108
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mudanza150)));

                            break;
                        case "109" : // 109
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mujer150)));
                            break;
                        default :
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi150)));
                            break;
                    }
                }

                // The pickup marker is redrawn here with icon_origen150. createMapView draws it
                // the first time with icon_pedido150, so the icon changes with the first position
                // update.
                if (!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")  && PedidoCoordenadaX != null && PedidoCoordenadaY != null) {
                    Log.e("FncActualizarMapa", "Actualizando pedidoMarker");
                    if (pedidoMarker != null) {
                        pedidoMarker.remove();
                    }
                    pedidoMarker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY)))
                            .title("Origen")
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_origen150)));
                }
                // The destination marker is drawn only when both destination coordinates are
                // non-empty, so orders without a destination show only pickup and vehicle.
                if (!PedidoDestinoCoordenadaX.equals("") && !PedidoDestinoCoordenadaY.equals("")  && PedidoDestinoCoordenadaX != null && PedidoDestinoCoordenadaY != null) {
                    Log.e("FncActualizarMapa", "Actualizando pedidoDestinoMarker");
                    if (pedidoDestinoMarker != null) {
                        pedidoDestinoMarker.remove();
                    }
                    pedidoDestinoMarker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(PedidoDestinoCoordenadaX), Double.parseDouble(PedidoDestinoCoordenadaY)))
                            .title("Destino")
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_destino150)));
                }
                // Only mode 1 recentres here. After the locate button switches to mode 2 or 3,
                // position updates move the marker but leave the camera where the user put it.
                if (MapaCamara == 1 && !VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("") && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null) {
                    //Nos aseguramos de que existe al menos un registro
                    LatLng latLng = new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(latLng)       //Centra la posicion del Mapa
                            .zoom(19)             //Zoom que tendra el mapa
                            .tilt(30)             //para ponerlo en 3d
                            .build();             //Crea el CameraPosition con el Builder
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
                // Same guard as in onCreate. Empty or "0.00" coordinates skip the recomputation,
                // which leaves the previous distance and time on screen.
                if (!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("") && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00")
                        && PedidoCoordenadaX != null && PedidoCoordenadaY != null
                        && !VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("") && !VehiculoCoordenadaX.equals("0.00") && !VehiculoCoordenadaY.equals("0.00")
                        && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null) {
                    Double oCalcularDistancia = redondear( this.calculateDistance(Double.parseDouble(VehiculoCoordenadaX),Double.parseDouble(VehiculoCoordenadaY),Double.parseDouble(PedidoCoordenadaX),Double.parseDouble(PedidoCoordenadaY)),2);
                    Double oCalcularTiempo = 0.00;
                    Integer oMinutos = 0;
                    // Assumes 40 km/h. For example 3.20 km / 40 * 60 = 4.8 min, shown as "4.8 min"
                    // and as "Su unidad llegará en 5 minutos ".
                    oCalcularTiempo = redondear((oCalcularDistancia / 40) *60, 2) ;
                    PedidoDistancia = oCalcularDistancia.toString() + " km";
                    PedidoTiempo = oCalcularTiempo.toString() + " min";
                    txtPedidoDistancia.setText(PedidoDistancia);
                    txtPedidoTiempo.setText(PedidoTiempo);

                    oMinutos = 0;
                    oMinutos = Double.valueOf(redondear(oCalcularTiempo, 0)).intValue();

                    if (oCalcularTiempo<1) {
                        PedidoTiempoTexto = "Su unidad llegará en menos de un minuto ";
                    } else {

                        PedidoTiempoTexto = "Su unidad llegará en " + oMinutos.toString() + " minutos ";
                    }
                    // The sound is tied to the first successful recomputation and not to a
                    // distance threshold. It plays once the first time both points are known,
                    // whatever the distance.
                    if (YaLlego == false) {
                        if (PreferenciasSonido) {mediaPlayerTaxiCerca.start();}
                        YaLlego = true;
                    }
                    txtPedidoTiempoTexto.setText(PedidoTiempoTexto);

                    if (!PedidoTiempoTexto.equals("") && !PedidoTiempoTexto.equals("-") && PedidoTiempoTexto != null && !PedidoTiempoTexto.equals("null") ) {
                    } else {
                    }
                }
            }

        } catch (Exception e) {
            // Shows the exception text in a toast instead of stopping the app. Because timer 3
            // calls this every 3.5 s, a value that keeps failing repeats the toast on every
            // update.
            FncMostrarToast(e.toString());
        }
    }

    /**
     * Returns true when the permission behind the code is held. On API 22 and below it returns
     * true at once, since permissions are granted at install. Otherwise, if the permission is
     * missing, it starts a request with the code as requestCode and returns false. The pending
     * action then runs from onRequestPermissionsResult. Codes 3 and 7 ask for the same CALL_PHONE
     * permission but lead to different calls. An unlisted code returns false without asking.
     */
    private boolean checkPermission(int permiso) {
        Log.e("EsperandoTaxiLlegada10", "VERIFICAR PERMISO");
        boolean resul = false;
        // SDK above 22 means API 23 or later, where dangerous permissions are granted at run time.
        if (Build.VERSION.SDK_INT > 22) {
            switch (permiso) {
                case 1:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("EsperandoTaxiLlegada10", "1AAA");
                        resul = true;
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permiso);
                        Log.e("EsperandoTaxiLlegada10", "1BBB");
                    }
                    break;
                case 2:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("EsperandoTaxiLlegada10", "2AAA");
                        resul = true;
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, permiso);
                        Log.e("EsperandoTaxiLlegada10", "2BBB");
                    }
                    break;
                case 3:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("EsperandoTaxiLlegada10", "3AAA");
                        resul = true;
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, permiso);
                        Log.e("EsperandoTaxiLlegada10", "3BBB");
                    }
                    break;
                case 4:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("EsperandoTaxi10", "2AAA");
                        resul = true;
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.VIBRATE}, permiso);
                        Log.e("EsperandoTaxi10", "2BBB");
                    }
                    break;
                // Same permission as code 3, but the result handler for 7 calls the central number
                // instead of the driver.
                case 7:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("EsperandoTaxiLlegada10", "3AAA");
                        resul = true;
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, permiso);
                        Log.e("EsperandoTaxiLlegada10", "3BBB");
                    }
                    break;
            }
        } else {
            resul = true;
        }
        return resul;
    }

    /**
     * Finishes the action that checkPermission deferred, matched by requestCode. Only the first
     * result is checked, which fits because each request asks for a single permission. Code 2 has
     * no follow-up action. A denial or an empty result array only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("EsperandoTaxiLlegada10", "PERMISO ACEPTADO");
            switch (requestCode) {
                case 1:
                    createMapView();
                    break;
                case 3:
                    FncLlamar();
                    break;
                case 4:
                    Vibrar();
                    break;
                case 7:
                    FncLlamarCentral();
                    break;
            }
        } else {
            Log.e("EsperandoTaxiLlegada10", "PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }

    /**
     * Initial map setup once location permission is held. It configures the map controls, draws
     * the same markers FncActualizarMapa maintains, and picks the starting camera. With pickup and
     * vehicle both known it frames both. With only the pickup it centres there, and with only the
     * vehicle it centres on the vehicle, both at zoom 15. Only NullPointerException is caught
     * here.
     */
    private void createMapView() {
        try {
            if (null != googleMap) {

                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setZoomControlsEnabled(true);
                // A bottom padding of 350 px keeps the zoom controls, the my-location button and
                // the camera centre above that strip at the bottom of the map.
                googleMap.setPadding(0, 0, 0, 350);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.getUiSettings().setCompassEnabled(false);

                if (!VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("")  && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null) {
                    if (vehiculoMarker != null) {
                        vehiculoMarker.remove();
                    }
                    switch (VehiculoTipoUnidadCodigo) {
                        case "99" :
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi150)));
                            break;
                        case "100" : //TAXI STATION WAGON
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi_station_wagon150)));

                            break;
                        case "103" : //MOTO
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));

                            break;
                        case "104" : //MOTO TAXI
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto_taxi150)));

                            break;
                        case "105" : //SEGURIDAD
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_seguridad150)));

                            break;
                        case "106" : // GAS
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gas150)));

                            break;
                        case "107" : // 107
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));

                            break;
                        case "108" : // 108
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mudanza150)));

                            break;
                        case "109" : // 109
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mujer150)));
                            break;
                        default :
                            vehiculoMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)))
                                    .title(VehiculoUnidad)
                                    .rotation(VehiculoGPSOrientacion)
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi150)));
                            break;
                    }
                }

                if (!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("") && PedidoCoordenadaX != null && PedidoCoordenadaY != null) {
                    if (pedidoMarker != null) {
                        pedidoMarker.remove();
                    }
                    pedidoMarker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY)))
                            .title("Origen")
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_pedido150)));

                }
                if (!PedidoDestinoCoordenadaX.equals("") && !PedidoDestinoCoordenadaY.equals("")  && PedidoDestinoCoordenadaX != null && PedidoDestinoCoordenadaY != null) {
                    Log.e("FncActualizarMapa", "Actualizando pedidoDestinoMarker");
                    if (pedidoDestinoMarker != null) {
                        pedidoDestinoMarker.remove();
                    }
                    pedidoDestinoMarker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(PedidoDestinoCoordenadaX), Double.parseDouble(PedidoDestinoCoordenadaY)))
                            .title("Destino")
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_destino150)));
                }

                // The "0.00" tests keep the camera from framing a point at 0,0 when a coordinate
                // was sent as a zero placeholder.
                if (!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("") && PedidoCoordenadaX != null && PedidoCoordenadaY != null && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00")) {
                    if (!VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("") && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null && !VehiculoCoordenadaX.equals("0.00") && !VehiculoCoordenadaY.equals("0.00")) {

                        // Framing uses the full screen size in pixels with zero padding, since
                        // width * 0.0 is 0. The two markers can therefore sit right at the edges
                        // of the view.
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY)));
                        builder.include(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)));
                        LatLngBounds bounds = builder.build();
                        int width = getResources().getDisplayMetrics().widthPixels;
                        int height = getResources().getDisplayMetrics().heightPixels;
                        int padding = (int) (width * 0.0);
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
                        googleMap.animateCamera(cu);
                    } else {
                        //Nos aseguramos de que existe al menos un registro
                        LatLng latLng = new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY));
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)       //Centra la posicion del Mapa
                                .zoom(15)             //Zoom que tendra el mapa
                                .tilt(30)             //para ponerlo en 3d
                                .build();             //Crea el CameraPosition con el Builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                } else if (!VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("") && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null && !VehiculoCoordenadaX.equals("0.00") && !VehiculoCoordenadaY.equals("0.00")) {
                    //Nos aseguramos de que existe al menos un registro
                    LatLng latLng = new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(latLng)       //Centra la posicion del Mapa
                            .zoom(15)             //Zoom que tendra el mapa
                            .tilt(30)             //para ponerlo en 3d
                            .build();             //Crea el CameraPosition con el Builder
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }

                if (null == googleMap) {
                    FncMostrarToast("Ha ocurrido un error cargando el mapa.");
                }
            }
        } catch (NullPointerException exception) {
            Log.e("errormap", exception.toString());
        }
    }

    /**
     * Simple dialog showing the app title and R.string.app_version, closed with "Aceptar".
     */
    private void FncMostrarAcercaDe() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {}
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Non-cancelable dialog with one "Cerrar" button. When oCerrar is true the button also
     * finishes the activity, but every call in this class passes false, so it only closes the
     * dialog.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                if (oCerrar) {
                    finish();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Long toast. It needs the main thread, which the timer callbacks and button handlers provide
     * through runOnUiThread.
     */
    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts a notification with fixed id 1, so a newer one replaces the older one. The collapsed
     * line shows oCuerpo and the expanded view shows oCuerpo2, with the default sound. Tapping it
     * opens MainActivity.
     */
    protected void displayNotificationOne(String oTitulo, String oCuerpo, String oCuerpo2) {
        Intent notIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingNotIntent = PendingIntent.getActivity(this, 0, notIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(oTitulo)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(oCuerpo2))
                .setContentText(oCuerpo)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingNotIntent);
        // A changed unit is announced both by this notification and by an in-app dialog.
        NotificationManagerCompat.from(this).notify(1, builder.build());
    }

    /**
     * Finish-trip button. It shows a spinner, posts FinalizarViaje with the client's last
     * coordinates on a new thread, and handles the reply on the main thread. L021 leads to the
     * rating screen, after 2.5 s when the server sent a message to show. L022, L023 and any other
     * reply toast and return to MainSesionActivity. Every path stores PedidoId as
     * ClientePedidoSeguimiento and empties Formulario.
     */
    public void onClick_BtnEsperandoTaxiFinalizar(View view) {
        Boolean[] validarCampos = new Boolean[]{true, true, true, true};
        if (validarCampos[0]) {
            final ProgressDialog PrgIniciarViaje = new ProgressDialog(this);
            PrgIniciarViaje.setIcon(R.mipmap.ic_launcher);
            PrgIniciarViaje.setMessage("Cargando...");
            PrgIniciarViaje.setCancelable(false);
            PrgIniciarViaje.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgIniciarViaje.show();
            // The request runs off the main thread because Android forbids network calls there.
            // The reply is handled back on the main thread so the dialogs and views can be
            // touched.
            Thread nuevoHilo = new Thread() {
                public void run() {
                    try {
                        final String resMtdFinalizarViaje = MtdFinalizarViaje(PedidoId,ClienteId,ClienteCoordenadaX,ClienteCoordenadaY);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String resRespuesta = "",resMsg = "";
                                try {

                                    JSONObject ObtenerJson = new JSONObject(resMtdFinalizarViaje);
                                    resRespuesta = ObtenerJson.getString("Respuesta");
                                    resMsg = ObtenerJson.getString("PedidoMensaje");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The spinner is closed before the branch runs, so it disappears
                                // even when the reply could not be parsed and the default branch
                                // handles it.
                                PrgIniciarViaje.cancel();
                                switch (resRespuesta) {
                                    case "L021":
                                        if (!resMsg.equals("")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(EsperandoTaxiActivity.this);
                                            builder.setTitle(getString(R.string.alert_title));
                                            builder.setMessage(resMsg);
                                            builder.setIcon(R.mipmap.icon_logo75);
                                            builder.setCancelable(false);
                                            final AlertDialog msgIniciarViaje21 = builder.create();
                                            msgIniciarViaje21.show();
                                            // The server's message stays up for 2500 ms before the
                                            // flow continues, and the timer cancels itself after
                                            // one run.
                                            final Timer timer1 = new Timer();
                                            timer1.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    if (msgIniciarViaje21 != null && msgIniciarViaje21.isShowing()) {
                                                        msgIniciarViaje21.dismiss();
                                                    }
                                                    timer1.cancel();
                                                    // Only timer 2 is cancelled on this path. The other
                                                    // three stop when onDestroy runs after finish.
                                                    if (timerEsperandoTaxiLlegada2 != null) {
                                                        timerEsperandoTaxiLlegada2.cancel();
                                                    }

                                                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                                                    {
                                                        editor.putString("Formulario", "");
                                                        editor.putString("ClientePedidoSeguimiento", PedidoId);
                                                        editor.apply();
                                                        Intent intent = new Intent(EsperandoTaxiActivity.this, CalificarPedidoActivity.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("PedidoId", PedidoId);
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                        finish();
                                                    }

                                                }
                                            }, 2500);
                                        } else {
                                            if (timerEsperandoTaxiLlegada2 != null) {
                                                timerEsperandoTaxiLlegada2.cancel();
                                            }
                                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                                            {
                                                editor.putString("Formulario", "");
                                                editor.putString("ClientePedidoSeguimiento", PedidoId);
                                                editor.apply();
                                                Intent intent = new Intent(EsperandoTaxiActivity.this, CalificarPedidoActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("PedidoId", PedidoId);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                        break;
                                    // On L022 the app leaves this order and goes back to
                                    // MainSesionActivity. PedidoId is still kept in
                                    // ClientePedidoSeguimiento.
                                    case "L022":
                                        FncMostrarToast("No se ha podido finalizar el pedido, se reiniciara la aplicacion.");
                                        SharedPreferences.Editor editor = sharedPreferences2.edit();
                                        {
                                            editor.putString("Formulario", "");
                                            editor.putString("ClientePedidoSeguimiento", PedidoId);
                                            editor.apply();
                                            Intent intent = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                        break;
                                    case "L023":
                                        FncMostrarToast("No se ha podido identificar el servicio, se reiniciará la aplicación.");
                                        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                                        {
                                            editor2.putString("Formulario", "");
                                            editor2.putString("ClientePedidoSeguimiento", PedidoId);
                                            editor2.apply();
                                            Intent intent = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                        break;

                                    default:
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        SharedPreferences.Editor editor3 = sharedPreferences2.edit();
                                        {
                                            editor3.putString("Formulario", "");
                                            editor3.putString("ClientePedidoSeguimiento", PedidoId);
                                            editor3.apply();
                                            Intent intent = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                        break;
                                }
                            }
                        });

                    } catch (Exception ex) {
                    }
                }
            };
            nuevoHilo.start();
        }
    }

    /**
     * "Taxi arrived" button. It posts IniciarViaje on a new thread. On L030 it stops all four
     * timers and opens IniciarViajeActivity with the order, position, unit type, heading and
     * driver data. L031 shows a message for 1.5 s and stays here. L032 returns to
     * MainSesionActivity, and any other code shows an internal-error toast and stays.
     */
    public void onClick_BtnEsperandoTaxiLlegadaLlego(View view) {
        final ProgressDialog PrgEsperandoTaxi = new ProgressDialog(this);
        PrgEsperandoTaxi.setIcon(R.mipmap.ic_launcher);
        PrgEsperandoTaxi.setMessage("Cargando...");
        PrgEsperandoTaxi.setCancelable(false);
        PrgEsperandoTaxi.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgEsperandoTaxi.show();

        Thread nuevoHilo = new Thread() {
            public void run() {
                try {
                    // Sends the device's last coordinates, which are "" if no location fix has
                    // arrived yet.
                    final String resMtdIniciarViaje = MtdIniciarViaje(PedidoId,ClienteId,ClienteCoordenadaX,ClienteCoordenadaY);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String resRespuesta = "", resMsg = "";
                            try {

                                JSONObject ObtenerJson = new JSONObject(resMtdIniciarViaje);
                                resRespuesta = ObtenerJson.getString("Respuesta");
                                resMsg = ObtenerJson.getString("PedidoMensaje");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PrgEsperandoTaxi.cancel();

                            switch (resRespuesta) {
                                case "L030":
                                    if (timerEsperandoTaxiLlegada1 != null) {
                                        timerEsperandoTaxiLlegada1.cancel();
                                    }
                                    if (timerEsperandoTaxiLlegada2 != null) {
                                        timerEsperandoTaxiLlegada2.cancel();
                                    }
                                    if (timerEsperandoTaxiLlegada3 != null) {
                                        timerEsperandoTaxiLlegada3.cancel();
                                    }
                                    if (timerEsperandoTaxiLlegada4 != null) {
                                        timerEsperandoTaxiLlegada4.cancel();
                                    }
                                    Intent intent = new Intent(EsperandoTaxiActivity.this, IniciarViajeActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("PedidoId", PedidoId);
                                    // The next screen receives the pickup coordinates under the
                                    // client coordinate keys, and the heading as text, matching
                                    // the comment in onCreate.
                                    bundle.putString("ClienteCoordenadaX", PedidoCoordenadaX);
                                    bundle.putString("ClienteCoordenadaY", PedidoCoordenadaY);
                                    bundle.putString("VehiculoCoordenadaX", VehiculoCoordenadaX);
                                    bundle.putString("VehiculoCoordenadaY", VehiculoCoordenadaY);
                                    bundle.putString("VehiculoTipoUnidadCodigo", VehiculoTipoUnidadCodigo);
                                    bundle.putString("VehiculoGPSOrientacion", String.valueOf(VehiculoGPSOrientacion));
                                    bundle.putString("ConductorId", ConductorId);
                                    bundle.putString("ConductorCelular", ConductorCelular);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    break;
                                // L031 leaves the screen running, so the user can press the button
                                // again. The dialog closes itself after 1500 ms.
                                case "L031":

                                    AlertDialog.Builder builder = new AlertDialog.Builder(EsperandoTaxiActivity.this);
                                    builder.setTitle(getString(R.string.alert_title));
                                    builder.setMessage("No se ha podido iniciar viaje, intente nuevamente.");
                                    builder.setCancelable(false);
                                    final AlertDialog msgEsperarTax31 = builder.create();
                                    msgEsperarTax31.show();
                                    final Timer timer31 = new Timer();
                                    timer31.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            if (msgEsperarTax31 != null && msgEsperarTax31.isShowing()) {
                                                msgEsperarTax31.dismiss();
                                            }
                                            timer31.cancel();
                                        }
                                    }, 1500);
                                    break;

                                // On L032 the message dialog is shown, but the activity switch
                                // below runs at once without waiting for the 1500 ms timer.
                                case "L032":

                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(EsperandoTaxiActivity.this);
                                    builder2.setTitle(getString(R.string.alert_title));
                                    builder2.setMessage("No se ha podido identificar el servicio, se reiniciará la aplicación.");
                                    builder2.setCancelable(false);
                                    final AlertDialog msgEsperarTax32 = builder2.create();
                                    msgEsperarTax32.show();
                                    final Timer timer32 = new Timer();
                                    timer32.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            if (msgEsperarTax32 != null && msgEsperarTax32.isShowing()) {
                                                msgEsperarTax32.dismiss();
                                            }
                                            timer32.cancel();
                                        }
                                    }, 1500);
                                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                                    {
                                        editor.putString("Formulario", "");
                                        editor.putString("ClientePedidoSeguimiento", PedidoId);
                                        editor.apply();
                                        Intent intent2 = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                        startActivity(intent2);
                                        finish();
                                    }
                                    break;

                                default:

                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                } catch (Exception ex) {
                }
            }
        };

        nuevoHilo.start();
    }


    /**
     * Calls the driver's number directly with ACTION_CALL. It needs CALL_PHONE, which
     * onClick_BtnEsperandoTaxiLlegadaLlamar checks through code 3. Any failure is shown as a
     * toast.
     */
    public void FncLlamar() {
        try {

            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" +ConductorCelular));
            startActivity(callIntent);

        } catch (Exception e) {
            FncMostrarToast(e.toString());
        }
    }

    /**
     * An empty driver number shows a message instead of dialling. Otherwise the call waits for
     * CALL_PHONE, either at once or through onRequestPermissionsResult with code 3.
     */
    public void onClick_BtnEsperandoTaxiLlegadaLlamar(View view) {

        if (!ConductorCelular.equals("")) {
            if (checkPermission(3)) {
                FncLlamar();
            }
        } else {
            FncMostrarMensaje("Lo sentimos no se encontro numero de celular del conductor",false);
        }
    }

    /**
     * Offers three quick replies to the driver in a single-choice list. The list index selects the
     * case, so the order of listaMensajes must match the switch. Entry 0, "-", only closes the
     * list. Entries 1 to 3 each post their text through MtdEnviarPedidoMensajeConductor and then
     * react to P087 (toast), P088 (retry message) or P089 (back to MainSesionActivity).
     */
    public void onClick_BtnEsperandoTaxiLlegadaMensajear(View view) {
        final CharSequence[] listaMensajes = {"-", "Ya voy a salir", "Esperame un momento por favor.", "Ok"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Escoja un opcion");
        builder.setSingleChoiceItems(listaMensajes, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The texts sent in cases 1 to 3 are written again as literals. Changing a list
                // entry without changing its case sends the old text.
                switch (item) {
                    case 0:
                        dialog.dismiss();
                        break;
                    case 1:
                        final ProgressDialog PrgEsperandoTaxiLlegada = new ProgressDialog(EsperandoTaxiActivity.this);
                        PrgEsperandoTaxiLlegada.setIcon(R.mipmap.ic_launcher);
                        PrgEsperandoTaxiLlegada.setMessage("Cargando...");
                        PrgEsperandoTaxiLlegada.setCancelable(false);
                        PrgEsperandoTaxiLlegada.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        PrgEsperandoTaxiLlegada.show();
                        Thread nuevoHilo = new Thread() {
                            public void run() {
                                try {
                                    final String resEsperandoTaxiLlegada = MtdEnviarPedidoMensajeConductor(PedidoId, "Ya voy a salir");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String resRespuesta = "";
                                            try {
                                                JSONObject ObtenerJson = new JSONObject(resEsperandoTaxiLlegada);
                                                resRespuesta = ObtenerJson.getString("Respuesta");
                                            } catch (JSONException e) {e.printStackTrace();}
                                            PrgEsperandoTaxiLlegada.cancel();
                                            switch (resRespuesta) {
                                                case "P087":FncMostrarToast("Mensaje enviado...");break;
                                                case "P088":FncMostrarMensaje("No se ha podido enviar el mensaje, intente nuevamente", false);break;
                                                case "P089":
                                                    AlertDialog.Builder builder3 = new AlertDialog.Builder(EsperandoTaxiActivity.this);
                                                    builder3.setTitle(getString(R.string.alert_title));
                                                    builder3.setMessage("No se ha podido identificar el servicio, se reiniciara la aplicación");
                                                    builder3.setCancelable(false);
                                                    builder3.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt) {
                                                            Intent intent = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    });
                                                    AlertDialog alert3 = builder3.create();
                                                    alert3.show();
                                                    break;
                                                default:FncMostrarToast(getString(R.string.message_error_interno));break;
                                            }
                                        }
                                    });
                                } catch (Exception ex) {}
                            }
                        };
                        nuevoHilo.start();
                        dialog.dismiss();
                        break;
                    case 2:
                        final ProgressDialog PrgEsperandoTaxiLlegada2 = new ProgressDialog(EsperandoTaxiActivity.this);
                        PrgEsperandoTaxiLlegada2.setIcon(R.mipmap.ic_launcher);
                        PrgEsperandoTaxiLlegada2.setMessage("Cargando...");
                        PrgEsperandoTaxiLlegada2.setCancelable(false);
                        PrgEsperandoTaxiLlegada2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        PrgEsperandoTaxiLlegada2.show();
                        Thread nuevoHilo2 = new Thread() {
                            public void run() {
                                try {
                                    final String resEsperandoTaxiLlegada = MtdEnviarPedidoMensajeConductor(PedidoId, "Esperame un momento por favor.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String resRespuesta = "";
                                            try {
                                                JSONObject ObtenerJson = new JSONObject(resEsperandoTaxiLlegada);
                                                resRespuesta = ObtenerJson.getString("Respuesta");
                                            } catch (JSONException e) {e.printStackTrace();}
                                            PrgEsperandoTaxiLlegada2.cancel();
                                            switch (resRespuesta) {
                                                case "P087": FncMostrarToast("Mensaje enviado...");break;
                                                case "P088": FncMostrarMensaje("No se ha podido enviar el mensaje, intente nuevamente", false);break;
                                                case "P089":
                                                    AlertDialog.Builder builder3 = new AlertDialog.Builder(EsperandoTaxiActivity.this);
                                                    builder3.setTitle(getString(R.string.alert_title));
                                                    builder3.setMessage("No se ha podido identificar el servicio, se reiniciara la aplicación");
                                                    builder3.setCancelable(false);
                                                    builder3.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt) {
                                                            Intent intent = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    });
                                                    AlertDialog alert3 = builder3.create();
                                                    alert3.show();
                                                    break;
                                                default:FncMostrarToast(getString(R.string.message_error_interno));break;
                                            }
                                        }
                                    });
                                } catch (Exception ex) {}
                            }
                        };
                        nuevoHilo2.start();
                        dialog.dismiss();
                        break;
                    case 3:
                        final ProgressDialog PrgEsperandoTaxiLlegada3 = new ProgressDialog(EsperandoTaxiActivity.this);
                        PrgEsperandoTaxiLlegada3.setIcon(R.mipmap.ic_launcher);
                        PrgEsperandoTaxiLlegada3.setMessage("Cargando...");
                        PrgEsperandoTaxiLlegada3.setCancelable(false);
                        PrgEsperandoTaxiLlegada3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        PrgEsperandoTaxiLlegada3.show();
                        Thread nuevoHilo3 = new Thread() {
                            public void run() {
                                try {
                                    final String resEsperandoTaxiLlegada = MtdEnviarPedidoMensajeConductor(PedidoId,"Ok");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String resRespuesta = "";
                                            try {
                                                JSONObject ObtenerJson = new JSONObject(resEsperandoTaxiLlegada);
                                                resRespuesta = ObtenerJson.getString("Respuesta");
                                            } catch (JSONException e) {e.printStackTrace();}
                                            PrgEsperandoTaxiLlegada3.cancel();
                                            switch (resRespuesta) {
                                                case "P087":FncMostrarToast("Mensaje enviado...");break;
                                                case "P088":FncMostrarMensaje("No se ha podido enviar el mensaje, intente nuevamente", false);break;
                                                case "P089":

                                                    AlertDialog.Builder builder3 = new AlertDialog.Builder(EsperandoTaxiActivity.this);
                                                    builder3.setTitle(getString(R.string.alert_title));
                                                    builder3.setMessage("No se ha podido identificar el servicio, se reiniciara la aplicación");
                                                    builder3.setCancelable(false);
                                                    builder3.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt) {
                                                            Intent intent = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    });
                                                    AlertDialog alert3 = builder3.create();
                                                    alert3.show();
                                                    break;
                                                default:FncMostrarToast(getString(R.string.message_error_interno));break;
                                            }
                                        }
                                    });
                                } catch (Exception ex) {}
                            }
                        };
                        nuevoHilo3.start();
                        dialog.dismiss();
                        break;
                }
            }
        });
        androidx.appcompat.app.AlertDialog alert2 = builder.create();
        alert2.show();
    }

    /**
     * Once the map is ready, each tap moves to the next camera mode. From 1 it goes to 2 and centres on the pickup at
     * zoom 19. From 2 it goes to 3 and frames pickup and vehicle together. From 3 it goes back to
     * 1 and centres on the vehicle.
     */
    public void onClick_BtnEsperandoTaxiLlegadaUbicar(View view) {
        // Without a map the tap is ignored and MapaCamara keeps its value. Once the map exists the
        // mode advances even when the coordinates it needs are missing, so the next tap still
        // moves to the following mode.
        Log.e("EsperandoTaxiLlegada", "onClick_BtnEsperandoTaxiLlegadaUbicar");
        if (googleMap == null) {
            return;
        }

        // Leaving mode 1 also stops FncActualizarMapa from following the vehicle on each position
        // update.
        if (MapaCamara == 1) {
            Log.e("MapaCamara", "222");
            MapaCamara = 2;
            if (!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")  && PedidoCoordenadaX != null && PedidoCoordenadaY != null) {
                LatLng latLngPedido = new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLngPedido)       //Centra la posicion del Mapa
                        .zoom(19)             //Zoom que tendra el mapa
                        .tilt(30)             //para ponerlo en 3d
                        .build();             //Crea el CameraPosition con el Builder
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }

        } else if (MapaCamara == 2) {
            // Framing needs both pickup and vehicle coordinates. If either is missing the mode
            // still becomes 3 and the camera stays where it was.
            Log.e("MapaCamara", "333");
            MapaCamara = 3;
            if (!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("") && PedidoCoordenadaX != null && PedidoCoordenadaY != null) {
                if (!VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("") && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY)));
                    builder.include(new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY)));
                    LatLngBounds bounds = builder.build();
                    int width = getResources().getDisplayMetrics().widthPixels;
                    int height = getResources().getDisplayMetrics().heightPixels;
                    int padding = (int) (width * 0.0);
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
                    googleMap.animateCamera(cu);
                }
            }
        } else {
            // Back in mode 1, FncActualizarMapa resumes following the vehicle on each position
            // update.
            MapaCamara = 1;
            Log.e("MapaCamara", "111");
            if (!VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("") && VehiculoCoordenadaX != null && VehiculoCoordenadaY != null) {
                LatLng latLngVehiculo = new LatLng(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLngVehiculo)       //Centra la posicion del Mapa
                        .zoom(19)             //Zoom que tendra el mapa
                        .tilt(30)             //para ponerlo en 3d
                        .build();             //Crea el CameraPosition con el Builder
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    /**
     * Cancel button. It asks for confirmation first, and only "Si" posts CancelarPedido on a new
     * thread behind a spinner. L019 stops the timers and opens CancelarPedidoActivity with
     * PedidoId and ClienteId. L020 asks to retry, L021 returns to MainSesionActivity, and any
     * other code shows an internal-error toast. Codes are read per request: L021 here means the
     * service was not identified, while in the finish flow it means success.
     */
    public void onClick_BtnEsperandoTaxiLlegadaCancelar(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_title));
        builder.setMessage("¿Realmente desea cancelar el servicio?");
        builder.setCancelable(false);
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                final ProgressDialog PrgEsperandoTaxiLlegada = new ProgressDialog(EsperandoTaxiActivity.this);
                PrgEsperandoTaxiLlegada.setIcon(R.mipmap.ic_launcher);
                PrgEsperandoTaxiLlegada.setMessage("Cargando...");
                PrgEsperandoTaxiLlegada.setCancelable(false);
                PrgEsperandoTaxiLlegada.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                PrgEsperandoTaxiLlegada.show();
                Thread Hilo1 = new Thread() {
                    public void run() {
                        try {
                            final String resEsperandoTaxiLlegada = MtdCancelarPedido(PedidoId);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String resRespuesta = "";
                                    try {
                                        JSONObject ObtenerJson = new JSONObject(resEsperandoTaxiLlegada);
                                        resRespuesta = ObtenerJson.getString("Respuesta");
                                    } catch (JSONException e) {e.printStackTrace();}

                                    PrgEsperandoTaxiLlegada.cancel();

                                    // The spinner is closed before the switch, so it disappears
                                    // whatever the reply.
                                    switch (resRespuesta) {
                                        case "L019":
                                            if (timerEsperandoTaxiLlegada1 != null) {
                                                timerEsperandoTaxiLlegada1.cancel();
                                            }
                                            if (timerEsperandoTaxiLlegada2 != null) {
                                                timerEsperandoTaxiLlegada2.cancel();
                                            }
                                            if (timerEsperandoTaxiLlegada3 != null) {
                                                timerEsperandoTaxiLlegada3.cancel();
                                            }
                                            if (timerEsperandoTaxiLlegada4 != null) {
                                                timerEsperandoTaxiLlegada4.cancel();
                                            }
                                            Intent intent = new Intent(EsperandoTaxiActivity.this, CancelarPedidoActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("PedidoId", PedidoId);
                                            bundle.putString("ClienteId", ClienteId);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            finish();
                                            break;
                                        case "L020":
                                            FncMostrarMensaje("No se ha podido cancelar el servicio, intente nuevamente",false);
                                            break;
                                        case "L021":
                                            AlertDialog.Builder builder6 = new AlertDialog.Builder(EsperandoTaxiActivity.this);
                                            builder6.setTitle(getString(R.string.alert_title));
                                            builder6.setMessage("No se ha podido identificar el servicio, se reiniciara la aplicación");
                                            builder6.setCancelable(false);
                                            builder6.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                                                    Intent intent = new Intent(EsperandoTaxiActivity.this, MainSesionActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                            AlertDialog alert6 = builder6.create();
                                            alert6.show();
                                            break;
                                        default:
                                            FncMostrarToast(getString(R.string.message_error_interno));
                                            break;
                                    }
                                }
                            });
                        } catch (Exception ex) {}
                    }
                };
                Hilo1.start();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Used by timer 1. It posts a form with PedidoId, Identificador, the app version and Accion
     * "VerificarPedidoAlerta" to the order endpoint, and returns the response body as one string.
     * Any exception returns what had been read so far, usually "", and the callers treat that as
     * no recognised code. It blocks, so it runs only on background threads.
     */
    public String MtdVerificarPedidoAlerta(String oPedidoId)
    {
        URL url = null;
        String line = "";
        String response = "";

        try {

            // The endpoint is built from R.string.app_url, "/webservice/" and the order service
            // name. The same endpoint serves several actions, told apart by the Accion field.
            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("PedidoId", oPedidoId);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "VerificarPedidoAlerta");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            // The status code is read but not checked. For a status of 400 or more, getInputStream
            // below throws, the catch runs and the method returns "".
            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            // readLine drops line breaks, so the lines are joined without separators. That is
            // harmless for JSON, whose values do not need them.
            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            conn.disconnect();
            Log.e("EsperandoTaxiLlegada5", response);

        } catch (Exception e) {
            Log.e("EsperandoTaxiLlegada6", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Used by timer 2. Besides the order id it sends the client's current coordinates, which are
     * "" before the first fix. With a 30 s connect and 30 s read timeout one call can hold the
     * timer thread for up to a minute. Timer runs tasks one after another with fixed delay, so
     * slow calls postpone later ticks instead of overlapping them.
     */
    public String MtdObtenerPedido(String oPedidoId,String oCoordenadaX,String oCoordenadaY)
    {
        URL url = null;
        String line = "";
        String response = "";

        try {

            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(30000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("PedidoId", oPedidoId);
            postDataParams.put("CoordenadaX", oCoordenadaX);
            postDataParams.put("CoordenadaY", oCoordenadaY);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "ObtenerPedido");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            conn.disconnect();
            Log.e("EsperandoTaxiLegada3", response);

        } catch (Exception e) {
            Log.e("EsperandoTaxiLegada4", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Posts Accion "CancelarPedido" to the client endpoint and returns the raw reply, or "" on any
     * failure. It is called only after the user confirms in
     * onClick_BtnEsperandoTaxiLlegadaCancelar.
     */
    public String MtdCancelarPedido(String oPedidoId)
    {
        URL url = null;
        String line = "";
        String response = "";

        try {

            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("PedidoId", oPedidoId);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "CancelarPedido");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            conn.disconnect();
            Log.e("EsperandoTaxiLegada1", response);

        } catch (Exception e) {
            Log.e("EsperandoTaxiLegada2", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Posts the chosen quick reply as PedidoMensajeConductor with Accion
     * "EnviarPedidoMensajeConductor" to the order endpoint. It returns the raw reply, or "" on
     * failure, which the callers show as an internal error.
     */
    public String MtdEnviarPedidoMensajeConductor(String oPedidoId, String oTexto)
    {
        URL url = null;
        String line = "";
        String response = "";

        try {

            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();

            postDataParams.put("PedidoId", oPedidoId);
            postDataParams.put("PedidoMensajeConductor", oTexto);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "EnviarPedidoMensajeConductor");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            conn.disconnect();
            Log.e("EsperandoTaxiLegada9", response);

        } catch (Exception e) {
            Log.e("EsperandoTaxiLegada10", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Used by timer 4. It asks the order endpoint whether a message for the client is waiting and
     * returns the raw JSON, or "" on failure.
     */
    public String MtdVerificarPedidoMensajeCliente(String oPedidoId)
    {
        URL url = null;
        String line = "";
        String response = "";

        try {

            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("PedidoId", oPedidoId);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "VerificarPedidoMensajeCliente");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            conn.disconnect();
            Log.e("EsperandoTaxiLegada11", response);

        } catch (Exception e) {
            Log.e("EsperandoTaxiLegada12", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Used by timer 3. It sends the order and driver ids to the driver-location endpoint with
     * Accion "ObtenerVehiculoCoordenadas". The return inside the try and the one after the catch
     * give the same variable, so a failure yields whatever was read, usually "".
     */
    public String MtdObtenerConductorVehiculoCoordenada(String oPedidoId, String oConductorId)
    {
        URL url = null;
        String line = "";
        String response = "";
        try {
            url = new URL(getString(R.string.app_url)+"/webservice/"+getString(R.string.webservice_jnconductorubicacion));
            HttpURLConnection conn =	(HttpURLConnection)url.openConnection();
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("PedidoId",oPedidoId);
            postDataParams.put("ConductorId",oConductorId);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "ObtenerVehiculoCoordenadas");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            while ((line = br.readLine()) != null) {
                response+=line;
            }
            br.close();
            conn.disconnect();
            Log.e("ConductorDato93", response);
            return response;

        } catch (Exception e) {
            Log.e("ConductorDato94", e.toString());
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Zoom buttons fab5 and fab6 step the camera one zoom level in or out. They are ignored until
     * the map exists.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab5:
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.fab6:
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
        }
    }

    /**
     * Reads the signed-in client's values from the app preferences file. A missing key gives "" or
     * false, and an empty Identificador is then sent as is in every request.
     */
    private void displayUserSettings(){
        SharedPreferences preferences = getSharedPreferences(getString(R.string.app_id), 0);
        Identificador = preferences.getString("Identificador","");
        ClienteId = preferences.getString("ClienteId","");
        ClienteNumeroDocumento = preferences.getString("ClienteNumeroDocumento","");
        ClienteNombre = preferences.getString("ClienteNombre","");
        ClienteEmail = preferences.getString("ClienteEmail","");
        ClienteCelular = preferences.getString("ClienteCelular","");
        ClienteContrasena = preferences.getString("ClienteContrasena","");
        ClienteFoto =  preferences.getString("ClienteFoto","");
        SesionIniciada = preferences.getBoolean("SesionIniciada",false);
    }

    /**
     * Builds an application/x-www-form-urlencoded body by UTF-8 encoding each key and value,
     * joined with "&". For example PedidoId "57" and Accion "ObtenerPedido" give
     * "PedidoId=57&Accion=ObtenerPedido" in HashMap order, which is unspecified. A space becomes
     * "+" and "é" becomes "%C3%A9". A null value makes URLEncoder.encode throw, and the request
     * method then returns "".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        // The first flag puts "&" only between pairs, so there is no leading or trailing
        // separator.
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
     * Asks the advertising endpoint for the latest banner at the given location ("ARRIBA" from
     * onCreate). It returns the raw JSON, or "" on failure.
     */
    public String MtdObtenerPublicidadUltimo(String oPublicidadUbicacion)
    {
        URL url = null;
        String line = "";
        String response = "";

        try {

            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnppublicidad));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("PublicidadUbicacion", oPublicidadUbicacion);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "ObtenerPublicidadUltimo");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            conn.disconnect();
            Log.e("Main5", response);

        } catch (Exception e) {
            Log.e("Main6", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Posts Accion "IniciarViaje" with the order id, the client id and the client's coordinates to
     * the client endpoint. It returns the raw reply, or "" on failure, which the arrived button
     * treats as an internal error.
     */
    public String MtdIniciarViaje(String oPedidoId, String oClienteId, String oClienteCoordenadaX, String oClienteCoordenadaY)
    {
        URL url = null;
        String line = "";
        String response = "";

        try {

            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("PedidoId", oPedidoId);
            postDataParams.put("ClienteId", oClienteId);
            postDataParams.put("ClienteCoordenadaX", oClienteCoordenadaX);
            postDataParams.put("ClienteCoordenadaY", oClienteCoordenadaY);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "IniciarViaje");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            conn.disconnect();
            Log.e("ConductorDato93", response);

        } catch (Exception e) {
            Log.e("ConductorDato94", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Same request shape as MtdIniciarViaje, but with Accion "FinalizarViaje". On an empty reply
     * the finish button takes its default branch and returns to MainSesionActivity.
     */
    public String MtdFinalizarViaje(String oPedidoId, String oClienteId, String oClienteCoordenadaX, String oClienteCoordenadaY)
    {
        URL url = null;
        String line = "";
        String response = "";

        try {

            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("PedidoId", oPedidoId);
            postDataParams.put("ClienteId", oClienteId);
            postDataParams.put("ClienteCoordenadaX", oClienteCoordenadaX);
            postDataParams.put("ClienteCoordenadaY", oClienteCoordenadaY);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "FinalizarViaje");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            conn.disconnect();
            Log.e("ConductorDato93", response);

        } catch (Exception e) {
            Log.e("ConductorDato94", e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Downloads and decodes an image from the given address on the calling thread. It returns null
     * on an IOException or when BitmapFactory cannot decode the stream.
     */
    private Bitmap descargarImagen (String imageHttpAddress){
        Bitmap imagen = null;
        try{
            HttpURLConnection conn = (HttpURLConnection)new URL(imageHttpAddress).openConnection();
            conn.connect();
            imagen = BitmapFactory.decodeStream(conn.getInputStream());
        }catch(IOException ex){
            ex.printStackTrace();
        }
        return imagen;
    }

    /**
     * Background image load for the driver photo. It escapes spaces in the URL, downloads off the
     * main thread and sets the result on the main thread. A null bitmap clears the view.
     */
    private class CargaImagenes extends AsyncTask<String, Void,Bitmap>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            //Se descarga la imagen
            Log.i("doInBackground", "Entra en doInBackground");
            // Only spaces are escaped. For example "a b.jpg" becomes "a%20b.jpg"; other characters
            // pass through unchanged.
            String TuURL = args[0].replace(" ", "%20");
            Bitmap imagen = descargarImagen(TuURL);
            return imagen;
        }
        //Se encarga de mostrar la imagen una vez ya ha terminado de descargarla
        protected void onPostExecute(Bitmap result){
            super.onPostExecute(result);
            // Se establece la imagen descargada
            imgPedidoConductorFoto.setImageBitmap(result);
        }
    }

    /**
     * Same flow as CargaImagenes but with the banner view as target. A failed download clears the
     * banner.
     */
    private class CargaImagenesPublicidadArchivo2 extends AsyncTask<String, Void,Bitmap>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            //Se descarga la imagen
            Log.i("doInBackground", "Entra en doInBackground");
            String TuURL = args[0].replace(" ", "%20");
            Bitmap imagen = descargarImagen(TuURL);
            return imagen;
        }
        //Se encarga de mostrar la imagen una vez ya ha terminado de descargarla
        protected void onPostExecute(Bitmap result){
            super.onPostExecute(result);
            // Se establece la imagen descargada
            imgPublicidadArchivo2.setImageBitmap(result);
        }
    }

    /**
     * Rounds half up to d1 decimals. Going through Double.toString uses the printed value rather
     * than the binary one: 2.675 rounds to 2.68 here, whereas new BigDecimal(2.675) would start
     * from 2.67499... and give 2.67. Half up rounds away from zero, so -2.5 with 0 decimals gives
     * -3.0. NaN or infinity makes the BigDecimal constructor throw NumberFormatException.
     */
    public static double redondear(double d , int d1){
        return   (new BigDecimal((Double.toString(d))).setScale(d1,BigDecimal.ROUND_HALF_UP)).doubleValue();
    }

    /**
     * Returns the straight-line distance between two points in kilometres, each given as latitude
     * and longitude. This matches how callers pass the X (latitude) and Y (longitude) strings.
     * Points 1500 m apart return 1.5.
     */
    private float calculateDistance(double fromLat, double fromLng, double toLat, double toLng)
    {
        LatLng latLngFrom = new LatLng(fromLat, fromLng);
        LatLng latLngTo = new LatLng(toLat, toLng);
        Location locationFrom = new Location("One");
        locationFrom.setLatitude(latLngFrom.latitude);
        locationFrom.setLongitude(latLngFrom.longitude);

        Location locationTo = new Location("Two");
        locationTo.setLatitude(latLngTo.latitude);
        locationTo.setLongitude(latLngTo.longitude);

        // distanceTo gives metres as a float, and dividing by 1000 gives km, for example 3217 m
        // gives 3.217. The float is widened to double when the callers pass it to redondear, which
        // then rounds it to two decimals.
        float distance = locationFrom.distanceTo(locationTo) / 1000 ;
        return distance;
    }

    /**
     * Image task that takes its target view in the constructor, so one class can fill any
     * ImageView. It escapes spaces and decodes straight from the URL stream, and on failure it
     * logs and sets a null bitmap, which clears the view.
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

                java.net.URL url = new URL(urldisplay.replace(" ", "%20"));
                mIcon11 = BitmapFactory.decodeStream(url.openStream());

            } catch (Exception e) {
                Log.e("ErrorImagen", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }
        protected void onPostExecute(Bitmap result) {bmImage.setImageBitmap(result);}
    }
    /**
     * Vibrates for 500 ms. The callers check the VIBRATE permission first, through
     * checkPermission(4).
     */
    private void Vibrar() {
        Vibrator v = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
    }

    /**
     * Releases a player created in onCreate. The null check covers a MediaPlayer.create call that
     * failed and returned null.
     */
    private void liberarReproductor(MediaPlayer oMediaPlayer) {
        if (oMediaPlayer != null) {
            oMediaPlayer.release();
        }
    }
}
