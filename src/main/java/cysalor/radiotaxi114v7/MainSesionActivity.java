/*
 * Runs the signed-in client's main map screen. Here the client picks a pickup point and an
 * optional drop-off point, then starts a taxi order, a purchase, or a favourites or
 * frequent-places request. onCreate restores the order fields from the app_id preferences file.
 * onResume then either forwards to the waiting screen named by the stored "Formulario" value or
 * clears the stored order keys. Once the map is ready, the camera-idle listener turns the offset
 * camera centre into the origin or destination, chosen by PedidoTipoActividad, and
 * reverse-geocodes it on a background thread. A Timer polls nearby vehicles, and button handlers
 * post form-encoded requests on worker threads, then open the activity that the returned Respuesta
 * code selects.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance fills every callback role: navigation drawer listener, click listener for the
 * floating buttons, map-ready callback, GoogleApiClient connection callbacks and fused location
 * listener. For that reason buildGoogleApiClient, MtdIniciarMapa, getMapAsync and the button
 * wiring in onCreate all pass this. Each result then arrives in one of the overridden methods
 * below, so changing an interface method's behaviour changes it for every registration that uses
 * this object.
 */
public class MainSesionActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener
{
    /**
     * Application context, assigned in onCreate before the first checkPermission call.
     * checkPermission reads it for every permission check, so no permission check may run before
     * onCreate has assigned it.
     */
    private Context context;
    /**
     * This activity, kept as the target of ActivityCompat.requestPermissions in checkPermission
     * and for reading the window's display metrics in onCreate.
     */
    private Activity activity;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * The buttons looked up in onCreate all share the single onClick method of this class, which
     * tells them apart by view id. A new floating button therefore needs both a findViewById here
     * and a case in that switch.
     */
    private FloatingActionButton fab, fab_favoritos, fab_frecuentes, fab4, fab5, fab6, fab1, fab2, fab3;
    /**
     * Null until onMapReady supplies it. onResume asks for it through getMapAsync only while it is
     * still null, and most handlers test it before drawing markers or moving the camera.
     */
    private GoogleMap googleMap;
    private NavigationView mNavigationView;
    TextView txtPedidoOrigen, txtPedidoDestino,txtEmpresa, txtMainSesionTotalUnidades;
    ImageView imgMainSesionPedido, imgEmpresaLogo;
    LinearLayout capMainSesionOrigen, capMainSesionDestino, capContador;
    Button btnMainSesionPedirTaxi, btnMainSesionTipoActividad;
    MediaPlayer mediaPlayerOk, mediaPlayerError, mediaPlayerErrorInterno;
    /**
     * Set to "Normal" in onCreate and sent unchanged as the TipoPedido parameter of every
     * MtdObtenerMapa poll.
     */
    private String TipoPedido = "";
    /**
     * Chosen points are kept as decimal strings, with X holding latitude and Y longitude, because
     * they travel through preferences, bundles and form posts as text. Both "" and "0.00" mean
     * "not chosen", and the guards throughout this class test for both. PedidoTipoActividad is
     * "Origen" or "Destino" and decides which pair the camera writes. ActividadBuscador equal to
     * "1" makes the next camera idle leave the coordinates alone.
     */
    public String PedidoDireccion = "",
            PedidoReferencia = "",
            PedidoDetalle = "",
            PedidoCoordenadaX = "0.00",
            PedidoCoordenadaY = "0.00",
            PedidoDestino = "",
            PedidoDestinoCoordenadaX = "0.00",
            PedidoDestinoCoordenadaY = "0.00",
            ClienteCoordenadaX = "0.00",
            ClienteCoordenadaY = "0.00",
            PedidoTipoActividad = "",
            ActividadBuscador = "";

    /**
     * Client identity loaded by displayUserSettings. Identificador goes into every web request,
     * and ClienteId identifies the client in each post and in the coordinate requests.
     */
    private String Identificador = "",
            ClienteId = "",
            ClienteNumeroDocumento = "",
            ClienteNombre = "",
            ClienteEmail = "",
            ClienteCelular = "",
            ClienteContrasena = "",
            ClienteFoto = "",
            ClienteOrigenCuenta = "";
    /**
     * Company and region choice loaded by displayUserSettings. EmpresaIdEscogido and RegionId are
     * sent with each nearby-units poll, and the three company fields are passed on to the
     * favourites screen.
     */
    public String
            EmpresaNombreEscogido = "",
            EmpresaIdEscogido = "",
            EmpresaFotoEscogido = "",
            RegionId = "";

    /**
     * The Play services client, the newest fused location and the request used to obtain it.
     * onResume replaces the client whenever it is missing or disconnected, and onPause removes the
     * updates that MtdIniciarMapa requested.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private LocationRequest mLocationRequest;

    /**
     * SesionIniciada is read in onCreate and again by displayUserSettings; the logout handler
     * stores false for it in the preferences file.
     */
    private boolean SesionIniciada = false;
    private boolean PrimeraVez = false;
    /**
     * Provider names used by MtdObtenerCoordenadas to read the last known GPS and network
     * locations for comparison.
     */
    final String gpsLocationProvider = LocationManager.GPS_PROVIDER; // LOCATION GPS
    final String networkLocationProvider = LocationManager.NETWORK_PROVIDER; // LOCATION REDES
    //FORMULARIO
    String Formulario = "";
    /**
     * Polls the nearby-units service. It is created in onCreate only when unit display is enabled,
     * cancelled before being replaced, and cancelled again in onDestroy so no further polls are
     * scheduled once the activity ends.
     */
    Timer timerMainSesion1;
    /**
     * Service type read from preferences, with "Taxi" as the default. It only picks the label of
     * the order button in onCreate.
     */
    String TipoServicioEscogido = "";

    /**
     * At most one origin marker and one destination marker are referenced at a time: every path
     * removes the old marker before adding a new one. googleMap.clear in the poll also removes
     * them, which is why the poll adds the other point's marker again on each tick.
     */
    private Marker pedidoOrigenMarker, pedidoDestinoMarker;
    PlaceAutocompleteFragment placeAutoComplete;

    /**
     * False until the first onCameraMove. onCameraIdle does nothing while it is false, so no idle
     * event can rewrite the chosen point before the camera has moved at least once, whether by a
     * gesture or by an animation.
     */
    private Boolean MovioCamara = false;

    private View view;
    /**
     * Snapshots of the origin and destination text views, taken when a button is pressed. The next
     * screen receives these strings as the addresses, not PedidoDireccion or PedidoDestino.
     */
    private String valPedidoOrigen = "";
    private String valPedidoDestino = "";

    private Boolean isFabOpen = false;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;

    private boolean CambioUbicacion = false;
    /**
     * Count of vehicle markers drawn by the latest poll. It is reset to zero at the start of each
     * successful parse and shown only when the reply code is M004.
     */
    private int TotalUnidades = 0;
    /**
     * Read from preferences in onCreate. VisualizarUnidades decides both whether the counter panel
     * is visible and whether the polling Timer is started at all. Vibrar is read with a default of
     * false, unlike the other three.
     */
    private boolean PreferenciasSonido = true,
            PreferenciasVisualizarUnidades = true,
            PreferenciasGuardarFavoritos = true,
            PreferenciasVibrar = true;

    /**
     * Handle to the app_id preferences file, set in onCreate and again in onResume. Every stored
     * order key, the region keys and the "Formulario" forwarding key live in this one file.
     */
    SharedPreferences sharedPreferences2;
    boolean isGoogleApiConnected = false;

    /**
     * Display density factor, for example 2.75 on a 440 dpi screen. The camera code compares it
     * exactly against 1.75, 2.625 and 2.75 to pick latitude offsets; any other density gets no
     * offset at all.
     */
    float screendpi = 0;


    @Override
    protected void onStart(){
        super.onStart();
        Log.e("MainSesion20","Start");
    }

    /**
     * Runs after onCreate and on every return to this screen. First, location updates are
     * restarted or the client is rebuilt, and the map is requested if it is still missing. Then
     * the stored "Formulario" value decides the path: a recognised screen name starts that screen
     * with its saved fields and finishes this one, while an empty value recentres the map and
     * wipes the stored order keys. Finally the identity, company and region fields are reloaded
     * from the preferences file.
     */
    @Override
    protected void onResume(){
        super.onResume();
        Log.e("MainSesion20","onResume");

        // A client that exists but is disconnected is replaced by a new one rather than
        // reconnected. A connected one asks again for the updates that onPause removed.
        if(mGoogleApiClient ==null || !mGoogleApiClient.isConnected()){
            buildGoogleApiClient();
            mGoogleApiClient.connect();
        } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            MtdIniciarMapa();
        }

