/*
 * Screen for looking up a taxi fare between an origin and a destination typed by the user, within
 * a region given by the launching intent. onCreate loads the stored client profile from
 * SharedPreferences and binds the fields. Once fine-location permission is held, it starts GPS
 * updates and seeds PedidoCoordenadaX/Y from the better last known fix. The calculate button
 * checks both inputs and posts them to the fare web service on a worker thread. The JSON reply is
 * then read on the UI thread, which either fills the fields or shows a message. A navigation
 * drawer opens other screens and handles logout, which blanks the stored client fields and clears
 * the session flag.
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
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer listener so that taps on the NavigationView wired in onCreate arrive at
 * onNavigationItemSelected.
 */
public class TarifarioActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private GoogleMap googleMap;
    private Marker userMarker;
    /**
     * PedidoCoordenadaX holds a latitude and PedidoCoordenadaY a longitude, both as decimal
     * strings written by MtdObtenerCoordenadas; they stay empty when no last known fix exists.
     */
    public String PedidoDireccion="",PedidoReferencia="",PedidoCoordenadaX = "",PedidoCoordenadaY= "";
    public String PedidoTipoUnidad;
    private String PedidoRegion;
    /**
     * Both come from intent extras in onCreate and are null when an extra is absent; RegionId goes
     * into every fare request, and both are passed on when the drawer reopens this screen.
     */
    public String RegionId,RegionNombre;

    /**
     * Client profile mirrored from the preferences file named by R.string.app_id:
     * displayUserSettings fills these fields and saveUserSettings writes them back trimmed.
     * Identificador is also sent with every web-service request.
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
     * Opens the same preferences file that displayUserSettings and saveUserSettings use.
     */
    SharedPreferences sharedPreferences2;

    private boolean PrimeraVez = false;

    /**
     * context holds the application context and activity holds this instance; both are set in
     * onCreate before checkPermission needs them.
     */
    private Context context;
    private Activity activity;
    private View view;

    /**
     * Has the same value as the codigo that onCreate passes to checkPermission, which is also the
     * request code handled in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * GPS is the only provider that gets live updates; both providers are asked for a last known
     * fix.
     */
    final String gpsLocationProvider = LocationManager.GPS_PROVIDER;
    final String networkLocationProvider = LocationManager.NETWORK_PROVIDER;
    /**
     * Kept so that onDestroy can unregister it; stays null when GPS was off and no updates were
     * requested.
     */
    private TarifarioListener locationListenerTarifario;

    /**
     * txtTarifarioOrigen is bound to view id CmpProveedoresNombre, the same field that
     * onClick_BtnTarifarioCalcular reads the origin from, so a T004 reply overwrites what the user
     * typed.
     */
    EditText txtTarifarioOrigen, txtTarifarioDestino;
    TextView txtTarifarioMonto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarifario);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Log.e("Tarifario20","onCreate");

        ActionBar actionBar = getSupportActionBar();
        // The up arrow this enables is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_tarifario));

        Intent intentExtras = getIntent();
        Bundle extrasOrigen = intentExtras.getExtras();
        // getStringExtra returns null for a missing key, and that null then reaches the request
        // parameters in MtdCalcularTarifario.
        RegionNombre =  intentExtras.getStringExtra("RegionNombre");
        RegionId =  intentExtras.getStringExtra("RegionId");

        // Runs before any request is built, because Identificador is part of every request.
        displayUserSettings();

        // These must be assigned before checkPermission runs below, because it passes them to
        // ContextCompat and ActivityCompat.
        context = getApplicationContext();
        activity = this;

        sharedPreferences2=getSharedPreferences(getString(R.string.app_id),Context.MODE_PRIVATE);

        txtTarifarioDestino = (EditText) findViewById(R.id.CmpTarifarioDestino);
        txtTarifarioOrigen = (EditText) findViewById(R.id.CmpProveedoresNombre);
        txtTarifarioMonto = (TextView) findViewById(R.id.CmpTarifarioMonto);

        // True means permission is already granted or the device is below API 23. Otherwise the
        // system prompt is shown and MtdObtenerCoordenadas runs later from
        // onRequestPermissionsResult.
        if (checkPermission(1)) {
            MtdObtenerCoordenadas();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the updates requested with 0 ms and 0 m limits; without this, the LocationManager
        // keeps delivering to a listener that points back at this destroyed activity.
        if (locationListenerTarifario != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListenerTarifario);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow always starts MainActivity and finishes this screen, instead of relying on
        // default up navigation.
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            this.finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every destination finishes this activity, so only the target screen remains. Picking
        // nav_precio restarts this screen with the current region extras.
        int id = item.getItemId();
        if (id == R.id.nav_inicio) {
            Intent intent = new Intent(this, MainSesionActivity.class);
            startActivity(intent);
            this.finish();
        } else if (id == R.id.nav_actualizar_cuenta) {
            Intent intent = new Intent(this, ModificarCuentaActivity.class);
            startActivity(intent);
            this.finish();
        } else if (id == R.id.nav_actualizar_contrasena) {
            Intent intent = new Intent(this, ModificarContrasenaActivity.class);
            startActivity(intent);
            this.finish();
        } else if (id == R.id.nav_favoritos) {
            Intent intent = new Intent(this, FavoritosActivity.class);
            startActivity(intent);
            this.finish();
        } else if (id == R.id.nav_historial) {
            Intent intent = new Intent(this, HistorialActivity.class);
            startActivity(intent);
            this.finish();
        }else if (id == R.id.nav_precio) {
            Intent intent = new Intent(this, TarifarioActivity.class);
            intent.putExtra("RegionId", RegionId);
            intent.putExtra("RegionNombre", RegionNombre);
            startActivity(intent);
            this.finish();
        } else if (id == R.id.nav_acerca_de) {
            FncMostrarAcercaDe();
        } else if (id == R.id.nav_salir_cuenta) {
            // The dialog cannot be dismissed by tapping outside it, so only Si or No closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.alert_title));
            builder.setMessage("\u00bfRealmente deseas cerrar sesi\u00f3n?");
            builder.setCancelable(false);
            builder.setPositiveButton("Si",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Blanks the in-memory fields and then persists them through
                            // saveUserSettings; Identificador and ClienteFoto are written back
                            // with the values they were loaded with.
                            ClienteId = "";
                            ClienteNombre = "";
                            ClienteCelular = "";
                            ClienteEmail = "";
                            ClienteNumeroDocumento = "";
                            saveUserSettings();
                            // A second editor turns off both session flags; apply writes to disk
                            // asynchronously.
                            SharedPreferences.Editor spe;
                            spe = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE).edit();
                            spe.putBoolean("SesionIniciada",false);
                            spe.putBoolean("PrimeraVez",false);
                            spe.apply();
                            Intent intent = new Intent(TarifarioActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });

            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (id == R.id.nav_salir) {
            // Sends the user to the launcher home screen after finishing this activity.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(i);
        } else if (id == R.id.nav_compartir) {
            // Shares plain-text subject and body strings through a system chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_compartir));
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_compartir_sub));
            startActivity(Intent.createChooser(sendIntent, getString(R.string.alert_title)));
        }

        // Runs for every item, including those that already finished the activity; returning true
        // marks the tap as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Returns true when fine location is granted, or on API 22 and below, where permissions are
     * granted at install. For codigo 1 without a grant, it starts the system request and returns
     * false; any other codigo returns false without asking. For example, on API 23 or later with
     * location not yet granted, checkPermission(1) shows the prompt and returns false.
     */
    private boolean checkPermission(int codigo) {
        Log.e("Tarifario10","VERIFICAR PERMISO");
        if (Build.VERSION.SDK_INT > 22) {

            switch (codigo) {

                case 1:
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("Tarifario10","1AAA");
                        return true;
                    } else {
                        // The request code is codigo itself, so the case 1 branch in
                        // onRequestPermissionsResult matches this request.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, codigo);
                        Log.e("Tarifario10","1BBB");
                    }
                    break;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is read because a single permission is requested. An empty array,
        // as returned when the prompt is interrupted, is treated as a denial and shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("Tarifario10","PERMISO ACEPTADO");
            switch (requestCode) {
                // Code 1 is the fine-location request made from onCreate. Once it is granted,
                // the coordinate lookup skipped there runs now.
                case 1:
                    MtdObtenerCoordenadas();
                    break;

                default:
                    return;
            }
        } else {
            Log.e("Tarifario10","PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }

    /**
     * With the GPS provider on, it registers the listener for every GPS change and picks starting
     * coordinates from the last known fixes. With GPS off, it only offers the settings screen and
     * does not check again when the user comes back.
     */
    public void MtdObtenerCoordenadas() {

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            locationListenerTarifario = new TarifarioListener();
            locationListenerTarifario.setTarifarioActivity(this);

            // Called on the main thread, whose looper delivers the updates to the listener.
            locationManager.requestLocationUpdates(gpsLocationProvider, 0, 0, locationListenerTarifario);

            // Either call may return null when that provider has no cached fix.
            Location lastKnownGPSLocation = locationManager.getLastKnownLocation(gpsLocationProvider);
            Location lastKnownNetworkLocation = locationManager.getLastKnownLocation(networkLocationProvider);

            // If only one fix exists, that one is used. If both exist, the lower getAccuracy
            // radius in metres wins, and a tie goes to GPS. For example, GPS at 12 m against
            // network at 40 m picks GPS, while GPS at 50 m against network at 20 m picks network.
            // With neither fix, the coordinates keep their previous values.
            if (lastKnownGPSLocation == null) {
                if (lastKnownNetworkLocation != null) {
                    PedidoCoordenadaX = Double.toString(lastKnownNetworkLocation.getLatitude());
                    PedidoCoordenadaY = Double.toString(lastKnownNetworkLocation.getLongitude());
                }
            } else {
                if (lastKnownNetworkLocation == null) {
                    PedidoCoordenadaX = Double.toString(lastKnownGPSLocation.getLatitude());
                    PedidoCoordenadaY = Double.toString(lastKnownGPSLocation.getLongitude());
                }else{
                    if (lastKnownGPSLocation.getAccuracy() <= lastKnownNetworkLocation.getAccuracy()) {
                        PedidoCoordenadaX = Double.toString(lastKnownGPSLocation.getLatitude());
                        PedidoCoordenadaY = Double.toString(lastKnownGPSLocation.getLongitude());
                    } else {
                        PedidoCoordenadaX = Double.toString(lastKnownNetworkLocation.getLatitude());
                        PedidoCoordenadaY = Double.toString(lastKnownNetworkLocation.getLongitude());
                    }
                }
            }
        } else {
            // The dialog cannot be dismissed by tapping outside it: Activar opens the system
            // location settings and Cancelar just closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Su GPS esta desactivado. \u00bfDesea activarlo ahora?")
                    .setCancelable(false)
                    .setPositiveButton("Activar", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Shows the app title with the R.string.app_version text in a dialog that has one button.
     */
    private void FncMostrarAcercaDe() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { }});
        builder.create().show(); }

    /**
     * The dialog cannot be dismissed by tapping outside it; when oCerrar is true, Aceptar also
     * finishes the activity. Every call in this screen passes false.
     */
    private void FncMostrarMensaje(final String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (oCerrar) {finish();}
            }});
        builder.create().show();
    }

    private void FncMostrarToast(String oMensaje) {
        Toast toast = Toast.makeText(this,oMensaje,Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Reads both fields, strips any HTML, and checks that neither is empty, checking the
     * destination first: with both empty, only the destination message appears. The request then
     * runs on a new thread because Android forbids network access on the main thread.
     */
    public void onClick_BtnTarifarioCalcular(View v) {
        String valOrigen = ((EditText) findViewById(R.id.CmpProveedoresNombre)).getText().toString();
        String valDestino = ((EditText) findViewById(R.id.CmpTarifarioDestino)).getText().toString();

        // Html.fromHtml parses the text as HTML, so toString keeps only the visible text, with
        // tags dropped and entities such as &amp; turned into characters. The emptiness checks
        // come after this, so input made only of tags counts as empty.
        CharSequence cs1 = Html.fromHtml(valOrigen);
        CharSequence cs2 = Html.fromHtml(valDestino);

        valOrigen = cs1.toString();
        valDestino = cs2.toString();

        if (valDestino.equals("")) {
            FncMostrarMensaje("No ha ingresado el destino",false);
        } else if ("".equals(valOrigen)) {
            FncMostrarMensaje("No ha ingresado el origen",false);
        } else {

            // Cannot be dismissed by the user; it is cancelled on the UI thread once the reply has
            // been handled.
            final ProgressDialog PrgTarifario = new ProgressDialog(this);
            PrgTarifario.setIcon(R.mipmap.ic_launcher);
            PrgTarifario.setMessage("Cargando...");
            PrgTarifario.setCancelable(false);
            PrgTarifario.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgTarifario.show();

            // Final copies are needed because the anonymous Thread captures them.
            final String finalValOrigen = valOrigen;
            final String finalValDestino = valDestino;
            final Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Blocks the worker thread until the request finishes or times out; on
                        // failure it returns whatever text it has read, usually "".
                        final String resTarifario = MtdCalcularTarifario(RegionId,finalValOrigen,finalValDestino);

                        // The JSON handling and view updates are posted back to the main thread,
                        // because views may only be touched there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Keys are read in order, and a JSONException stops at the first
                                // one that is missing. If the text is not valid JSON at all,
                                // Respuesta stays "" and the default toast appears. If only
                                // TarifarioMonto is missing, a T004 reply fills origin and
                                // destination but leaves the amount empty.
                                String Respuesta = "",TarifarioOrigen = "",TarifarioDestino = "",TarifarioMonto = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(resTarifario);
                                    Respuesta = jsonObject.getString("Respuesta");
                                    TarifarioOrigen = jsonObject.getString("TarifarioOrigen");
                                    TarifarioDestino = jsonObject.getString("TarifarioDestino");
                                    TarifarioMonto = jsonObject.getString("TarifarioMonto");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                PrgTarifario.cancel();

                                // T004 copies the server's origin, destination and amount into the
                                // fields, and T005 shows a no-fare message. T006 shows a dialog
                                // that returns to MainActivity. Any other code, including "",
                                // shows the generic error toast.
                                switch (Respuesta) {
                                    case "T004":

                                        txtTarifarioOrigen.setText(TarifarioOrigen);
                                        txtTarifarioDestino.setText(TarifarioDestino);
                                        txtTarifarioMonto.setText(TarifarioMonto);

                                        break;
                                    case "T005":

                                        FncMostrarMensaje("No se ha encontrado tarifa para sus busqueda",false);
                                        break;
                                    case "T006":

                                        // setCancelable is not called here, so the back key
                                        // dismisses this dialog without opening MainActivity.
                                        AlertDialog.Builder builder1 = new AlertDialog.Builder(TarifarioActivity.this);
                                        builder1.setTitle(getString(R.string.alert_title));
                                        builder1.setMessage("\u00a1No se ha podido identificar la region donde se encuentra!");
                                        builder1.setPositiveButton("Aceptar",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Intent intent = new Intent(TarifarioActivity.this, MainActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                        AlertDialog alert1 = builder1.create();
                                        alert1.show();

                                        break;
                                    default:
                                        FncMostrarToast(getString(R.string.message_error_interno));

                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Only logs the exception; nothing here dismisses the progress dialog.
                        Log.e("TarifarioMsg", e.toString());
                    }
                }
            };
            thread.start();

        }
    }

    /**
     * Leaves the screen for MainActivity instead of going back through the task stack.
     */
    public void onClick_BtnTarifarioCancelar(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * POSTs the client's coordinates to the endpoint named by R.string.webservice_jncliente with
     * Accion ActualizarClienteCoordenada. It returns the reply body with its lines joined,
     * following the same exchange as the two fare methods below.
     */
    public String MtdActualizarClienteCoordenada(String oClienteId, String oClienteCoordenadaX, String oClienteCoordenadaY) {

        String data = "";
        String Result = "";
        String line = "";
        HttpURLConnection httpConnection = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" +   getString(R.string.webservice_jncliente));
            httpConnection = (HttpURLConnection) url.openConnection();

            // Timeouts are in milliseconds: 15 s to connect and 30 s between reads.
            httpConnection.setReadTimeout(30000);
            httpConnection.setConnectTimeout(15000);
            httpConnection.setRequestMethod("POST");

            // setDoOutput must be true before getOutputStream can be used to write the request
            // body.
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);

            HashMap<String, String> Parametros = new HashMap<String, String>();
            Parametros.put("ClienteId", oClienteId);
            Parametros.put("ClienteCoordenadaX", oClienteCoordenadaX);
            Parametros.put("ClienteCoordenadaY", oClienteCoordenadaY);
            Parametros.put("Identificador", Identificador);
            Parametros.put("ClienteAppVersion", getString(R.string.app_version));
            Parametros.put("Accion", "ActualizarClienteCoordenada");

            // The form-encoded body must be written and closed before the response is read;
            // closing the writer flushes it to the connection.
            OutputStream os = httpConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(TarifarioActivity.this.getPostDataString(Parametros));

            writer.flush();
            writer.close();
            os.close();

            // Sends the request and waits for the status, but the value is not used. For a status
            // of 400 or higher, getInputStream throws an IOException, which goes to the catch
            // below.
            httpConnection.getResponseCode();
            BufferedReader httpResponseReader;
            httpResponseReader=new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));
            // readLine drops line terminators, so a reply spread over several lines comes back as
            // one line with no separators.
            while((line=httpResponseReader.readLine())!=null) {
                Result+=line;
            }

            httpResponseReader.close();
            data = Result;
            Log.e("Tarifario9",data);

        } catch (Exception e ) {
            // On any failure, returns whatever lines were read before it, which is "" when it
            // fails before reading.
            data = Result;
            Log.e("Tarifario10",e.toString());
            e.printStackTrace();
        } finally {
            // Runs whether the exchange succeeded or not, releasing the connection.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }

        return data;
    }

    /**
     * Same POST exchange as MtdActualizarClienteCoordenada, sent to JnTarifario.php with Accion
     * ObtenerTarifarios and only the region as extra data.
     */
    public String MtdObtenerTarifarios(String oRegionId) {

        String data = "";
        String Result = "";
        String line = "";
        HttpURLConnection httpConnection = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/JnTarifario.php");
            httpConnection = (HttpURLConnection) url.openConnection();

            httpConnection.setReadTimeout(30000);
            httpConnection.setConnectTimeout(15000);
            httpConnection.setRequestMethod("POST");

            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);

            HashMap<String, String> Parametros = new HashMap<String, String>();
            Parametros.put("RegionId", oRegionId);
            Parametros.put("Identificador", Identificador);
            Parametros.put("ClienteAppVersion", getString(R.string.app_version));
            Parametros.put("Accion", "ObtenerTarifarios");

            OutputStream os = httpConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(TarifarioActivity.this.getPostDataString(Parametros));

            writer.flush();
            writer.close();
            os.close();

            httpConnection.getResponseCode();
            BufferedReader httpResponseReader;
            httpResponseReader=new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));
            while((line=httpResponseReader.readLine())!=null) {
                Result+=line;
            }

            httpResponseReader.close();
            data = Result;
            Log.e("Tarifario11",data);

        } catch (Exception e ) {
            data = Result;
            Log.e("Tarifario12",e.toString());
            e.printStackTrace();
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }

        return data;
    }

    /**
     * Same exchange to JnTarifario.php with Accion CalcularTarifario plus the origin and
     * destination. It is called from the worker thread in onClick_BtnTarifarioCalcular, which
     * parses the returned text as JSON.
     */
    public String MtdCalcularTarifario(String oRegionId,String oOrigen,String oDestino) {

        String data = "";
        String Result = "";
        String line = "";
        HttpURLConnection httpConnection = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/JnTarifario.php");
            httpConnection = (HttpURLConnection) url.openConnection();

            httpConnection.setReadTimeout(30000);
            httpConnection.setConnectTimeout(15000);
            httpConnection.setRequestMethod("POST");

            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);

            // HashMap iteration order is not fixed, so the order of the pairs in the body can
            // differ from the order in which they are put.
            HashMap<String, String> Parametros = new HashMap<String, String>();
            // A null RegionId makes URLEncoder.encode throw a NullPointerException inside
            // getPostDataString. The catch then returns "", and the caller shows the generic error
            // toast.
            Parametros.put("RegionId", oRegionId);
            Parametros.put("TarifarioOrigen", oOrigen);
            Parametros.put("TarifarioDestino", oDestino);
            Parametros.put("Identificador", Identificador);
            Parametros.put("ClienteAppVersion", getString(R.string.app_version));
            Parametros.put("Accion", "CalcularTarifario");

            OutputStream os = httpConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(TarifarioActivity.this.getPostDataString(Parametros));

            writer.flush();
            writer.close();
            os.close();

            httpConnection.getResponseCode();
            BufferedReader httpResponseReader;
            httpResponseReader=new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));
            while((line=httpResponseReader.readLine())!=null) {
                Result+=line;
            }

            httpResponseReader.close();
            data = Result;
            Log.e("Tarifario13",data);

        } catch (Exception e ) {
            data = Result;
            Log.e("Tarifario14",e.toString());
            e.printStackTrace();
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }

        return data;
    }

    /**
     * Writes each profile field trimmed; apply saves asynchronously, and the method returns true
     * in every case.
     */
    private boolean saveUserSettings() {
        SharedPreferences.Editor spe = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE).edit();
        spe.putString("Identificador", Identificador.trim());
        spe.putString("ClienteId", ClienteId.trim());
        spe.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        spe.putString("ClienteNombre", ClienteNombre.trim());
        spe.putString("ClienteEmail", ClienteEmail.trim());
        spe.putString("ClienteCelular", ClienteCelular.trim());
        spe.putString("ClienteFoto", ClienteFoto.trim());
        spe.apply();
        return true;
    }

    /**
     * A missing key gives "" or false, so the fields loaded here are never null.
     */
    private void displayUserSettings() {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        Identificador = prefs.getString("Identificador", "");
        ClienteId = prefs.getString("ClienteId", "");
        ClienteNumeroDocumento = prefs.getString("ClienteNumeroDocumento", "");
        ClienteNombre = prefs.getString("ClienteNombre", "");
        ClienteEmail = prefs.getString("ClienteEmail", "");
        ClienteCelular = prefs.getString("ClienteCelular", "");
        ClienteContrasena = prefs.getString("ClienteContrasena", "");
        ClienteFoto = prefs.getString("ClienteFoto", "");
        SesionIniciada = prefs.getBoolean("SesionIniciada", false);
    }

    /**
     * Builds an application/x-www-form-urlencoded body of key=value pairs joined by &, with each
     * side UTF-8 encoded. For example, Accion=CalcularTarifario and TarifarioOrigen "Av. Lima 1"
     * give Accion=CalcularTarifario&TarifarioOrigen=Av.+Lima+1 in some order, with the space
     * encoded as +. An empty map gives "".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()){
            // The flag puts & only between pairs, never before the first one.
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
