/*
 * Shows a client's service history for one chosen date and an optional filter text. The session
 * values are read from shared preferences in onCreate, before any request is sent. A history
 * request is an HTTP form POST made on a worker thread. Its JSON reply is parsed on the UI thread
 * into HistorialResults rows for a ListView, and tapping a row opens HistorialMapaActivity with
 * that row's values. If coarse location is granted, the screen also stores the best last-known
 * position in the public coordinate fields and registers a HistorialListener for GPS updates,
 * which onDestroy unregisters.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single activity holds the session, the chosen date, the location state and the two web service
 * calls; the methods share these through instance fields rather than through parameters.
 */
public class HistorialActivity extends AppCompatActivity {

    /**
     * Public order fields; of these, only the two coordinate fields are written in this class, by
     * MtdObtenerCoordenadas.
     */
    public String PedidoDireccion = "";
    public String PedidoReferencia = "";
    /**
     * Holds the latitude as text; it stays empty until a last-known location is found.
     */
    public String PedidoCoordenadaX = "";
    public String PedidoCoordenadaY = "";

    /**
     * Session values loaded by displayUserSettings; Identificador is sent with every web service
     * request, and ClienteId selects whose history is fetched.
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
    private boolean PrimeraVez = false;

    /**
     * Dialog id handled by onCreateDialog; TIME_DIALOG_ID has no case there, so that id produces
     * no dialog.
     */
    static final int DATE_DIALOG_ID = 999;
    static final int TIME_DIALOG_ID = 998;
    /**
     * The currently chosen date; month is zero-based as in Calendar, and these values seed the
     * date dialog so it reopens on the last choice.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /**
     * Both total fields are bound to the same CmpHistorialTotal view in onCreate.
     */
    TextView txtClienteTotal;
    TextView txtFavoritosTotal;