        // getMapAsync is only called while googleMap is null. After the first onMapReady, a resume
        // does not run createMapView again, and the listeners it registered stay in place.
        if (googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map1);
            mapFragment.getMapAsync(this);
        }

        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        boolean ConductorTienePedidoRecepcionar = sharedPreferences2.getBoolean("ConductorTienePedidoRecepcionar",false);
        boolean ClienteTieneEsperarTaxiLlegada = sharedPreferences2.getBoolean("ClienteTieneEsperarTaxiLlegada",false);
        boolean ClienteTieneEsperarTaxi = sharedPreferences2.getBoolean("ClienteTieneEsperarTaxi",false);

        //FORMULARIO
        Formulario = sharedPreferences2.getString("Formulario", "");
        // A non-empty "Formulario" names the screen to forward to, and the switch rebuilds that
        // screen's extras from the stored keys before finishing this one. A value that matches
        // none of the three names starts nothing. Because the else branch is then skipped, the
        // stored order keys are not cleared either, and the same value is read again on the next
        // resume.
        if (!Formulario.equals("")) {

            Log.e("MainSesion20", "onResume arriba");
            switch (Formulario) {
                // Missing keys default to "0.00" for coordinates and to "" for text, the same "not
                // chosen" values the rest of this class tests for.
                case "EsperarTaxiActivity":
                    Intent intentEsperarTaxiActivity = new Intent(this, EsperarTaxiActivity.class);
                    Bundle bundleEsperarTaxiActivity = new Bundle();
                    bundleEsperarTaxiActivity.putString("PedidoId", sharedPreferences2.getString("PedidoId", ""));
                    bundleEsperarTaxiActivity.putString("PedidoCoordenadaX", sharedPreferences2.getString("PedidoCoordenadaX", "0.00"));
                    bundleEsperarTaxiActivity.putString("PedidoCoordenadaY", sharedPreferences2.getString("PedidoCoordenadaY", "0.00"));
                    bundleEsperarTaxiActivity.putString("PedidoDireccion", sharedPreferences2.getString("PedidoDireccion", ""));
                    bundleEsperarTaxiActivity.putString("PedidoReferencia", sharedPreferences2.getString("PedidoReferencia", ""));
                    bundleEsperarTaxiActivity.putString("PedidoDetalle", sharedPreferences2.getString("PedidoDetalle", ""));
                    bundleEsperarTaxiActivity.putString("PedidoCompraDetalle", sharedPreferences2.getString("PedidoCompraDetalle", ""));
                    bundleEsperarTaxiActivity.putString("PedidoDestino", sharedPreferences2.getString("PedidoDestino", ""));
                    bundleEsperarTaxiActivity.putString("PedidoDestinoCoordenadaX", sharedPreferences2.getString("PedidoDestinoCoordenadaX", "0.00"));
                    bundleEsperarTaxiActivity.putString("PedidoDestinoCoordenadaY", sharedPreferences2.getString("PedidoDestinoCoordenadaY", "0.00"));
                    bundleEsperarTaxiActivity.putString("PedidoPrecioTipo", sharedPreferences2.getString("PedidoPrecioTipo", ""));
                    bundleEsperarTaxiActivity.putString("PedidoPrecio", sharedPreferences2.getString("PedidoPrecio", ""));
                    bundleEsperarTaxiActivity.putString("RegionId", sharedPreferences2.getString("RegionId", ""));
                    bundleEsperarTaxiActivity.putString("EmpresaIdEscogido", sharedPreferences2.getString("EmpresaIdEscogido", ""));
                    intentEsperarTaxiActivity.putExtras(bundleEsperarTaxiActivity);
                    startActivity(intentEsperarTaxiActivity);
                    finish();
                    break;
                // Besides the order itself, this screen receives the driver, vehicle, company and
                // currency fields, all read from the same preferences file. A missing vehicle
                // orientation defaults to "0".
                case "EsperandoTaxiActivity":
                    Intent intentEsperandoTaxi = new Intent(this, EsperandoTaxiActivity.class);
                    Bundle bundleEsperandoTaxi = new Bundle();
                    bundleEsperandoTaxi.putString("PedidoId", sharedPreferences2.getString("PedidoId", ""));
                    bundleEsperandoTaxi.putString("PedidoCoordenadaX", sharedPreferences2.getString("PedidoCoordenadaX", "0.00"));
                    bundleEsperandoTaxi.putString("PedidoCoordenadaY", sharedPreferences2.getString("PedidoCoordenadaY", "0.00"));
                    bundleEsperandoTaxi.putString("PedidoDireccion", sharedPreferences2.getString("PedidoDireccion", ""));
                    bundleEsperandoTaxi.putString("PedidoReferencia", sharedPreferences2.getString("PedidoReferencia", ""));
                    bundleEsperandoTaxi.putString("PedidoDestino", sharedPreferences2.getString("PedidoDestino", ""));
                    bundleEsperandoTaxi.putString("PedidoDestinoCoordenadaX", sharedPreferences2.getString("PedidoDestinoCoordenadaX", "0.00"));
                    bundleEsperandoTaxi.putString("PedidoDestinoCoordenadaY", sharedPreferences2.getString("PedidoDestinoCoordenadaY", "0.00"));
                    bundleEsperandoTaxi.putString("PedidoDetalle", sharedPreferences2.getString("PedidoDetalle", ""));
                    bundleEsperandoTaxi.putString("PedidoCompraDetalle", sharedPreferences2.getString("PedidoCompraDetalle", ""));
                    bundleEsperandoTaxi.putString("PedidoLugarCompra", sharedPreferences2.getString("PedidoLugarCompra", ""));
                    bundleEsperandoTaxi.putString("PedidoCodigoSeguimiento", sharedPreferences2.getString("PedidoCodigoSeguimiento", ""));
                    bundleEsperandoTaxi.putString("PedidoDistancia", sharedPreferences2.getString("PedidoDistancia", ""));
                    bundleEsperandoTaxi.putString("PedidoTiempo", sharedPreferences2.getString("PedidoTiempo", ""));
                    bundleEsperandoTaxi.putString("PedidoTiempoTexto", sharedPreferences2.getString("PedidoTiempoTexto", ""));
                    bundleEsperandoTaxi.putString("PedidoTiempoCreacion", sharedPreferences2.getString("PedidoTiempoCreacion", ""));
                    bundleEsperandoTaxi.putString("ConductorId", sharedPreferences2.getString("ConductorId", ""));
                    bundleEsperandoTaxi.putString("ConductorNombre", sharedPreferences2.getString("ConductorNombre", ""));
                    bundleEsperandoTaxi.putString("ConductorFoto", sharedPreferences2.getString("ConductorFoto", ""));
                    bundleEsperandoTaxi.putString("ConductorCelular", sharedPreferences2.getString("ConductorCelular", ""));
                    bundleEsperandoTaxi.putString("ConductorCalificacion", sharedPreferences2.getString("ConductorCalificacion", ""));
                    bundleEsperandoTaxi.putString("VehiculoUnidad", sharedPreferences2.getString("VehiculoUnidad", ""));
                    bundleEsperandoTaxi.putString("VehiculoPlaca", sharedPreferences2.getString("VehiculoPlaca", ""));
                    bundleEsperandoTaxi.putString("VehiculoModelo", sharedPreferences2.getString("VehiculoModelo", ""));
                    bundleEsperandoTaxi.putString("VehiculoColor", sharedPreferences2.getString("VehiculoColor", ""));
                    bundleEsperandoTaxi.putString("VehiculoMarca", sharedPreferences2.getString("VehiculoMarca", ""));
                    bundleEsperandoTaxi.putString("VehiculoClase", sharedPreferences2.getString("VehiculoClase", ""));
                    bundleEsperandoTaxi.putString("VehiculoUnidad", sharedPreferences2.getString("VehiculoUnidad", ""));
                    bundleEsperandoTaxi.putString("VehiculoCoordenadaX", sharedPreferences2.getString("VehiculoCoordenadaX", "0.00"));
                    bundleEsperandoTaxi.putString("VehiculoCoordenadaY", sharedPreferences2.getString("VehiculoCoordenadaY", "0.00"));
                    bundleEsperandoTaxi.putString("VehiculoGPSOrientacion", sharedPreferences2.getString("VehiculoGPSOrientacion", "0"));
                    bundleEsperandoTaxi.putString("VehiculoTipoUnidadCodigo", sharedPreferences2.getString("VehiculoTipoUnidadCodigo", ""));
                    bundleEsperandoTaxi.putString("EmpresaId", sharedPreferences2.getString("EmpresaId", ""));
                    bundleEsperandoTaxi.putString("EmpresaNombre", sharedPreferences2.getString("EmpresaNombre", ""));
                    bundleEsperandoTaxi.putString("EmpresaFoto", sharedPreferences2.getString("EmpresaFoto", ""));
                    bundleEsperandoTaxi.putString("PedidoPrecio", sharedPreferences2.getString("PedidoPrecio", ""));
                    bundleEsperandoTaxi.putString("PedidoPrecioTipo", sharedPreferences2.getString("PedidoPrecioTipo", ""));
                    bundleEsperandoTaxi.putString("MonedaId", sharedPreferences2.getString("MonedaId", ""));
                    bundleEsperandoTaxi.putString("MonedaNombre", sharedPreferences2.getString("MonedaNombre", ""));
                    bundleEsperandoTaxi.putString("MonedaSimbolo", sharedPreferences2.getString("MonedaSimbolo", ""));
                    intentEsperandoTaxi.putExtras(bundleEsperandoTaxi);
                    startActivity(intentEsperandoTaxi);
                    finish();
                    break;
                // The purchase-waiting screen receives the order fields plus the purchase place
                // and detail, with the region and chosen company taken from storage rather than
                // from the in-memory fields.
                case "EsperarCompraActivity":
                    Intent intentEsperarCompraActivity = new Intent(this, EsperarCompraActivity.class);
                    Bundle bundleEsperarCompraActivity = new Bundle();
                    bundleEsperarCompraActivity.putString("PedidoId", sharedPreferences2.getString("PedidoId", ""));
                    bundleEsperarCompraActivity.putString("PedidoCoordenadaX", sharedPreferences2.getString("PedidoCoordenadaX", "0.00"));
                    bundleEsperarCompraActivity.putString("PedidoCoordenadaY", sharedPreferences2.getString("PedidoCoordenadaY", "0.00"));
                    bundleEsperarCompraActivity.putString("PedidoDireccion", sharedPreferences2.getString("PedidoDireccion", ""));
                    bundleEsperarCompraActivity.putString("PedidoReferencia", sharedPreferences2.getString("PedidoReferencia", ""));
                    bundleEsperarCompraActivity.putString("PedidoDetalle", sharedPreferences2.getString("PedidoDetalle", ""));
                    bundleEsperarCompraActivity.putString("PedidoCompraDetalle", sharedPreferences2.getString("PedidoCompraDetalle", ""));
                    bundleEsperarCompraActivity.putString("PedidoDestino", sharedPreferences2.getString("PedidoDestino", ""));
                    bundleEsperarCompraActivity.putString("PedidoDestinoCoordenadaX", sharedPreferences2.getString("PedidoDestinoCoordenadaX", "0.00"));
                    bundleEsperarCompraActivity.putString("PedidoDestinoCoordenadaY", sharedPreferences2.getString("PedidoDestinoCoordenadaY", "0.00"));
                    bundleEsperarCompraActivity.putString("PedidoLugarCompra", sharedPreferences2.getString("PedidoLugarCompra", ""));
                    bundleEsperarCompraActivity.putString("PedidoDetalle", sharedPreferences2.getString("PedidoDetalle", ""));
                    bundleEsperarCompraActivity.putString("PedidoPrecioTipo", sharedPreferences2.getString("PedidoPrecioTipo", ""));
                    bundleEsperarCompraActivity.putString("RegionId", sharedPreferences2.getString("RegionId", ""));
                    bundleEsperarCompraActivity.putString("EmpresaIdEscogido", sharedPreferences2.getString("EmpresaIdEscogido", ""));
                    intentEsperarCompraActivity.putExtras(bundleEsperarCompraActivity);
                    startActivity(intentEsperarCompraActivity);
                    finish();
                    break;

            }
        } else {

            Log.e("MainSesion20", "onResume abajo");
            //Si estoy en el google map sin ir a otra actividad
            if (googleMap != null) {

                // The camera moves only when a real location is present. "", "null" and the
                // initial "0.00" are all rejected, so a resume before any location arrives leaves
                // the camera where it is.
                if (!ClienteCoordenadaX.equals("") && !ClienteCoordenadaY.equals("") && !ClienteCoordenadaX.equals("null")  && !ClienteCoordenadaY.equals("null") && !ClienteCoordenadaX.equals("0.00")  && !ClienteCoordenadaY.equals("0.00") ) {

                    LatLng latLng = new LatLng(Double.parseDouble(ClienteCoordenadaX),  Double.parseDouble(ClienteCoordenadaY));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(latLng)    // Sets the center of the map to location user
                            .zoom(18)         // Sets the zoom
                            .tilt(30)         // Sets the tilt of the camera to 30 degrees
                            .build();         // Creates a CameraPosition from the builder
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                }
            }


            // With no pending screen, the stored order keys are wiped, including "Formulario", so
            // the next resume does not forward anywhere. Coordinates are stored as "" here rather
            // than "0.00"; a later onCreate reads "", which every guard in this class also treats
            // as not chosen. The in-memory Pedido fields that onCreate loaded are left as they
            // are.
            SharedPreferences.Editor SesionPedidoPreferences = sharedPreferences2.edit();
            SesionPedidoPreferences.putString("PedidoId", "");
            SesionPedidoPreferences.putString("PedidoCoordenadaX", "");
            SesionPedidoPreferences.putString("PedidoCoordenadaY", "");
            SesionPedidoPreferences.putString("PedidoDireccion", "");
            SesionPedidoPreferences.putString("PedidoReferencia", "");
            SesionPedidoPreferences.putString("PedidoDetalle", "");
            SesionPedidoPreferences.putString("PedidoCompraDetalle", "");
            SesionPedidoPreferences.putString("PedidoDestino", "");
            SesionPedidoPreferences.putString("PedidoDestinoCoordenadaX", "");
            SesionPedidoPreferences.putString("PedidoDestinoCoordenadaY", "");
            SesionPedidoPreferences.putString("Formulario", "");
            SesionPedidoPreferences.putString("ClientePedidoSeguimiento", "");
            SesionPedidoPreferences.apply();

        }
        // Runs on every resume after the forwarding decision, so identity, company and region
        // values written to the file while another screen was in front are picked up here.
        displayUserSettings();
    }


    /**
     * Keeps the map and runs createMapView once fine location is granted. If it is not,
     * checkPermission asks with request code 1, and onRequestPermissionsResult calls createMapView
     * after a grant.
     */
    @Override
    public void onMapReady(GoogleMap ogoogleMap) {

        Log.e("MainSesion20","onMapReady");
        googleMap =ogoogleMap;
        if(checkPermission(1)){
            createMapView();
        }
    }

    /**
     * Stops fused updates while the screen is hidden. Only a connected client can remove them, and
     * onResume requests them again through MtdIniciarMapa.
     */
    @Override
    protected void onPause(){
        super.onPause();
        Log.e("MainSesion20","onPause");
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }

    }

    /**
     * Builds a client for the location API with this activity as both the connection and the
     * failure callback. It does not connect; onResume calls connect right after, and onConnected
     * then starts the updates.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.e("MainSesion20", "buildGoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Marks the client as connected and starts fused updates, but only when fine location is
     * already granted. Otherwise checkPermission asks with code 2, whose grant leads to
     * MtdObtenerCoordenadas rather than back here.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.e("MainSesion20","onConnected");
        isGoogleApiConnected = true;
        if(checkPermission(2)) {
            MtdIniciarMapa();

        }
    }

    /**
     * Asks for a fused location about once a second with balanced power accuracy, delivered to
     * onLocationChanged. The client must already be connected and fine location granted;
     * onConnected and onResume check both before calling.
     */
    public void MtdIniciarMapa(){
        Log.e("Main20","MtdIniciarMapa");
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

    }

    /**
     * Records the newest fused location as ClienteCoordenadaX/Y strings; for example, latitude
     * -12.0464 becomes "-12.0464". It does not move the camera or change the chosen origin or
     * destination; other code reads these fields later.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation=location;
        if (mLastLocation != null) {
            double latitud = location.getLatitude();
            double longitud = mLastLocation.getLongitude();
            ClienteCoordenadaX = Double.toString(latitud);
            ClienteCoordenadaY = Double.toString(longitud);
        }
    }


    @Override
    protected void onStop(){
        super.onStop();
        Log.e("MainSesion20","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("MainSesion20","onRestart");
    }

    /**
     * Stops the polling Timer, disconnects the location client and releases the three media
     * players created in onCreate. Each of these objects may be absent, which the null tests
     * cover.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        Log.e("MainSesion20","onDestroy");
        if(timerMainSesion1!=null){timerMainSesion1.cancel(); }
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
        if (mediaPlayerOk != null) mediaPlayerOk.release();
        if (mediaPlayerError != null) mediaPlayerError.release();
        if (mediaPlayerErrorInterno != null) mediaPlayerErrorInterno.release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        Log.e("MainSesion20","onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("MainSesion20","onRestoreInstanceState");
    }

    /**
     * Builds the screen in this order: toolbar and drawer, identity from displayUserSettings,
     * order fields restored from preferences, field highlighting for origin or destination, a
     * first location read and, when enabled, the nearby-units Timer. The map is not available yet
     * at this point. It arrives later through getMapAsync in onResume, and createMapView then
     * registers the camera listeners and sets the first camera position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sesion);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's home icon to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Log.e("MainSesion20","onCreate");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(getString(R.string.app_titulo));
        // Must run before the Timer is scheduled and before the drawer header is filled, because
        // both read values loaded here: ClienteId, ClienteNombre, EmpresaIdEscogido and RegionId.
        displayUserSettings();
        PedidoTipoActividad = "Origen";
        CambioUbicacion = false;

        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        SesionIniciada = sharedPreferences2.getBoolean("SesionIniciada",false);

        // With no stored value the service type is "Taxi", which gives the order button the label
        // "Taxi" in the switch below.
        TipoServicioEscogido = sharedPreferences2.getString("TipoServicioEscogido","Taxi");


        PedidoDireccion = sharedPreferences2.getString("PedidoDireccion", "");
        PedidoReferencia = sharedPreferences2.getString("PedidoReferencia", "");
        PedidoReferencia = "";
        PedidoCoordenadaX = sharedPreferences2.getString("PedidoCoordenadaX", "0.00");
        PedidoCoordenadaY = sharedPreferences2.getString("PedidoCoordenadaY", "0.00");
        PedidoDestino = sharedPreferences2.getString("PedidoDestino", "");
        PedidoDestinoCoordenadaX = sharedPreferences2.getString("PedidoDestinoCoordenadaX", "0.00");
        PedidoDestinoCoordenadaY = sharedPreferences2.getString("PedidoDestinoCoordenadaY", "0.00");
        // Replaces the provisional "Origen" set above with the stored value; with no stored key it
        // becomes "". createMapView later sets it back to "Origen" unless ActividadBuscador is
        // "1".
        PedidoTipoActividad = sharedPreferences2.getString("PedidoTipoActividad", "");
        ActividadBuscador = sharedPreferences2.getString("ActividadBuscador", "");

        Log.e("ActividadBuscador",ActividadBuscador);
        Log.e("PedidoTipoActividad",PedidoTipoActividad);

        Log.e("PedidoCoordenadaX",PedidoCoordenadaX);
        Log.e("PedidoCoordenadaY",PedidoCoordenadaY);
        // The "1" flag is consumed from storage here but kept in memory, so it takes effect for
        // this launch only. createMapView keeps the restored PedidoTipoActividad, and the first
        // camera idle leaves the restored coordinates in place. A later launch reads "" again.
        if (ActividadBuscador.equals("1")){
            SharedPreferences.Editor SesionActividadPreferences = sharedPreferences2.edit();
            SesionActividadPreferences.putString("ActividadBuscador", "");
            SesionActividadPreferences.apply();
        }

        // Vibrar defaults to false; the other three default to true.
        PreferenciasSonido = sharedPreferences2.getBoolean("Sonido",true);
        PreferenciasVibrar = sharedPreferences2.getBoolean("Vibrar",false);
        PreferenciasVisualizarUnidades = sharedPreferences2.getBoolean("VisualizarUnidades",true);
        PreferenciasGuardarFavoritos = sharedPreferences2.getBoolean("GuardarFavoritos",true);

        txtPedidoOrigen =(TextView) findViewById(R.id.CmpMainSesionOrigen);
        txtPedidoDestino =(TextView) findViewById(R.id.CmpMainSesionDestino);
        btnMainSesionPedirTaxi = (Button) findViewById(R.id.BtnMainSesionPedirTaxi);
        txtMainSesionTotalUnidades = (TextView) findViewById(R.id.CmpMainSesionTotalUnidades);
        capContador  =(LinearLayout) findViewById(R.id.CapMainSesionContador);
        capMainSesionOrigen  =(LinearLayout) findViewById(R.id.CapMainSesionOrigen);
        capMainSesionDestino =(LinearLayout) findViewById(R.id.CapMainSesionDestino);
        imgMainSesionPedido =(ImageView) findViewById(R.id.ImgMainSesionPedido);

        fab4 = (FloatingActionButton) findViewById(R.id.fab4);
        fab5 = (FloatingActionButton) findViewById(R.id.fab5);
        fab6 = (FloatingActionButton) findViewById(R.id.fab6);
        fab = (FloatingActionButton) findViewById(R.id.fab);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab_favoritos = (FloatingActionButton) findViewById(R.id.fab_favoritos);
        fab_frecuentes = (FloatingActionButton) findViewById(R.id.fab_frecuentes);



        // Shows the restored addresses. Later camera idles replace them with reverse-geocoded
        // text.
        txtPedidoOrigen.setText(PedidoDireccion);
        txtPedidoDestino.setText(PedidoDestino);

        // Any service type not listed keeps the text that the layout gives the button.
        switch (TipoServicioEscogido){
            case "MotoTaxi":
                btnMainSesionPedirTaxi.setText("Solicitar Moto Taxi");
                break;
            case "Taxi":
                btnMainSesionPedirTaxi.setText("Taxi");
                break;
            case "Flete":
                btnMainSesionPedirTaxi.setText("Solicitar Flete");
                break;
            case "Gas":
                btnMainSesionPedirTaxi.setText("Solicitar Gas");
                break;
            case "Courier":
                btnMainSesionPedirTaxi.setText("Solicitar Courier");
                break;
            case "Compra":
                btnMainSesionPedirTaxi.setText("Delivery");
                break;
        }

        // The three players are created once here and released in onDestroy.
        mediaPlayerOk = MediaPlayer.create(this,R.raw.sou_ok);
        mediaPlayerError = MediaPlayer.create(this,R.raw.sou_error);
        mediaPlayerErrorInterno = MediaPlayer.create(this,R.raw.sou_error_interno);

        // Must come before the first checkPermission call below, which reads both context and
        // activity.
        context =getApplicationContext();
        activity = this;

        fab4.setOnClickListener(this);
        fab5.setOnClickListener(this);
        fab6.setOnClickListener(this);
        fab.setOnClickListener(this);
        fab_favoritos.setOnClickListener(this);
        fab_frecuentes.setOnClickListener(this);


        // Hides the units counter when unit display is off. The Timer below is skipped in the same
        // case, so the counter is never updated while hidden.
        if(PreferenciasVisualizarUnidades){
            capContador.setVisibility(View.VISIBLE);
        }else{
            capContador.setVisibility(View.GONE);
        }

        // Reads the best last known location into ClienteCoordenadaX/Y now if permission is held.
        // Otherwise the grant for request code 2 runs MtdObtenerCoordenadas later.
        if(checkPermission(2)){
            MtdObtenerCoordenadas();
        }
        // The drawer header shows the name loaded by displayUserSettings; it stays empty when none
        // is stored.
        View hView =  navigationView.getHeaderView(0);
        TextView CmpUsuario = (TextView) hView.findViewById(R.id.CmpUsuario);
        CmpUsuario.setText(ClienteNombre);


        SharedPreferences.Editor EditSesionActividadPreferences = sharedPreferences2.edit();

        // Normal launch: the field named by PedidoTipoActividad is highlighted. In the origin case
        // a stored pickup point is also copied into ClienteCoordenadaX/Y. This runs after
        // MtdObtenerCoordenadas, so the stored point wins over the last known location until the
        // next fused update arrives, and onResume recentres on it.
        if (!ActividadBuscador.equals("1")){
            Log.e("MainSesion20", "ActividadBuscador arriba");
            if(PedidoTipoActividad.equals("Origen")){
                capMainSesionOrigen.setBackgroundResource(R.drawable.dra_campo_origen_escogido);
                capMainSesionDestino.setBackgroundResource(R.drawable.dra_campo_origen);
                imgMainSesionPedido.setImageResource(R.mipmap.icon_origen150);
                PedidoTipoActividad = "Origen";
                if(!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")  && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00") ){
                    ClienteCoordenadaX = PedidoCoordenadaX;
                    ClienteCoordenadaY = PedidoCoordenadaY;
                    LatLng latLng = new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY));
                    if (googleMap != null) {
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)    // Sets the center of the map to location user
                                .zoom(18)         // Sets the zoom
                                .tilt(30)         // Sets the tilt of the camera to 30 degrees
                                .build();         // Creates a CameraPosition from the builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                }


            }else if(PedidoTipoActividad.equals("Destino")){
                capMainSesionOrigen.setBackgroundResource(R.drawable.dra_campo_origen);
                capMainSesionDestino.setBackgroundResource(R.drawable.dra_campo_origen_escogido);
                imgMainSesionPedido.setImageResource(R.mipmap.icon_destino150);
                PedidoTipoActividad = "Destino";
                if(!PedidoDestinoCoordenadaX.equals("") && !PedidoDestinoCoordenadaY.equals("")  && !PedidoDestinoCoordenadaX.equals("0.00")  && !PedidoDestinoCoordenadaY.equals("0.00")  ){

                }

            }

        }else{
            // Launch after a search screen: only the highlighting follows the restored
            // PedidoTipoActividad, and the coordinates are left for createMapView to centre on.
            Log.e("MainSesion20", "ActividadBuscador abajo");
            if(PedidoTipoActividad.equals("Origen")){
                capMainSesionOrigen.setBackgroundResource(R.drawable.dra_campo_origen_escogido);
                capMainSesionDestino.setBackgroundResource(R.drawable.dra_campo_origen);
                imgMainSesionPedido.setImageResource(R.mipmap.icon_origen150);
            }else if(PedidoTipoActividad.equals("Destino")){
                capMainSesionOrigen.setBackgroundResource(R.drawable.dra_campo_origen);
                capMainSesionDestino.setBackgroundResource(R.drawable.dra_campo_origen_escogido);
                imgMainSesionPedido.setImageResource(R.mipmap.icon_destino150);
            }

        }

        // The camera has not moved yet, so onCameraIdle ignores events until onCameraMove sets
        // this again.
        MovioCamara = false;
        TipoPedido = "Normal";

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // density is the factor relative to 160 dpi, such as 1.75, 2.625 or 2.75, the three values
        // the camera offset code recognises.
        screendpi = getResources().getDisplayMetrics().density;

        Log.e("displaymetrics4",String.valueOf(screendpi));

        // Polling starts one second after scheduling and repeats every five seconds on the Timer's
        // own thread. The blocking web request runs on that thread, and only the drawing is posted
        // to the UI thread with runOnUiThread. Each tick reads the fields as they are at that
        // moment, so a newly chosen origin is sent on the next poll.
        if (PreferenciasVisualizarUnidades) {


            final ArrayList<Marker> VehiculosMarker = new ArrayList<Marker>();
            // Cancels any earlier Timer so that only one polling schedule exists at a time.
            if(timerMainSesion1!=null){timerMainSesion1.cancel(); }
            timerMainSesion1 = new Timer();
            timerMainSesion1.schedule(new TimerTask()
            {
                public void run(){
                    try{
                        // The chosen origin, not the device location, is sent as the centre for
                        // nearby units; before an origin is chosen that is "0.00","0.00". On
                        // failure the call returns "", and the parse below then fails quietly.
                        String resMtdObtenerMapa = MtdObtenerMapa(EmpresaIdEscogido,RegionId,PedidoCoordenadaX,PedidoCoordenadaY,ClienteId);
                        runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                //########## UNIDADES CERCANAS #############
                                if(googleMap!=null){
                                    // clear removes every marker, including the origin and
                                    // destination markers, so each tick redraws from scratch: the
                                    // vehicle markers from the reply, plus the marker of whichever
                                    // point is not currently being chosen.
                                    googleMap.clear();
                                }
                                // With no map the tick ends here, leaving the counter text as it
                                // was.
                                if(googleMap==null) return;
                                //MARCADOR PUNTO ORIGEN / PUNTO DESTINO
                                if(PedidoTipoActividad.equals("Origen")){
                                    // While the origin is being chosen only the destination is
                                    // marked, and only if it has real coordinates; in destination
                                    // mode the roles swap.
                                    if (pedidoDestinoMarker != null) pedidoDestinoMarker.remove();
                                    if (!PedidoDestinoCoordenadaX.equals("0.00") && !PedidoDestinoCoordenadaY.equals("0.00") && !PedidoDestinoCoordenadaX.equals("") && !PedidoDestinoCoordenadaY.equals("")) {
                                        pedidoDestinoMarker = googleMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(Double.parseDouble(PedidoDestinoCoordenadaX), Double.parseDouble(PedidoDestinoCoordenadaY)))
                                                .title("Destino")
                                                .draggable(false)
                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_destino150)));
                                    }
                                }else if(PedidoTipoActividad.equals("Destino")){
                                    if (pedidoOrigenMarker != null) pedidoOrigenMarker.remove();
                                    if (!PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00") && !PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")) {
                                        pedidoOrigenMarker = googleMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY)))
                                                .title("Origen")
                                                .draggable(false)
                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_origen150)));
                                    }

                                }

                                try {
                                    int Concepto;
                                    String DestinoTipo, DestinoNombre, DestinoId, DestinoCoordenadaX, DestinoCoordenadaY, DestinoIconoUrl, DestinoOrientacion;
                                    // An empty or non-JSON reply, for example after a network
                                    // failure, throws JSONException here. The map is then left
                                    // with just the other point's marker, and the counter text is
                                    // unchanged.
                                    JSONObject json = new JSONObject(resMtdObtenerMapa);
                                    String Respuesta = json.getString("Respuesta");
                                    JSONArray rgDatos = json.getJSONArray("Datos");

                                    // Counted fresh on every tick, so units missing from the reply
                                    // disappear from both the map and the count.
                                    TotalUnidades = 0;
                                    for (int i = 0; i < rgDatos.length(); i++) {
                                        JSONObject c = rgDatos.getJSONObject(i);
                                        DestinoId = c.getString("DestinoId");
                                        DestinoNombre = c.getString("DestinoNombre");
                                        DestinoTipo = c.getString("DestinoTipo");
                                        String DestinoActividad = c.getString("DestinoActividad");
                                        DestinoCoordenadaX = c.getString("DestinoCoordenadaX");
                                        DestinoCoordenadaY = c.getString("DestinoCoordenadaY");
                                        DestinoIconoUrl = c.getString("DestinoIconoUrl");
                                        DestinoOrientacion = c.getString("DestinoOrientacion");

                                        // An empty orientation draws the icon unrotated, while a
                                        // value such as "90" turns the marker 90 degrees
                                        // clockwise.
                                        int Orientacion = 0;
                                        if(!DestinoOrientacion.equals("")){
                                            Orientacion = Integer.valueOf(DestinoOrientacion);
                                        }

                                        // Entries with an empty coordinate are skipped and not
                                        // counted.
                                        if (!DestinoCoordenadaX.equals("") && !DestinoCoordenadaY.equals("") && DestinoCoordenadaX != null && DestinoCoordenadaY != null) {
                                            // Each listed DestinoTipo code adds one to the count
                                            // and draws a marker with its own icon resource; any
                                            // other code draws nothing and is not counted. For
                                            // example, three entries of types "99", "103" and
                                            // "200" draw two markers and give TotalUnidades 2.
                                            switch (DestinoTipo) {
                                                case "99":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi150)));
                                                    break;
                                                case "100":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_taxi_station_wagon150)));
                                                    break;
                                                case "103":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));
                                                    break;
                                                case "104":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto_taxi150)));
                                                    break;
                                                case "105":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_seguridad150)));
                                                    break;
                                                case "106":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gas150)));
                                                    break;
                                                case "107":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_moto150)));
                                                    break;
                                                case "108":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mudanza150)));
                                                    break;
                                                case "109":
                                                    TotalUnidades = TotalUnidades+1;
                                                    googleMap.addMarker(new MarkerOptions()
                                                            .position(new LatLng(Double.parseDouble(DestinoCoordenadaX), Double.parseDouble(DestinoCoordenadaY)))
                                                            .title(DestinoNombre)
                                                            .draggable(false)
                                                            .rotation(Orientacion)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mujer150)));
                                                    break;
                                            }
                                        }

                                    }

                                    // Markers are drawn before the reply code is read, so they
                                    // appear whatever the code. Only M004 updates the counter; for
                                    // example, two counted units show "(2) Unidades Cercanas".
                                    // M005, M006 and any other code leave the previous text.
                                    switch (Respuesta) {
                                        case "M004":
                                            Concepto =0;
                                            break;
                                        case "M005":
                                            Concepto =1;
                                            break;
                                        case "M006":
                                            Concepto =2;
                                            break;
                                        default:
                                            Concepto =-1;
                                            break;
                                    }

                                    switch (Concepto) {
                                        case 0:
                                            txtMainSesionTotalUnidades.setText("(" + String.valueOf(TotalUnidades) + ") Unidades Cercanas");


                                            break;
                                        case 1:

                                            break;
                                        case 2:

                                            break;
                                    }
                                } catch (JSONException e) {
                                    Log.e("MsgMainSesion17",e.toString());
                                    e.printStackTrace();
                                }

                                //##########FIN UNIDADES CERCANAS #############
                            }
                        });
                    }catch (Exception e){Log.e("MsgMainSesion18",e.toString());}
                }
            }, 1000, 5000);
        }


        // For accounts whose stored origin equals the literal tested here, the change-password
        // entry is hidden from the drawer menu.
        if(ClienteOrigenCuenta.equals("Facebook")){
            mNavigationView = (NavigationView) findViewById(R.id.nav_view);
            Menu nav_Menu = mNavigationView.getMenu();
            nav_Menu.findItem(R.id.nav_actualizar_contrasena).setVisible(false);
        }

        // These two image buttons open the list-based search screens directly, without the choice
        // dialog that onClick_CmpMainSesionOrigenBuscar and onClick_CmpMainSesionDestinoBuscar
        // show.
        ImageButton BtnMainSesionOrigenBuscar = (ImageButton) findViewById(R.id.BtnMainSesionOrigenBuscar);
        BtnMainSesionOrigenBuscar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onClick_CmpMainSesionOrigenBuscar2();
            }
        });

        ImageButton BtnMainSesionDestinoBuscar = (ImageButton) findViewById(R.id.BtnMainSesionDestinoBuscar);
        BtnMainSesionDestinoBuscar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onClick_CmpMainSesionDestinoBuscar2();
            }
        });

    }

    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final boolean hideMarker) {
        Log.e("MainSesion20", "animateMarker");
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
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * toPosition.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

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
     * Back first closes an open drawer. Only when the drawer is already closed does it fall
     * through to the default handling and leave the screen.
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_sesion, menu);
        return true;
    }

    /**
     * The call action needs CALL_PHONE. Without it, checkPermission asks with code 3, and the
     * grant calls FncLlamarCentral, so a single tap can still end in a call after the permission
     * dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_llamar) {
            if(checkPermission(3)){
                FncLlamarCentral();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts an immediate call to the number in the app_contacto_telefono resource. Any exception
     * on the way, such as a missing permission or no activity to handle the call, becomes a toast
     * with the exception text instead of being thrown.
     */
    public void FncLlamarCentral(){
        try{
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel: " + getString(R.string.app_contacto_telefono)));
            startActivity(callIntent);
        }catch (Exception e){
            FncMostrarToast(e.toString());
        }
    }

    /**
     * Most entries start another activity and finish this one. The favourites entry waits for a
     * web reply first, while the about, logout and share entries open a dialog or chooser without
     * finishing. In every case the drawer is closed afterwards, and true is returned so the item
     * shows as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_actualizar_cuenta) {
            Intent mActualizarCuenta = new Intent(MainSesionActivity.this, ModificarCuentaActivity.class);
            MainSesionActivity.this.startActivity(mActualizarCuenta);
            MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            MainSesionActivity.this.finish();
        } else if (id == R.id.nav_actualizar_contrasena) {
            Intent mActualizarContrasena = new Intent(MainSesionActivity.this, ModificarContrasenaActivity.class);
            MainSesionActivity.this.startActivity(mActualizarContrasena);
            MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            MainSesionActivity.this.finish();
        } else if (id == R.id.nav_favoritos) {
            // This spinner can be dismissed with back, but the request still completes and can
            // still open the favourites screen when it returns.
            final ProgressDialog PrgMainSesion = new ProgressDialog(this);
            PrgMainSesion.setIcon(R.mipmap.ic_launcher);
            PrgMainSesion.setMessage("Cargando...");
            PrgMainSesion.setCancelable(true);
            PrgMainSesion.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgMainSesion.show();

            new Thread() {
                public void run() {
                    try {

                        // Runs on a worker thread because the request blocks for up to the connect
                        // and read timeouts. The chosen origin, not the device location, is sent
                        // as the client's coordinates.
                        final String resActualizarClienteCoordenada = MtdActualizarClienteCoordenada(ClienteId,PedidoCoordenadaX,PedidoCoordenadaY);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String Respuesta = "",RegionNombre="",RegionId="",SectorNombre ="",SectorId="";
                                // If parsing fails, for example on the "" returned after a network
                                // error, Respuesta stays "" and the default branch shows the
                                // internal-error toast.
                                try {
                                    //##### OBTIENE LOS DATOS ENVIADOS DESDE EL SERVIDOR JSON #####
                                    JSONObject json = new JSONObject(resActualizarClienteCoordenada);
                                    Respuesta = json.getString("Respuesta");
                                    String ClienteId = json.getString("ClienteId");
                                    RegionNombre = json.getString("RegionNombre");
                                    RegionId = json.getString("RegionId");
                                    SectorNombre = json.getString("SectorNombre");
                                    SectorId = json.getString("SectorId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                //#### CIERRA PROGRESSBAR ########
                                PrgMainSesion.cancel();

                                switch (Respuesta) {

                                    // On C020 the region is saved to preferences and passed on,
                                    // together with the sector and the chosen company, to the
                                    // favourites screen, which replaces this one. C021 and C022
                                    // each show their own toast, C016 and C017 do nothing, and any
                                    // other code shows the internal error.
                                    case "C020":
                                        //############ GUARDA LA REGION EN LAS PREFERENCIAS #############
                                        SharedPreferences.Editor RegionPreferences = sharedPreferences2.edit();
                                        RegionPreferences.putString("RegionNombre", RegionNombre.trim());
                                        RegionPreferences.putString("RegionId", RegionId.trim());
                                        RegionPreferences.apply();

                                        Intent favoritos = new Intent(MainSesionActivity.this ,FavoritosActivity.class);
                                        Bundle oBundle = new Bundle();
                                        oBundle.putString("RegionNombre",RegionNombre);
                                        oBundle.putString("RegionId",RegionId);
                                        oBundle.putString("SectorNombre",SectorNombre);
                                        oBundle.putString("SectorId",SectorId);
                                        oBundle.putString("EmpresaIdEscogido", EmpresaIdEscogido);
                                        oBundle.putString("EmpresaNombreEscogido", EmpresaNombreEscogido);
                                        oBundle.putString("EmpresaFotoEscogido", EmpresaFotoEscogido);
                                        favoritos.putExtras(oBundle);
                                        MainSesionActivity.this.startActivity(favoritos);
                                        MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                        MainSesionActivity.this.finish();
                                        break;
                                    case "C021":
                                        FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                        break;
                                    case "C022":
                                        FncMostrarToast("No se ha podido identificar el sector en donde se encuentra.");
                                        break;
                                    case "C017":
                                    case "C016":
                                        break;

                                    default:
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;

                                }


                            }
                        });

                    } catch (Exception e) {
                        Log.e("PedirTaxiMsg",e.toString());
                    }
                }
            }.start();
        } else if (id == R.id.nav_historial) {
            Intent mHistorial = new Intent(MainSesionActivity.this, HistorialActivity.class);

            MainSesionActivity.this.startActivity(mHistorial);
            MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            MainSesionActivity.this.finish();
        } else if (id == R.id.nav_registrar_reclamo) {
            Intent mRegistrarReclamo = new Intent(MainSesionActivity.this, RegistrarReclamoActivity.class);
            MainSesionActivity.this.startActivity(mRegistrarReclamo);
            MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            MainSesionActivity.this.finish();

        } else if (id == R.id.nav_mis_preferencias) {
            Intent mRegistrarReclamo = new Intent(MainSesionActivity.this, MisPreferenciasActivity.class);
            MainSesionActivity.this.startActivity(mRegistrarReclamo);
            MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            MainSesionActivity.this.finish();

        } else if (id == R.id.nav_acerca_de) {
            FncMostrarAcercaDe();
        } else if (id == R.id.nav_salir_cuenta) {
            //############ CIERRA SESION #############
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Asks for confirmation first. On "Si" the identity fields are blanked and saved
            // through saveUserSettings, both session flags are stored as false, and MainActivity
            // replaces this screen. Identificador, ClienteFoto and the stored order, company and
            // region keys keep their values. "No" only closes the dialog.
            builder.setTitle(getString(R.string.alert_title));
            builder.setMessage("¿Realmente deseas cerrar sesión?");
            builder.setCancelable(false);
            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClienteId = "";
                    ClienteNombre = "";
                    ClienteCelular = "";
                    ClienteEmail = "";
                    ClienteNumeroDocumento = "";
                    saveUserSettings();
                    SharedPreferences preferences = getSharedPreferences(getString(R.string.app_id), 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("SesionIniciada", false);
                    editor.putBoolean("PrimeraVez", false);
                    editor.apply();
                    Intent actividadSalir = new Intent(MainSesionActivity.this, MainActivity.class);
                    startActivity(actividadSalir);
                    finish();
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (id == R.id.nav_salir) {
            //############ SALIR DE LA APP #############
            Intent salir = new Intent(Intent.ACTION_MAIN);
            // Sends the user to the home screen after finishing this activity, leaving the app's
            // task in the background.
            salir.addCategory(Intent.CATEGORY_HOME);
            salir.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            salir.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(salir);
        } else if (id == R.id.nav_compartir) {

            // Shares two string resources as plain text through the system chooser; this screen
            // stays open.
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_compartir));
            share.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.app_compartir_sub));

            startActivity(Intent.createChooser(share, getString(R.string.alert_title)));
        }

        // Runs for every item, including the ones that have already called finish.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Returns true when the permission for the given request code is already held, or on API 22
     * and below, where any code returns true. Otherwise it starts the asynchronous request and
     * returns false; the caller does nothing now, and onRequestPermissionsResult resumes the
     * action for that code after a grant. Codes 1 and 2 check the same fine-location permission
     * and differ only in what is resumed. Code 3 checks CALL_PHONE, and any other code returns
     * false on newer APIs without asking.
     */
    private boolean checkPermission(int miPermiso){
        Log.e("MainSesion10", "VERIFICAR PERMISO");
        boolean success = true;
        // Runtime requests exist only from API 23 on. Below that, success stays true whatever the
        // code.
        if (Build.VERSION.SDK_INT > 22){
            switch (miPermiso){
                case 1:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("MainSesion10", "1AAA");
                    } else {
                        success = false;
                        ActivityCompat.requestPermissions(activity,new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},miPermiso);
                        Log.e("MainSesion10", "1BBB");
                    }
                    break;
                case 2:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("MainSesion10", "2AAA");
                    } else {
                        success = false;
                        ActivityCompat.requestPermissions(activity,new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},miPermiso);
                        Log.e("MainSesion10", "2BBB");
                    }
                    break;
                case 3:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("MainSesion10", "3AAA");
                    } else {
                        success = false;
                        ActivityCompat.requestPermissions(activity,new String[]{android.Manifest.permission.CALL_PHONE},miPermiso);
                        Log.e("MainSesion10", "3BBB");
                    }
                    break;
                default:
                    success = false;
                    break;
            }
        }
        return success;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            Log.e("MainSesion10", "PERMISO ACEPTADO");
            switch (requestCode){
                case 1:
                    createMapView();
                    break;
                case 2:
                    MtdObtenerCoordenadas();
                    break;
                case 3:
                    FncLlamarCentral();
                    break;
            }
        }else{
            Log.e("MainSesion10", "PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }

    /**
     * IS TRACKING GPS POR COORDENADAS
     *
     */
    public void MtdObtenerCoordenadas() {

        // Reads the current position from the last known locations, but only when the GPS provider
        // is enabled. It also registers a MainSesionListener for GPS updates with no minimum time
        // or distance and hands it this activity. With GPS off, it offers to open the location
        // settings and reads nothing.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Getting GPS status
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGPSEnabled) {
            // GET THE LOCATION FROM EVERY INTERVAL.
            // 1- MILLISECONDS AFTER WHICH A NEW LOCATION WILL BE GENERATED
            // 2- DISTANCE IN METERS AFTER WHICH NEW LOCATION WILL BE GENERATED
            MainSesionListener listener = new MainSesionListener();
            listener.setMainSesionActivity(this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener);

            // The network location is read even though only GPS was tested. If both are null,
            // ClienteCoordenadaX/Y keep their previous values.
            Location loc = locationManager.getLastKnownLocation(gpsLocationProvider);
            Location loc2 = locationManager.getLastKnownLocation(networkLocationProvider);

            // No GPS reading: the network one is used if it exists.
            if (loc == null)
            {
                // GPS = NULL ENTONCES COGE LAS COORDENADAS DE LAS REDES
                if (loc2 != null)
                {

                    ClienteCoordenadaX = Double.toString(loc2.getLatitude());
                    ClienteCoordenadaY = Double.toString(loc2.getLongitude());
                }
            }
            else
            {

                // GPS != NULL
                if (loc2 == null)
                {
                    // Only the GPS reading exists, so it is used as it is.
                    ClienteCoordenadaX = Double.toString(loc.getLatitude());
                    ClienteCoordenadaY = Double.toString(loc.getLongitude());
                }
                else {
                    //GPS != NULL && RED != NULL
                    // COGE LA MAYOR PRECISION
                    float precision = loc.getAccuracy();
                    float precision2 = loc2.getAccuracy();
                    // Accuracy is a radius in metres, so the smaller value is the better reading.
                    // For example, GPS at 25 m against network at 40 m picks GPS, and a tie also
                    // picks GPS.
                    if (precision<=precision2)
                    {
                        ClienteCoordenadaX = Double.toString(loc.getLatitude());
                        ClienteCoordenadaY = Double.toString(loc.getLongitude());
                    }
                    else
                    {
                        ClienteCoordenadaX = Double.toString(loc2.getLatitude());
                        ClienteCoordenadaY = Double.toString(loc2.getLongitude());
                    }
                }

            }

        }
        else {
            // A prompt that cannot be cancelled: "Activar" opens the location settings and
            // "Cancelar" closes it. In neither case are coordinates read during this call.
            AlertDialog.Builder mensaje = new AlertDialog.Builder(this);
            mensaje.setMessage("Su GPS esta desactivado. ¿Desea activarlo ahora?")
                    .setCancelable(false)
                    .setPositiveButton("Activar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {

                            // Opens the system location settings over this screen. onResume runs
                            // again when the user returns, but it does not call this method.
                            Intent gpsOptionsIntent = new Intent( android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(gpsOptionsIntent);
                        }
                    });
            mensaje.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {dialog.cancel();}});

            final AlertDialog alert = mensaje.create();
            alert.show();
        }
    }

    /**
     * Configures the ready map: UI controls and padding, the my-location button handler, the
     * camera idle and move listeners that write the chosen point, and the first camera position.
     * Unless a search result is being restored (ActividadBuscador "1"), it first resets the mode
     * to "Origen" and stores that. A stored "Destino" is therefore kept only after a search.
     */
    private void createMapView() {

        if (!ActividadBuscador.equals("1")) {
            PedidoTipoActividad = "Origen";
            SharedPreferences.Editor PedidoTipoActividadPreferences = sharedPreferences2.edit();
            PedidoTipoActividadPreferences.putString("PedidoTipoActividad", PedidoTipoActividad.trim());
            PedidoTipoActividadPreferences.apply();

        }

        try {
            if (googleMap != null) {
                DisplayMetrics dMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
                int width = dMetrics.widthPixels;
                int height = dMetrics.heightPixels;

                // Needs fine location granted; both callers reach this only after checkPermission
                // succeeds or after a grant for code 1.
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setZoomControlsEnabled(true);

                // Pads 50 px at the top and 550 px at the bottom. The map lays out its controls
                // and camera centre within the padded area, so the visual centre sits above the
                // middle of the screen.
                googleMap.setPadding(0, 50, 0, 550);


                // Compass and zoom controls are enabled together with the my-location button,
                // whose click is handled just below.
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.getUiSettings().setCompassEnabled(true);
                // Replaces the default my-location behaviour: returning true stops the map from
                // centring on its own, and this handler animates to the location at zoom 18 and
                // tilt 30 instead.
                googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                    @Override
                    public boolean onMyLocationButtonClick() {

                        Log.e("MyLocationButton ","setOnMyLocationButtonClickListener");

                        Log.e("displaymetrics4",String.valueOf(screendpi));
                        // getMyLocation returns null while the map has no location, and then only
                        // a toast is shown.
                        Location mylocation = googleMap.getMyLocation();
                        if (mylocation == null) {
                            FncMostrarToast("No se pudo obtener su ubicación");
                            return true;
                        }
                        double get_lat1 = mylocation.getLatitude();
                        double get_long1 = mylocation.getLongitude();
                        Double ajuste1 = 0.000;
                        Double ajuste2 = 0.000;
                        float zoomlevel = googleMap.getCameraPosition().zoom;
                        Log.e("zoomlevel4",String.valueOf(zoomlevel));

                        Double nuevacoordenadaX = get_lat1 - ajuste1;
                        Double nuevacoordenadaY = get_long1 - ajuste2;

                        // A latitude offset is added only at density 2.75 or 1.75, and only when
                        // the current zoom, read before animating, is exactly 18. For example, at
                        // 2.75 a location at latitude -12.04640 gives a camera target of
                        // -12.04575. The idle handler then subtracts 0.00066 and stores -12.04641
                        // as the point, unless the skip flag is set. At any other zoom or density
                        // the target is the location itself.
                        if(screendpi==2.75){
                            if(zoomlevel==18){
                                Double ajuste3 = 0.00065;
                                Double ajuste4 = 0.000;
                                 nuevacoordenadaX = get_lat1 + ajuste3;
                                 nuevacoordenadaY = get_long1 - ajuste4;
                            }

                        }else if(screendpi==1.75){

                            if(zoomlevel==18){
                                Double ajuste3 = 0.001;
                                Double ajuste4 = 0.000;
                                 nuevacoordenadaX = get_lat1 + ajuste3;
                                 nuevacoordenadaY = get_long1 - ajuste4;
                            }

                        }



                        // A coordinate of exactly 0.0 on either axis is treated as no location,
                        // and only the toast is shown.
                        if (nuevacoordenadaX != 0.0 & nuevacoordenadaY != 0.0) {
                            if (googleMap != null) {
                                LatLng latLng = new LatLng(nuevacoordenadaX, nuevacoordenadaY);

                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(latLng)    // Sets the center of the map to location user
                                        .zoom(18)         // Sets the zoom
                                        .tilt(30)         // Sets the tilt of the camera to 30 degrees
                                        .build();         // Creates a CameraPosition from the builder
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            } else {
                                Log.e("CambioUbicacion", "Google Map Error");
                            }
                        }else{
                            //CONFIGURACION DE COORDENADAS UBICACION
                            FncMostrarToast("No se pudo obtener su ubicación");
                        }
                        return true;
                    }
                });

                // Turns the camera centre into the chosen point once the camera stops. Nothing
                // happens until the camera has moved at least once. After a programmatic search
                // move (ActividadBuscador "1") that one idle is skipped and the flag cleared.
                // Otherwise the target latitude is shifted by an offset that depends on density
                // and zoom, stored into the origin or destination pair, and reverse-geocoded on a
                // background thread.
                googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener(){
                    @Override
                    public void onCameraIdle() {
                        if(MovioCamara){
                            Log.e("CameraIdleListener ","Detenido..");
                            Log.e("PedidoTipoActividad ",PedidoTipoActividad);
                            Log.e("ActividadBuscador ",ActividadBuscador);
                            Log.e("screendpi",String.valueOf(screendpi));
                            if(!ActividadBuscador.equals("1")) {
                                // The target here is the centre of the padded map area after the
                                // move has ended.
                                CameraPosition miPosicion = googleMap.getCameraPosition();
                                if (miPosicion!=null)
                                {
                                    Double nuevacoordenadaX,nuevacoordenadaY;

                                    // Zoom is compared exactly against whole levels, so a
                                    // fractional zoom such as 17.4 falls to the final else and
                                    // uses 0.00545.
                                    float zoomlevel = googleMap.getCameraPosition().zoom;
                                    Log.e("zoomlevel ",String.valueOf(zoomlevel));
                                    Double ajuste1 = 0.000;
                                    Double ajuste2 = 0.000;
                                    // Densities 2.75 and 2.625 use the same table; 1.75 differs
                                    // only at zoom 18, where it uses 0.0011. Each value is
                                    // subtracted from the target latitude, and the longitude is
                                    // left unchanged. For example, at density 2.625 and zoom 16 a
                                    // target latitude of -12.00000 gives -12.00265.
                                    if(screendpi==2.75){
                                        if(zoomlevel == 21){
                                            ajuste1 = 0.00008;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 20){
                                            ajuste1 = 0.00017;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 19){
                                            ajuste1 = 0.00033;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 18){
                                            ajuste1 = 0.00066;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 17){
                                            ajuste1 = 0.00145;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 16){
                                            ajuste1 = 0.00265;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 15){
                                            ajuste1 = 0.00545;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 14){
                                            ajuste1 = 0.011;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 13){
                                            ajuste1 = 0.0218;
                                            ajuste2 = 0.000;
                                        }else{
                                            ajuste1 = 0.00545;
                                            ajuste2 = 0.000;
                                        }
                                        nuevacoordenadaX = miPosicion.target.latitude - ajuste1;
                                        nuevacoordenadaY = miPosicion.target.longitude - ajuste2;
                                    }else  if(screendpi==1.75){

                                        if(zoomlevel == 21){
                                            ajuste1 = 0.00008;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 20){
                                            ajuste1 = 0.00017;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 19){
                                            ajuste1 = 0.00033;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 18){
                                            ajuste1 = 0.0011;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 17){
                                            ajuste1 = 0.00145;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 16){
                                            ajuste1 = 0.00265;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 15){
                                            ajuste1 = 0.00545;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 14){
                                            ajuste1 = 0.011;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 13){
                                            ajuste1 = 0.0218;
                                            ajuste2 = 0.000;
                                        }else{
                                            ajuste1 = 0.00545;
                                            ajuste2 = 0.000;
                                        }
                                        nuevacoordenadaX = miPosicion.target.latitude - ajuste1;
                                        nuevacoordenadaY = miPosicion.target.longitude - ajuste2;
                                    }else  if(screendpi==2.625){

                                        if(zoomlevel == 21){
                                            ajuste1 = 0.00008;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 20){
                                            ajuste1 = 0.00017;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 19){
                                            ajuste1 = 0.00033;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 18){
                                            ajuste1 = 0.00066;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 17){
                                            ajuste1 = 0.00145;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 16){
                                            ajuste1 = 0.00265;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 15){
                                            ajuste1 = 0.00545;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 14){
                                            ajuste1 = 0.011;
                                            ajuste2 = 0.000;
                                        }else if(zoomlevel == 13){
                                            ajuste1 = 0.0218;
                                            ajuste2 = 0.000;
                                        }else{
                                            ajuste1 = 0.00545;
                                            ajuste2 = 0.000;
                                        }
                                        nuevacoordenadaX = miPosicion.target.latitude - ajuste1;
                                        nuevacoordenadaY = miPosicion.target.longitude - ajuste2;
                                    }else{
                                        // At any other density the camera target is used
                                        // unchanged.
                                        nuevacoordenadaX = miPosicion.target.latitude;
                                        nuevacoordenadaY = miPosicion.target.longitude;
                                    }
                                    if (PedidoTipoActividad.equals("Origen")) {
                                        // Stored with Double.toString, so a latitude of -12.00265
                                        // becomes "-12.00265". The poll, the order requests and
                                        // the search hand-offs read these strings later.
                                        PedidoCoordenadaX = Double.toString(nuevacoordenadaX);
                                        PedidoCoordenadaY = Double.toString(nuevacoordenadaY);
                                        //#CONFIGURACION DE COORDENADAS
                                        Log.e("PedidoCoordenadaX",PedidoCoordenadaX);
                                        Log.e("PedidoCoordenadaY",PedidoCoordenadaY);
                                        if(!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")  && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00") ){
                                            // Final copies let the worker thread and the UI check
                                            // below use exactly the values stored above.
                                            final Double Latitude = nuevacoordenadaX;
                                            final Double Longitude = nuevacoordenadaY;
                                            // Reverse geocoding blocks on I/O, so it runs on a
                                            // thread of its own, and a new thread starts for every
                                            // idle that sets a point.
                                            Thread thread = new Thread() {
                                                public void run() {
                                                    try {
                                                        Geocoder geocoder;
                                                        List<Address> addresses;
                                                        geocoder = new Geocoder(MainSesionActivity.this, Locale.getDefault());
                                                        try {
                                                            // Asks for at most one address. An empty list leaves
                                                            // the old address text. An IOException, for example
                                                            // with no network or no geocoder backend, is printed
                                                            // and likewise changes nothing.
                                                            addresses = geocoder.getFromLocation(Latitude, Longitude, 1);
                                                            if(!addresses.isEmpty()) {
                                                                Log.e("CameraIdleListener ","Detenido..5");
                                                                final Address direccion = addresses.get(0);
                                                                // The address is applied on the UI thread, the only
                                                                // thread allowed to change the text view.
                                                                runOnUiThread(new Runnable() {
                                                                    public void run() {
                                                                        // Only the first address line is used. The
                                                                        // coordinates stored above remain even when this
                                                                        // lookup fails. A lookup that ends after a newer
                                                                        // point was stored is dropped.
                                                                        if (!PedidoCoordenadaX.equals(Double.toString(Latitude)) || !PedidoCoordenadaY.equals(Double.toString(Longitude))) return;
                                                                        PedidoDireccion  = direccion.getAddressLine(0);
                                                                        txtPedidoOrigen.setText(PedidoDireccion);
                                                                    }
                                                                });
                                                            }else{
                                                                Log.e("CameraIdleListener ","Detenido..6");
                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            };
                                            thread.start();
                                        }

                                    } else if (PedidoTipoActividad.equals("Destino")) {
                                        // Logs the previous destination before overwriting it with
                                        // the adjusted camera centre.
                                        Log.e("PDestinoCoordenadaX",PedidoDestinoCoordenadaX);
                                        Log.e("PDestinoCoordenadaY",PedidoDestinoCoordenadaY);
                                        PedidoDestinoCoordenadaX = Double.toString(nuevacoordenadaX);
                                        PedidoDestinoCoordenadaY = Double.toString(nuevacoordenadaY);
                                        //#CONFIGURACION DE COORDENADAS

                                        if(!PedidoDestinoCoordenadaX.equals("") && !PedidoDestinoCoordenadaY.equals("")  && !PedidoDestinoCoordenadaX.equals("0.00") && !PedidoDestinoCoordenadaY.equals("0.00") ){

                                            final Double Latitude = nuevacoordenadaX;
                                            final Double Longitude = nuevacoordenadaY;
                                            Thread thread = new Thread() {
                                                public void run() {
                                                    try {
                                                        Geocoder geocoder;
                                                        List<Address> addresses;
                                                        geocoder = new Geocoder(MainSesionActivity.this, Locale.getDefault());
                                                        try {
                                                            addresses = geocoder.getFromLocation(Latitude, Longitude, 1);
                                                            if(!addresses.isEmpty()) {
                                                                final Address direccion = addresses.get(0);
                                                                runOnUiThread(new Runnable() {
                                                                    public void run() {
                                                                        // Uses the same test as the origin lookup. Both
                                                                        // sides come from Double.toString of the same
                                                                        // doubles, so an unchanged point always matches.
                                                                        if (!PedidoDestinoCoordenadaX.equals(Double.toString(Latitude)) || !PedidoDestinoCoordenadaY.equals(Double.toString(Longitude))) return;
                                                                        PedidoDestino  = direccion.getAddressLine(0);
                                                                        txtPedidoDestino.setText(PedidoDestino);
                                                                    }
                                                                });
                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            };
                                            thread.start();
                                        }
                                    }else{
                                        Log.e("PedidoTipoActividad ","Vacio");
                                    }

                                }else{
                                    FncMostrarToast("No se pudo obtener su ubicación");
                                }
                            }

                            // The skip flag is cleared by whichever idle comes next, so exactly
                            // one idle after it is set leaves the coordinates alone.
                            if (ActividadBuscador.equals("1")) {
                                ActividadBuscador = "";
                            }
                        }
                    }

                });

                // Called repeatedly during both gestures and animations, so any camera movement
                // arms onCameraIdle.
                googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener()
                {
                    @Override
                    public void onCameraMove()
                    {
                        MovioCamara = true;
                        if (!ActividadBuscador.equals("1")) {
                            if(googleMap.getCameraPosition()!=null){
                                CambioUbicacion = true;
                            }
                        }
                    }
                });

                googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
                {
                    public void onInfoWindowClick(Marker marker)
                    {
                    }
                });
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.getTitle().equals("");

                        // return false to indicate we have not consumed the event and that we wish
                        // for the default behavior to occur (which is for the camera to move such
                        // that the marker is centered and for the marker's info window to open, if
                        // it has one).
                        return false;
                    }
                });
                Log.e("MainSesion20", "Enfocando Camara");
                Log.e("PedidoTipoActividad", PedidoTipoActividad);
                Log.e("PedidoCoordenadaX", PedidoCoordenadaX);
                Log.e("PedidoCoordenadaY", PedidoCoordenadaY);
                Log.e("PedDestinoCoordenadaX", PedidoDestinoCoordenadaX);
                Log.e("PedDestinoCoordenadaY", PedidoDestinoCoordenadaY);
                // First camera position: in origin mode it centres on the stored origin if
                // present, otherwise on the client's location; in destination mode on the stored
                // destination, otherwise the location. These animations trigger onCameraMove and
                // then onCameraIdle. That idle rewrites the point with the offset unless
                // ActividadBuscador is "1".
                if(PedidoTipoActividad.equals("Origen")){
                    Log.e("MainSesion20", "Enfocando Camara 22");
                    if(!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")  && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00") ){
                        Log.e("MainSesion20", "Enfocando Camara 23");
                        LatLng latLng = new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY));
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)    // Sets the center of the map to location user
                                .zoom(18)         // Sets the zoom
                                .tilt(30)         // Sets the tilt of the camera to 30 degrees
                                .build();         // Creates a CameraPosition from the builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                    }else if(!ClienteCoordenadaX.equals("") && !ClienteCoordenadaY.equals("") && !ClienteCoordenadaX.equals("0.00") && !ClienteCoordenadaY.equals("0.00") ){
                        LatLng latLng = new LatLng(Double.parseDouble(ClienteCoordenadaX), Double.parseDouble(ClienteCoordenadaY));
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)    // Sets the center of the map to location user
                                .zoom(18)         // Sets the zoom
                                .tilt(30)         // Sets the tilt of the camera to 30 degrees
                                .build();         // Creates a CameraPosition from the builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }

                }else if(PedidoTipoActividad.equals("Destino")){
                    if(!PedidoDestinoCoordenadaX.equals("") && !PedidoDestinoCoordenadaY.equals("")  && !PedidoDestinoCoordenadaX.equals("0.00") && !PedidoDestinoCoordenadaY.equals("0.00") ){
                        LatLng latLng = new LatLng(Double.parseDouble(PedidoDestinoCoordenadaX), Double.parseDouble(PedidoDestinoCoordenadaY));
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)    // Sets the center of the map to location user
                                .zoom(18)         // Sets the zoom
                                .tilt(30)         // Sets the tilt of the camera to 30 degrees
                                .build();         // Creates a CameraPosition from the builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }else if(!ClienteCoordenadaX.equals("") && !ClienteCoordenadaY.equals("") && !ClienteCoordenadaX.equals("0.00") && !ClienteCoordenadaY.equals("0.00") ){
                        LatLng latLng = new LatLng(Double.parseDouble(ClienteCoordenadaX), Double.parseDouble(ClienteCoordenadaY));
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)    // Sets the center of the map to location user
                                .zoom(18)         // Sets the zoom
                                .tilt(30)         // Sets the tilt of the camera to 30 degrees
                                .build();         // Creates a CameraPosition from the builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                }else{
                        // With neither mode set, the camera goes to the client's coordinates
                        // whenever both strings are non-empty.
                        if(!ClienteCoordenadaX.equals("") && !ClienteCoordenadaY.equals("")){
                        LatLng latLng = new LatLng(Double.parseDouble(ClienteCoordenadaX), Double.parseDouble(ClienteCoordenadaY));
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(latLng)    // Sets the center of the map to location user
                                .zoom(18)         // Sets the zoom
                                .tilt(30)         // Sets the tilt of the camera to 30 degrees
                                .build();         // Creates a CameraPosition from the builder
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }

                }
                if (googleMap == null) {
                    FncMostrarToast("Ha ocurrido un error cargando el mapa.");
                }
            }
        }catch (NullPointerException exception){
            // Only a NullPointerException during setup is caught and shown; other exceptions
            // propagate.
            FncMostrarToast("Ha ocurrido un error cargando el mapa: "+exception.toString());
            Log.e("ErrorMap",exception.toString());
        }

    }
    // ######### FUNCIONES DE USO GENERAL ########

    private void FncMostrarAcercaDe(){
        // Shows the app title with the app_version string resource; the button only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(oCerrar) finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void FncMostrarToast(String oMensaje){
        // Long-duration toast, used for every user-facing error message on this screen.
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears the chosen origin and switches to choosing the destination on the map. The origin is
     * now "0.00", so FncMainSesionDestinoBuscar draws no origin marker; it recentres only if a
     * destination exists.
     */
    public void onClick_CmpMainSesionOrigenLimpiar(View view)
    {
        PedidoDireccion = "";
        PedidoCoordenadaX = "0.00";
        PedidoCoordenadaY = "0.00";
        if(pedidoOrigenMarker!=null) pedidoOrigenMarker.remove();
        txtPedidoOrigen.setText(PedidoDireccion);
        FncMainSesionDestinoBuscar();
    }

    /**
     * Clears the destination and switches to choosing the origin. FncMainSesionOrigenBuscar then
     * draws no destination marker and recentres on the origin if one is set.
     */
    public void onClick_CmpMainSesionDestinoLimpiar(View view)
    {
        PedidoDestino = "";
        PedidoDestinoCoordenadaX = "0.00";
        PedidoDestinoCoordenadaY = "0.00";
        if(pedidoDestinoMarker!=null) pedidoDestinoMarker.remove();
        txtPedidoDestino.setText(PedidoDestino);
        FncMainSesionOrigenBuscar();
    }
    /**
     * Offers two ways to pick the origin. Option 0 keeps this screen and enters origin mode on the
     * map. Option 1 opens the list search with the current origin and destination and finishes
     * this screen. The dialog starts with option 0 checked, but nothing happens until an item is
     * tapped.
     */
    public void onClick_CmpMainSesionOrigenBuscar(View v){
        Log.e("MainSesion20","onClick_CmpMainSesionOrigenBuscar");
        final CharSequence[] items = {"Escoger en el mapa", "Buscar en lista"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Escoja un opcion");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // A tap runs its case at once, and each case dismisses the dialog itself.
                switch(item){
                    case 0:
                        FncMainSesionOrigenBuscar();
                        dialog.dismiss();
                        break;

                    case 1:
                        // The addresses come from the text views, so the search screen receives
                        // exactly what is displayed, while the coordinates come from the fields.
                        valPedidoOrigen = ((TextView) findViewById(R.id.CmpMainSesionOrigen)).getText().toString();
                        valPedidoDestino = ((TextView) findViewById(R.id.CmpMainSesionDestino)).getText().toString();
                        Intent actividadEscoger = new Intent(MainSesionActivity.this, EscogerOrigenActivity.class);
                        final Bundle oBundle = new Bundle();
                        oBundle.putString("PedidoDireccion",valPedidoOrigen);
                        oBundle.putString("PedidoReferencia",PedidoReferencia);
                        oBundle.putString("PedidoCoordenadaX",PedidoCoordenadaX);
                        oBundle.putString("PedidoCoordenadaY",PedidoCoordenadaY);
                        oBundle.putString("PedidoDestino",valPedidoDestino);
                        oBundle.putString("PedidoDestinoCoordenadaX",PedidoDestinoCoordenadaX);
                        oBundle.putString("PedidoDestinoCoordenadaY",PedidoDestinoCoordenadaY);
                        actividadEscoger.putExtras(oBundle);
                        startActivity(actividadEscoger);
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        finish();
                        // Cierra el Dialog
                        dialog.dismiss();
                        break;
                }

            }
        });
        builder.create().show();
    }

    /**
     * Same hand-off as option 1 of the dialog, without asking; wired to the origin search image
     * button in onCreate.
     */
    public void onClick_CmpMainSesionOrigenBuscar2(){
        Log.e("MainSesion20","onClick_CmpMainSesionOrigenBuscar2");
        valPedidoOrigen = ((TextView) findViewById(R.id.CmpMainSesionOrigen)).getText().toString();
        valPedidoDestino = ((TextView) findViewById(R.id.CmpMainSesionDestino)).getText().toString();
        Intent actividadEscoger = new Intent(MainSesionActivity.this, EscogerOrigenActivity.class);
        final Bundle oBundle = new Bundle();
        oBundle.putString("PedidoDireccion",valPedidoOrigen);
        oBundle.putString("PedidoReferencia",PedidoReferencia);
        oBundle.putString("PedidoCoordenadaX",PedidoCoordenadaX);
        oBundle.putString("PedidoCoordenadaY",PedidoCoordenadaY);
        oBundle.putString("PedidoDestino",valPedidoDestino);
        oBundle.putString("PedidoDestinoCoordenadaX",PedidoDestinoCoordenadaX);
        oBundle.putString("PedidoDestinoCoordenadaY",PedidoDestinoCoordenadaY);
        actividadEscoger.putExtras(oBundle);
        startActivity(actividadEscoger);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        finish();
    }

    /**
     * Enters origin mode by program. It raises the skip flag so the camera move below does not
     * overwrite the stored origin, restyles the fields, redraws the destination marker when a
     * destination exists, and centres on a stored origin at zoom 18. For example, at density 2.75
     * and current zoom 18 an origin of -12.0 gives a camera target of -11.99935, while the stored
     * origin stays -12.0 because the next idle is skipped.
     */
    private void FncMainSesionOrigenBuscar(){
        ActividadBuscador = "1";

        capMainSesionOrigen.setBackgroundResource(R.drawable.dra_campo_origen_escogido);
        capMainSesionDestino.setBackgroundResource(R.drawable.dra_campo_origen);
        imgMainSesionPedido.setImageResource(R.mipmap.icon_origen150);

        PedidoTipoActividad = "Origen";

        // Both markers are removed first, so while the origin is being chosen only the destination
        // marker is on the map.
        if(pedidoOrigenMarker!=null) pedidoOrigenMarker.remove();
        if(pedidoDestinoMarker!=null) pedidoDestinoMarker.remove();
        if (!PedidoDestinoCoordenadaX.equals("")&& !PedidoDestinoCoordenadaY.equals("")&&
                !PedidoDestinoCoordenadaX.equals("0.00")&& !PedidoDestinoCoordenadaY.equals("0.00") ){
            pedidoDestinoMarker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(PedidoDestinoCoordenadaX), Double.parseDouble(PedidoDestinoCoordenadaY)))
                    .title("Destino")
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_destino150)));
        }

        if(!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")  && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00") ){

            Log.e("displaymetrics4",String.valueOf(screendpi));
            Double nuevaLatitud = Double.parseDouble(PedidoCoordenadaX);
            Double nuevaLongitud = Double.parseDouble(PedidoCoordenadaY);


            // The offset depends on the zoom before the animation. At any zoom other than exactly
            // 18 no offset is added, although the camera always ends at zoom 18.
            float zoomlevel = googleMap.getCameraPosition().zoom;
            Log.e("zoomlevel",String.valueOf(zoomlevel));
            //Ajuste para centrar la camara en el mapa
            if(screendpi==2.75){
                if(zoomlevel==18){
                    Double ajuste3 = 0.00065;
                    Double ajuste4 = 0.000;
                    nuevaLatitud = nuevaLatitud + ajuste3;
                    nuevaLongitud = nuevaLongitud - ajuste4;
                }

            }else if(screendpi==1.75){

                if(zoomlevel==18){
                    Double ajuste3 = 0.001;
                    Double ajuste4 = 0.000;
                    nuevaLatitud = nuevaLatitud + ajuste3;
                    nuevaLongitud = nuevaLongitud - ajuste4;
                }

            }


            LatLng latLng = new LatLng(nuevaLatitud, nuevaLongitud);
            if (googleMap != null) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)    // Sets the center of the map to location user
                        .zoom(18)         // Sets the zoom
                        .tilt(30)         // Sets the tilt of the camera to 30 degrees
                        .build();         // Creates a CameraPosition from the builder
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }

    }



    /**
     * Destination counterpart of the origin dialog: option 0 enters destination mode on the map,
     * and option 1 opens the destination list search and finishes this screen.
     */
    public void onClick_CmpMainSesionDestinoBuscar(View v)
    {
        final CharSequence[] items = {"Escoger en el mapa", "Buscar en lista" };
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Escoja un opcion");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch(item){
                    case 0:
                        FncMainSesionDestinoBuscar();
                        dialog.dismiss();
                        break;

                    case 1:
                        valPedidoOrigen = ((TextView) findViewById(R.id.CmpMainSesionOrigen)).getText().toString();
                        valPedidoDestino = ((TextView) findViewById(R.id.CmpMainSesionDestino)).getText().toString();
                        Intent actividadEscoger = new Intent(MainSesionActivity.this, EscogerDestinoActivity.class);
                        final Bundle oBundle = new Bundle();
                        oBundle.putString("PedidoDireccion",valPedidoOrigen);
                        oBundle.putString("PedidoReferencia",PedidoReferencia);
                        oBundle.putString("PedidoCoordenadaX",PedidoCoordenadaX);
                        oBundle.putString("PedidoCoordenadaY",PedidoCoordenadaY);
                        oBundle.putString("PedidoDestino",valPedidoDestino);
                        oBundle.putString("PedidoDestinoCoordenadaX",PedidoDestinoCoordenadaX);
                        oBundle.putString("PedidoDestinoCoordenadaY",PedidoDestinoCoordenadaY);
                        actividadEscoger.putExtras(oBundle);
                        startActivity(actividadEscoger);
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        finish();
                        // Cierra el Dialog
                        dialog.dismiss();
                        break;
                }

            }
        });
        builder.create().show();
    }

    /**
     * Opens the destination list search directly with the displayed addresses and the current
     * coordinates; wired to the destination search image button in onCreate.
     */
    public void onClick_CmpMainSesionDestinoBuscar2()
    {
        valPedidoOrigen = ((TextView) findViewById(R.id.CmpMainSesionOrigen)).getText().toString();
        valPedidoDestino = ((TextView) findViewById(R.id.CmpMainSesionDestino)).getText().toString();
        Intent actividadEscoger = new Intent(MainSesionActivity.this, EscogerDestinoActivity.class);
        final Bundle oBundle = new Bundle();
        oBundle.putString("PedidoDireccion",valPedidoOrigen);
        oBundle.putString("PedidoReferencia",PedidoReferencia);
        oBundle.putString("PedidoCoordenadaX",PedidoCoordenadaX);
        oBundle.putString("PedidoCoordenadaY",PedidoCoordenadaY);
        oBundle.putString("PedidoDestino",valPedidoDestino);
        oBundle.putString("PedidoDestinoCoordenadaX",PedidoDestinoCoordenadaX);
        oBundle.putString("PedidoDestinoCoordenadaY",PedidoDestinoCoordenadaY);
        actividadEscoger.putExtras(oBundle);
        startActivity(actividadEscoger);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        finish();
    }

    /**
     * Destination counterpart of FncMainSesionOrigenBuscar. It raises the skip flag, highlights
     * the destination field, redraws the origin marker when an origin exists, and centres on a
     * stored destination with the same density and zoom-18 offsets.
     */
    public void FncMainSesionDestinoBuscar(){
        ActividadBuscador = "1";

        capMainSesionOrigen.setBackgroundResource(R.drawable.dra_campo_origen);
        capMainSesionDestino.setBackgroundResource(R.drawable.dra_campo_origen_escogido);
        imgMainSesionPedido.setImageResource(R.mipmap.icon_destino150);
        PedidoTipoActividad = "Destino";

        if(pedidoDestinoMarker!=null) pedidoDestinoMarker.remove();
        if(pedidoOrigenMarker!=null) pedidoOrigenMarker.remove();
        if(!PedidoCoordenadaX.equals("") && !PedidoCoordenadaY.equals("")  && !PedidoCoordenadaX.equals("0.00") && !PedidoCoordenadaY.equals("0.00") ){
            pedidoOrigenMarker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(PedidoCoordenadaX), Double.parseDouble(PedidoCoordenadaY)))
                    .title("Origen")
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_origen150)));
        }

        if (!PedidoDestinoCoordenadaX.equals("")&& !PedidoDestinoCoordenadaY.equals("")&&
                !PedidoDestinoCoordenadaX.equals("0.00")&& !PedidoDestinoCoordenadaY.equals("0.00") ){

            Log.e("displaymetrics4",String.valueOf(screendpi));
            Double nuevaLatitud = Double.parseDouble(PedidoDestinoCoordenadaX);
            Double nuevaLongitud = Double.parseDouble(PedidoDestinoCoordenadaY);
            float zoomlevel = googleMap.getCameraPosition().zoom;
            Log.e("zoomlevel",String.valueOf(zoomlevel));
            //Ajuste para centrar la camara en el mapa

            if(screendpi==2.75){
                if(zoomlevel==18){
                    Double ajuste3 = 0.00065;
                    Double ajuste4 = 0.000;
                    nuevaLatitud = nuevaLatitud + ajuste3;
                    nuevaLongitud = nuevaLongitud - ajuste4;
                }

            }else if(screendpi==1.75){

                if(zoomlevel==18){
                    Double ajuste3 = 0.001;
                    Double ajuste4 = 0.000;
                    nuevaLatitud = nuevaLatitud + ajuste3;
                    nuevaLongitud = nuevaLongitud - ajuste4;
                }

            }

            LatLng latLng = new LatLng(nuevaLatitud, nuevaLongitud);
            if (googleMap != null) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)    // Sets the center of the map to location user
                        .zoom(18)         // Sets the zoom
                        .tilt(30)         // Sets the tilt of the camera to 30 degrees
                        .build();         // Creates a CameraPosition from the builder
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }


    /**
     * Sends the chosen origin to the coordinate service. When the reply is C020 it saves the
     * returned region and opens the favourites screen; other codes behave as in the drawer's
     * favourites entry.
     */
    public void onClick_BtnMainSesionFavoritos(View view){
        final ProgressDialog PrgMainSesionFavoritos = new ProgressDialog(this);
        PrgMainSesionFavoritos.setIcon(R.mipmap.ic_launcher);
        PrgMainSesionFavoritos.setMessage("Cargando...");
        PrgMainSesionFavoritos.setCancelable(true);
        PrgMainSesionFavoritos.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgMainSesionFavoritos.show();
        new Thread() {
            public void run() {
                try {

                    final String resActualizarClienteCoordenada = MtdActualizarClienteCoordenada(ClienteId,PedidoCoordenadaX,PedidoCoordenadaY);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String Respuesta = "",RegionNombre="",RegionId="",SectorNombre ="",SectorId="";
                            try {
                                //##### OBTIENE LOS DATOS ENVIADOS DESDE EL SERVIDOR JSON #####
                                JSONObject json = new JSONObject(resActualizarClienteCoordenada);
                                Respuesta = json.getString("Respuesta");
                                String ClienteId = json.getString("ClienteId");
                                RegionNombre = json.getString("RegionNombre");
                                RegionId = json.getString("RegionId");
                                SectorNombre = json.getString("SectorNombre");
                                SectorId = json.getString("SectorId");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //#### CIERRA PROGRESSBAR ########
                            PrgMainSesionFavoritos.cancel();

                            switch (Respuesta) {

                                case "C020":
                                    //############ GUARDA LA REGION EN LAS PREFERENCIAS #############
                                    SharedPreferences.Editor RegionPreferences2 = sharedPreferences2.edit();
                                    RegionPreferences2.putString("RegionNombre", RegionNombre.trim());
                                    RegionPreferences2.putString("RegionId", RegionId.trim());
                                    RegionPreferences2.apply();

                                    Intent favoritos = new Intent(MainSesionActivity.this ,FavoritosActivity.class);
                                    Bundle oBundle = new Bundle();
                                    oBundle.putString("RegionNombre",RegionNombre);
                                    oBundle.putString("RegionId",RegionId);
                                    oBundle.putString("SectorNombre",SectorNombre);
                                    oBundle.putString("SectorId",SectorId);
                                    oBundle.putString("EmpresaIdEscogido", EmpresaIdEscogido);
                                    oBundle.putString("EmpresaNombreEscogido", EmpresaNombreEscogido);
                                    oBundle.putString("EmpresaFotoEscogido", EmpresaFotoEscogido);
                                    favoritos.putExtras(oBundle);
                                    MainSesionActivity.this.startActivity(favoritos);
                                    MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    MainSesionActivity.this.finish();
                                    break;
                                case "C021":
                                    FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                    break;
                                case "C022":
                                    FncMostrarToast("No se ha podido identificar el sector en donde se encuentra.");
                                    break;
                                case "C017":
                                case "C016":
                                    break;

                                default:
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;

                            }
                        }
                    });

                } catch (Exception e) {
                    Log.e("PedirTaxiMsg",e.toString());
                }
            }
        }.start();

    }

    /**
     * Starts a taxi-type order. An empty destination only triggers a warning toast, and the
     * request still goes out. The spinner closes once the reply is handled; MtdPedirUnidad catches
     * its own failures and returns "", so a failed request still reaches that point. On C026 the
     * region and sector are saved, and the order and tariff fields go to PedirTaxiActivity, which
     * replaces this screen.
     */
    public void onClick_BtnMainSesionPedirTaxi(View view){
        //#### FORMULARIO ####
        valPedidoOrigen = txtPedidoOrigen.getText().toString();
        valPedidoDestino = txtPedidoDestino.getText().toString();

        if(valPedidoDestino.equals("")){
            FncMostrarToast("Si no escoges destino no podras proponer una tarifa");
        }

        final ProgressDialog PrgMainSesion = new ProgressDialog(this);
        PrgMainSesion.setIcon(R.mipmap.ic_launcher);
        PrgMainSesion.setMessage("Cargando...");
        // Unlike the favourites spinner, this one cannot be cancelled, so the screen stays blocked
        // until the reply is handled.
        PrgMainSesion.setCancelable(false);
        PrgMainSesion.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgMainSesion.show();
        new Thread() {
            public void run() {
                try {

                    // Pairs that were never chosen go out as "0.00","0.00", so an order without a
                    // destination posts those values as its destination.
                    final String resMtdPedirUnidad = MtdPedirUnidad(ClienteId,PedidoCoordenadaX,PedidoCoordenadaY,PedidoDestinoCoordenadaX,PedidoDestinoCoordenadaY,EmpresaIdEscogido);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String Respuesta = "", RegionNombre="",RegionId="",SectorNombre ="",SectorId="",
                            EmpMonedaSimbolo="",EmpTarifaMinima="",EmpTarifaKilometro="",
                            EmpTarifaAdicionalNoche="",EmpTarifaAdicionalFestivo="",EmpTarifaKilometroTope="",EmpTarifaKilometroTopeTarifa="",
                                    TarifaFija="";
                            try {
                                //##### OBTIENE LOS DATOS ENVIADOS DESDE EL SERVIDOR JSON #####
                                JSONObject json = new JSONObject(resMtdPedirUnidad);
                                Respuesta = json.getString("Respuesta");
                                String MsgId = json.getString("ClienteId");
                                RegionNombre = json.getString("RegionNombre");
                                RegionId = json.getString("RegionId");
                                SectorNombre = json.getString("SectorNombre");
                                SectorId = json.getString("SectorId");
                                EmpMonedaSimbolo = json.getString("EmpMonedaSimbolo");
                                EmpTarifaMinima = json.getString("EmpTarifaMinima");
                                EmpTarifaKilometro = json.getString("EmpTarifaKilometro");
                                EmpTarifaAdicionalNoche = json.getString("EmpTarifaAdicionalNoche");
                                EmpTarifaAdicionalFestivo = json.getString("EmpTarifaAdicionalFestivo");
                                EmpTarifaKilometroTope = json.getString("EmpTarifaKilometroTope");
                                EmpTarifaKilometroTopeTarifa = json.getString("EmpTarifaKilometroTopeTarifa");
                                TarifaFija = json.getString("TarifaFija");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //#### CIERRA PROGRESSBAR ########
                            PrgMainSesion.cancel();

                            // C027 and C028 each show their own toast and C029 and C030 do
                            // nothing. Anything else, including the "" left after a failed
                            // request, shows the internal error.
                            switch (Respuesta) {
                                case "C026":
                                    //############ GUARDA LA REGION Y EL SECTOR EN LAS PREFERENCIAS #############
                                    SharedPreferences.Editor RegionPreferences = sharedPreferences2.edit();
                                    RegionPreferences.putString("RegionNombre", RegionNombre.trim());
                                    RegionPreferences.putString("RegionId", RegionId.trim());
                                    RegionPreferences.putString("SectorNombre", SectorNombre.trim());
                                    RegionPreferences.putString("SectorId", SectorId.trim());
                                    RegionPreferences.apply();


                                    Intent actividadPedirTaxi = new Intent(MainSesionActivity.this ,PedirTaxiActivity.class);
                                    Bundle oBundle = new Bundle();

                                    oBundle.putString("PedidoDireccion",valPedidoOrigen);
                                    oBundle.putString("PedidoReferencia",PedidoReferencia);
                                    oBundle.putString("PedidoCoordenadaX",PedidoCoordenadaX);
                                    oBundle.putString("PedidoCoordenadaY",PedidoCoordenadaY);
                                    oBundle.putString("PedidoDestino",valPedidoDestino);
                                    oBundle.putString("PedidoDestinoCoordenadaX",PedidoDestinoCoordenadaX);
                                    oBundle.putString("PedidoDestinoCoordenadaY",PedidoDestinoCoordenadaY);
                                    // Marks the next screen's mode as a taxi order. The tariff
                                    // values are forwarded as received, still as strings.
                                    oBundle.putString("PedidoTipoAccion","Taxi");
                                    oBundle.putString("Identificador",Identificador);
                                    oBundle.putString("RegionId",RegionId);
                                    oBundle.putString("RegionNombre",RegionNombre);
                                    oBundle.putString("SectorId",SectorId);
                                    oBundle.putString("SectorNombre",SectorNombre);
                                    oBundle.putString("EmpMonedaSimbolo",EmpMonedaSimbolo);
                                    oBundle.putString("EmpTarifaMinima",EmpTarifaMinima);
                                    oBundle.putString("EmpTarifaKilometro",EmpTarifaKilometro);
                                    oBundle.putString("EmpTarifaAdicionalNoche",EmpTarifaAdicionalNoche);
                                    oBundle.putString("EmpTarifaAdicionalFestivo",EmpTarifaAdicionalFestivo);
                                    oBundle.putString("EmpTarifaKilometroTope",EmpTarifaKilometroTope);
                                    oBundle.putString("EmpTarifaKilometroTopeTarifa",EmpTarifaKilometroTopeTarifa);
                                    // TarifaFija is forwarded only on this path; the purchase
                                    // order below neither reads nor passes it.
                                    oBundle.putString("TarifaFija",TarifaFija);
                                    actividadPedirTaxi.putExtras(oBundle);
                                    MainSesionActivity.this.startActivity(actividadPedirTaxi);
                                    MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    MainSesionActivity.this.finish();
                                    break;
                                case "C027":
                                    FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                    break;
                                case "C028":
                                    FncMostrarToast("No se ha podido identificar el sector en donde se encuentra.");
                                    break;
                                case "C029":
                                case "C030":
                                    break;

                                default:
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;

                            }
                        }
                    });

                } catch (Exception e) {
                    Log.e("PedirTaxiMsg",e.toString());
                }
            }
        }.start();
    }

    /**
     * Starts a purchase order, which has no destination. The destination is cleared on screen and
     * in the fields before the request, so the service receives "0.00","0.00". The next screen
     * gets an empty destination and no tariff fields, and the reply codes are handled as for a
     * taxi order.
     */
    public void onClick_BtnMainSesionPedirCompra(View view){
        valPedidoOrigen = txtPedidoOrigen.getText().toString();
        valPedidoDestino = txtPedidoDestino.getText().toString();
        capMainSesionOrigen.setBackgroundResource(R.drawable.dra_campo_origen_escogido);
        capMainSesionDestino.setBackgroundResource(R.drawable.dra_campo_origen);
        imgMainSesionPedido.setImageResource(R.mipmap.icon_origen150);

        // Forces origin mode and its highlighting, since a purchase uses only the pickup point.
        PedidoTipoActividad = "Origen";
        if(pedidoDestinoMarker!=null) pedidoDestinoMarker.remove();
        txtPedidoDestino.setText("");
        PedidoDestino = "";
        PedidoDestinoCoordenadaX = "0.00";
        PedidoDestinoCoordenadaY = "0.00";


        final ProgressDialog PrgMainSesion = new ProgressDialog(this);
        PrgMainSesion.setIcon(R.mipmap.ic_launcher);
        PrgMainSesion.setMessage("Cargando...");
        PrgMainSesion.setCancelable(false);
        PrgMainSesion.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgMainSesion.show();
        new Thread() {
            public void run() {
                try {

                    final String resMtdPedirUnidad = MtdPedirUnidad(ClienteId,PedidoCoordenadaX,PedidoCoordenadaY,PedidoDestinoCoordenadaX,PedidoDestinoCoordenadaY,EmpresaIdEscogido);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String Respuesta = "";
                            String RegionNombre="",RegionId="",SectorNombre ="",SectorId="",
                                    EmpMonedaSimbolo="",EmpTarifaMinima="",EmpTarifaKilometro="",
                                    EmpTarifaAdicionalNoche="",EmpTarifaAdicionalFestivo="",EmpTarifaKilometroTope="",EmpTarifaKilometroTopeTarifa="";
                            try {
                                //##### OBTIENE LOS DATOS ENVIADOS DESDE EL SERVIDOR JSON #####
                                JSONObject json = new JSONObject(resMtdPedirUnidad);
                                Respuesta = json.getString("Respuesta");
                                String MsgId = json.getString("ClienteId");
                                RegionNombre = json.getString("RegionNombre");
                                RegionId = json.getString("RegionId");
                                SectorNombre = json.getString("SectorNombre");
                                SectorId = json.getString("SectorId");
                                EmpMonedaSimbolo = json.getString("EmpMonedaSimbolo");

                                EmpTarifaMinima = json.getString("EmpTarifaMinima");
                                EmpTarifaKilometro = json.getString("EmpTarifaKilometro");
                                EmpTarifaAdicionalNoche = json.getString("EmpTarifaAdicionalNoche");
                                EmpTarifaAdicionalFestivo = json.getString("EmpTarifaAdicionalFestivo");
                                EmpTarifaKilometroTope = json.getString("EmpTarifaKilometroTope");
                                EmpTarifaKilometroTopeTarifa = json.getString("EmpTarifaKilometroTopeTarifa");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //#### CIERRA PROGRESSBAR ########
                            PrgMainSesion.cancel();

                            switch (Respuesta) {
                                case "C026":

                                    //############ GUARDA LA REGION Y EL SECTOR EN LAS PREFERENCIAS #############
                                    SharedPreferences.Editor RegionPreferences = sharedPreferences2.edit();
                                    RegionPreferences.putString("RegionNombre", RegionNombre.trim());
                                    RegionPreferences.putString("RegionId", RegionId.trim());
                                    RegionPreferences.putString("SectorNombre", SectorNombre.trim());
                                    RegionPreferences.putString("SectorId", SectorId.trim());
                                    RegionPreferences.apply();


                                    Intent actividadPedirCompra = new Intent(MainSesionActivity.this ,PedirCompraActivity.class);
                                    Bundle oBundle = new Bundle();
                                    oBundle.putString("PedidoDireccion",valPedidoOrigen);
                                    oBundle.putString("PedidoReferencia",PedidoReferencia);
                                    oBundle.putString("PedidoCoordenadaX",PedidoCoordenadaX);
                                    oBundle.putString("PedidoCoordenadaY",PedidoCoordenadaY);
                                    // The destination sent on is a fixed empty value, matching the
                                    // fields cleared above.
                                    oBundle.putString("PedidoDestino","");
                                    oBundle.putString("PedidoDestinoCoordenadaX","0.00");
                                    oBundle.putString("PedidoDestinoCoordenadaY","0.00");
                                    oBundle.putString("PedidoTipoAccion","Compra");
                                    oBundle.putString("Identificador",Identificador);
                                    oBundle.putString("RegionId",RegionId);
                                    oBundle.putString("RegionNombre",RegionNombre);
                                    oBundle.putString("SectorId",SectorId);
                                    oBundle.putString("SectorNombre",SectorNombre);
                                    actividadPedirCompra.putExtras(oBundle);
                                    MainSesionActivity.this.startActivity(actividadPedirCompra);
                                    MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    MainSesionActivity.this.finish();
                                    break;
                                case "C027":
                                    FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                    break;
                                case "C028":
                                    FncMostrarToast("No se ha podido identificar el sector en donde se encuentra.");
                                    break;
                                case "C029":
                                case "C030":
                                    break;

                                default:
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;

                            }
                        }
                    });

                } catch (Exception e) {
                    Log.e("PedirTaxiMsg",e.toString());
                }
            }
        }.start();
    }

    //############# INVOCANDO WEB SERVICES #######################
    public String MtdPedirUnidad(String oClienteId, String oClienteCoordenadaX,String oClienteCoordenadaY,String oDestinoCoordenadaX,String oDestinoCoordenadaY,String oEmpresaId){
        // Blocking form POST to the client web service with Accion "PedirUnidad". Callers run it
        // off the UI thread, since Android forbids network access on the main thread. It waits up
        // to 15 s to connect and 30 s to read. Any exception is logged, including an HTTP error
        // status, which makes getInputStream throw, and whatever was read so far is returned,
        // usually "".
        String jsonResult = "";
        try
        {
            URL url = new URL(getString(R.string.app_url) + "/webservice/"+getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /*milliseconds*/);
            conn.setConnectTimeout(15000 /* milliseconds */);
            // The body must be written before the response is read; opening the input stream
            // afterwards sends the request and waits for the reply.
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);


            HashMap<String, String> postDataParams = new HashMap<>();
            postDataParams.put("ClienteId",oClienteId);
            postDataParams.put("ClienteCoordenadaX",oClienteCoordenadaX);
            postDataParams.put("ClienteCoordenadaY",oClienteCoordenadaY);
            postDataParams.put("DestinoCoordenadaX",oDestinoCoordenadaX);
            postDataParams.put("DestinoCoordenadaY",oDestinoCoordenadaY);
            postDataParams.put("EmpresaId",oEmpresaId);
            postDataParams.put("Identificador",Identificador);
            postDataParams.put("ClienteAppVersion",getString(R.string.app_version));
            postDataParams.put("Accion","PedirUnidad");
            OutputStream os = conn.getOutputStream();
            // The body is the URL-encoded parameter map, written as UTF-8. Closing the writer and
            // stream completes the request body.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));writer.write(getPostDataString(postDataParams));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            BufferedReader bufferedReader;
            bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line = "";

            // Lines are joined without separators, which JSON parsing does not need.
            while ((line=bufferedReader.readLine()) != null){
                jsonResult += line;
            }
            bufferedReader.close();
            conn.disconnect();

            Log.e("MainSesion9",jsonResult);

        }
        catch (Exception e){
            Log.e("MainSesion10",e.toString());
            e.printStackTrace();
        }
        return jsonResult;
    }

    /**
     * Same transport as MtdPedirUnidad with Accion "ActualizarClienteCoordenada". Callers expect
     * the reply to carry region and sector fields, and read them with getString.
     */
    public String MtdActualizarClienteCoordenada(String oClienteId, String oClienteCoordenadaX,String oClienteCoordenadaY){
        String jsonResult = "";
        try
        {
            URL url = new URL(getString(R.string.app_url) + "/webservice/"+getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /*milliseconds*/);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<>();
            postDataParams.put("ClienteId",oClienteId);
            postDataParams.put("ClienteCoordenadaX",oClienteCoordenadaX);
            postDataParams.put("ClienteCoordenadaY",oClienteCoordenadaY);
            postDataParams.put("Identificador",Identificador);
            postDataParams.put("ClienteAppVersion",getString(R.string.app_version));
            postDataParams.put("Accion","ActualizarClienteCoordenada");
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));writer.write(getPostDataString(postDataParams));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            BufferedReader bufferedReader;
            bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line = "";

            while ((line=bufferedReader.readLine()) != null){
                jsonResult += line;
            }
            bufferedReader.close();
            conn.disconnect();

            Log.e("MainSesion9",jsonResult);

        }
        catch (Exception e){
            Log.e("MainSesion10",e.toString());
            e.printStackTrace();
        }
        return jsonResult;
    }

    /**
     * Same transport against the map web service resource; called from the Timer thread on every
     * poll. Cercanos is always "2", and TipoPedido is the value set in onCreate.
     */
    public String MtdObtenerMapa(String oEmpresaId, String oRegionId,String oCoordenadaX,String oCoordenadaY, String oClienteId){
        String Respuesta = "";
        try
        {
            URL url = new URL(getString(R.string.app_url) + "/webservice/"+getString(R.string.webservice_jnmapa));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /*milliseconds*/);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            HashMap<String, String> postDataParams = new HashMap<>();

            postDataParams.put("EmpresaId",oEmpresaId);
            postDataParams.put("RegionId",oRegionId);
            postDataParams.put("Cercanos","2");
            postDataParams.put("CoordenadaX",oCoordenadaX);
            postDataParams.put("CoordenadaY",oCoordenadaY);
            postDataParams.put("ClienteId",oClienteId);
            postDataParams.put("TipoPedido",TipoPedido);
            postDataParams.put("Identificador",Identificador);
            postDataParams.put("ConductorAppVersion",getString(R.string.app_version));
            postDataParams.put("Accion","ObtenerMapaCliente");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));writer.write(getPostDataString(postDataParams));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            BufferedReader bufferedReader;
            bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line = "";

            while ((line=bufferedReader.readLine()) != null){
                Respuesta += line;
            }
            bufferedReader.close();
            conn.disconnect();

            Log.e("MsgMainSesion15",Respuesta);

        }
        catch (Exception e){
            Log.e("MsgMainSesion16",e.toString());
            e.printStackTrace();
        }
        return Respuesta;
    }




    //############ UPDATE DATA ############
    private boolean saveUserSettings() {
        // Writes the identity fields, trimmed, to the app_id file; the password and account origin
        // are not written. apply commits asynchronously, and the method returns true in every
        // case.
        SharedPreferences.Editor settings = getSharedPreferences(getString(R.string.app_id), 0).edit();
        settings.putString("Identificador", Identificador.trim());
        settings.putString("ClienteId", ClienteId.trim());
        settings.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        settings.putString("ClienteNombre", ClienteNombre.trim());
        settings.putString("ClienteEmail", ClienteEmail.trim());
        settings.putString("ClienteCelular", ClienteCelular.trim());
        settings.putString("ClienteFoto", ClienteFoto.trim());
        settings.apply();
        return true;
    }
    private void displayUserSettings() {
        // Loads identity, company, region and the session flag from the app_id file, using "" or
        // false when a key is absent. Called from onCreate and on every onResume.
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_id), 0);
        Identificador = settings.getString("Identificador", "");
        ClienteId = settings.getString("ClienteId", "");
        ClienteNumeroDocumento = settings.getString("ClienteNumeroDocumento", "");
        ClienteNombre = settings.getString("ClienteNombre", "");
        ClienteEmail = settings.getString("ClienteEmail", "");
        ClienteCelular = settings.getString("ClienteCelular", "");
        ClienteContrasena = settings.getString("ClienteContrasena", "");
        ClienteFoto = settings.getString("ClienteFoto", "");
        ClienteOrigenCuenta = settings.getString("ClienteOrigenCuenta", "");
        EmpresaIdEscogido = settings.getString("EmpresaIdEscogido","");
        EmpresaNombreEscogido = settings.getString("EmpresaNombreEscogido", "");
        EmpresaFotoEscogido = settings.getString("EmpresaFotoEscogido", "");
        RegionId = settings.getString("RegionId", "");
        SesionIniciada = settings.getBoolean("SesionIniciada",false);
    }
    //############# INVOCANDO WEB SERVICES #######################
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        // Joins the entries as key=value with "&", both parts URL-encoded in UTF-8. Entry order
        // follows the HashMap, which is unspecified, so parameter order can differ between
        // requests. For example, a ClienteId of "7 8" is written as ClienteId=7+8.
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

    @Override
    public void onClick(View view) {
        // Routes the shared click listener by view id; each case below belongs to one floating
        // button.
        switch (view.getId()) {
            // Tries to refresh the last known location, then opens the service-type screen and
            // finishes this one. The chosen origin, not the refreshed location, is passed under
            // the ClienteCoordenada keys.
            case R.id.fab: //Escoger tipo de servicio
                if(checkPermission(2)){
                    MtdObtenerCoordenadas();
                }
                Intent escogerTipoServicio = new Intent(MainSesionActivity.this ,EscogerTipoServicioActivity.class);
                Bundle oBundle15 = new Bundle();
                oBundle15.putString("ClienteCoordenadaX",PedidoCoordenadaX);
                oBundle15.putString("ClienteCoordenadaY",PedidoCoordenadaY);
                escogerTipoServicio.putExtras(oBundle15);
                MainSesionActivity.this.startActivity(escogerTipoServicio);
                MainSesionActivity.this.finish();
                break;
            // Same coordinate request and reply handling as the drawer's favourites entry and
            // onClick_BtnMainSesionFavoritos.
            case R.id.fab_favoritos: //Favoritos
                final ProgressDialog PrgMainSesionFavoritos = new ProgressDialog(this);
                PrgMainSesionFavoritos.setIcon(R.mipmap.ic_launcher);
                PrgMainSesionFavoritos.setMessage("Cargando...");
                PrgMainSesionFavoritos.setCancelable(true);
                PrgMainSesionFavoritos.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                PrgMainSesionFavoritos.show();
                new Thread() {
                    public void run() {
                        try {

                            final String resActualizarClienteCoordenada = MtdActualizarClienteCoordenada(ClienteId,PedidoCoordenadaX,PedidoCoordenadaY);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String Respuesta = "",RegionNombre="",RegionId="",SectorNombre ="",SectorId="";
                                    try {
                                        //##### OBTIENE LOS DATOS ENVIADOS DESDE EL SERVIDOR JSON #####
                                        JSONObject json = new JSONObject(resActualizarClienteCoordenada);
                                        Respuesta = json.getString("Respuesta");
                                        String ClienteId = json.getString("ClienteId");
                                        RegionNombre = json.getString("RegionNombre");
                                        RegionId = json.getString("RegionId");
                                        SectorNombre = json.getString("SectorNombre");
                                        SectorId = json.getString("SectorId");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    //#### CIERRA PROGRESSBAR ########
                                    PrgMainSesionFavoritos.cancel();

                                    switch (Respuesta) {

                                        case "C020":
                                            //############ GUARDA LA REGION EN LAS PREFERENCIAS #############
                                            SharedPreferences.Editor RegionPreferences = sharedPreferences2.edit();
                                            RegionPreferences.putString("RegionNombre", RegionNombre.trim());
                                            RegionPreferences.putString("RegionId", RegionId.trim());
                                            RegionPreferences.apply();

                                            Intent favoritos = new Intent(MainSesionActivity.this ,FavoritosActivity.class);
                                            Bundle oBundle = new Bundle();
                                            oBundle.putString("RegionNombre",RegionNombre);
                                            oBundle.putString("RegionId",RegionId);
                                            oBundle.putString("SectorNombre",SectorNombre);
                                            oBundle.putString("SectorId",SectorId);
                                            oBundle.putString("EmpresaIdEscogido", EmpresaIdEscogido);
                                            oBundle.putString("EmpresaNombreEscogido", EmpresaNombreEscogido);
                                            oBundle.putString("EmpresaFotoEscogido", EmpresaFotoEscogido);
                                            favoritos.putExtras(oBundle);
                                            MainSesionActivity.this.startActivity(favoritos);
                                            MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                            MainSesionActivity.this.finish();
                                            break;
                                        case "C021":
                                            FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                            break;
                                        case "C022":
                                            FncMostrarToast("No se ha podido identificar el sector en donde se encuentra.");
                                            break;
                                        case "C017":
                                        case "C016":
                                            break;

                                        default:
                                            FncMostrarToast(getString(R.string.message_error_interno));
                                            break;

                                    }
                                }
                            });

                        } catch (Exception e) {
                            Log.e("PedirTaxiMsg",e.toString());
                        }
                    }
                }.start();
                break;

            // Same coordinate request as favourites, but on C020 it opens FrecuentesActivity and
            // passes only region and sector, without the company fields.
            case R.id.fab_frecuentes: //Frecuentes
                final ProgressDialog PrgMainSesionFrecuentes = new ProgressDialog(this);
                PrgMainSesionFrecuentes.setIcon(R.mipmap.ic_launcher);
                PrgMainSesionFrecuentes.setMessage("Cargando...");
                PrgMainSesionFrecuentes.setCancelable(true);
                PrgMainSesionFrecuentes.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                PrgMainSesionFrecuentes.show();
                new Thread() {
                    public void run() {
                        try {

                            final String resActualizarClienteCoordenada = MtdActualizarClienteCoordenada(ClienteId,PedidoCoordenadaX,PedidoCoordenadaY);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String Respuesta = "",RegionNombre="",RegionId="",SectorNombre ="",SectorId="";
                                    try {
                                        //##### OBTIENE LOS DATOS ENVIADOS DESDE EL SERVIDOR JSON #####
                                        JSONObject json = new JSONObject(resActualizarClienteCoordenada);
                                        Respuesta = json.getString("Respuesta");
                                        String ClienteId = json.getString("ClienteId");
                                        RegionNombre = json.getString("RegionNombre");
                                        RegionId = json.getString("RegionId");
                                        SectorNombre = json.getString("SectorNombre");
                                        SectorId = json.getString("SectorId");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    //#### CIERRA PROGRESSBAR ########
                                    PrgMainSesionFrecuentes.cancel();

                                    switch (Respuesta) {

                                        case "C020":
                                            //############ GUARDA LA REGION EN LAS PREFERENCIAS #############
                                            SharedPreferences.Editor RegionPreferences = sharedPreferences2.edit();
                                            RegionPreferences.putString("RegionNombre", RegionNombre.trim());
                                            RegionPreferences.putString("RegionId", RegionId.trim());
                                            RegionPreferences.apply();

                                            Intent frecuentes = new Intent(MainSesionActivity.this ,FrecuentesActivity.class);
                                            Bundle oBundle = new Bundle();
                                            oBundle.putString("RegionNombre",RegionNombre);
                                            oBundle.putString("RegionId",RegionId);
                                            oBundle.putString("SectorNombre",SectorNombre);
                                            oBundle.putString("SectorId",SectorId);
                                            frecuentes.putExtras(oBundle);
                                            MainSesionActivity.this.startActivity(frecuentes);
                                            MainSesionActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                            MainSesionActivity.this.finish();
                                            break;
                                        case "C021":
                                            FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                            break;
                                        case "C022":
                                            FncMostrarToast("No se ha podido identificar el sector en donde se encuentra.");
                                            break;
                                        case "C017":
                                        case "C016":
                                            break;

                                        default:
                                            FncMostrarToast(getString(R.string.message_error_interno));
                                            break;

                                    }
                                }
                            });

                        } catch (Exception e) {
                            Log.e("PedirTaxiMsg",e.toString());
                        }
                    }
                }.start();
                break;


            // Tries to refresh the last known location, then centres on ClienteCoordenadaX/Y at
            // zoom 18 without any offset. The idle that follows writes the offset point into the
            // field being chosen, unless the skip flag is set.
            case R.id.fab4: //Mi Ubicacion

                if(checkPermission(2)){
                    MtdObtenerCoordenadas();
                }

                if (!ClienteCoordenadaX.equals("") & !ClienteCoordenadaY.equals("") & !ClienteCoordenadaX.equals("0.00") & !ClienteCoordenadaY.equals("0.00") & ClienteCoordenadaX != null & ClienteCoordenadaY != null) {
                    if (googleMap != null) {
                        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(ClienteCoordenadaX), Double.parseDouble(ClienteCoordenadaY)),18);
                        googleMap.animateCamera(center);
                    } else {
                        Log.e("CambioUbicacion", "Google Map Error");
                    }
                } else {
                    //CONFIGURACION DE COORDENADAS UBICACION
                    FncMostrarToast("No se pudo obtener su ubicación");
                }
                break;
            // Zooms in or out by one level. The idle that follows recomputes the chosen point from
            // the same target with the offset for the new zoom.
            case R.id.fab5: //Mas
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.fab6: //Menos
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

}
