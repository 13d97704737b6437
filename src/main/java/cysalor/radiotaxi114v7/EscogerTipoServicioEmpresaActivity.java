/*
 * Shows the companies the server returns for the chosen region, sector and service type in a
 * two-column grid, and lets the user pick one as their main company. onCreate loads the stored
 * session from shared preferences and reads the intent extras. MtdListarEmpresas then posts them
 * on a worker thread through MtdObtenerEmpresas and getPostDataString, and parses the JSON reply
 * on the UI thread into EmpresasResults for EmpresasAdapterRV. A tap saves the chosen company to
 * the same preferences file and, after a short confirmation, opens MainSesionActivity. Back, up
 * and the return button all reopen EscogerTipoServicioActivity with the client coordinates, and
 * GridSpacingItemDecoration with dpToPx sizes the gaps between cells.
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
import android.content.res.Resources;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state: the public fields hold the selection received through the intent, and the private
 * Cliente fields mirror the session stored in shared preferences.
 */
public class EscogerTipoServicioEmpresaActivity extends AppCompatActivity {

    public String RegionNombre;
    public String RegionId;
    public String SectorNombre;
    public String SectorId;
    /**
     * Sent to the server as PedidoTipoServicio; like the region and sector ids, it is null when
     * the launching intent lacks that extra.
     */
    public String TipoServicio;
    public String PedidoDireccion ="";
    public String PedidoReferencia = "";
    /**
     * These start as empty strings, but onCreate overwrites them with getStringExtra, which yields
     * null for a missing extra; they are passed back unchanged whenever this screen returns to
     * EscogerTipoServicioActivity.
     */
    public String ClienteCoordenadaX = "";
    public String ClienteCoordenadaY = "";

    private Context context;
    private Activity activity;
    private View view;
    private boolean SesionIniciada = false;
    private boolean PrimeraVez = false;

    private static final int PERMISSION_REQUEST_CODE = 1;
    final String gpsLocationProvider = LocationManager.GPS_PROVIDER;
    final String networkLocationProvider = LocationManager.NETWORK_PROVIDER;

