/*
 * Shows a waiting screen for a purchase order and follows that order until a driver takes it or it
 * is cancelled. The order id, pickup coordinates and texts arrive as intent extras. onCreate
 * starts two java.util.Timer polls, each first firing one second after creation and then every
 * five seconds: one posts ConsultarPedidoCompra and updates the status image, and the other posts
 * ObtenerMapaCliente and redraws places and units around the order on the map. A one-off thread
 * fetches an advertisement image. When the server reports the order Recibido with state 2, the
 * order, driver and vehicle data go to shared preferences and an intent, and EsperandoTaxiActivity
 * replaces this screen; cancellation by the central or by the user leads back to
 * MainSesionActivity.
 */
package cysalor.radiotaxi114v7;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the map-ready, Google API client connection and fused-location listener interfaces
 * itself, so this same instance is passed as the callback to getMapAsync in onResume, to the
 * client builder in buildGoogleApiClient and to requestLocationUpdates in MtdIniciarMapa.
 */
public class EsperarCompraActivity
        extends AppCompatActivity
        implements
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Application context assigned in onCreate; checkPermission and the Picasso load in the
     * advertisement callback read it, so both depend on onCreate having run first, which the
     * lifecycle order guarantees for onMapReady and onConnected.
     */
    private Context context;
    /**
     * This activity, kept as the Activity that ActivityCompat.requestPermissions needs to show the
     * permission dialog.
     */
    private Activity activity;
    private View view;
    /**
     * Request code 1 both selects the branch of checkPermission that asks the user, and tells
     * onRequestPermissionsResult that a grant should build the map view.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Null until onMapReady stores it; onResume requests the map only while it is null, and the
     * map poll skips its network call on each tick until it is set.
     */
    private GoogleMap googleMap;
    /**
     * Marker at the order coordinates; the map poll clears the map and adds it again on every
     * tick.
     */
    private Marker pedidoOrigenMarker;
    private Marker pedidoDestinoMarker;
    private Marker userMarker;
    PlaceAutocompleteFragment placeAutoComplete;

    final String gpsLocationProvider = LocationManager.GPS_PROVIDER;

    /**
     * Latest fix delivered by the fused location updates, overwritten on each onLocationChanged
     * call.
     */
    private Location mLastLocation;
    /**
     * Replaced by a new client in onResume whenever it is null or not connected, and disconnected
     * in onStop.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Created anew in MtdIniciarMapa each time the client connects and fine location is granted.
     */
    private LocationRequest mLocationRequest;
    final String networkLocationProvider = LocationManager.NETWORK_PROVIDER;

    CountDownTimer countTimerEsperarCompra;
    /**
     * Order-status poll; cancelled when the order is handed to EsperandoTaxiActivity, when the
     * central cancels, when the user cancels successfully, and in onDestroy.
     */
    Timer timerEsperarCompra1;
    /**
     * Map poll; besides the guard just before it is created, only onDestroy cancels it, so it
     * keeps running through every order state while the activity lives.
     */
    Timer timerEsperarCompra2;

    /**
     * The app's preference file named by R.string.app_id, opened in onCreate; it supplies the
     * sound and display flags and receives the hand-off data and the Formulario key.
     */
    SharedPreferences sharedPreferences2;

    /**
     * The four players are created in onCreate and released in onDestroy; each is started only
     * when PreferenciasSonido is true.
     */
    MediaPlayer mediaPlayerOk;
    MediaPlayer mediaPlayerError;
    MediaPlayer mediaPlayerErrorInterno;
    MediaPlayer mediaPlayerPedidoAceptado;
    /**
     * The constructor starts this true and onCreate replaces it from the Sonido preference, whose
     * default is also true.
     */
    private boolean PreferenciasSonido;
    private boolean PreferenciasVisualizarUnidades;
    private boolean PreferenciasGuardarFavoritos;
    /**
     * The constructor starts this true, but onCreate reads Vibrar with a default of false, so a
     * device that never stored the key ends up with false.
     */
    private boolean PreferenciasVibrar;
    /**
     * Count of unit markers, the types from 99 upward, drawn by the latest map poll; set back to
     * zero before each pass over the Datos array.
     */
    private int TotalUnidades;

    /**
     * Order fields are public and start empty; onCreate overwrites most of them from intent
     * extras, and getStringExtra gives null for any extra the caller left out.
     */
    public String PedidoId;
    public String PedidoDireccion;
    public String PedidoReferencia;
    public String PedidoDetalle;
    public String PedidoLugarCompra;
    public String PedidoCompraDetalle;
    public String PedidoTipoAccion;
    public String PedidoCoordenadaX;
    public String PedidoCoordenadaY;
    public String PedidoCodigoWeb;
    /**
     * Distance, time and arrival text are set only in the hand-off branch and only when both the
     * order and the vehicle have non-empty, non-zero coordinates; otherwise they keep their empty
     * starting values when stored and sent.
     */
    public String PedidoDistancia;
    public String PedidoTiempo;
    public String PedidoTiempoTexto;
    /**
     * Last action state from a P105 reply; the cancel button refuses to cancel while it is
     * Recogido, EnCamino or Entregado, and it is empty until the first P105 arrives.
     */
    public String PedidoTipoAccionEstado;
    public String EmpresaNombre;

    /**
     * Chosen company fields come from preferences in displayUserSettings; EmpresaIdEscogido is
     * sent as EmpresaId with every map poll.
     */
    public String EmpresaNombreEscogido;
    public String EmpresaIdEscogido;
    public String EmpresaFotoEscogido;
    /**
     * Filled from the RegionId extra and sent with both the map poll and the advertisement
     * request.
     */
    public String RegionId;
    /**
     * Read from preferences in displayUserSettings and sent as Identificador in every web service
     * call of this class.
     */
    private String Identificador;
    private String ClienteId;
    private String ClienteNumeroDocumento;
    private String ClienteNombre;
    private String ClienteEmail;
    private String ClienteCelular;
    private String ClienteContrasena;
    private String ClienteFoto;
    private boolean SesionIniciada;
    private boolean PrimeraVez;
    private Boolean MovioCamara;
    /**
     * Set true when onConnected runs.
     */
    boolean isGoogleApiConnected;
    /**
     * Sent as TipoPedido with the map request; nothing in this class assigns it beyond the empty
     * starting value.
     */
    private String TipoPedido;
    ImageView imgPublicidadArchivo2, imgPedidoTipoEstado;

    /**
     * Gives every string field an empty value and the preference flags their starting defaults;
     * onCreate then replaces most of them from the intent and shared preferences.
     */
    public EsperarCompraActivity() {
        PedidoId = "";
        PedidoDireccion = "";
        PedidoReferencia = "";
        PedidoDetalle = "";
        PedidoLugarCompra = "";
        PedidoCompraDetalle = "";
        PedidoTipoAccion = "";
        PedidoCoordenadaX = "";
        PedidoCoordenadaY = "";
        PedidoCodigoWeb = "";
        PedidoDistancia = "";
        PedidoTiempo = "";
        PedidoTiempoTexto = "";
        PedidoTipoAccionEstado = "";
        EmpresaNombre = "";
        Identificador = "";
        ClienteId = "";
        ClienteNumeroDocumento = "";
        ClienteNombre = "";
        ClienteEmail = "";
        ClienteCelular = "";
        ClienteContrasena = "";
        ClienteFoto = "";
        SesionIniciada = false;
        PrimeraVez = false;
        PreferenciasSonido = true;
        PreferenciasVisualizarUnidades = true;
        PreferenciasGuardarFavoritos = true;
        PreferenciasVibrar = true;
        TotalUnidades = 0;
        EmpresaNombreEscogido = "";
        EmpresaIdEscogido = "";
        EmpresaFotoEscogido = "";
        RegionId = "";
        MovioCamara = false;
        isGoogleApiConnected = false;
        TipoPedido = "";
    }

    @Override
    public void onMapReady(GoogleMap ogoogleMap) {
        Log.e("EsperarTaxi20", "onMapReady");
        googleMap = ogoogleMap;
        if (checkPermission(PERMISSION_REQUEST_CODE)) {
            //Cargamos Componentes
            createMapView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("EsperarCompra20", "Start");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("EsperarCompra20", "onResume");
        // A client that onStop disconnected is replaced by a newly built one rather than
        // reconnected, and connect() must follow buildGoogleApiClient for onConnected to fire.
        if(mGoogleApiClient==null || !mGoogleApiClient.isConnected()){
            buildGoogleApiClient();
            mGoogleApiClient.connect();
        }
        // Once onMapReady has stored the map, later resumes keep that reference and skip
        // getMapAsync.
        if (googleMap == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map1)).getMapAsync(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("EsperarCompra20", "onPause");
        if(mGoogleApiClient!=null && mGoogleApiClient.isConnected()){
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    /**
     * Builds a client for the location services API with this activity as connection and failure
     * callback; it does not connect, so the caller must call connect() afterwards.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.e("EsperarTaxi20", "buildGoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.e("EsperarTaxi20", "onConnected");
        isGoogleApiConnected = true;
        if (checkPermission(2)) {
            MtdIniciarMapa();
        }
    }

    /**
     * Requests fused location updates delivered to onLocationChanged; it needs a connected client,
     * which is why it runs from onConnected rather than from onCreate.
     */
    public void MtdIniciarMapa() {
        Log.e("EsperarTaxi20", "MtdIniciarMapa");
        mLocationRequest = new LocationRequest();
        // Interval and fastest interval are both 1000 ms, so updates arrive about once per second
        // and never faster; balanced power accuracy favours network sources over GPS.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int causa) {
    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        if (location != null) {
            location.getLatitude();
            mLastLocation.getLongitude();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("EsperarCompra20", "onStop");
        // onResume builds and connects a new client when the screen returns.
        if(mGoogleApiClient!=null){
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("EsperarCompra20", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("EsperarCompra20", "onDestroy");
        if (timerEsperarCompra1 != null) {
            timerEsperarCompra1.cancel();
        }
        if (timerEsperarCompra2 != null) {
            timerEsperarCompra2.cancel();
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
        Log.e("EsperarCompra20", "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("EsperarCompra20", "onRestoreInstanceState");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esperar_compra);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("EsperarCompra20", "onCreate");
        getSupportActionBar().setTitle(getString(R.string.title_activity_esperar_compra));

        // Must run before the timers are scheduled, because the polls send Identificador,
        // ClienteId and EmpresaIdEscogido loaded there.
        displayUserSettings();

        context = this.getApplicationContext();
        activity = this;

        Intent intent = getIntent();
        intent.getExtras();

        // The previous screen must supply these extras: PedidoId is form-encoded in every status
        // and cancel request, and the coordinate fields are compared with equals in the polls and
        // in createMapView.
        PedidoId = intent.getStringExtra("PedidoId");
        PedidoCoordenadaX = intent.getStringExtra("PedidoCoordenadaX");
        PedidoCoordenadaY = intent.getStringExtra("PedidoCoordenadaY");
        PedidoDireccion = intent.getStringExtra("PedidoDireccion");
        PedidoReferencia = intent.getStringExtra("PedidoReferencia");
        PedidoLugarCompra = intent.getStringExtra("PedidoLugarCompra");
        PedidoCompraDetalle = intent.getStringExtra("PedidoCompraDetalle");
        PedidoDetalle = intent.getStringExtra("PedidoDetalle");
        Log.e("PedidoCompraDetalle:", PedidoCompraDetalle);
        PedidoTipoAccion = intent.getStringExtra("PedidoTipoAccion");
        RegionId = intent.getStringExtra("RegionId");

        imgPublicidadArchivo2 = (ImageView)findViewById(R.id.ImgPublicidadArchivo);
        imgPedidoTipoEstado = (ImageView)findViewById(R.id.ImgEsperarCompraPedidoTipoEstado);

        // Mode 0 is MODE_PRIVATE; the same file name is used by displayUserSettings and
        // saveUserSettings.
        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), 0);

        PreferenciasSonido = sharedPreferences2.getBoolean("Sonido", true);
        PreferenciasVibrar = sharedPreferences2.getBoolean("Vibrar", false);
        PreferenciasVisualizarUnidades = sharedPreferences2.getBoolean("VisualizarUnidades", true);
        PreferenciasGuardarFavoritos = sharedPreferences2.getBoolean("GuardarFavoritos", true);

        // MediaPlayer.create returns players already prepared, so the callbacks can call start()
        // directly without a separate prepare step.
        mediaPlayerOk = MediaPlayer.create(this, R.raw.sou_ok);
        mediaPlayerError = MediaPlayer.create(this, R.raw.sou_error);
        mediaPlayerErrorInterno = MediaPlayer.create(this, R.raw.sou_error_interno);
        mediaPlayerPedidoAceptado = MediaPlayer.create(this, R.raw.sou_pedido_aceptado);

        // Shows the waiting image until the first P105 reply switches it to a received, picked-up
        // or on-the-way image.
        imgPedidoTipoEstado.setImageResource(R.drawable.pedido_esperar250);

        if (timerEsperarCompra1 != null) {
            timerEsperarCompra1.cancel();
        }
        timerEsperarCompra1 = new Timer();
        // Runs on the timer's own background thread, so the blocking HTTP call happens here and
        // only the parsing and UI work are posted to the main thread with runOnUiThread.
        timerEsperarCompra1.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Returns an empty string when the request fails, so the JSON parse below
                    // throws, Respuesta stays empty and no case of the switch matches until a
                    // later tick succeeds.
                    String resMtdConsultarPedidoCompra = MtdConsultarPedidoCompra(PedidoId);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String Respuesta = "";
                            String PedidoEstado = "";
                            String ConductorId = "";
                            String ConductorNombre = "";
                            String ConductorFoto = "";
                            String ConductorCelular = "";
                            String ConductorCalificacion = "";
                            String VehiculoUnidad = "";
                            String VehiculoPlaca = "";
                            String VehiculoModelo = "";
                            String VehiculoColor = "";
                            String VehiculoMarca = "";
                            String VehiculoClase = "";
                            String VehiculoCoordenadaX = "";
                            String VehiculoCoordenadaY = "";
                            String EmpresaId = "";
                            String EmpresaNombre = "";
                            String EmpresaFoto = "";
                            String PedidoTipoAccionEstado = "";

                            // Keys are read in order, so a missing key throws and leaves that
                            // field and every later one empty while earlier fields keep their
                            // parsed values.
                            try {
                                JSONObject jsonObjectPedido = new JSONObject(resMtdConsultarPedidoCompra);
                                Respuesta = jsonObjectPedido.getString("Respuesta");
                                PedidoEstado = jsonObjectPedido.getString("PedidoEstado");
                                PedidoTipoAccionEstado = jsonObjectPedido.getString("PedidoTipoAccionEstado");
                                ConductorId = jsonObjectPedido.getString("ConductorId");
                                ConductorNombre = jsonObjectPedido.getString("ConductorNombre");
                                ConductorFoto = jsonObjectPedido.getString("ConductorFoto");
                                ConductorCelular = jsonObjectPedido.getString("ConductorCelular");
                                ConductorCalificacion = jsonObjectPedido.getString("ConductorCalificacion");
                                VehiculoUnidad = jsonObjectPedido.getString("VehiculoUnidad");
                                VehiculoPlaca = jsonObjectPedido.getString("VehiculoPlaca");
                                VehiculoModelo = jsonObjectPedido.getString("VehiculoModelo");
                                VehiculoColor = jsonObjectPedido.getString("VehiculoColor");
                                VehiculoMarca = jsonObjectPedido.getString("VehiculoMarca");
                                VehiculoClase = jsonObjectPedido.getString("VehiculoClase");
                                VehiculoCoordenadaX = jsonObjectPedido.getString("VehiculoCoordenadaX");
                                VehiculoCoordenadaY = jsonObjectPedido.getString("VehiculoCoordenadaY");
                                EmpresaId = jsonObjectPedido.getString("EmpresaId");
                                EmpresaNombre = jsonObjectPedido.getString("EmpresaNombre");
                                EmpresaFoto = jsonObjectPedido.getString("EmpresaFoto");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // P105 reports the action state of a live order; P106 with
                            // PedidoEstado 3 means the central cancelled it; any other code,
                            // including the empty string from a failed request, is ignored until
                            // the next tick.
                            switch(Respuesta) {
                                case "P105":
                                    // The local shadows the field of the same name, so the
                                    // qualified assignment is what lets
                                    // onClick_BtnEsperarCompraCancelar see the latest state.
                                    EsperarCompraActivity.this.PedidoTipoAccionEstado = PedidoTipoAccionEstado;
                                    // Central and Recibido show the same received image; only
                                    // Recibido combined with PedidoEstado 2 moves on to the next
                                    // screen.
                                    if(PedidoTipoAccionEstado.equals("Central")){
                                        imgPedidoTipoEstado.setImageResource(R.drawable.pedido_recibido250);
                                        if(PreferenciasSonido){ mediaPlayerOk.start(); }
                                    }else if(PedidoTipoAccionEstado.equals("Recibido")){
                                        imgPedidoTipoEstado.setImageResource(R.drawable.pedido_recibido250);
                                        // State 2 is the hand-off point; the status poll is
                                        // stopped first so no further status requests are made
                                        // once the order passes to EsperandoTaxiActivity.
                                        if(PedidoEstado.equals("2")){

                                            if (timerEsperarCompra1 != null) {
                                                timerEsperarCompra1.cancel();
                                            }

                                            boolean PrefenciasSonido = PreferenciasSonido;

                                            //Calculando Distancia
                                            if(!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")){
                                                if(!PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00")) {
                                                    if(PedidoCoordenadaX != null && PedidoCoordenadaY != null){
                                                        if(!VehiculoCoordenadaX.equals("") && !VehiculoCoordenadaY.equals("")) {
                                                            if(!VehiculoCoordenadaX.equals("0.00") && !VehiculoCoordenadaY.equals("0.00")) {
                                                                if(VehiculoCoordenadaX != null && VehiculoCoordenadaY != null){
                                                                    // Coordinates are passed as latitude X and longitude
                                                                    // Y; calculateDistance returns kilometres, rounded
                                                                    // here to two decimals, so a vehicle 3000 m away
                                                                    // gives 3.0.
                                                                    Double Distancia = redondear(calculateDistance(Double.parseDouble(VehiculoCoordenadaX), Double.parseDouble(VehiculoCoordenadaY), Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY)), 2);
                                                                    Double Tiempo = 0.0;

                                                                    if(!Distancia.equals("0.0")) {
                                                                        // Travel time assumes 50 km/h: minutes equal km
                                                                        // divided by 50 times 60, so 3.0 km gives
                                                                        // 3.5999999999999996, which rounds to 3.6.
                                                                        Tiempo = redondear(Distancia/50*60,2);
                                                                    }

                                                                    PedidoDistancia = Distancia.toString() + " km";
                                                                    PedidoTiempo = Tiempo.toString() + " min";

                                                                    String Mensaje = "";
                                                                    Integer Minutos = 0;
                                                                    Double MinutosF = 0.0;

                                                                    // Whole minutes round half up, so 3.6 becomes 4 and
                                                                    // the message reads that the unit arrives in 4
                                                                    // minutes; a Tiempo below 1, such as 0.5, selects
                                                                    // the under-a-minute text instead.
                                                                    MinutosF = redondear(Tiempo, 0);
                                                                    Minutos = MinutosF.intValue();

                                                                    if (Tiempo < 1) {
                                                                        Mensaje = "Su unidad llegará en menos de un minuto";
                                                                    } else {
                                                                        Mensaje = "Su unidad llegará en " + Minutos.toString() + " minutos ";
                                                                    }

                                                                    PedidoTiempoTexto = Mensaje;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Header and expanded text are built only from
                                            // non-empty unit, plate and driver values, each
                                            // wrapped in double quotes; with all three empty both
                                            // strings stay empty but the notification is still
                                            // posted.
                                            String NotificacionEncabezado = "";
                                            String NotificacionContenido2 = "";

                                            if(VehiculoUnidad != null) {
                                                if(!VehiculoUnidad.equals("")) {
                                                    NotificacionContenido2 = "Unidad Asignada\"" + VehiculoUnidad + "\"";
                                                    // The header carries the unit alone, with a leading
                                                    // space, while the expanded text below also collects
                                                    // the plate and driver name.
                                                    NotificacionEncabezado = " Unidad Asignada\"" + VehiculoUnidad + "\"";
                                                }
                                            }
                                            if(VehiculoPlaca != null) {
                                                if(!VehiculoPlaca.equals("")) {
                                                    NotificacionContenido2 = NotificacionContenido2 + " de placa \"" + VehiculoPlaca + "\"";
                                                }
                                            }
                                            if(ConductorNombre != null) {
                                                if(!ConductorNombre.equals("")) {
                                                    NotificacionContenido2 = NotificacionContenido2 + " y el conductor es \"" + ConductorNombre + "\"";
                                                }
                                            }
                                            displayNotificationOne(getString(R.string.app_name), NotificacionEncabezado, NotificacionContenido2);

                                            // Order, driver and vehicle data are stored before the
                                            // screen changes, so they outlive this activity.
                                            // Readers must use exactly these keys; MainSesionActivity
                                            // reads them back when it resumes the order.
                                            SharedPreferences.Editor editor1 = sharedPreferences2.edit();
                                            editor1.putString("PedidoId", PedidoId);
                                            editor1.putString("PedidoCoordenadaX", PedidoCoordenadaX);
                                            editor1.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                            editor1.putString("PedidoDireccion", PedidoDireccion);
                                            editor1.putString("PedidoReferencia", PedidoReferencia);
                                            editor1.putString("PedidoDetalle", PedidoDetalle);
                                            editor1.putString("PedidoCodigoSeguimiento", "");
                                            editor1.putString("PedidoCodigoSeguimiento", "");
                                            editor1.putString("PedidoLugarCompra", PedidoLugarCompra);
                                            editor1.putString("PedidoCompraDetalle", PedidoCompraDetalle);
                                            editor1.putString("PedidoDistancia", PedidoDistancia);
                                            editor1.putString("PedidoTiempo", PedidoTiempo);
                                            editor1.putString("PedidoTiempoTexto", PedidoTiempoTexto);
                                            editor1.putString("PedidoTiempoCreacion", "");
                                            editor1.putString("ConductorId", ConductorId);
                                            editor1.putString("ConductorNombre", ConductorNombre);
                                            editor1.putString("ConductorFoto", ConductorFoto);
                                            editor1.putString("ConductorCelular", ConductorCelular);
                                            editor1.putString("ConductorCalificacion", ConductorCalificacion);
                                            editor1.putString("VehiculoUnidad", VehiculoUnidad);
                                            editor1.putString("VehiculoPlaca", VehiculoPlaca);
                                            editor1.putString("VehiculoModelo", VehiculoModelo);
                                            editor1.putString("VehiculoColor", VehiculoColor);
                                            editor1.putString("VehiculoMarca", VehiculoMarca);
                                            editor1.putString("VehiculoClase", VehiculoClase);
                                            editor1.putString("VehiculoCoordenadaX", VehiculoCoordenadaX);
                                            editor1.putString("VehiculoCoordenadaY", VehiculoCoordenadaY);
                                            editor1.putString("EmpresaId", EmpresaId);
                                            editor1.putString("EmpresaNombre", EmpresaNombre);
                                            editor1.putString("EmpresaFoto", EmpresaFoto);
                                            editor1.putString("PedidoPrecioTipo", "1");
                                            // Formulario names the screen now in charge of the
                                            // order; both cancellation paths below write an empty
                                            // string to this same key.
                                            editor1.putString("Formulario", "EsperandoTaxiActivity");
                                            // apply() writes to disk asynchronously, but the
                                            // in-memory preferences change at once, so the
                                            // getString just below already returns
                                            // EsperandoTaxiActivity.
                                            editor1.apply();

                                            String Formulario = sharedPreferences2.getString("Formulario", "");
                                            Log.e("Frm145:", "EsperarCompraActivityC");
                                            Log.e("EsperearTaxi145:", "Formulario");
                                            Log.e("Formulario145:", Formulario);

                                            // Uses the local copy of the sound flag taken just
                                            // before the distance step.
                                            if(PrefenciasSonido){ mediaPlayerPedidoAceptado.start(); }

                                            // The bundle repeats the values just stored.
                                            // PedidoCodigoSeguimiento and the three destination
                                            // fields are always sent as empty strings, and so are
                                            // the registration time, price, currency and unit type
                                            // that a purchase lacks (price type "1"). ClienteId
                                            // comes from the preferences read in
                                            // displayUserSettings.
                                            Intent intent = new Intent(EsperarCompraActivity.this, EsperandoTaxiActivity.class);

                                            Bundle bundle = new Bundle();
                                            bundle.putString("PedidoId", PedidoId);
                                            bundle.putString("PedidoCoordenadaX", PedidoCoordenadaX);
                                            bundle.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                            bundle.putString("PedidoDireccion", PedidoDireccion);
                                            bundle.putString("PedidoReferencia", PedidoReferencia);
                                            bundle.putString("PedidoDetalle", PedidoDetalle);
                                            bundle.putString("PedidoCodigoSeguimiento", "");
                                            bundle.putString("PedidoDestino", "");
                                            bundle.putString("PedidoDestinoCoordenadaX", "");
                                            bundle.putString("PedidoDestinoCoordenadaY", "");
                                            bundle.putString("PedidoLugarCompra", PedidoLugarCompra);
                                            bundle.putString("PedidoCompraDetalle", PedidoCompraDetalle);
                                            bundle.putString("PedidoDistancia", PedidoDistancia);
                                            bundle.putString("PedidoTiempo", PedidoTiempo);
                                            bundle.putString("PedidoTiempoTexto", PedidoTiempoTexto);
                                            bundle.putString("PedidoTiempoCreacion", "");
                                            bundle.putString("ClienteId", ClienteId);
                                            bundle.putString("ConductorId", ConductorId);
                                            bundle.putString("ConductorNombre", ConductorNombre);
                                            bundle.putString("ConductorFoto", ConductorFoto);
                                            bundle.putString("ConductorCelular", ConductorCelular);
                                            bundle.putString("ConductorCalificacion", ConductorCalificacion);
                                            bundle.putString("VehiculoUnidad", VehiculoUnidad);
                                            bundle.putString("VehiculoPlaca", VehiculoPlaca);
                                            bundle.putString("VehiculoModelo", VehiculoModelo);
                                            bundle.putString("VehiculoColor", VehiculoColor);
                                            bundle.putString("VehiculoMarca", VehiculoMarca);
                                            bundle.putString("VehiculoClase", VehiculoClase);
                                            bundle.putString("VehiculoCoordenadaX", VehiculoCoordenadaX);
                                            bundle.putString("VehiculoCoordenadaY", VehiculoCoordenadaY);
                                            bundle.putString("EmpresaId", EmpresaId);
                                            bundle.putString("EmpresaNombre", EmpresaNombre);
                                            bundle.putString("EmpresaFoto", EmpresaFoto);
                                            bundle.putString("VehiculoTipoUnidadCodigo", "");
                                            bundle.putString("PedidoPrecioTipo", "1");
                                            bundle.putString("PedidoPrecio", "");
                                            bundle.putString("MonedaId", "");
                                            bundle.putString("MonedaNombre", "");
                                            bundle.putString("MonedaSimbolo", "");

                                            intent.putExtras(bundle);
                                            // The slide-left animation plus finish() take this
                                            // screen off the back stack, so back from
                                            // EsperandoTaxiActivity does not return here.
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                            finish();
                                        }
                                    }else if(PedidoTipoAccionEstado.equals("Recogido")){
                                        imgPedidoTipoEstado.setImageResource(R.drawable.pedido_recogido150);
                                        if(PreferenciasSonido){ mediaPlayerOk.start(); }
                                    }else if(PedidoTipoAccionEstado.equals("EnCamino")){
                                        imgPedidoTipoEstado.setImageResource(R.drawable.pedido_encamino250);
                                        if(PreferenciasSonido){ mediaPlayerOk.start(); }
                                    }
                                    break;
                                // Only PedidoEstado 3 is acted on; a P106 with any other state is
                                // ignored and polling goes on.
                                case "P106":
                                    if(PedidoEstado.equals("3")){
                                        if(PreferenciasSonido){
                                            mediaPlayerError.start();
                                        }

                                        //Limpiamos datos de sesion
                                        SharedPreferences.Editor editor1 = sharedPreferences2.edit();
                                        editor1.putString("Formulario", "");
                                        editor1.apply();

                                        // The poll is stopped before the dialog is shown so the
                                        // next tick cannot raise the same cancellation again.
                                        if (timerEsperarCompra1 != null) {
                                            timerEsperarCompra1.cancel();
                                        }

                                        AlertDialog.Builder dialogEsperarTaxi19 = new AlertDialog.Builder(EsperarCompraActivity.this);
                                        dialogEsperarTaxi19.setTitle(getString(R.string.alert_title));
                                        dialogEsperarTaxi19.setMessage("¡Pedido cancelado por la central!");
                                        // The dialog has no buttons and cannot be dismissed by the
                                        // user; the timer below closes it.
                                        dialogEsperarTaxi19.setCancelable(false);
                                        final AlertDialog msgEsperarCompra19 = dialogEsperarTaxi19.create();
                                        msgEsperarCompra19.show();

                                        final Timer timer19 = new Timer();
                                        // After 1500 ms this one-shot task dismisses the dialog if
                                        // it is still showing, cancels its own timer and opens
                                        // MainSesionActivity with the slide-right animation,
                                        // finishing this screen.
                                        timer19.schedule(new TimerTask() {
                                            public void run()
                                            {
                                                //Timer de 1.5s interno
                                                if(msgEsperarCompra19!=null)
                                                {
                                                    if(msgEsperarCompra19.isShowing())
                                                    {
                                                        msgEsperarCompra19.dismiss();
                                                    }
                                                }

                                                timer19.cancel();

                                                Intent intent = new Intent(EsperarCompraActivity.this, MainSesionActivity.class);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                                finish();
                                            }
                                        }, 1500);
                                    }
                                    break;
                            }

                        }
                    });

                } catch (Exception e) {
                    Log.e("EsperarCompra5", e.toString());
                }
            }

        },1000, 5000);

        if (timerEsperarCompra2 != null) {
            timerEsperarCompra2.cancel();
        }

        timerEsperarCompra2 = new Timer();
        // Fires after one second and then every five seconds like the status poll, but does
        // nothing on a tick where onMapReady has not yet stored the map.
        timerEsperarCompra2.schedule(new TimerTask() {
            @Override
            public void run() {

                if (googleMap != null) {
                    try {
                        Log.e("debugEmpresaIdEscogido", EmpresaIdEscogido);
                        Log.e("debugRegionId", RegionId);
                        Log.e("debugPedidoCoordenadaX", PedidoCoordenadaX);
                        Log.e("debugPedidoCoordenadaY", PedidoCoordenadaY);
                        Log.e("debugClienteId", ClienteId);

                        // Asks for places and units around the order coordinates, with Cercanos
                        // fixed at 2, for the chosen company, region and client.
                        String resMtdObtenerMapa = MtdObtenerMapa(EmpresaIdEscogido, RegionId, PedidoCoordenadaX, PedidoCoordenadaY, ClienteId);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The whole map is cleared on each tick and every marker, the
                                // order marker included, is drawn again from the latest reply, so
                                // markers never pile up.
                                if(googleMap != null) {
                                    googleMap.clear();
                                }

                                if (pedidoOrigenMarker != null) {
                                    pedidoOrigenMarker.remove();
                                }

                                // The order marker is drawn only for non-empty coordinates that
                                // are not 0.00; X is used as latitude and Y as longitude, as
                                // everywhere in this class.
                                if(!PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00") && !PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")){
                                    if(PedidoCoordenadaX != null && PedidoCoordenadaY != null) {
                                        pedidoOrigenMarker = googleMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY)))
                                                .title("Destino")
                                                .draggable(false)
                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_origen150)));
                                    }
                                }

                                try {
                                    // A failed request yields an empty string, the parse throws,
                                    // and the map keeps only the order marker until the next tick
                                    // succeeds.
                                    JSONObject jsonObjectRespuesta = new JSONObject(resMtdObtenerMapa);
                                    String Respuesta = jsonObjectRespuesta.getString("Respuesta");

                                    JSONArray jsonArrayDestinos = jsonObjectRespuesta.getJSONArray("Datos");

                                    // Reset before the loop so the count reflects only the units
                                    // present in this reply.
                                    TotalUnidades = 0;
                                    for (int i = 0; i < jsonArrayDestinos.length(); ++i) {
                                        JSONObject jsonObjectDestino = jsonArrayDestinos.getJSONObject(i);

                                        String DestinoId = jsonObjectDestino.getString("DestinoId");
                                        String DestinoNombre = jsonObjectDestino.getString("DestinoNombre");
                                        String DestinoTipo = jsonObjectDestino.getString("DestinoTipo");
                                        String DestinoActividad = jsonObjectDestino.getString("DestinoActividad");
                                        String DestinoCoordenadaX = jsonObjectDestino.getString("DestinoCoordenadaX");
                                        String DestinoCoordenadaY = jsonObjectDestino.getString("DestinoCoordenadaY");
                                        String DestinoIconoUrl = jsonObjectDestino.getString("DestinoIconoUrl");
                                        String DestinoOrientacion = jsonObjectDestino.getString("DestinoOrientacion");

                                        // Orientation must be a whole number of degrees for
                                        // Integer.valueOf; an empty value means no rotation, and
                                        // only unit markers use it.
                                        int rotationFloat = 0;
                                        if (!DestinoOrientacion.equals("")) {
                                            rotationFloat = Integer.valueOf(DestinoOrientacion).intValue();
                                        }

                                        // Entries with an empty coordinate are skipped without a
                                        // marker, and the loop moves on to the next entry.
                                        if (!DestinoCoordenadaX.equals("") && !DestinoCoordenadaY.equals("")) {
                                            if(DestinoCoordenadaX != null && DestinoCoordenadaY != null) {
                                                // Types 1 to 4 are fixed places drawn upright; types
                                                // 99, 100 and 103 to 109 are units that add to
                                                // TotalUnidades and take the orientation, with 103
                                                // and 107 sharing the moto icon; any other type
                                                // draws nothing.
                                                switch (DestinoTipo) {
                                                    case "1":
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_paradero150)));
                                                        break;
                                                    case "2":
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_turismo150)));
                                                        break;
                                                    case "3":
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_restaurante150)));
                                                        break;
                                                    case "4":
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_hospedaje150)));
                                                        break;
                                                    case "99":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi150)));
                                                        break;
                                                    case "100":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi_station_wagon150)));
                                                        break;
                                                    case "103":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));
                                                        break;
                                                    case "104":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto_taxi150)));
                                                        break;
                                                    case "105":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_seguridad150)));
                                                        break;
                                                    case "106":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gas150)));
                                                        break;
                                                    case "107":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));
                                                        break;
                                                    case "108":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mudanza150)));
                                                        break;
                                                    case "109":
                                                        TotalUnidades++;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                                .title(DestinoNombre)
                                                                .draggable(false)
                                                                .rotation(rotationFloat)
                                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mujer150)));
                                                        break;
                                                }
                                            }
                                        }

                                    }

                                } catch (JSONException e) {
                                    Log.e("MsgMainSesion17", e.toString());
                                    e.printStackTrace();
                                }

                            }
                        });
                    } catch (Exception e) {
                        Log.e("MsgMainSesion18", e.toString());
                    }
                }

            }
        },1000, 5000);

        //Consultar publicidad
        new Thread() {
            @Override
            public void run() {
                try {
                    final String resObtenerPublicidadUltimo = MtdObtenerPublicidadUltimo(RegionId, "ESPERA");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            String PublicidadId = "";
                            String PublicidadNombre = "";
                            String PublicidadDescripcion = "";
                            String PublicidadArchivo = "";
                            String Respuesta = "";

                            try {
                                JSONObject jsonObjectPublicidad = new JSONObject(resObtenerPublicidadUltimo);
                                Respuesta = jsonObjectPublicidad.getString("Respuesta");
                                PublicidadId = jsonObjectPublicidad.getString("PublicidadId");
                                PublicidadNombre = jsonObjectPublicidad.getString("PublicidadNombre");
                                PublicidadDescripcion = jsonObjectPublicidad.getString("PublicidadDescripcion");
                                PublicidadArchivo = jsonObjectPublicidad.getString("PublicidadArchivo");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Only reply U003 with a non-empty file URL loads an image; any other
                            // code, or the empty string from a failed request, leaves the banner
                            // view unchanged.
                            switch(Respuesta) {
                                case "U003":
                                    if(!PublicidadArchivo.equals("")){
                                        // Picasso downloads and caches the image on its own
                                        // threads and sets it on the view, so no AsyncTask is
                                        // needed here.
                                        Picasso.with(context)
                                                .load(PublicidadArchivo)
                                                .into(imgPublicidadArchivo2);
                                    }

                                    break;
                            }
                        }
                    });
                } catch (Exception e1) {
                }
            }
        }.start();
    }

    /**
     * Below API 23, permissions are granted at install, so true is returned without checking. From
     * API 23, code 1 checks fine location and requests it when missing, returning false until the
     * user answers. Code 2 only checks it.
     */
    private boolean checkPermission(int permiso){
        Log.e("MainSesion10", "VERIFICAR PERMISO");
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            switch(permiso){
                case 1:
                    if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED)
                    {
                        Log.e("MainSesion10", "1AAA");
                        return true;
                    }
                    else
                    {
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},permiso);
                        Log.e("MainSesion10", "1BBB");
                        return false;
                    }
                case 2:
                    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED;
            }
            // On API 23 and above, any code other than 1 or 2 returns false.
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            Log.e("MainSesion10", "PERMISO ACEPTADO");
            if(requestCode == PERMISSION_REQUEST_CODE){
                createMapView();
            }
        }
        else{
            Log.e("MainSesion10", "PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Turns off the location layer and on-map controls, installs map listeners and animates the
     * camera to the order point; a NullPointerException raised on the way is shown as a toast
     * instead of propagating.
     */
    private void createMapView() {
        try {
            if (googleMap != null) {

                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.setPadding(0, 0, 0, 0);

                // Setting a marker click listener replaces any earlier one, so this listener,
                // which would consume every tap, is superseded by the one set further down.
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

                // Returning false keeps the map's default marker behaviour, which centres the
                // camera on the marker and opens its info window.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {

                        marker.getTitle().equals("");

                        return false;

                    }

                });

                // The camera moves only for non-empty coordinates that are not 0.00, to zoom 17
                // with north-up bearing and a 30 degree tilt; otherwise it stays at the map's
                // default position.
                if(!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")){
                    if(PedidoCoordenadaX != null && PedidoCoordenadaY != null) {
                        if(!PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00")) {
                            LatLng latLng = new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY));
                            CameraPosition posicionPedido = CameraPosition.builder()
                                    .target(latLng)
                                    .zoom(17)
                                    .bearing(0)
                                    .tilt(30)
                                    .build();

                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(posicionPedido));
                        }
                    }
                }

                if (googleMap == null) {
                    FncMostrarToast("Ha ocurrido un error cargando el mapa.");
                }
            }
        } catch (NullPointerException e) {
            FncMostrarToast("Ha ocurrido un error cargando el mapa: " + e.toString());
        }
    }

    /**
     * Modal alert with a single Aceptar button that cannot be dismissed any other way; when
     * oCerrar is true the button also finishes this activity.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
        dialog1.setTitle(getString(R.string.app_titulo));
        dialog1.setMessage(oMensaje);
        dialog1.setCancelable(false);
        dialog1.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (oCerrar) {
                    finish();
                }
            }
        });
        dialog1.create().show();
    }

    /**
     * Long toast on this activity; the permission and map-loading paths use it for their warnings.
     */
    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts a notification whose tap opens MainActivity; notText is shown collapsed, notTextGrande
     * when expanded, and the default sound plays.
     */
    protected void displayNotificationOne(String notTitle, String notText, String notTextGrande) {

        Intent notIntent = new Intent(this, MainActivity.class);
        PendingIntent contIntent = PendingIntent.getActivity(this, 0, notIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notTitle)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notTextGrande))
                .setContentText(notText)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(contIntent);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // A fixed id of 1 means a later call replaces this notification instead of adding another.
        notificationManager.notify(1, builder.build());
    }

    /**
     * Bound from the layout; refuses to cancel once the order is picked up, on the way or
     * delivered, otherwise asks for confirmation and posts CancelarPedido on a background thread
     * while a spinner blocks input.
     */
    public void onClick_BtnEsperarCompraCancelar(View l1) {

        // PedidoTipoAccionEstado is empty until the first P105 reply, so cancelling is allowed
        // while the order is still waiting.
        if (PedidoTipoAccionEstado.equals("Recogido") || PedidoTipoAccionEstado.equals("EnCamino") || PedidoTipoAccionEstado.equals("Entregado")) {
            FncMostrarMensaje("No se puede cancelar el pedido en este estado", false);
        } else {
            AlertDialog.Builder dialog6 = new AlertDialog.Builder(this);
            dialog6.setTitle(getString(R.string.alert_title));
            dialog6.setMessage("¿Realmente desea cancelar el servicio de compra?");
            dialog6.setCancelable(false);
            dialog6.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // Non-cancelable spinner held in a final local so the UI runnable can close it
                    // once the reply arrives.
                    final ProgressDialog PrgEsperarCompra = new ProgressDialog(EsperarCompraActivity.this);
                    PrgEsperarCompra.setIcon(R.mipmap.ic_launcher);
                    PrgEsperarCompra.setMessage("Cargando...");
                    PrgEsperarCompra.setCancelable(false);
                    PrgEsperarCompra.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    PrgEsperarCompra.show();

                    // MtdCancelarPedido blocks on network I/O, which Android does not allow on the
                    // main thread, so it runs on a plain thread and posts the result back.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                final String resCancelarTaxi = MtdCancelarPedido(PedidoId);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String Respuesta = "";

                                        try {
                                            JSONObject jsonObjectCancelar = new JSONObject(resCancelarTaxi);
                                            Respuesta = jsonObjectCancelar.getString("Respuesta");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // The spinner is closed before the reply is acted on, in
                                        // every branch of the switch below.
                                        PrgEsperarCompra.cancel();

                                        // L019 means cancelled, L020 refused and L021 unknown
                                        // order; anything else, including the empty string from a
                                        // failed request, plays the internal-error sound and shows
                                        // the generic error text.
                                        switch (Respuesta) {
                                            case "L019": //Pedido cancelado
                                                if (PreferenciasSonido) {
                                                    mediaPlayerOk.start();
                                                }

                                                //Limpiamos datos de sesion
                                                SharedPreferences.Editor editor1 = sharedPreferences2.edit();
                                                editor1.putString("Formulario", "");
                                                editor1.apply();

                                                // The status poll stops so a later tick cannot
                                                // overwrite the cancellation flow; the map poll
                                                // keeps running until onDestroy.
                                                if (timerEsperarCompra1 != null) {
                                                    timerEsperarCompra1.cancel();
                                                }

                                                AlertDialog.Builder dialogEsperarCompra19 = new AlertDialog.Builder(EsperarCompraActivity.this);
                                                dialogEsperarCompra19.setTitle(getString(R.string.alert_title));
                                                dialogEsperarCompra19.setMessage("¡Pedido cancelado!");
                                                dialogEsperarCompra19.setCancelable(false);
                                                final AlertDialog msgEsperarCompra19 = dialogEsperarCompra19.create();
                                                msgEsperarCompra19.show();

                                                final Timer timer19 = new Timer();
                                                // After 1500 ms this task closes the notice if still
                                                // showing, cancels its own timer and opens
                                                // MainSesionActivity, finishing this screen without
                                                // an animation override.
                                                timer19.schedule(new TimerTask() {
                                                    public void run() {

                                                        //Timer de 1.5s interno
                                                        if (msgEsperarCompra19 != null) {
                                                            if (msgEsperarCompra19.isShowing()) {
                                                                msgEsperarCompra19.dismiss();
                                                            }
                                                        }

                                                        timer19.cancel();

                                                        Intent intent = new Intent(EsperarCompraActivity.this, MainSesionActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }, 1500);

                                                break;
                                            case "L020": //NO se pudo cancelar
                                                if (PreferenciasSonido) {
                                                    mediaPlayerError.start();
                                                }
                                                // The order stays active and polling continues, so
                                                // the user can try again from the same screen.
                                                FncMostrarMensaje("No se ha podido cancelar el servicio, intente nuevamente", false);
                                                break;
                                            case "L021": //El Pedidoid no existe
                                                if (PreferenciasSonido) {
                                                    mediaPlayerError.start();
                                                }
                                                // The unknown-order dialog has an Aceptar button
                                                // that opens MainSesionActivity and also a 1.5 s
                                                // timer that dismisses it and opens the same screen.
                                                AlertDialog.Builder dialogEsperarTaxi21 = new AlertDialog.Builder(EsperarCompraActivity.this);
                                                dialogEsperarTaxi21.setTitle(getString(R.string.alert_title));
                                                dialogEsperarTaxi21.setMessage("No se ha podido identificar el servicio, se reiniciara la aplicación");
                                                dialogEsperarTaxi21.setCancelable(false);
                                                dialogEsperarTaxi21.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Intent intent = new Intent(EsperarCompraActivity.this, MainSesionActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                                final AlertDialog msgEsperarTax21 = dialogEsperarTaxi21.create();
                                                msgEsperarTax21.show();

                                                final Timer timer21 = new Timer();
                                                timer21.schedule(new TimerTask() {
                                                    public void run() {

                                                        //Timer de 1.5s interno
                                                        if (msgEsperarTax21 != null) {
                                                            if (msgEsperarTax21.isShowing()) {
                                                                msgEsperarTax21.dismiss();
                                                            }
                                                        }

                                                        timer21.cancel();

                                                        Intent intent = new Intent(EsperarCompraActivity.this, MainSesionActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }, 1500);

                                                break;
                                            default:
                                                if (PreferenciasSonido) {
                                                    mediaPlayerErrorInterno.start();
                                                }
                                                FncMostrarToast(getString(R.string.message_error_interno));
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                Log.e("MsgEsperarCompra6", e.toString());
                            }
                        }
                    }.start();
                }
            });

            // Declining leaves the order and both polls untouched.
            dialog6.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            dialog6.create().show();
        }
    }

    /**
     * Writes the identifier and client profile fields, each trimmed of surrounding spaces, to the
     * app's preference file; the password field is left as stored, and the method returns true in
     * every case.
     */
    private boolean saveUserSettings() {
        SharedPreferences getSettings = getSharedPreferences(getString(R.string.app_id), 0);
        SharedPreferences.Editor editor1 = getSettings.edit();
        editor1.putString("Identificador", Identificador.trim());
        editor1.putString("ClienteId", ClienteId.trim());
        editor1.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor1.putString("ClienteNombre", ClienteNombre.trim());
        editor1.putString("ClienteEmail", ClienteEmail.trim());
        editor1.putString("ClienteCelular", ClienteCelular.trim());
        editor1.putString("ClienteFoto", ClienteFoto.trim());
        editor1.apply();
        return true;
    }

    /**
     * Loads identifier, client profile, chosen company and session flag from the app's preference
     * file, defaulting to empty strings and false so none of these fields is set to null.
     */
    private void displayUserSettings() {
        //Leendo Preferencias
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), 0);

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
     * Blocking POST of Accion=CancelarPedido to the client web service, so it must run off the
     * main thread; the body is joined line by line without separators, and any failure returns an
     * empty string.
     */
    public String MtdCancelarPedido(String oPedidoId) {
        URL url;
        String respuesta = "";
        try {

            //Iniciamos el web service.
            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            Map<String, String> params = new HashMap<>();
            params.put("PedidoId", oPedidoId);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion",getString(R.string.app_version));
            params.put("Accion", "CancelarPedido");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString((HashMap<String, String>) params));

            writer.flush();
            writer.close();
            os.close();
            // An HTTP status of 400 or more makes getInputStream throw, so the catch below runs
            // and the method returns whatever was read, normally nothing.
            int responseCode = conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                respuesta += line;
            }
            in.close();
            conn.disconnect();
            Log.e("EsperarCompra3", respuesta);

        } catch (Exception e) {
            Log.e("EsperarCompra4", e.toString());
            e.printStackTrace();
        }
        return respuesta;

    }

    /**
     * Same form POST pattern with Accion=ConsultarPedidoCompra on the order web service; the
     * finally block disconnects the connection even when writing or reading throws.
     */
    public String MtdConsultarPedidoCompra(String oPedidoId) {
        URL url;
        String respuesta = "";
        HttpURLConnection conn = null;
        try {

            //Iniciamos el web service.
            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            Map<String, String> params = new HashMap<>();
            params.put("PedidoId", oPedidoId);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ConsultarPedidoCompra");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString((HashMap<String, String>) params));

            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                respuesta += line;
            }
            in.close();
            Log.e("MsgEsperarCompra1", respuesta);

        } catch (Exception e) {
            Log.e("MsgEsperarCompra2", e.toString());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return respuesta;
    }

    /**
     * Same form POST pattern with connect and read timeouts, so a stalled server ends in the catch
     * and an empty reply; it is called once from the advertisement thread in onCreate.
     */
    public String MtdObtenerPublicidadUltimo(String oRegionId, String oPublicidadUbicacion) {
        URL url;
        String respuesta = "";
        try {

            //Iniciamos el web service.
            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnppublicidad));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000);     //milliseconds
            conn.setConnectTimeout(15000); // milliseconds
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            Map<String, String> params = new HashMap<>();
            params.put("Identificador", Identificador);
            params.put("RegionId", oRegionId);
            params.put("PublicidadUbicacion", oPublicidadUbicacion);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ObtenerPublicidadUltimo");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString((HashMap<String, String>) params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                respuesta += line;
            }
            in.close();
            conn.disconnect();
            Log.e("Main5", respuesta);

        } catch (Exception e) {
            Log.e("Main6", e.toString());
            e.printStackTrace();
        }
        return respuesta;
    }

    /**
     * Sends ObtenerMapaCliente with the chosen company, region, order coordinates as the centre,
     * client id and TipoPedido; the app version goes under the key ConductorAppVersion here,
     * unlike the ClienteAppVersion key in the other requests.
     */
    public String MtdObtenerMapa(String oEmpresaId, String oRegionId, String oCoordenadaX, String oCoordenadaY, String oClienteId) {

        URL url;
        String respuesta = "";
        HttpURLConnection conn = null;
        try {
            //Iniciamos el web service.
            url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnmapa));
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000);     //milliseconds
            conn.setConnectTimeout(15000); // milliseconds
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            Map<String, String> params = new HashMap<>();
            params.put("EmpresaId", oEmpresaId);
            params.put("RegionId", oRegionId);
            params.put("Cercanos", "2");
            params.put("CoordenadaX", oCoordenadaX);
            params.put("CoordenadaY", oCoordenadaY);
            params.put("ClienteId", oClienteId);
            params.put("TipoPedido", TipoPedido);
            params.put("Identificador", Identificador);
            params.put("ConductorAppVersion",getString(R.string.app_version));
            params.put("Accion", "ObtenerMapaCliente");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString((HashMap<String, String>) params));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                respuesta += line;
            }
            in.close();
            Log.e("MsgMainSesion15", respuesta);

        } catch (Exception e) {
            Log.e("MsgMainSesion16", e.toString());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return respuesta;
    }

    /**
     * Builds an application/x-www-form-urlencoded body: key=value pairs joined by &, both sides
     * encoded as UTF-8 with spaces becoming +, in HashMap iteration order; for example
     * Accion=CancelarPedido and PedidoId=7 give those two pairs in either order.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {

        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");
            // A null key or value makes URLEncoder throw, and the calling request method then
            // returns an empty string.
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * AsyncTask that downloads one image URL in the background and sets the resulting bitmap, or
     * null on failure, on the advertisement view.
     */
    private class CargaImagenesPublicidadArchivo2 extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Log.i("doInBackground", "Entra en doInBackground");

            String imageHttpAddress = params[0];
            // Only spaces are escaped, as %20; every other character is passed to URL unchanged.
            imageHttpAddress = imageHttpAddress.replace(" ", "%20");

            return descargarImagen(imageHttpAddress);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result from a failed download clears the advertisement view.
            imgPublicidadArchivo2.setImageBitmap(result);
        }
    }

    /**
     * Blocking GET that decodes the response body into a Bitmap; it returns null on an I/O error
     * or when the stream is not a decodable image.
     */
    private Bitmap descargarImagen(String imageHttpAddress) {

        URL imageUrl = null;
        Bitmap imagen = null;
        try {
            imageUrl = new URL(imageHttpAddress);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.connect();
            imagen = BitmapFactory.decodeStream(conn.getInputStream());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return imagen;
    }

    /**
     * Rounds half up through the decimal string form of the double, so 2.345 becomes 2.35 rather
     * than following binary rounding; with 0 decimals 3.6 becomes 4.0 and 0.49 becomes 0.0.
     */
    public static double redondear(double numero, int decimales) {
        return new BigDecimal(Double.toString(numero)).setScale(decimales, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Takes latitude then longitude for each point and returns the distance in kilometres as a
     * float; Location.distanceTo measures metres on the WGS84 ellipsoid, divided here by 1000.
     */
    private float calculateDistance(double xFrom, double yFrom, double xTo,double yTo) {
        // The LatLng step clamps latitude to -90 to 90 and wraps longitude into -180 to 180 before
        // the points are measured.
        LatLng myCoordinates = new LatLng(xFrom, yFrom);
        LatLng myTarget = new LatLng(xTo, yTo);

        // The provider strings are only labels required by the Location constructor and do not
        // affect the distance.
        Location locationA = new Location("One");
        locationA.setLatitude(myCoordinates.latitude);
        locationA.setLongitude(myCoordinates.longitude);

        Location locationB = new Location("Two");
        locationB.setLatitude(myTarget.latitude);
        locationB.setLongitude(myTarget.longitude);

        return locationA.distanceTo(locationB) / 1000;
    }

}
