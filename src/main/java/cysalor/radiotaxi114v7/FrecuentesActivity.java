/*
 * Lists the client's frequent destinations for one region and sector. onCreate loads ClienteId and
 * Identificador from preferences and region and sector from the Intent, then calls
 * MtdListarFrecuentes; the filter button calls it again later. MtdListarFrecuentes reads the
 * filter text and runs MtdObtenerClienteDestinoFrecuentes on a worker thread. That method posts a
 * form built by getPostDataString. On the UI thread the JSON reply becomes FrecuentesResults bound
 * through a new FrecuentesAdapter, and the "Respuesta" code picks the message. Back and Up both
 * open MainSesionActivity with a slide animation.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

public class FrecuentesActivity extends AppCompatActivity {

    /**
     * Taken from Intent extras and sent with every listing request. A missing extra is null, which
     * makes the request fail and shows the internal-error toast.
     */
    public String RegionNombre;
    public String RegionId;
    public String SectorNombre;
    public String SectorId;

    /**
     * Filled by displayUserSettings before the first listing; "" when the key was never stored.
     */
    private String Identificador = "";
    private String ClienteId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frecuentes);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("Frecuentes20", "onCreate");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_frecuentes));

        // Must precede MtdListarFrecuentes below, since the request reads ClienteId and
        // Identificador.
        displayUserSettings();

        final Intent intent = getIntent();
        RegionNombre = intent.getStringExtra("RegionNombre");
        RegionId = intent.getStringExtra("RegionId");
        SectorNombre = intent.getStringExtra("SectorNombre");
        SectorId = intent.getStringExtra("SectorId");

        // The first load uses whatever the filter field holds initially.
        MtdListarFrecuentes();
    }

    /**
     * Overrides Back: instead of returning to the previous screen, it opens a fresh
     * MainSesionActivity with a slide-out-right transition and finishes this one.
     */
    public void onBackPressed() {
        Intent intent = new Intent(FrecuentesActivity.this, MainSesionActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through the same route as Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClick_BtnFrecuentesFiltrar(View view) {
        // Each press reruns the full request with the current filter text.
        MtdListarFrecuentes();
    }

    public void MtdListarFrecuentes() {
        // A new list on every call, so results from an earlier search are never mixed in.
        final ArrayList<FrecuentesResults> frecuentesResults = new ArrayList<FrecuentesResults>();

        // Read on the UI thread before the worker starts, and converted from HTML to text:
        // "a&amp;b" becomes "a&b".
        final String valFiltro = Html.fromHtml(((EditText) findViewById(R.id.CmpFrecuentesFiltro)).getText().toString()).toString();

        final ProgressDialog PrgFrecuentes = new ProgressDialog(this);
        PrgFrecuentes.setIcon(R.mipmap.ic_launcher);
        PrgFrecuentes.setMessage("Cargando...");
        // Cancelable, so the user can dismiss it; the request keeps running and its result still
        // replaces the list.
        PrgFrecuentes.setCancelable(true);
        PrgFrecuentes.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgFrecuentes.show();

        // Network work stays off the main thread, and all view changes go back through
        // runOnUiThread.
        Thread thFrecuentes = new Thread() {
            public void run() {
                try {
                    final String resFrecuentes = MtdObtenerClienteDestinoFrecuentes(ClienteId, valFiltro, RegionId, SectorId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String respuesta = "";

                            try {
                                // respuesta is assigned before "Datos" is read. A reply
                                // {"Respuesta":"D011"} without Datos therefore still reaches the
                                // D011 toast after getJSONArray throws.
                                JSONObject jsonObj = new JSONObject(resFrecuentes);
                                respuesta = jsonObj.getString("Respuesta");
                                JSONArray jsonArray = jsonObj.getJSONArray("Datos");

                                TextView CmpFrecuentesTotal = (TextView) findViewById(R.id.CmpFrecuentesTotal);
                                // Set before any row is parsed, so 3 items show "Tienes (3)
                                // destinos frecuentes" even if a later row fails.
                                CmpFrecuentesTotal.setText("Tienes (" + jsonArray.length() + ") destinos frecuentes");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each row must contain every key read below. A missing key
                                    // throws JSONException, the adapter is not replaced, and the
                                    // previous list stays on screen.
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    FrecuentesResults frecuente = new FrecuentesResults();
                                    frecuente.setClienteDestinoFrecuenteId(jsonObject.getString("ClienteDestinoFrecuenteId"));
                                    frecuente.setClienteDestinoFrecuenteDireccion(jsonObject.getString("ClienteDestinoFrecuenteDireccion"));
                                    frecuente.setClienteDestinoFrecuenteReferencia(jsonObject.getString("ClienteDestinoFrecuenteReferencia"));
                                    frecuente.setClienteDestinoFrecuenteCoordenadaX(jsonObject.getString("ClienteDestinoFrecuenteCoordenadaX"));
                                    frecuente.setClienteDestinoFrecuenteCoordenadaY(jsonObject.getString("ClienteDestinoFrecuenteCoordenadaY"));
                                    frecuente.setClienteDestinoFrecuenteTipoAccion(jsonObject.getString("ClienteDestinoFrecuenteTipoAccion"));
                                    frecuente.setClienteNombre(jsonObject.getString("ClienteNombre"));
                                    frecuente.setClienteCelular(jsonObject.getString("ClienteCelular"));
                                    frecuente.setClienteFoto(jsonObject.getString("ClienteFoto"));
                                    frecuente.setRegionId(jsonObject.getString("RegionId"));
                                    frecuente.setRegionNombre(jsonObject.getString("RegionNombre"));
                                    frecuente.setSectorId(jsonObject.getString("SectorId"));
                                    frecuente.setSectorNombre(jsonObject.getString("SectorNombre"));
                                    frecuentesResults.add(frecuente);
                                }

                                PrgFrecuentes.cancel();

                                final ListView lstFrecuentes = (ListView) findViewById(R.id.LstFrecuentes);
                                FrecuentesAdapter adaptador = new FrecuentesAdapter(FrecuentesActivity.this, frecuentesResults, FrecuentesActivity.this);
                                lstFrecuentes.setAdapter(adaptador);

                            } catch (JSONException e) {
                                PrgFrecuentes.cancel();
                                e.printStackTrace();
                            }

                            // Runs whether or not parsing succeeded. "" (a failed request or an
                            // unparsable reply) falls to default.
                            switch (respuesta) {
                                // D010: the list is already shown and nothing more is needed.
                                case "D010":
                                    break;
                                case "D011":
                                    FncMostrarToast("No se encontraron destinos frecuentes.");
                                    break;
                                case "D012":
                                    // D012: the client could not be identified, and Aceptar opens
                                    // MainActivity and closes this screen.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FrecuentesActivity.this);
                                    builder.setTitle(getString(R.string.alert_title));
                                    builder.setMessage("¡No se ha podido identificar sus datos!");
                                    builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(FrecuentesActivity.this, MainActivity.class);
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
                    Log.e("MsgFrecuentes6", e.toString());
                }
            }
        };
        thFrecuentes.start();
    }

    private void FncMostrarToast(final String oMensaje) {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    public String MtdObtenerClienteDestinoFrecuentes(String oClienteId, String oFiltro, String oRegionId, String oSectorId) {
        // Returns "" on any failure, because all of them are caught below: a null parameter, a
        // connect or read timeout, or an HTTP status of 400 or above, for which getInputStream
        // throws.
        String datosObtener = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnclientedestinofrecuente));

            conn = (HttpURLConnection) url.openConnection();
            // 30 s per read and 15 s to connect; going over either throws SocketTimeoutException,
            // which is caught below.
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> requestParams = new HashMap<String, String>();
            requestParams.put("ClienteId", oClienteId);
            requestParams.put("RegionId", oRegionId);
            requestParams.put("SectorId", oSectorId);
            requestParams.put("Filtro", oFiltro);
            requestParams.put("Identificador", Identificador);
            requestParams.put("ClienteAppVersion", getString(R.string.app_version));
            // Accion selects the operation on the frequent-destination endpoint; Filtro is "" when
            // the field is empty.
            requestParams.put("Accion", "ObtenerClienteDestinoFrecuentes");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(requestParams));
            writer.flush();
            writer.close();
            os.close();
            // Sends the request and waits for the status, which is not kept.
            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";
            while ((line = br.readLine()) != null) {
                // Lines are appended without breaks, so a multi-line reply becomes one string.
                datosObtener += line;
            }
            br.close();
            Log.e("Frecuentes1", datosObtener);
        } catch (Exception e) {
            Log.e("Frecuentes2", e.toString());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // Runs on every path, so the connection is released after both success and
                // failure.
                conn.disconnect();
            }
        }
        return datosObtener;
    }

    /**
     * Missing keys default to "", which is then sent as-is.
     */
    private void displayUserSettings() {
        final SharedPreferences oSharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        Identificador = oSharedPreferences.getString("Identificador", "");
        ClienteId = oSharedPreferences.getString("ClienteId", "");
    }

    /**
     * Builds the form body: each key and value is URL-encoded in UTF-8 and joined as key=value,
     * separated by "&". For example, Filtro "av lima" becomes "Filtro=av+lima". Pair order follows
     * HashMap iteration, not insertion order. A null value makes URLEncoder.encode throw
     * NullPointerException, which the caller catches, so it returns "".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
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
