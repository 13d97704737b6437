/*
 * Shows the signed-in client's favorite destinations, fetched from a web service and narrowed by a
 * text filter, region, sector and company. onCreate loads the client's identity from shared
 * preferences and reads region, sector and company from the launching intent. It then asks for
 * coarse location permission; once that is granted, MtdObtenerCoordenadas fills
 * PedidoCoordenadaX/Y from the last known location and may start GPS updates to a
 * FavoritosListener. MtdListarFavoritos reads the filter on the UI thread and posts the query on a
 * worker thread. Back on the UI thread it turns the JSON reply into FavoritosResults rows for a
 * FavoritosAdapter and acts on the reply code. The blocking POST helpers for listing, deleting a
 * favorite and updating client coordinates must run off the main thread, and the back key, the Up
 * arrow and the return button all go to MainSesionActivity.
 */
package cysalor.radiotaxi114v7;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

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
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritosActivity extends AppCompatActivity {

    /**
     * Region and sector come from the launching intent; the ids are sent with every favorites
     * query, while the names are only held here.
     */
    public String RegionNombre;
    public String RegionId;
    public String SectorNombre;
    public String SectorId;
    public String PedidoDireccion="";
    public String PedidoReferencia="";
    /**
     * X holds latitude and Y longitude, as decimal text from Double.toString such as "-12.0464";
     * both are empty until a location is written to them.
     */
    public String PedidoCoordenadaX="";
    public String PedidoCoordenadaY="";

    /**
     * These mirror entries in the preferences file named by app_id and are filled by
     * displayUserSettings; Identificador goes into every request, ClienteId into the list and
     * coordinate requests.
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

    final String gpsLocationProvider = LocationManager.GPS_PROVIDER;
    final String networkLocationProvider = LocationManager.NETWORK_PROVIDER;

    /**
     * Company chosen on an earlier screen, taken from intent extras; the id is sent as EmpresaId
     * and is also handed to FavoritosAdapter.
     */
    public String EmpresaNombreEscogido="";
    public String EmpresaIdEscogido="";
    public String EmpresaFotoEscogido="";

    SharedPreferences sharedPreferences2;

    private View view;

    /**
     * Both are assigned in onCreate before checkPermission runs, which uses them to check and
     * request permissions; calling checkPermission before that would pass null.
     */
    private Context context;
    private Activity activity;

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Created only when MtdObtenerCoordenadas finds the GPS provider enabled; onDestroy
     * unregisters it so the location manager stops delivering fixes to a finished activity.
     */
    private FavoritosListener locListener;

    /**
     * The lifecycle overrides that follow only log under the tag Favoritos20, except onDestroy,
     * which also unregisters the location listener.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("Favoritos20","Start");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Favoritos20","onResume");
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("Favoritos20","onPause");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("Favoritos20","onStop");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("Favoritos20","onRestart");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the GPS-enabled branch never ran, so no listener
        // was created.
        if (locListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locListener);
        }
        Log.e("Favoritos20","onDestroy");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("Favoritos20","onSaveInstanceState");
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("Favoritos20","onRestoreInstanceState");
    }



    /**
     * Order matters here: preferences are loaded first so the query carries ClienteId and
     * Identificador; context is set before checkPermission; the list request goes out last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoritos);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("Favoritos20","onCreate");

        // Not null here, because setSupportActionBar has just installed the toolbar as the action
        // bar.
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_favoritos));

        displayUserSettings();
        sharedPreferences2 = getSharedPreferences( getString(R.string.app_id), Context.MODE_PRIVATE);

        context = getApplicationContext();
        activity = FavoritosActivity.this;

        final Intent intent = getIntent();
        intent.getExtras();

        // Any extra the caller did not pass is null here. It is sent as an empty value to the web service.
        RegionNombre=intent.getStringExtra("RegionNombre");
        RegionId=intent.getStringExtra("RegionId");
        SectorNombre=intent.getStringExtra("SectorNombre");
        SectorId=intent.getStringExtra("SectorId");

        EmpresaIdEscogido=intent.getStringExtra("EmpresaIdEscogido");
        EmpresaNombreEscogido=intent.getStringExtra("EmpresaNombreEscogido");
        EmpresaFotoEscogido=intent.getStringExtra("EmpresaFotoEscogido");

        // Code 2 checks coarse location. If it is missing, a request is issued and false is
        // returned, and onRequestPermissionsResult calls MtdObtenerCoordenadas once the user
        // grants it.
        if(checkPermission(2) == true) {
            MtdObtenerCoordenadas();
        }

        // The list is requested whatever the permission outcome, so it can load even while the
        // permission prompt is still open.
        MtdListarFavoritos();

    }

    /**
     * Instead of the default back behavior, this starts a fresh MainSesionActivity and finishes
     * this one; overridePendingTransition must follow startActivity to replace the default
     * animation with a slide to the right.
     */
    public void onBackPressed() {
        Intent intent = new Intent(FavoritosActivity.this, MainSesionActivity.class);
        startActivity(intent);
        overridePendingTransition( R.anim.anim_slide_in_right, R.anim.anim_slide_out_right );
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favoritos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and behaves like the back
        // key; other items go to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            Intent intent = new Intent(FavoritosActivity.this, MainSesionActivity.class);
            startActivity(intent);
            overridePendingTransition( R.anim.anim_slide_in_right, R.anim.anim_slide_out_right );
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when the permission is already held, or on API 22 and below where permissions
     * are granted at install time. It returns false after issuing a runtime request or for an
     * unknown code. CODIGO_PERMISO doubles as the request code, so the answer reaches
     * onRequestPermissionsResult with the same number.
     */
    private boolean checkPermission(int CODIGO_PERMISO) {
        Log.e("MainSesion10","VERIFICAR PERMISO");
        boolean boolResult=true;
        // LOLLIPOP_MR1 is API 22; runtime permission prompts exist only from API 23, so older
        // devices skip the whole check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            switch(CODIGO_PERMISO) {
                case 1:
                    if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Caso 1 - SI tiene permiso
                        Log.e("MainSesion10","1AAA");
                    }
                    else {
                        // Caso 2 - NO tiene permiso
                        boolResult=false;
                        ActivityCompat.requestPermissions(activity,new String[]{ACCESS_FINE_LOCATION}, CODIGO_PERMISO);
                        Log.e("MainSesion10","1BBB");
                    }
                    break;

                case 2:
                    if (ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Caso 1 - SI tiene permiso
                        Log.e("MainSesion10","2AAA");
                    }
                    else {
                        // Caso 2 - NO tiene permiso
                        boolResult=false;
                        ActivityCompat.requestPermissions(activity,new String[]{ACCESS_COARSE_LOCATION}, CODIGO_PERMISO);
                        Log.e("MainSesion10","2BBB");
                    }
                    break;

                // Any code other than 1 or 2 returns false without requesting anything.
                default:
                    boolResult=false;
                    break;
            }
        }
        return boolResult;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for a single permission, so only the first result is read; an empty
        // array, which the system delivers when the prompt is interrupted, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("MainSesion10","PERMISO ACEPTADO");
            // Only a grant for code 2 (coarse location) leads to reading coordinates; granting
            // code 1 just logs.
            if(requestCode==2){
                MtdObtenerCoordenadas();
            }
        } else {
            // permission denied...
            Log.e("MainSesion10","PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }

    /**
     * When the GPS provider is switched on, it registers for GPS fixes if fine location is held
     * and picks the better of the GPS and network last known locations. When GPS is off, it only
     * asks the user to open location settings and leaves the coordinates untouched.
     */
    public void MtdObtenerCoordenadas() {
        LocationManager locationManager =(LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With only coarse permission, GPS updates are not requested and the GPS last location
            // is skipped, which leaves the network provider as the only source.
            boolean finePermitida = ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            locListener = new FavoritosListener();
            locListener.setFavoritosActivity(this);
            if (finePermitida) {
                // A minimum time of 0 and a minimum distance of 0 ask for every fix the GPS
                // produces.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,0L,0.0f, locListener);
            }

            Location gpsLastLocation = finePermitida ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            Location networkLastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            // Use the more accurate of the two last known locations
            if (gpsLastLocation == null) {
                if (networkLastLocation != null) {
                    PedidoCoordenadaX = Double.toString(networkLastLocation.getLatitude());
                    PedidoCoordenadaY = Double.toString(networkLastLocation.getLongitude());
                }
            } else if (networkLastLocation == null) {
                PedidoCoordenadaX = Double.toString(gpsLastLocation.getLatitude());
                PedidoCoordenadaY = Double.toString(gpsLastLocation.getLongitude());
            } else {
                // getAccuracy is a radius in meters, so smaller is better: GPS 8 m against network
                // 25 m picks GPS, 40 m against 25 m picks network, and a tie goes to GPS.
                if (gpsLastLocation.getAccuracy() <= networkLastLocation .getAccuracy()){
                    PedidoCoordenadaX = Double.toString(gpsLastLocation.getLatitude());
                    PedidoCoordenadaY = Double.toString(gpsLastLocation.getLongitude());
                }else {
                    PedidoCoordenadaX = Double.toString(networkLastLocation.getLatitude());
                    PedidoCoordenadaY = Double.toString(networkLastLocation.getLongitude());
                }
            }
        }else{
            // The dialog is not cancelable, so the user must tap Activar, which opens the system
            // location settings, or Cancelar; no listener is created on this path.
            final AlertDialog.Builder builder    = new AlertDialog.Builder(this);
            final String message     = "Su GPS esta desactivado. ¿Desea activarlo ahora?";

            builder.setMessage(message)
                    .setCancelable( false )
                    .setPositiveButton( "Activar",
                            new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    final Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity( i );
                                }
                            });
            builder.setNegativeButton("Cancelar",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Re-runs the query with whatever text is currently in CmpFiltro.
     */
    public void onClick_BtnFavoritosFiltrar(View view) {
        MtdListarFavoritos();
    }

    /**
     * Shows a spinner and fetches the list on a worker thread. On the UI thread it fills the
     * counter and the list, then reacts to the reply code; each call replaces the previous list.
     */
    public void MtdListarFavoritos() {
        // A new list for each call, so repeated filtering never carries over rows from an earlier
        // query.
        final ArrayList<FavoritosResults> favoritosResults = new ArrayList<FavoritosResults>();

        // Html.fromHtml strips markup and decodes entities before the text is sent, so "a&amp;b"
        // is sent as "a&b".
        final String valFiltro = Html.fromHtml(((EditText) findViewById(R.id.CmpFiltro)).getText().toString()).toString();

        final ProgressDialog PrgFavoritos = new ProgressDialog(this);
        PrgFavoritos.setIcon(R.mipmap.ic_launcher);
        PrgFavoritos.setMessage("Cargando...");
        PrgFavoritos.setCancelable(true);
        PrgFavoritos.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgFavoritos.show();

        // The network call runs on this worker thread because Android rejects network I/O on the
        // main thread; views are touched only inside runOnUiThread.
        Thread thFavoritos = new Thread(){
            public void run(){
                try {
                    // Network failures do not throw here: the helper catches them and returns an
                    // empty or partial string, which the JSON parsing below has to cope with.
                    final String resFavoritos = MtdObtenerClienteDestinoFavoritos(ClienteId,valFiltro,RegionId,SectorId,EmpresaIdEscogido);
                    runOnUiThread(new Runnable(){
                        @Override
                        public void run () {
                            String respuesta = "";
                            String reg1Id;
                            String reg1Direccion;
                            String reg1Referencia;
                            String reg1CoordenadaX;
                            String reg1CoordenadaY;
                            String reg1TipoAccion;
                            String reg1RegionId;
                            String reg1SectorId;

                            try {
                                // An empty or non-JSON reply throws JSONException here, so
                                // respuesta stays "" and the switch below shows the internal-error
                                // toast. "Respuesta" is read before "Datos", so a reply that has a
                                // code but no Datos array still reaches the switch with that code,
                                // such as D002.
                                JSONObject jsonObj = new JSONObject(resFavoritos);
                                respuesta = jsonObj.getString("Respuesta");
                                JSONArray jsonArray = jsonObj.getJSONArray("Datos");

                                TextView CmpFavoritosTotal = (TextView) findViewById(R.id.CmpFavoritosTotal);
                                // For example, three rows give "Tienes (3) destinos favoritos";
                                // the counter is not updated when parsing fails before this point.
                                CmpFavoritosTotal.setText("Tienes (" + jsonArray.length() + ") destinos favoritos");

                                // getString throws when any row lacks one of these keys; that ends
                                // the loop, no adapter is set, and the catch closes the spinner.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    reg1Id = jsonObject.getString("ClienteDestinoFavoritoId");
                                    reg1Direccion = jsonObject.getString("ClienteDestinoFavoritoDireccion");
                                    reg1Referencia = jsonObject.getString("ClienteDestinoFavoritoReferencia");
                                    reg1CoordenadaX = jsonObject.getString("ClienteDestinoFavoritoCoordenadaX");
                                    reg1CoordenadaY = jsonObject.getString("ClienteDestinoFavoritoCoordenadaY");
                                    reg1TipoAccion = jsonObject.getString("ClienteDestinoFavoritoTipoAccion");
                                    reg1RegionId = jsonObject.getString("RegionId");
                                    reg1SectorId = jsonObject.getString("SectorId");

                                    FavoritosResults favorito = new FavoritosResults();
                                    favorito.setClienteDestinoFavoritoId(reg1Id);
                                    favorito.setClienteDestinoFavoritoDireccion(reg1Direccion);
                                    favorito.setClienteDestinoFavoritoReferencia(reg1Referencia);
                                    favorito.setClienteDestinoFavoritoCoordenadaX(reg1CoordenadaX);
                                    favorito.setClienteDestinoFavoritoCoordenadaY(reg1CoordenadaY);
                                    favorito.setClienteDestinoFavoritoTipoAccion(reg1TipoAccion);
                                    favorito.setRegionId(reg1RegionId);
                                    favorito.setSectorId(reg1SectorId);
                                    favoritosResults.add(favorito);
                                }

                                // The spinner is closed here after every row parsed, or in the
                                // catch below on a JSONException. Dismissing it, which
                                // setCancelable(true) allows, does not stop the
                                // thread.
                                PrgFavoritos.cancel();

                                final ListView lstFavoritos  =(ListView) findViewById(R.id.LstFavoritos);

                                // The activity is passed twice, once as the context and once as
                                // the FavoritosActivity, together with the company and client ids.
                                FavoritosAdapter adaptador = new FavoritosAdapter(FavoritosActivity.this, favoritosResults, FavoritosActivity.this, EmpresaIdEscogido, ClienteId);

                                // A fresh adapter is set on each call, so the list shows only the
                                // latest reply.
                                lstFavoritos.setAdapter(adaptador);


                                lstFavoritos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> objParent, View objView, int intPosition, long intId) {
                                        FavoritosResults objRestultado = (FavoritosResults) lstFavoritos.getItemAtPosition(intPosition);
                                    }
                                });

                                // Returning true marks the long press as consumed, so no click is
                                // delivered after it.
                                lstFavoritos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                    @Override
                                    public boolean onItemLongClick(AdapterView objParent, View objView, final int intPosition, long intId) {
                                        return true;
                                    }
                                });

                            } catch (JSONException e) {

                                PrgFavoritos.cancel();
                                e.printStackTrace();
                            }

                            // D001 needs nothing more because the list is already shown. D002
                            // shows a toast. D003 opens a dialog that sends the user to
                            // MainActivity and closes this screen. Any other code, including the
                            // "" left by a parse failure, shows the internal-error toast.
                            switch (respuesta) {
                                case "D001":
                                    break;
                                case "D002":
                                    FncMostrarToast("No se encontraron destinos favoritos.");
                                    break;
                                case "D003":
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FavoritosActivity.this);
                                    builder.setTitle(getString(R.string.alert_title));
                                    builder.setMessage("¡No se ha podido identificar sus datos!");
                                    builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(FavoritosActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                    break;
                                default:
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("MsgFavoritos6",e.toString());
                }
            }
        };
        thFavoritos.start();
    }

    private void FncMostrarAcercaDe() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void FncMostrarMensaje(final String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(oCerrar){
                    finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Called only from the UI thread: from the runOnUiThread block and from the permission
     * callback.
     */
    private void FncMostrarToast(final String oMensaje){
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Goes back to the session screen, as onBackPressed does.
     */
    public void onClick_BtnFavoritosRegresar(View view) {
        Intent intent = new Intent(FavoritosActivity.this, MainSesionActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Blocking POST that returns the raw reply body, or "" when anything fails; MtdListarFavoritos
     * calls it from its worker thread.
     */
    public String MtdObtenerClienteDestinoFavoritos(String oClienteId, String oFiltro, String oRegionId, String oSectorId,String oEmpresaId) {
        String datosObtener  = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/"+ getString(R.string.webservice_jnclientedestinofavorito));

            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // Accion picks the operation on this endpoint, which the delete helper shares with a
            // different Accion; null arguments are sent as empty values by getPostDataString.
            HashMap<String, String> requestParams = new HashMap<String, String>();
            requestParams.put("ClienteId", oClienteId);
            requestParams.put("RegionId", oRegionId);
            requestParams.put("SectorId", oSectorId);
            requestParams.put("EmpresaId", oEmpresaId);
            requestParams.put("Filtro", oFiltro);
            requestParams.put("Identificador", Identificador);
            requestParams.put("ClienteAppVersion", getString(R.string.app_version));
            requestParams.put("Accion", "ObtenerClienteDestinoFavoritos");


            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(requestParams));
            writer.flush();
            writer.close();
            os.close();
            // getResponseCode sends the request and waits for the status; for a 4xx or 5xx status,
            // getInputStream then throws IOException, which the catch turns into an empty result.
            conn.getResponseCode();

            BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";

            // readLine drops the line breaks, so the lines are joined end to end; JSON is
            // unaffected because a line break is only whitespace between tokens.
            while((line=br.readLine()) != null){
                datosObtener+=line;
            }
            br.close();
            Log.e("Favoritos1",datosObtener);
        }catch(Exception e){
            Log.e("Favoritos2",e.toString());
            e.printStackTrace();
        }finally{
            // Runs on success and on failure, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return datosObtener;
    }

    /**
     * Blocking POST to the favorites endpoint that asks the service to remove one favorite by its
     * id. It returns the raw reply or "" on failure, so callers must run it off the main thread
     * and parse the reply themselves.
     */
    public String MtdEliminarClienteDestinoFavorito(String oClienteDestinoFavoritoId) {
        String datosObtener  = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/"+ getString(R.string.webservice_jnclientedestinofavorito));

            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> requestParams = new HashMap<String, String>();
            requestParams.put("ClienteDestinoFavoritoId", oClienteDestinoFavoritoId);
            requestParams.put("Identificador", Identificador);
            requestParams.put("ClienteAppVersion", getString(R.string.app_version));
            requestParams.put("Accion", "EliminarClienteDestinoFavorito");


            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(requestParams));
            writer.flush();
            writer.close();
            os.close();
            conn.getResponseCode();

            BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";

            while((line=br.readLine()) != null){
                datosObtener+=line;
            }
            br.close();
            Log.e("Favoritos3",datosObtener);
        }catch(Exception e){
            Log.e("Favoritos4",e.toString());
            e.printStackTrace();
        }finally{
            if (conn != null) {
                conn.disconnect();
            }
        }
        return datosObtener;
    }

    /**
     * Blocking POST to the client web service that sends the client's coordinate pair; like the
     * other helpers, it returns the raw reply or "" on failure and must run off the main thread.
     */
    public String MtdActualizarClienteCoordenada(String oClienteId, String oClienteCoordenadaX, String oClienteCoordenadaY) {
        String datosObtener  = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/"+ getString(R.string.webservice_jncliente));

            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> requestParams = new HashMap<String, String>();
            requestParams.put("ClienteId", oClienteId);
            requestParams.put("ClienteCoordenadaX", oClienteCoordenadaX);
            requestParams.put("ClienteCoordenadaY", oClienteCoordenadaY);
            requestParams.put("Identificador", Identificador);
            requestParams.put("ClienteAppVersion", getString(R.string.app_version));
            requestParams.put("Accion", "ActualizarClienteCoordenada");


            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(requestParams));
            writer.flush();
            writer.close();
            os.close();
            conn.getResponseCode();

            BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";

            while((line=br.readLine()) != null){
                datosObtener+=line;
            }
            br.close();
            Log.e("Favoritos5",datosObtener);
        }catch(Exception e){
            Log.e("Favoritos6",e.toString());
            e.printStackTrace();
        }finally{
            if (conn != null) {
                conn.disconnect();
            }
        }
        return datosObtener;
    }

/**
 * Missing keys fall back to "" or false, so with no stored session ClienteId and Identificador are
 * sent to the service as empty values.
 */
private void displayUserSettings() {
        final SharedPreferences oSharedPreferences = getSharedPreferences( getString(R.string.app_id), Context.MODE_PRIVATE );

        Identificador=oSharedPreferences.getString("Identificador", "");

        ClienteId=oSharedPreferences.getString("ClienteId", "");
        ClienteNumeroDocumento=oSharedPreferences.getString("ClienteNumeroDocumento", "");
        ClienteNombre=oSharedPreferences.getString("ClienteNombre", "");
        ClienteEmail=oSharedPreferences.getString("ClienteEmail", "");
        ClienteCelular=oSharedPreferences.getString("ClienteCelular", "");
        ClienteContrasena=oSharedPreferences.getString("ClienteContrasena", "");
        ClienteFoto=oSharedPreferences.getString("ClienteFoto", "");

        SesionIniciada=oSharedPreferences.getBoolean("SesionIniciada", false);
    }

    private boolean saveUserSettings() {
        final SharedPreferences oSharedPreferences = getSharedPreferences( getString(R.string.app_id), Context.MODE_PRIVATE );
        final SharedPreferences.Editor oSharedPreferencesEditor = oSharedPreferences.edit();

        oSharedPreferencesEditor.putString("Identificador", Identificador.trim());
        oSharedPreferencesEditor.putString("ClienteId", ClienteId.trim());
        oSharedPreferencesEditor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        oSharedPreferencesEditor.putString("ClienteNombre", ClienteNombre.trim());
        oSharedPreferencesEditor.putString("ClienteEmail", ClienteEmail.trim());
        oSharedPreferencesEditor.putString("ClienteCelular", ClienteCelular.trim());
        oSharedPreferencesEditor.putString("ClienteFoto", ClienteFoto.trim());

        oSharedPreferencesEditor.apply();
        return true;
    }

    /**
     * Builds an application/x-www-form-urlencoded body: UTF-8, spaces become "+", pairs are joined
     * by "&". For example, {Filtro="av lima", Accion="X"} gives "Filtro=av+lima&Accion=X" in some
     * order, since HashMap iteration order is unspecified. A null value is sent as an empty
     * value.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        // Each key and value is encoded on its own, so "&" and "=" inside a value cannot split a
        // pair: a filter of "a&b" is sent as "Filtro=a%26b".
        for(Map.Entry<String, String> entry : params.entrySet()){
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