    /**
     * Provider names used both for the enabled check and for the last-known lookups in
     * MtdObtenerCoordenadas.
     */
    final String gpsLocationProvider = LocationManager.GPS_PROVIDER;
    final String networkLocationProvider = LocationManager.NETWORK_PROVIDER;
    SharedPreferences sharedPreferences2;
    private View view;
    private Activity activity;
    private Context context;

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * The GPS listener registered by MtdObtenerCoordenadas; it stays null when the fine location
     * permission is missing or the GPS is off.
     */
    private HistorialListener eventListener1;

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("Historial20","Start");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Historial20","onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("Historial20","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("Historial20","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("Historial20","onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Historial20","onDestroy");
        // Unregistering here stops the location manager from calling back into a destroyed
        // activity; the null check covers runs where no listener was ever registered.
        if (eventListener1 != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(eventListener1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("Historial20","onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("Historial20","onRestoreInstanceState");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_historial);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("Historial20","onCreate");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_historial));

        // Must run before any request, because MtdListarHistorial sends ClienteId and
        // Identificador, which are read here.
        displayUserSettings();

        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        // context and activity must be assigned before checkPermission below, which passes them to
        // the permission APIs.
        context = getApplicationContext();
        activity = this;

        // Both fields get the same view, so in MtdListarHistorial the "0" written first is
        // replaced at once by the server total.
        txtFavoritosTotal = ((TextView) findViewById(R.id.CmpHistorialTotal));
        txtClienteTotal = ((TextView) findViewById(R.id.CmpHistorialTotal));

        // Only when coarse location is already granted (or on API 22 and below) are coordinates
        // read now; otherwise a request is shown, and onRequestPermissionsResult with code 2 calls
        // MtdObtenerCoordenadas after a grant.
        if(checkPermission(2))
        {
            MtdObtenerCoordenadas();
        }

        // capture current date
        final Calendar c = Calendar.getInstance();

        // Starts the screen on today's date, so the first history load always has a non-empty
        // date.
        year  = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day   = c.get(Calendar.DAY_OF_MONTH);

        // display current date
        ((TextView)findViewById(R.id.CmpFecha)).setText(String.format("%02d/%02d/%04d", day, month+1,year));

        DatePicker datePicker = (DatePicker)findViewById(R.id.datePicker);
        // With a null listener the inline picker only shows the date; moving it does not update
        // the fields or reload the list.
        datePicker.init(year, month, day, null);

        // Loads the history for today's date with whatever text the filter box holds.
        MtdListarHistorial();
    }

    /**
     * Builds the date dialog from the current year, month and day fields; any other id returns
     * null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        switch ( id )
        {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, datePickerListener, year, month, day);
        }
        return null;
    }

    /**
     * Click handler bound from the layout; opens the dialog built by onCreateDialog.
     */
    public void FncEscogerFecha(View view) {
        showDialog(DATE_DIALOG_ID);
    }

    /**
     * Stores the picked date, rewrites the date label in the same dd/MM/yyyy form, and reloads the
     * history, so picking a date alone refreshes the list.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;

            // set selected date into textview
            ((TextView)findViewById(R.id.CmpFecha)).setText(String.format("%02d/%02d/%04d", day, month+1,year));

            MtdListarHistorial();
        }
    };

    @Override
    public void onBackPressed() {
        // Back goes to MainSesionActivity explicitly and finishes this screen, instead of popping
        // the back stack, with a slide-out-right animation.
        startActivity(new Intent(this, MainSesionActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has only a default branch; the home (up) arrow is handled inside it just like
        // the back key, and every other item goes to the superclass.
        switch(item.getItemId()) {
            default:
                if(item.getItemId()==android.R.id.home){
                    startActivity(new Intent(this, MainSesionActivity.class));
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    finish();
                    return true;
                }
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when the permission selected by permiso (1 = fine, 2 = coarse location) is
     * already granted. On API 22 and below it returns true without checking, because those
     * permissions are granted at install. When the permission is missing, the request is launched
     * with permiso as the request code and false is returned, so the caller must wait for
     * onRequestPermissionsResult. Any other code returns false on newer APIs.
     */
    private boolean checkPermission(int permiso) {
        Log.e("MainSesion10", "VERIFICAR PERMISO");
        boolean valida = true;
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            switch (permiso) {
                case 1:
                    if (ContextCompat.checkSelfPermission(context,android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("MainSesion10", "1AAA");
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, permiso);
                        Log.e("MainSesion10", "1BBB");
                        valida=false;
                    }
                    break;
                case 2:
                    if (ContextCompat.checkSelfPermission(context,android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("MainSesion10", "2AAA");
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, permiso);
                        Log.e("MainSesion10", "2BBB");
                        valida=false;
                    }
                    break;
                default:
                    valida=false;
                    break;
            }
        }
        return valida;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since each request asks for one permission. Only code
        // 2 triggers a coordinate read; a grant for code 1 is logged and nothing more.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("MainSesion10", "PERMISO ACEPTADO");
            switch (requestCode) {
                case 2:
                    MtdObtenerCoordenadas();
                    break;
            }
        } else {
            Log.e("MainSesion10", "PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }

    /**
     * Reads a position only when the GPS provider is enabled; otherwise it shows a dialog that can
     * open the system location settings. The GPS listener and the GPS last-known fix need the fine
     * permission, while the network fix is read in every case. When both fixes exist, the one with
     * the smaller accuracy radius wins, and ties go to GPS. For example, GPS accuracy 12 and
     * network accuracy 30 keep the GPS fix. X receives the latitude and Y the longitude; with no
     * fix at all, both keep their earlier values.
     */
    public void MtdObtenerCoordenadas() {
        final LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if(locationManager.isProviderEnabled(gpsLocationProvider)) {
            Location gpsLocation = null;
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                eventListener1= new HistorialListener();
                eventListener1.setHistorialActivity(this);
                // Minimum time 0 and minimum distance 0 ask for every GPS update the provider
                // delivers.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, eventListener1);

                gpsLocation = locationManager.getLastKnownLocation(gpsLocationProvider);
            }
            Location networkLocation = locationManager.getLastKnownLocation(networkLocationProvider);
            // Use the more accurate of the two last known locations
            if(gpsLocation != null) {
                if(networkLocation == null) {
                    PedidoCoordenadaX = Double.toString(gpsLocation.getLatitude());
                    PedidoCoordenadaY = Double.toString(gpsLocation.getLongitude());
                } else {
                    if(gpsLocation.getAccuracy() <= networkLocation.getAccuracy()) {
                        PedidoCoordenadaX = Double.toString(gpsLocation.getLatitude());
                        PedidoCoordenadaY = Double.toString(gpsLocation.getLongitude());
                    } else {
                        PedidoCoordenadaX = Double.toString(networkLocation.getLatitude());
                        PedidoCoordenadaY = Double.toString(networkLocation.getLongitude());
                    }
                }
            } else {
                if(networkLocation != null) {
                    PedidoCoordenadaX = Double.toString(networkLocation.getLatitude());
                    PedidoCoordenadaY = Double.toString(networkLocation.getLongitude());
                }
            }
        }
        else{
            // Not cancelable, so the user must pick Activar or Cancelar; Activar only opens the
            // settings screen and does not re-read the coordinates afterwards.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("Su GPS esta desactivado. \u00bfDesea activarlo ahora?")
                    .setCancelable(false)
                    .setPositiveButton("Activar", new DialogInterface.OnClickListener() {
                        // OPCION PARA IR A LA CONFIGURACION DEL GPS
                        public void onClick(DialogInterface dialog, int id){
                            Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(callGPSSettingIntent);
                        }
                    });
            alertDialogBuilder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                //OPCION DE CANCELACION
                public void onClick(DialogInterface dialog, int id){
                    dialog.cancel();
                }
            });
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }
    }

    public void onClick_BtnHistorialFiltrar(View v) {
        MtdListarHistorial();
    }

    /**
     * Validates the date label, then fetches and shows the history. The network call runs on a new
     * thread, because blocking I/O is not allowed on Android's main thread. Everything that
     * touches views is posted back with runOnUiThread. Each call builds a new list and a new
     * adapter, so the previous rows are replaced, never merged.
     */
    public void MtdListarHistorial() {
        final ArrayList<HistorialResults> historialResults = new ArrayList<HistorialResults>();

        String textoFiltro= ((EditText)findViewById(R.id.CmpFiltro)).getText().toString();
        String textoFecha= ((TextView)findViewById(R.id.CmpFecha)).getText().toString();

        // Html.fromHtml turns the label and filter text into plain text, decoding any entities,
        // before they are sent.
        Spanned xFiltro = Html.fromHtml(textoFiltro);
        Spanned xFecha = Html.fromHtml(textoFecha);

        final String valFiltro= xFiltro.toString();
        final String valFecha= xFecha.toString();

        // The date label is set in onCreate and by the date dialog, so this branch only matters if
        // the label is cleared some other way.
        if(valFecha.equals("")){
            FncMostrarMensaje("No haz escogido una fecha",false);
        }
        else{
            final ProgressDialog PrgHistorial =new ProgressDialog(HistorialActivity.this);
            PrgHistorial.setIcon(R.mipmap.ic_launcher);
            PrgHistorial.setMessage("Cargando...");
            // Cancelable, so the user can dismiss the spinner; the request still finishes and
            // updates the list.
            PrgHistorial.setCancelable(true);
            PrgHistorial.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgHistorial.show();

            Thread t= new Thread(){
                public void run() {
                    try {
                        // Returns "" on any network failure; the JSON parse below then throws, and
                        // the empty Respuesta falls through to the generic error toast.
                        String resObtenerHistorial =MtdObtenerClienteHistorial(ClienteId, valFiltro, valFecha);

                        HistorialActivity.this.runOnUiThread(new Runnable(){
                            public void run() {
                                String resRespuesta= "";
                                try{
                                    JSONObject jsonObject= new JSONObject(resObtenerHistorial);
                                    // Respuesta is read first so that the switch below can still
                                    // act on it even if a later field is missing and the parse
                                    // stops with a JSONException.
                                    resRespuesta= jsonObject.getString("Respuesta");
                                    String resTotal= jsonObject.getString("ClientePedidoTotal");
                                    JSONArray jsonArray= jsonObject.getJSONArray("Datos");

                                    txtFavoritosTotal.setText("0");
                                    txtClienteTotal.setText(resTotal);

                                    // Every listed key must exist in each row; one missing key
                                    // throws a JSONException, which drops the whole list for this
                                    // call, not just that row.
                                    for(int i=0;i<jsonArray.length();i++) {
                                        jsonObject= jsonArray.getJSONObject(i);

                                        String xPedidoDireccion = jsonObject.getString("PedidoDireccion");
                                        String xPedidoReferencia = jsonObject.getString("PedidoReferencia");
                                        String xPedidoCoordenadaX = jsonObject.getString("PedidoCoordenadaX");
                                        String xPedidoCoordenadaY = jsonObject.getString("PedidoCoordenadaY");
                                        String xPedidoDestino = jsonObject.getString("PedidoDestino");
                                        String xPedidoDestinoCoordenadaX = jsonObject.getString("PedidoDestinoCoordenadaX");
                                        String xPedidoDestinoCoordenadaY = jsonObject.getString("PedidoDestinoCoordenadaY");
                                        String xPedidoDetalle = jsonObject.getString("PedidoDetalle");
                                        String xPedidoCompraDetalle = jsonObject.getString("PedidoCompraDetalle");
                                        String xPedidoLugarCompra = jsonObject.getString("PedidoLugarCompra");
                                        String xRegionId = jsonObject.getString("RegionId");
                                        String xRegionNombre = jsonObject.getString("RegionNombre");

                                        String xClientePedidoFecha= jsonObject.getString("PedidoFecha");
                                        String xClientePedidoHora= jsonObject.getString("PedidoHora");

                                        String xVehiculoUnidad = jsonObject.getString("VehiculoUnidad");
                                        String xVehiculoPlaca = jsonObject.getString("VehiculoPlaca");
                                        String xVehiculoColor = jsonObject.getString("VehiculoColor");
                                        String xVehiculoConductor = jsonObject.getString("VehiculoConductor");

                                        HistorialResults mHistorialResults = new HistorialResults();

                                        mHistorialResults.setPedidoDireccion(xPedidoDireccion);
                                        mHistorialResults.setPedidoReferencia(xPedidoReferencia);
                                        mHistorialResults.setPedidoCoordenadaX(xPedidoCoordenadaX);
                                        mHistorialResults.setPedidoCoordenadaY(xPedidoCoordenadaY);
                                        mHistorialResults.setPedidoDestino(xPedidoDestino);
                                        mHistorialResults.setPedidoDestinoCoordenadaX(xPedidoDestinoCoordenadaX);
                                        mHistorialResults.setPedidoDestinoCoordenadaY(xPedidoDestinoCoordenadaY);
                                        mHistorialResults.setPedidoLugarCompra(xPedidoLugarCompra);
                                        mHistorialResults.setPedidoCompraDetalle(xPedidoCompraDetalle);
                                        mHistorialResults.setPedidoDetalle(xPedidoDetalle);
                                        mHistorialResults.setRegionId(xRegionId);
                                        mHistorialResults.setRegionNombre(xRegionNombre);
                                        mHistorialResults.setPedidoFecha(xClientePedidoFecha);
                                        mHistorialResults.setPedidoHora(xClientePedidoHora);
                                        mHistorialResults.setVehiculoUnidad(xVehiculoUnidad);
                                        mHistorialResults.setVehiculoPlaca(xVehiculoPlaca);
                                        mHistorialResults.setVehiculoColor(xVehiculoColor);
                                        mHistorialResults.setVehiculoConductor(xVehiculoConductor);
                                        historialResults.add(mHistorialResults);

                                    }

                                    // Reached only when every row parsed; on a JSONException the
                                    // progress dialog is closed in the catch.
                                    PrgHistorial.cancel();

                                    // The adapter and click listener are attached only after a
                                    // full parse, so a failed parse leaves the previous list on
                                    // screen.
                                    final ListView lstHistorial= (ListView) findViewById(R.id.LstHistorial);
                                    lstHistorial.setAdapter(new HistorialAdapter(HistorialActivity.this, historialResults));
                                    lstHistorial.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                            // Reads the tapped HistorialResults back from the
                                            // adapter by position.
                                            HistorialResults itemValue = (HistorialResults) lstHistorial.getItemAtPosition(position);

                                            Intent intent = new Intent(HistorialActivity.this, HistorialMapaActivity.class);
                                            // PASAR VARIABLES AL INTENT
                                            Bundle bundle= new Bundle();
                                            // Only the order, destination and region values go to
                                            // the map screen; the date, time, place of purchase
                                            // and vehicle values stay in the list row.
                                            bundle.putString("PedidoId",itemValue.getPedidoId());
                                            bundle.putString("PedidoDireccion",itemValue.getPedidoDireccion());
                                            bundle.putString("PedidoReferencia",itemValue.getPedidoReferencia());
                                            bundle.putString("PedidoCoordenadaX",itemValue.getPedidoCoordenadaX());
                                            bundle.putString("PedidoCoordenadaY",itemValue.getPedidoCoordenadaY());
                                            bundle.putString("PedidoDestino",itemValue.getPedidoDestino());
                                            bundle.putString("PedidoDestinoCoordenadaX",itemValue.getPedidoDestinoCoordenadaX());
                                            bundle.putString("PedidoDestinoCoordenadaY",itemValue.getPedidoDestinoCoordenadaY());
                                            bundle.putString("PedidoDetalle",itemValue.getPedidoDetalle());
                                            bundle.putString("PedidoCompraDetalle",itemValue.getPedidoCompraDetalle());
                                            bundle.putString("RegionId",itemValue.getRegionId());
                                            bundle.putString("RegionNombre",itemValue.getRegionNombre());
                                            // PASAR BUNDLE AL INTENT
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                }
                                catch(JSONException e) {
                                    e.printStackTrace();
                                    PrgHistorial.cancel();
                                }
                                // Runs after any parse attempt. L007 means an empty history and
                                // shows a toast, L006 adds nothing to the list already shown, and
                                // L008 sends the user to MainActivity. Any other value, including
                                // "" after a failed request or parse, shows the internal-error
                                // toast.
                                switch (resRespuesta) {
                                    case "L007":
                                    {
                                        FncMostrarToast("No se encontraron servicios en tu historial.");
                                        break;
                                    }
                                    case "L006":
                                    {
                                        break;
                                    }
                                    case "L008":
                                    {
                                        // The dialog has only an Aceptar button, and that button
                                        // finishes this screen after starting MainActivity.
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HistorialActivity.this);
                                        alertDialogBuilder.setTitle(getString(R.string.alert_title));
                                        alertDialogBuilder.setMessage("\u00a1No se ha podido identificar sus datos!");
                                        alertDialogBuilder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(HistorialActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                        alertDialog.show();
                                        break;
                                    }
                                    default:
                                    {
                                        FncMostrarToast(getString(R.string.message_error_interno));
                                        break;
                                    }
                                }
                            }
                        });
                    }
                    catch(Exception e) {
                        // Only errors outside the UI runnable reach this catch;
                        // MtdObtenerClienteHistorial already catches its own, so in practice this
                        // is reached rarely.
                        Log.e("Historial6",e.toString());
                    }
                }
            };
            t.start();
        }

    }

    private void FncMostrarAcercaDe() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_titulo));
        alertDialogBuilder.setMessage(getString(R.string.app_version));
        alertDialogBuilder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows a message that must be confirmed with Aceptar; when oCerrar is true, confirming also
     * finishes the activity.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_titulo));
        alertDialogBuilder.setMessage(oMensaje);

        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(oCerrar) {
                    finish();
                }
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * A long toast; it must be called on the UI thread, which holds for every call in this class.
     */
    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Same destination as the back key, but without the slide animation.
     */
    public void onClick_BtnHistorialRegresar(View v) {
        startActivity(new Intent(this, MainSesionActivity.class));
        finish();
    }

    /**
     * Posts the history request and returns the raw response body, or "" on any failure. Connect
     * and read timeouts are 15 s and 30 s. This is a blocking call, so it must be called off the
     * main thread, as MtdListarHistorial does. The Accion value ObtenerHistorial selects the
     * operation on the shared endpoint, which the coordinate update also uses.
     */
    public String MtdObtenerClienteHistorial(String oClienteId, String oFiltro, String oFecha) {
        // Respuesta de resultado.
        String vResultado= "";

        try {
            URL url= new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));

            HttpURLConnection con= (HttpURLConnection) url.openConnection();
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            // Ordenar los datos del POST para el servidor.
            HashMap<String,String> parametros= new HashMap<>();
            parametros.put("ClienteId", oClienteId);
            parametros.put("Filtro", oFiltro);
            parametros.put("Fecha", oFecha);
            parametros.put("Identificador", Identificador);
            parametros.put("ClienteAppVersion", getString(R.string.app_version));
            parametros.put("Accion", "ObtenerHistorial");

            // Enviar los datos al servidor.
            OutputStream os= con.getOutputStream();
            // The form body is written as UTF-8, matching the UTF-8 percent-encoding done by
            // getPostDataString.
            BufferedWriter writer= new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(parametros));
            writer.flush();
            writer.close();
            os.close();

            try {
                // Forces the request to complete; for an HTTP error status, getInputStream then
                // throws, and the method returns the empty result.
                con.getResponseCode();

                // Comprobar los datos recibidos del servidor.
                BufferedReader br= new BufferedReader(new InputStreamReader(con.getInputStream()));
                String linea ="";
                try {
                    //Obtener los datos.
                    while( (linea =br.readLine()) !=null )
                        vResultado+=linea;
                } finally {
                    br.close();
                }
            } finally {
                con.disconnect();
            }

            Log.e("Historial1",vResultado);
        } catch (Exception e) {
            Log.e("Historial2",e.toString());
            e.printStackTrace();
        }
        // Respuesta de resultado.
        return vResultado;
    }

    /**
     * Same POST pattern as the history request, with Accion ActualizarClienteCoordenada and the
     * given coordinates as text. It returns the raw reply, or "" on failure, and it blocks, so it
     * must run off the main thread.
     */
    public String MtdActualizarClienteCoordenada(String oClienteId, String oClienteCoordenadaX, String oClienteCoordenadaY) {
        // Respuesta de resultado.
        String vResultado= "";

        try {
            URL url= new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));

            HttpURLConnection con= (HttpURLConnection) url.openConnection();
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            // Ordenar los datos del POST para el servidor.
            HashMap<String,String> parametros= new HashMap<>();
            parametros.put("ClienteId", oClienteId);
            parametros.put("ClienteCoordenadaX", oClienteCoordenadaX);
            parametros.put("ClienteCoordenadaY", oClienteCoordenadaY);
            parametros.put("Identificador", Identificador);
            parametros.put("ClienteAppVersion", getString(R.string.app_version));
            parametros.put("Accion", "ActualizarClienteCoordenada");

            // Enviar los datos al servidor.
            OutputStream os= con.getOutputStream();
            BufferedWriter writer= new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(parametros));
            writer.flush();
            writer.close();
            os.close();

            // Sends the request and waits for the status before the body is read.
            con.getResponseCode();

            // Comprobar los datos recibidos del servidor.
            BufferedReader br= new BufferedReader(new InputStreamReader(con.getInputStream()));
            String linea ="";

            //Obtener los datos.
            while( (linea =br.readLine()) !=null )
                vResultado+=linea;
            br.close();
            con.disconnect();

            Log.e("Historial5",vResultado);
        } catch (Exception e) {
            Log.e("Historial6",e.toString());
            e.printStackTrace();
        }
        // Respuesta de resultado.
        return vResultado;
    }

    /**
     * Copies the session from the preferences file named by app_id into the fields; missing keys
     * become "" or false, so an absent session sends an empty ClienteId rather than failing here.
     */
    private void displayUserSettings() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);

        Identificador= sharedPreferences.getString("Identificador", "");
        ClienteId= sharedPreferences.getString("ClienteId", "");
        ClienteNumeroDocumento= sharedPreferences.getString("ClienteNumeroDocumento", "");
        ClienteNombre= sharedPreferences.getString("ClienteNombre", "");
        ClienteEmail= sharedPreferences.getString("ClienteEmail", "");
        ClienteCelular= sharedPreferences.getString("ClienteCelular", "");
        ClienteContrasena= sharedPreferences.getString("ClienteContrasena", "");
        ClienteFoto = sharedPreferences.getString("ClienteFoto", "");
        SesionIniciada = sharedPreferences.getBoolean("SesionIniciada", false);
    }

    /**
     * Builds an application/x-www-form-urlencoded body: each key and value is URL-encoded as UTF-8
     * and joined with & and =. For example, Filtro "a b" and Accion "X" give
     * "Filtro=a+b&Accion=X". HashMap order is not fixed, so the pair order can vary, which form
     * decoding ignores.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        // Puts an & before every pair except the first, so the body has no leading or trailing
        // separator; an empty map gives "".
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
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