    // Variables generales
    private String Identificador = "";
    /**
     * Filled by displayUserSettings from preferences, defaulting to empty strings; ClienteId and
     * Identificador go into the web service requests, so they must be loaded before
     * MtdListarEmpresas runs.
     */
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private String ClienteFoto = "";
    /**
     * Opened in onCreate on the same file name that displayUserSettings reads (mode 0 equals
     * MODE_PRIVATE), and used to record the company the user picks.
     */
    SharedPreferences sharedPreferences2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escoger_tipo_servicio_empresa);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("EscTSerEmpresa20","onCreate");

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        String mTitle = getString(R.string.title_activity_escoger_tipo_servicio_empresa);
        mActionBar.setTitle(mTitle);

        // Must run before MtdListarEmpresas below, because the request reads ClienteId and
        // Identificador from the fields this fills.
        displayUserSettings();
        sharedPreferences2 =  getSharedPreferences(getString(R.string.app_id), 0);

        context = this.getApplicationContext();
        activity = this;

        // Obtener parámetros
        Bundle bundle = this.getIntent().getExtras();
        Intent myIntent = getIntent(); // gets the previously created intent
        // Each getStringExtra returns null if the caller did not set that key; a null region,
        // sector or service value later makes the request encoding throw, which ends in the
        // generic error toast.
        RegionNombre = myIntent.getStringExtra("RegionNombre");
        RegionId = myIntent.getStringExtra("RegionId");
        SectorNombre = myIntent.getStringExtra("SectorNombre");
        SectorId = myIntent.getStringExtra("SectorId");
        TipoServicio = myIntent.getStringExtra("TipoServicio");
        ClienteCoordenadaX = myIntent.getStringExtra("ClienteCoordenadaX");
        ClienteCoordenadaY = myIntent.getStringExtra("ClienteCoordenadaY");

        // The list is fetched once on creation and again each time the filter button calls this
        // method.
        MtdListarEmpresas();
    }

    @Override
    public void onBackPressed() {
        // Opens the previous screen explicitly instead of relying on the back stack, and finish()
        // removes this one so the user cannot come back to it.
        Intent intent = new Intent(this, EscogerTipoServicioActivity.class);
        // Para enviar parámetros entre activities
        Bundle bundle = new Bundle();
        bundle.putString("ClienteCoordenadaX",ClienteCoordenadaX);
        bundle.putString("ClienteCoordenadaY",ClienteCoordenadaY);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_escoger_tipo_servicio_empresa, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id belongs to the up arrow enabled in onCreate; it takes the same route as the
        // back key.
        if(id==android.R.id.home)
        {
            Intent intent = new Intent(this, EscogerTipoServicioActivity.class);
            // Para enviar parámetros entre activities
            Bundle bundle = new Bundle();
            bundle.putString("ClienteCoordenadaX",ClienteCoordenadaX);
            bundle.putString("ClienteCoordenadaY",ClienteCoordenadaY);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true only on API level 22 or lower, where permissions are granted at install time,
     * and false from API 23 on; the permiso argument is not consulted.
     */
    private boolean checkPermission(int permiso) {
        Log.e("MainSesion10", "VERIFICAR PERMISO");
        if (Build.VERSION.SDK_INT > 22) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked and requestCode is ignored; an empty array, which
        // Android delivers when the request is interrupted, also takes the denied branch and shows
        // the warning toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("MainSesion10", "PERMISO ACEPTADO");
        } else {
            Log.e("MainSesion10", "PERMISO NEGADO");
            FncMostrarToast("Permiso denegado, es posible que la aplicacion no funcione  correctamente.");
        }
    }

    /**
     * Reloads the list with the same region, sector and service values; the filter sent to the
     * server is always the empty string.
     */
    public void onClick_BtnFavoritosFiltrar(View v) {
        MtdListarEmpresas();
    }

    /**
     * Shows a spinner, fetches on a new worker thread because network I/O is not allowed on the
     * main thread, then returns with runOnUiThread to touch views. Failure trace: if the request
     * fails, MtdObtenerEmpresas returns "", new JSONObject("") throws, the catch cancels the
     * spinner, serverResponse stays "" and the switch falls to the generic error toast.
     */
    public void MtdListarEmpresas(){
        // A fresh list is made for each call and filled inside the UI-thread callback, so a reload
        // never duplicates entries.
        final ArrayList<EmpresasResults> empresaResults = new ArrayList<>();
        final ProgressDialog PrgEscogerTipoServicioEmpresa = new ProgressDialog(this);
        PrgEscogerTipoServicioEmpresa.setIcon(R.mipmap.ic_launcher);
        PrgEscogerTipoServicioEmpresa.setMessage("Cargando...");
        PrgEscogerTipoServicioEmpresa.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgEscogerTipoServicioEmpresa.show();
        new Thread() {
            public void run() {
                try {
                    final String resMtdObtenerEmpresas = MtdObtenerEmpresas(ClienteId,"",RegionId,SectorId,TipoServicio);
                    EscogerTipoServicioEmpresaActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String serverResponse = "";
                            try {
                                JSONObject objEmpresa = new JSONObject(resMtdObtenerEmpresas);
                                // Respuesta is read before Datos, so a reply that carries a code
                                // but no Datos array still reaches the switch with that code after
                                // the catch; for example E002 without Datos shows the no-companies
                                // toast.
                                serverResponse = objEmpresa.getString("Respuesta");
                                JSONArray jsonArrayIP = objEmpresa.getJSONArray("Datos");
                                final TextView CmpEmpresasTotal = (TextView) findViewById(R.id.CmpEmpresasTotal);
                                // The count shown is the raw array length, e.g. three entries
                                // gives "Se encontraron (3) empresas afiliadas".
                                CmpEmpresasTotal.setText("Se encontraron (" + String.valueOf(jsonArrayIP.length()) + ") empresas afiliadas");

                                for (int i = 0; i < jsonArrayIP.length(); i++) {
                                    JSONObject jsonEmpresa = jsonArrayIP.getJSONObject(i);
                                    // getString throws if any of the four keys is missing, which
                                    // aborts the whole loop and skips building the grid for every
                                    // entry.
                                    final String EmpresaId = jsonEmpresa.getString("EmpresaId");
                                    final String EmpresaNombre = jsonEmpresa.getString("EmpresaNombre");
                                    final String EmpresaDescripcion = jsonEmpresa.getString("EmpresaDescripcion");
                                    final String EmpresaFoto = jsonEmpresa.getString("EmpresaFoto");
                                    EmpresasResults empresasResults = new EmpresasResults();
                                    empresasResults.setEmpresaId(EmpresaId);
                                    empresasResults.setEmpresaNombre(EmpresaNombre);
                                    empresasResults.setEmpresaDescripcion(EmpresaDescripcion);
                                    empresasResults.setEmpresaFoto(EmpresaFoto);
                                    empresaResults.add(empresasResults);
                                }
                                // The spinner is cancelled here only after parsing succeeds; the
                                // catch below cancels it when parsing fails.
                                PrgEscogerTipoServicioEmpresa.cancel();

                                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.LstEmpresas2);
                                // A new layout manager and adapter are set on every load,
                                // replacing whatever the previous call showed.
                                recyclerView.setLayoutManager(new GridLayoutManager(EscogerTipoServicioEmpresaActivity.this, 2));
                                EmpresasAdapterRV itemsAdapter = new EmpresasAdapterRV(EscogerTipoServicioEmpresaActivity.this, empresaResults);
                                recyclerView.setAdapter(itemsAdapter);

                                int spanCount = 2; // 2 columns
                                int spacing = dpToPx(10); // 10dp
                                boolean includeEdge = true;
                                // Decorations stack, so adding one on each reload would widen the
                                // gaps every time; the count check adds one only on the first
                                // load.
                                if (recyclerView.getItemDecorationCount() == 0) {
                                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
                                }
                                recyclerView.setItemAnimator(new DefaultItemAnimator());

                                // The listener belongs to this adapter instance, so it is attached
                                // again each time the grid is rebuilt.
                                itemsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(EmpresasResults item) {
                                        // The chosen company is saved under the Escogido keys with
                                        // apply(), which writes to disk asynchronously while the
                                        // in-memory values are visible at once to later reads of
                                        // the same preferences.
                                        SharedPreferences.Editor editor = sharedPreferences2.edit();
                                        editor.putString("EmpresaIdEscogido", item.getEmpresaId());
                                        editor.putString("EmpresaNombreEscogido", item.getEmpresaNombre());
                                        editor.putString("EmpresaFotoEscogido", item.getEmpresaFoto());
                                        editor.apply();
                                        final AlertDialog.Builder MsgEscogerTipoServicio = new AlertDialog.Builder(EscogerTipoServicioEmpresaActivity.this);
                                        MsgEscogerTipoServicio.setTitle(getString(R.string.app_titulo));
                                        MsgEscogerTipoServicio.setIcon(R.mipmap.icon_logo75);
                                        MsgEscogerTipoServicio.setMessage("¡Haz escogido \"" + item.getEmpresaNombre() + "\" como tu empresa principal!");
                                        // Non-cancelable, so the confirmation stays until the
                                        // timer task closes it.
                                        MsgEscogerTipoServicio.setCancelable(false);
                                        AlertDialog msgEscogerTipoServicio = MsgEscogerTipoServicio.create();
                                        msgEscogerTipoServicio.show();
                                        final Timer timer1 = new Timer();
                                        // The task runs on the Timer's own background thread after
                                        // 1500 ms; cancelling the timer inside it lets that thread
                                        // end, since nothing else is scheduled on it.
                                        timer1.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                if (msgEscogerTipoServicio != null && msgEscogerTipoServicio.isShowing()) {
                                                    msgEscogerTipoServicio.dismiss();
                                                }
                                                timer1.cancel();
                                                // MainSesionActivity receives empty order fields and
                                                // PedidoTipoActividad set to Origen, then this
                                                // screen finishes so back does not return to the
                                                // list.
                                                Intent intent = new Intent(EscogerTipoServicioEmpresaActivity.this, MainSesionActivity.class);
                                                // Para enviar parámetros entre activities
                                                Bundle bundle = new Bundle();
                                                bundle.putString("PedidoDireccion", "");
                                                bundle.putString("PedidoReferencia", "");
                                                bundle.putString("PedidoCoordenadaX", "");
                                                bundle.putString("PedidoCoordenadaY", "");
                                                bundle.putString("PedidoDestino", "");
                                                bundle.putString("PedidoDestinoCoordenadaX", "");
                                                bundle.putString("PedidoDestinoCoordenadaY", "");
                                                bundle.putString("PedidoTipoActividad", "Origen");
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }, 1500);
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                PrgEscogerTipoServicioEmpresa.cancel();
                            }

                            // serverResponse keeps its initial empty string when parsing failed
                            // before Respuesta was read, which lands in default; E001 needs no
                            // further step because the grid was already built above.
                            switch (serverResponse) {
                                case "E001":
                                    break;
                                case "E002":
                                    FncMostrarToast("No se encontraron empresas.");
                                    break;
                                case "E003":
                                    // E003 shows a message that the client's data could not be
                                    // identified; Aceptar opens MainActivity and closes this
                                    // screen.
                                    AlertDialog.Builder MsgBldFavoritos = new AlertDialog.Builder(EscogerTipoServicioEmpresaActivity.this);
                                    MsgBldFavoritos.setTitle(getString(R.string.alert_title));
                                    MsgBldFavoritos.setMessage("¡No se ha podido identificar sus datos!");
                                    MsgBldFavoritos.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(EscogerTipoServicioEmpresaActivity.this,MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    MsgBldFavoritos.create().show();
                                    break;
                                default:
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches anything thrown on the worker thread outside the UI callback; only a
                    // log line is written here.
                    Log.e("MsgFavoritos6", e.toString());
                }
            }
        }.start();
    }

    // menu item:
    private void FncMostrarAcercaDe() {
        // Creamos el Alert
        AlertDialog.Builder Alert = new AlertDialog.Builder(this);
        // Configuramos titulo
        Alert.setTitle(getString(R.string.app_titulo));
        // Configuramos el mensaje
        Alert.setMessage(getString(R.string.app_version));
        // Configurar boton OK
        Alert.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            // Empty handler: the positive button only closes the dialog, which AlertDialog does on
            // its own.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Creamos el alert y lo mostramos
        Alert.create().show();
    }

    /**
     * Builds a non-cancelable message dialog; Aceptar finishes the activity only when oCerrar is
     * true, and otherwise just closes the dialog.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        // Creamos el Alert
        AlertDialog.Builder Alert = new android.app.AlertDialog.Builder(this);
        // Configuramos titulo
        Alert.setTitle(getString(R.string.app_titulo));
        // Configuramos el mensaje
        Alert.setMessage(oMensaje);
        // Evitar que se cierre el diálogo al hacer clic afuera
        Alert.setCancelable(false);
        // Configurar boton OK
        Alert.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (oCerrar) {
                    finish();
                }
            }
        });
        // Creamos el alert y lo mostramos
        Alert.create().show();
    }

    /**
     * Uses the activity as context with a long duration; in this class it is called only from the
     * main thread, in the permission result and in the list callback.
     */
    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(EscogerTipoServicioEmpresaActivity.this, oMensaje, Toast.LENGTH_LONG).show();
    }

    public void onClick_BtnFavoritosRegresar(View v) {
        // Returns to the previous screen with the coordinates, as onBackPressed does.
        Intent intent = new Intent(this, EscogerTipoServicioActivity.class);
        // Uses putExtra directly instead of a Bundle; the receiving screen sees the same two keys
        // either way.
        intent.putExtra("ClienteCoordenadaX", ClienteCoordenadaX);
        intent.putExtra("ClienteCoordenadaY", ClienteCoordenadaY);
        startActivity(intent);
        finish();
    }

    /**
     * Posts the form-encoded parameters and returns the response body as one string, or "" on any
     * failure, since every exception is caught. It blocks until the reply arrives, so it must be
     * called off the main thread, as MtdListarEmpresas does.
     */
    public String MtdObtenerEmpresas(String oClienteId, String oFiltro, String oRegionId, String oSectorId, String oTipoServicio) {
        String result = "";
        HttpURLConnection conn = null;
        BufferedReader bufferedreader = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnempresa));
            conn = (HttpURLConnection) url.openConnection();
            // Read timeout is 30 s and connect timeout 15 s; exceeding either throws, and the
            // method returns "".
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteId", oClienteId);
            params.put("RegionId", oRegionId);
            params.put("SectorId", oSectorId);
            params.put("PedidoTipoServicio", oTipoServicio);
            params.put("Filtro", oFiltro);
            // The Identificador and app version go with every request built in this class.
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ObtenerEmpresas");
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            // getResponseCode sends the request and waits for the status; for an HTTP error status
            // getInputStream then throws IOException, so an error reply's body is never read and
            // the result stays "".
            conn.getResponseCode();
            bufferedreader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder stringbuilder = new StringBuilder();
            String line = null;
            // readLine drops line terminators, so a multi-line JSON reply is joined into one line;
            // parsing is unaffected because JSON newlines are only whitespace between tokens.
            while ((line = bufferedreader.readLine()) != null) {
                stringbuilder.append(line);
            }
            result = stringbuilder.toString();
            Log.e("Favoritos1", result);
        } catch (Exception e) {
            Log.e("Favoritos2", e.toString());
            e.printStackTrace();
        } finally {
            if (bufferedreader != null) {
                try {
                    bufferedreader.close();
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
     * Posts Accion EliminarEmpresa with the company id to the service named by
     * webservice_jnclientedestinofavorito and returns the raw body, or "" on any exception; it
     * blocks, so it belongs on a worker thread.
     */
    public String MtdEliminarEmpresa(String oEmpresaId) {
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnclientedestinofavorito));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("EmpresaId", oEmpresaId);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "EliminarEmpresa");
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            conn.getResponseCode();
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder stringbuilder = new StringBuilder();
            String line = null;
            while ((line = bufferedreader.readLine()) != null) {
                stringbuilder.append(line);
            }
            bufferedreader.close();
            conn.disconnect();
            result = stringbuilder.toString();
            Log.e("Favoritos3", result);
        } catch (Exception e) {
            Log.e("Favoritos4", e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the client's coordinates with Accion ActualizarClienteCoordenada to the
     * webservice_jncliente service and returns the raw reply, or "" on any exception; like the
     * other requests it blocks until the server answers.
     */
    public String MtdActualizarClienteCoordenada(String oClienteId, String oClienteCoordenadaX, String oClienteCoordenadaY) {
        String result = "";
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteId", oClienteId);
            params.put("ClienteCoordenadaX", oClienteCoordenadaX);
            params.put("ClienteCoordenadaY", oClienteCoordenadaY);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ActualizarClienteCoordenada");
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            conn.getResponseCode();
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder stringbuilder = new StringBuilder();
            String line = null;
            while ((line = bufferedreader.readLine()) != null) {
                stringbuilder.append(line);
            }
            bufferedreader.close();
            conn.disconnect();
            result = stringbuilder.toString();
            Log.e("Favoritos5", result);
        } catch (Exception e) {
            Log.e("Favoritos6", e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the session fields from the app_id preferences file; each missing key falls back to ""
     * (or false for SesionIniciada), so a missing key never sets one of these fields to null.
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
     * Writes trimmed copies of the seven identity fields back with apply() and always returns
     * true. ClienteContrasena and SesionIniciada are not written, so their stored values are left
     * as they were. trim() requires each field to be non-null.
     */
    private boolean saveUserSettings() {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Identificador", Identificador.trim());
        editor.putString("ClienteId", ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", ClienteNombre.trim());
        editor.putString("ClienteEmail", ClienteEmail.trim());
        editor.putString("ClienteCelular", ClienteCelular.trim());
        editor.putString("ClienteFoto", ClienteFoto.trim());
        editor.apply();
        return true;
    }

    /**
     * Builds a form-urlencoded body: each key and value is URL-encoded in UTF-8 (spaces become +)
     * and pairs are joined with &. For example, Accion=ObtenerEmpresas with an empty Filtro gives
     * Accion=ObtenerEmpresas&Filtro=, in whatever order the HashMap iterates. A null value makes
     * URLEncoder throw, and the calling method's catch turns that into an empty result.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts & before every pair except the first, so there is no leading or
            // trailing separator.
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
     * Gives grid cells equal gaps by splitting the spacing between neighbouring columns according
     * to each item's column index.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Adapter position, from which the column is the position modulo spanCount; for
            // example, item 3 in two columns sits in column 1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column
            if (includeEdge) {
                // With spanCount 2 and spacing 30 px, column 0 gets left 30 and right 15, and
                // column 1 gets left 15 and right 30, so the outer edges get the full spacing and
                // the inner gap is 15 + 15 = 30. Integer division splits odd values, e.g. spacing
                // 25 gives right 12 and left 13.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets a top margin and every item gets a bottom one, so rows
                // are separated by exactly one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 2 and spacing 30 give column 0 left 0 and right 15, and
                // column 1 left 15 and right 0, so only the inner gap is 30; rows after the first
                // get a top margin instead of a bottom one.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converts density-independent pixels to whole pixels for this display, rounding to the
     * nearest integer; for example, 10 dp at density 3.0 gives 30 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return  Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

}
