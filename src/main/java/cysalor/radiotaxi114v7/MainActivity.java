/*
 * Serves as the entry screen of a taxi-ordering client: a stored session forwards straight to
 * MainSesionActivity, and otherwise the user logs in by email and password. On a fresh start it
 * asks for location permission and then phone-state permission. It reads the best last known
 * position into ClienteCoordenadaX/Y, builds a device Identificador, and posts the position from a
 * background thread to the web service, which may answer with the user's region. Login posts its
 * form the same way: each web method builds a form-encoded POST through getPostDataString and
 * returns the raw reply text. The shown callers parse that text as JSON on the UI thread and
 * branch on its "Respuesta" code. Account fields are written by saveUserSettings and reloaded by
 * displayUserSettings on every onResume, both using the preferences file named by R.string.app_id.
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
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself in onCreate as the listener of nav_view, so every drawer menu tap arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private Context context;
    private Activity activity;
    private View view;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private GoogleApiClient client;
    private Location mLastLocation;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Assigned only when MtdObtenerCoordenadas finds the GPS provider enabled; onDestroy
     * unregisters it from the LocationManager when it is set.
     */
    private MainListener locListener;
    /**
     * Created in onCreate from raw sounds and released in onDestroy; the login reply plays one of
     * them: ok for L011, error for L013, internal error for anything else.
     */
    MediaPlayer mediaPlayerOk,mediaPlayerError,mediaPlayerErrorInterno;
    /**
     * Opens the same preferences file as saveUserSettings and displayUserSettings (name
     * R.string.app_id, mode 0), so the SesionIniciada flag written through it is the one onCreate
     * reads on the next start.
     */
    SharedPreferences sharedPreferences2;

    /*REFERENCIA A COMPONENTES*/
    EditText txtEmail,txtContrasena;

    /*LOCALIZACION*/
    private GoogleMap googleMap;
    private Marker userMarker;

    /*VARIABLES GLOBALES*/
    public String PedidoDireccion="";
    public String PedidoReferencia="";
    public String PedidoCoordenadaX="";
    public String PedidoCoordenadaY="";
    public String PedidoDestino="";
    public String PedidoDestinoCoordenadaX="";
    public String PedidoDestinoCoordenadaY="";
    /**
     * Holds latitude as text, and ClienteCoordenadaY holds longitude, both filled by
     * MtdObtenerCoordenadas from a cached fix; both stay "" when no fix was cached and are sent
     * that way to MtdActualizarCoordenada.
     */
    public String ClienteCoordenadaX="";
    public String ClienteCoordenadaY="";
    /**
     * Device key sent with every web request; set by MtdEstablecerIdentificador and written to and
     * read from the preferences file.
     */
    private String Identificador="";
    private String ClienteId="";
    private String ClienteNumeroDocumento="";
    private String ClienteNombre="";
    private String ClienteEmail="";
    private String ClienteCelular="";
    private String ClienteContrasena="";
    private String ClienteFoto="";
    /**
     * Starts as "2", but displayUserSettings overwrites it on every onResume, with "" when nothing
     * is stored, and a successful login sets it to "Normal".
     */
    private String ClienteOrigenCuenta="2";
    /**
     * Mirrors the stored SesionIniciada flag; onCreate reads it to choose between forwarding and
     * showing the login form.
     */
    private boolean SesionIniciada=false;
    private boolean PrimeraVez=false;
    final String gpsLocationProvider=LocationManager.GPS_PROVIDER;
    final String networkLocationProvider=LocationManager.NETWORK_PROVIDER;
    private String valPedidoOrigen="",valPedidoDestino="";
    public String PedidoTipoActividad="";
    /**
     * Only the C020 answer of the coordinate update fills RegionId and RegionNombre; every other
     * answer leaves them as they were.
     */
    private String RegionId="";
    private String RegionNombre="";
    /*FIN VARIABLES GLOBALES*/

    /*FUNCIONES*/
    Button btnMainTipoActividad;

    //Interfaz usuario
    TextView txtPedidoOrigen;
    TextView txtPedidoDestino;

    //PERMISOS
    boolean isPermissionGranted=false;
    boolean isLocationEnabled=false;
    boolean isGoogleApiConnected=false;
    boolean isGoogleMapReady=false;

    //FUNCIONES GLOBALES
    Funciones funciones=new Funciones();
    String NombreFB="",ApellidosDB="",EmailFB="",IdFB="",FotoFB="";
    Boolean ValCargandoPerfilFB;


    @Override
    protected void onStart() {
        super.onStart();
        Log.e("Main20", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Main20", "onResume");
        // Runs after onCreate and on every return to this screen. The fields loaded here replace
        // any values set earlier, except that a computed Identificador is kept while none is
        // stored.
        displayUserSettings();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("Main20", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("Main20", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("Main20", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Main20", "onDestroy");
        // locListener stays null when MtdObtenerCoordenadas never reached its GPS branch, so only
        // a listener that was actually registered is removed.
        if (locListener != null) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locListener);
        }
        // MediaPlayer.create returns null when a sound cannot be prepared, hence the null checks
        // before each release.
        if (mediaPlayerOk != null) mediaPlayerOk.release();
        if (mediaPlayerError != null) mediaPlayerError.release();
        if (mediaPlayerErrorInterno != null) mediaPlayerErrorInterno.release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("Main20", "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("Main20", "onRestoreInstanceState");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's home button to the drawer; syncState draws the icon that
        // matches the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Log.e("Main20","onCreate");
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(getString(R.string.app_lema));

        /*SharedPreferences*/
        sharedPreferences2=getSharedPreferences(getString(R.string.app_id),0);

        /*COMPONENTES*/
        txtEmail=findViewById(R.id.CmpAccederCuentaEmail);
        txtContrasena=findViewById(R.id.CmpAccederCuentaContrasena);
        mediaPlayerOk=MediaPlayer.create(this,R.raw.sou_ok);
        mediaPlayerError=MediaPlayer.create(this,R.raw.sou_error);
        mediaPlayerErrorInterno=MediaPlayer.create(this,R.raw.sou_error_interno);
        context=getApplicationContext();
        activity=MainActivity.this;

        // The default activity type handed to MainSesionActivity is "Origen".
        PedidoTipoActividad="Origen";

        //Verifica si ya inicio sesion
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), 0);
        // A previous successful login stored true under this key; in that case the login form is
        // skipped entirely.
        SesionIniciada=sharedPreferences.getBoolean("SesionIniciada",false);
        if(SesionIniciada){
            // Forwards the still-empty order fields plus PedidoTipoActividad "Origen" and
            // finishes, so Back from the next screen does not return to this login screen.
            Intent NuevaPantalla=new Intent(MainActivity.this, MainSesionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PedidoDireccion",PedidoDireccion);
            bundle.putString("PedidoReferencia", PedidoReferencia);
            bundle.putString("PedidoCoordenadaX", PedidoCoordenadaX);
            bundle.putString("PedidoCoordenadaY", PedidoCoordenadaY);
            bundle.putString("PedidoDestino", PedidoDestino);
            bundle.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX);
            bundle.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY);
            bundle.putString("PedidoTipoActividad", PedidoTipoActividad);
            NuevaPantalla.putExtras(bundle);
            startActivity(NuevaPantalla);
            finish();
        } else{
            //PERMISO UBICACION
            if(checkPermission(2)) {
                MtdObtenerCoordenadas();
                //PERMISO TELEFONO
                if(checkPermission(4)){
                    MtdEstablecerIdentificador();
                }
            }

            //Dialog progreso
            final ProgressDialog PrgMainSesionFavoritos=new ProgressDialog(MainActivity.this);
            PrgMainSesionFavoritos.setIcon(R.mipmap.ic_launcher);
            PrgMainSesionFavoritos.setMessage("Cargando...");
            PrgMainSesionFavoritos.setCancelable(true);
            PrgMainSesionFavoritos.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgMainSesionFavoritos.show();

            // The network call runs off the main thread because Android rejects network I/O on it;
            // the reply comes back to the UI through runOnUiThread.
            new Thread(){
                public void run(){
                    try {
                        // The coordinates and Identificador are read when this thread runs, right
                        // after the synchronous steps above; if a permission prompt was still
                        // pending, they are still "" at this point.
                        final String resActualizarClienteCoordenada=MtdActualizarCoordenada(ClienteCoordenadaX,ClienteCoordenadaY);

                        runOnUiThread(new Runnable() {
                            public void run() {
                                // These locals shadow the activity fields of the same name; only
                                // case C020 copies two of them into the activity.
                                String ClienteId="";
                                String RegionId="";
                                String RegionNombre="";
                                String Respuesta="";

                                // Los campos se leen en orden; si alguno falta se conservan los ya leidos
                                try {
                                    JSONObject json = new JSONObject(resActualizarClienteCoordenada);
                                    Respuesta = json.getString("Respuesta");
                                    ClienteId = json.getString("ClienteId");
                                    RegionNombre = json.getString("RegionNombre");
                                    RegionId = json.getString("RegionId");
                                    String SectorNombre = json.getString("SectorNombre");
                                    String SectorId = json.getString("SectorId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                PrgMainSesionFavoritos.cancel();
                                // Respuesta stays "" when the reply is empty or not JSON, which is
                                // the usual result of a network error in MtdActualizarCoordenada;
                                // "" matches no case, so a failed request only closes the spinner.
                                switch (Respuesta) {
                                    case "C016"://No se pudo actualizar la coordenada de cliente
                                        Log.e("Cliente Coordenada","No se pudo actualizar la coordenada de cliente");
                                        break;
                                    case "C017"://No se encontro id de cliente
                                        Log.e("Cliente Coordenada","No se encontr id de cliente");
                                        break;
                                    case "C020"://Region identificada
                                        MainActivity.this.RegionId=RegionId;
                                        MainActivity.this.RegionNombre=RegionNombre;
                                        break;
                                    case "C021"://No se pudo identificar la region
                                        FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                        break;
                                }
                            }
                        });
                    }
                    catch (Exception ex) {
                        // Reached only for exceptions thrown before the UI post, since
                        // MtdActualizarCoordenada catches its own errors; the spinner then stays
                        // up until the user cancels it.
                        Log.e("PedirTaxiMsg",ex.toString());
                    }
                }
            }.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("FBLogin","onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Account creation and password recovery replace this screen: the new activity starts with
        // a slide animation and this one finishes.
        if (id == R.id.nav_crear_cuenta) {
            startActivity(new Intent(MainActivity.this, TerminosActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            finish();
        } else if (id == R.id.nav_recuperar_contrasena) {
            startActivity(new Intent(MainActivity.this, RecuperarContrasenaActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            finish();
        } else if (id == R.id.nav_acerca_de) {
            FncMostrarAcercaDe();
        }
        else if (id == R.id.nav_salir) {
            // Salir sends the user to the launcher's home screen through ACTION_MAIN with
            // CATEGORY_HOME, after finishing this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(intent);
        } else if (id == R.id.nav_compartir) {
            // Share hands a plain-text subject and body to whichever app the user picks in the
            // system chooser.
            Intent intent= new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_compartir));
            intent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.app_compartir_sub));
            startActivity(Intent.createChooser(intent, getString(R.string.alert_title)));
        }

        // Runs for every item, including those that already started another activity; returning
        // true marks the tap as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /*PERMISOS*/
    private boolean checkPermission(int permiso){
        // Maps a local code to a permission: codes 1, 2 and 3 all check ACCESS_FINE_LOCATION and
        // code 4 checks READ_PHONE_STATE. True means granted now. False means a prompt was
        // started, or the code was unknown, and any answer arrives in onRequestPermissionsResult
        // under the same code.
        Log.e("Main10","VERIFICAR PERMISO");
        // Runtime permissions exist only above API 22 (Android 6.0 and later); on older versions
        // the install-time grant applies, so the method returns true without asking.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
            switch(permiso){
                case 1:
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = true;
                        Log.e("Main10","1AAA");
                        return true;
                    } else {

                        // No explanation needed, we can request the permission.

                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                permiso);

                        Log.e("Main10","1BBB");
                    }
                    break;
                case 2:
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = true;
                        Log.e("Main10","2AAA");
                        return true;
                    } else {
                        // No explanation needed, we can request the permission.

                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                permiso);

                        Log.e("Main10","2BBB");

                    }
                    break;
                case 3:
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = true;
                        Log.e("Main10","1AAA");
                        return true;
                    } else {
                        // No explanation needed, we can request the permission.

                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                permiso);

                        Log.e("Main10","1BBB");

                    }
                    break;
                case 4:
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Log.e("AccederCuenta10","BBB");
                        return true;
                    } else {
                        // No explanation needed, we can request the permission.

                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_PHONE_STATE},
                                permiso);

                        Log.e("AccederCuenta10","DDD");
                    }
                    break;
            }

            // Reached after a prompt was started, and also for any code outside 1 to 4, which asks
            // for nothing.
            return false;
        }else {
            //less than android 6
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read because each prompt here asks for a single permission; an
        // empty array, which an interrupted prompt yields, counts as denied.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("Main10", "PERMISO ACEPTADO");
            // Code 2 now reads the location and code 4 builds the identifier; codes 1 and 3 get no
            // follow-up here.
            switch (requestCode) {
                case 2:
                    MtdObtenerCoordenadas();
                    break;
                case 4:
                    MtdEstablecerIdentificador();
                    break;
            }
        } else {
            Log.e("Main10", "PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
        // The phone permission is asked once the location request has finished.
        if (requestCode == 2 && checkPermission(4)) {
            // Runs even when location was denied, because the condition depends only on the
            // request code; if phone state is not yet granted, checkPermission starts that prompt
            // and this call waits until code 4 comes back.
            MtdEstablecerIdentificador();
        }
    }

    /**
     * Builds Identificador, the device key sent with every web request. From Android 10 (Q) it is
     * simply Settings.Secure.ANDROID_ID. Older versions combine it with telephony values, which is
     * why each call in this class follows a successful READ_PHONE_STATE check.
     */
    public void MtdEstablecerIdentificador() {
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            Identificador = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }else {
            TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;
            // Prefixing with "" turns a null from the telephony calls into the text "null", so the
            // hashCode calls below always have a string to work on.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            // The UUID's high 64 bits are the sign-extended hash of androidId; the low 64 bits put
            // the device-id hash in the upper half and OR in the SIM serial hash. The same three
            // inputs always give the same identifier string.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            Identificador = deviceUuid.toString();
        }
    }

    /*OBTENER LATITUD Y LONGITUD*/

    public void MtdObtenerCoordenadas(){
        // Works only when the GPS provider is switched on; otherwise it offers the location
        // settings and leaves the coordinates unchanged.
        LocationManager locationManager = (LocationManager) MainActivity.this.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            locListener = new MainListener();
            locListener.setMainActivity(MainActivity.this);
            // minTime 0 and minDistance 0 ask for every GPS fix; the listener gets a reference to
            // this activity through setMainActivity before it is registered.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locListener);

            // The fields are filled at once from the cached fixes rather than waiting for the
            // listener: when only one provider has a cached fix it wins, and with none the fields
            // keep their previous values.
            Location l=locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location l2=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(l==null){
                if (l2!=null){
                    ClienteCoordenadaX=Double.toString(l2.getLatitude());
                    ClienteCoordenadaY=Double.toString(l2.getLongitude());
                }
            }else if(l2==null){
                ClienteCoordenadaX=Double.toString(l.getLatitude());
                ClienteCoordenadaY=Double.toString(l.getLongitude());
            }else{
                // getAccuracy is an estimated radius in meters, so the smaller value is the better
                // fix, and ties go to GPS. Example: GPS at 12 m against network at 30 m keeps the
                // GPS latitude and longitude.
                if(l.getAccuracy()<=l2.getAccuracy()){
                    ClienteCoordenadaX=Double.toString(l.getLatitude());
                    ClienteCoordenadaY=Double.toString(l.getLongitude());
                }else{
                    ClienteCoordenadaX=Double.toString(l2.getLatitude());
                    ClienteCoordenadaY=Double.toString(l2.getLongitude());
                }
            }
        }else{
            // Not cancelable, so the user must pick Activar, which opens the system location
            // settings, or Cancelar; no listener is registered on this path.
            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
            alert.setMessage("Su GPS esta desactivado. \u00bfDesea activarlo ahora?").setCancelable(false).setPositiveButton("Activar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }
            });
            alert.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        }
    }

    /*BOTONES*/
    public void onClick_BtnAccederCuentaGuardar(View v){
        // Checks run in order: empty email, email rejected by funciones.validarEmail, then empty
        // password. The first failure shows a blocking dialog and no request is sent.
        final String valClienteEmail=txtEmail.getText().toString();
        final String valClienteContrasena=txtContrasena.getText().toString();

        if ("".equals(valClienteEmail)){
            FncMostrarMensaje("No ha ingresado su email",false);
        }else if(!funciones.validarEmail(valClienteEmail)){
            FncMostrarMensaje("No ha ingresado un email valido",false);
        } else if (valClienteContrasena.equals("")){
            FncMostrarMensaje("No ha ingresado su contrase\u00f1a",false);
        } else {

            final ProgressDialog PrgAccederCuenta=new ProgressDialog(MainActivity.this);
            PrgAccederCuenta.setIcon(R.mipmap.ic_launcher);
            PrgAccederCuenta.setMessage("Cargando...");
            PrgAccederCuenta.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgAccederCuenta.show();

            // Login runs on a worker thread; the reply is parsed and acted on back on the UI
            // thread.
            new Thread(){
                public void run(){
                    try {
                        final String resAccederCuenta=MtdClienteAcceder(valClienteEmail,valClienteContrasena);

                        runOnUiThread(new Runnable() {
                            public void run() {

                                PrgAccederCuenta.cancel();

                                // Locals shadow the activity fields; they are copied into the
                                // activity only on L011, before saving.
                                String ClienteId="";
                                String ClienteNombre="";
                                String ClienteNumeroDocumento="";
                                String ClienteCelular="";
                                String ClienteEmail="";
                                String ClienteContrasena="";
                                String ClienteFoto="";
                                String EmpresaId="";
                                String EmpresaNombre="";
                                String EmpresaFoto="";
                                String Respuesta="";

                                // Los campos se leen en orden; si alguno falta se conservan los ya leidos
                                try {
                                    JSONObject json = new JSONObject(resAccederCuenta);
                                    Respuesta = json.getString("Respuesta");
                                    ClienteId = json.getString("ClienteId");
                                    ClienteNumeroDocumento = json.getString("ClienteNumeroDocumento");
                                    ClienteNombre = json.getString("ClienteNombre");
                                    ClienteCelular = json.getString("ClienteCelular");
                                    ClienteEmail = json.getString("ClienteEmail");
                                    ClienteContrasena = json.getString("ClienteContrasena");
                                    ClienteFoto = json.getString("ClienteFoto");
                                    EmpresaId = json.getString("EmpresaId");
                                    EmpresaNombre = json.getString("EmpresaNombre");
                                    EmpresaFoto = json.getString("EmpresaFoto");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                PrgAccederCuenta.hide();
                                // An empty or unparsable reply leaves Respuesta as "", which falls
                                // to default and shows the internal-error toast; L013 means the
                                // server matched no account to the entered email and password.
                                switch (Respuesta) {
                                    case "L011": //Inicio de sesion exitosa
                                        mediaPlayerOk.start();

                                        // The fields must hold the new values before
                                        // saveUserSettings runs, because it writes them trimmed to
                                        // the preferences file.
                                        MainActivity.this.ClienteId=ClienteId;
                                        MainActivity.this.ClienteNombre=ClienteNombre;
                                        MainActivity.this.ClienteCelular=ClienteCelular;
                                        MainActivity.this.ClienteEmail=ClienteEmail;
                                        MainActivity.this.ClienteNumeroDocumento=ClienteNumeroDocumento;
                                        MainActivity.this.ClienteFoto=ClienteFoto;
                                        MainActivity.this.ClienteOrigenCuenta="Normal";
                                        saveUserSettings();

                                        // Same file as saveUserSettings: SesionIniciada true makes
                                        // the next onCreate skip this screen, and the company id,
                                        // name and photo from the reply are stored with it.
                                        SharedPreferences.Editor editor=sharedPreferences2.edit();
                                        editor.putBoolean("SesionIniciada",true);
                                        editor.putString("EmpresaIdEscogido",EmpresaId);
                                        editor.putString("EmpresaNombreEscogido",EmpresaNombre);
                                        editor.putString("EmpresaFotoEscogido",EmpresaFoto);
                                        editor.apply();

                                        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                        builder.setTitle(getString(R.string.alert_title));
                                        builder.setIcon(R.mipmap.icon_logo75);
                                        builder.setMessage("Bienvenid@ \""+ClienteNombre+"\"");
                                        builder.setCancelable(false);
                                        final AlertDialog msgAccederCuenta=builder.create();
                                        msgAccederCuenta.show();

                                        // After 1500 ms the welcome dialog is closed and the timer
                                        // cancels itself after this single run. MainSesionActivity
                                        // then opens with empty order fields and type "Origen",
                                        // and this screen finishes.
                                        final Timer timer11 = new Timer();
                                        timer11.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                if (msgAccederCuenta != null && msgAccederCuenta.isShowing()) {
                                                    msgAccederCuenta.dismiss();
                                                }
                                                timer11.cancel();
                                                Intent nuevaPantalla=new Intent(MainActivity.this,MainSesionActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("PedidoDireccion", "");
                                                bundle.putString("PedidoReferencia", "");
                                                bundle.putString("PedidoCoordenadaX", "");
                                                bundle.putString("PedidoCoordenadaY", "");
                                                bundle.putString("PedidoDestino", "");
                                                bundle.putString("PedidoDestinoCoordenadaX", "");
                                                bundle.putString("PedidoDestinoCoordenadaY", "");
                                                bundle.putString("PedidoTipoActividad", "Origen");
                                                nuevaPantalla.putExtras(bundle);
                                                startActivity(nuevaPantalla);
                                                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
                                                finish();
                                            }
                                        }, 1500);
                                        break;
                                    case "L013":
                                        mediaPlayerError.start();
                                        FncMostrarMensaje("No se ha podido indentificar su cuenta con los datos ingresados.",false);
                                        break;
                                    default:
                                        mediaPlayerErrorInterno.start();
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                }
                            }
                        });
                    }
                    catch (Exception ex) {
                    }
                }
            }.start();
        }
    }

    //ACERCA DE
    private void FncMostrarAcercaDe(){
        // Shows the title and version text from resources; Aceptar only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //MENSAJES
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar){
        // Modal message dialog that Back cannot dismiss; when oCerrar is true, Aceptar also
        // finishes this activity. Every call in this class passes false.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                if (oCerrar) {
                    MainActivity.this.finish();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Long toast on this activity, used for notices that should not block input, such as the
     * permission warning and the region failure.
     */
    private void FncMostrarToast(String oMensaje){
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(MainActivity.this, oMensaje, duration);
        toast.show();
    }

    /*BOTONES*/
    public void onClick_BtnMainRecuperarContrasena(View v){
        // Recover, Acceder and Crear cuenta each replace this screen with another activity and
        // finish it; Ubicar below only opens the system location settings on top of it.
        startActivity(new Intent(MainActivity.this,RecuperarContrasenaActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
        finish();
    }
    public void onClick_BtnMainAcceder(View v){
        startActivity(new Intent(MainActivity.this,AccederCuentaActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
        finish();
    }
    public void onClick_BtnMainCrearCuenta(View v){
        startActivity(new Intent(MainActivity.this, TerminosActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
        finish();
    }
    public void onClick_BtnMainUbicar(View v){
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }



    /*WEBSERVICE*/
    public String MtdClienteAcceder(String oEmail,String oContrasena){
        // Posts the login form (email, password, app version, Identificador and Accion
        // AccederCliente) and returns the body lines joined without separators. On any exception
        // it returns whatever was read so far, normally "". The connection waits up to 15 s to
        // connect and 30 s between reads.
        String Response="";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 //milliseconds
            );
            conn.setConnectTimeout(15000 //milliseconds
            );
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteEmail", oEmail);
            params.put("ClienteContrasena",oContrasena);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Identificador",Identificador);
            params.put("Accion", "AccederCliente");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));

            writer.flush();
            writer.close();
            os.close();

            int responseCode=conn.getResponseCode();
            // getInputStream throws for HTTP statuses of 400 and above, so such replies go to the
            // catch instead of being returned.
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                Response += inputLine;
            }
            in.close();
            conn.disconnect();
            // La respuesta incluye datos de la cuenta; no se registra su contenido
            Log.e("AccederCuenta1","Respuesta recibida: " + Response.length() + " caracteres");
        }catch(Exception ex){
            Log.e("AccederCuenta2",ex.toString());
            ex.printStackTrace();
        }
        return Response;
    }
    public String MtdValidarCuentaFB(String oClienteFacebookId,String oClienteEmail){
        // Same request shape as MtdClienteAcceder, but with Accion ValidarClienteFB; it sends the
        // Facebook id and email instead of a password.
        String Response="";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 //milliseconds
            );
            conn.setConnectTimeout(15000 //milliseconds
            );
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteFacebookId", oClienteFacebookId);
            params.put("ClienteEmail",oClienteEmail);
            params.put("Identificador",Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion","ValidarClienteFB");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));

            writer.flush();
            writer.close();
            os.close();

            int responseCode=conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                Response += inputLine;
            }
            in.close();
            conn.disconnect();
            Log.e("CrearCuenta9",Response);
        }catch(Exception ex ){
            Log.e("CrearCuenta10",ex.toString());
            ex.printStackTrace();
        }
        return Response;
    }
    public String MtdActualizarCoordenada(String oClienteCoordenadaX,String oClienteCoordenadaY){
        // Sends the client position with Accion ActualizarClienteCoordenada: latitude as
        // ClienteCoordenadaX and longitude as ClienteCoordenadaY, exactly as the caller passes
        // them, empty strings included.
        String Response="";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 //milliseconds
            );
            conn.setConnectTimeout(15000 //milliseconds
            );
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteCoordenadaX", oClienteCoordenadaX);
            params.put("ClienteCoordenadaY", oClienteCoordenadaY);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ActualizarClienteCoordenada");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));

            writer.flush();
            writer.close();
            os.close();

            int responseCode = conn.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                Response += inputLine;
            }
            in.close();
            conn.disconnect();
            Log.e("MainSesion9", Response);
        } catch (Exception ex) {
            Log.e("MainSesion10", ex.toString());
            ex.printStackTrace();
        }
        return Response;
    }

    /*OTRAS FUNCIONES*/
    private boolean saveUserSettings(){
        // Writes the account fields trimmed; apply() updates the in-memory preferences at once and
        // saves to disk in the background, so later reads in this process already see the new
        // values.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), 0);

        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("Identificador", Identificador.trim());
        editor.putString("ClienteId", ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre",ClienteNombre.trim());
        editor.putString("ClienteEmail",ClienteEmail.trim());
        editor.putString("ClienteCelular",ClienteCelular.trim());
        editor.putString("ClienteFoto",ClienteFoto.trim());
        editor.putString("ClienteOrigenCuenta",ClienteOrigenCuenta.trim());
        editor.apply();
        // Always returns true; the result carries no information about whether the save worked.
        return true;
    }

    private void displayUserSettings(){
        // Apart from Identificador, every field falls back to "" when its key is missing,
        // including ClienteOrigenCuenta, whose initial "2" is replaced.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), 0);
        Identificador = sharedPreferences.getString("Identificador", Identificador);
        ClienteId=sharedPreferences.getString("ClienteId","");
        ClienteNumeroDocumento = sharedPreferences.getString("ClienteNumeroDocumento","");
        ClienteNombre = sharedPreferences.getString("ClienteNombre","");
        ClienteEmail=sharedPreferences.getString("ClienteEmail","");
        ClienteCelular=sharedPreferences.getString("ClienteCelular","");
        ClienteContrasena=sharedPreferences.getString("ClienteContrasena","");
        ClienteFoto=sharedPreferences.getString("ClienteFoto","");
        ClienteOrigenCuenta=sharedPreferences.getString("ClienteOrigenCuenta","");
        // Also refreshes SesionIniciada, although onCreate has already used that flag by the time
        // onResume runs.
        SesionIniciada = sharedPreferences.getBoolean("SesionIniciada",false);
    }

    /**
     * Encodes each key and value with URLEncoder as UTF-8 and joins the pairs with "&", in HashMap
     * iteration order rather than insertion order. Encoding keeps a value's own "&" from splitting
     * a pair. Example: key k with value "a b&c" becomes k=a+b%26c.
     */
    private String getPostDataString(HashMap<String,String> params) throws UnsupportedEncodingException{
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for(Map.Entry<String,String> entry : params.entrySet()) {
            // The flag suppresses the separator before the first pair, so the body never starts
            // with "&"; an empty map yields "".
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
