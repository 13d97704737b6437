/*
 * Lists the rewards a client can redeem points for, filtered by the text typed in CmpFiltro.
 * onCreate loads session values and the stored coin balance, then calls MtdListarCatalogo;
 * onClick_BtnCatalogoBuscar reruns it. MtdListarCatalogo shows a blocking spinner and calls
 * MtdObtenerCatalogo on a background thread, which POSTs a form-encoded request and returns the
 * raw JSON text. Back on the UI thread it turns the "Datos" array into PremioResults rows for
 * CatalogoAdapter, then closes the spinner. Tapping a row asks for confirmation and opens
 * SolicitarPremioActivity with the prize fields and balance as extras; back and Up both return to
 * MonederoActivity.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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

public class EscogerPremioActivity extends AppCompatActivity {

    // Datos iniciales
    private String Identificador = "";
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private boolean SesionIniciada = false;

    // Variables de sesion
    private String ClienteMonedasAcumuladasActual = "0.00";

    // Permisos
    private static final int PERMISSION_REQUEST_CODE = 1;
    private View view;
    /**
     * Set in onCreate to the application context; activity is set to this screen.
     */
    private Context context;
    private Activity activity;

    // Preferencias
    SharedPreferences sharedPreferences2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: displayUserSettings and the balance load run before MtdListarCatalogo,
        // which sends ClienteId and the balance to the server.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escoger_premio);
        {
            // Configuramos la Toolbar
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Log.e("Catalogo20", "onCreate");
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.title_activity_escoger_premio));
            // Mostramos los datos de sesion
            displayUserSettings();
        }
        // Seteaos los datos iniciales guardados
        {
            sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
            // Same preferences file that displayUserSettings reads.
            context = getApplicationContext();
            activity = this;
            // Datos usuario
            ClienteMonedasAcumuladasActual = sharedPreferences2.getString("ClienteMonedasAcumuladasActual", "");
        }

        // Consultamos todos los datos iniciales
        {
            MtdListarCatalogo();
        }
    }

    // *** Eventos
    public void onClick_BtnCatalogoBuscar(View oView){
        // Reruns the query with the current filter text; each run builds a new list and adapter,
        // so results replace the old ones instead of being appended.
        MtdListarCatalogo();
    }

    // *** Modulo
    public void MtdListarCatalogo(){
        // A new list per call, filled only inside the UI-thread callback.
        final ArrayList catalogoResults = new ArrayList<PremioResults>();
        // The filter is parsed as HTML first, so tags are dropped and entities decoded: "a &amp;
        // b" is sent as "a & b".
        final String valFiltro = Html.fromHtml(((TextView)findViewById(R.id.CmpFiltro)).getText().toString()).toString();
        final ProgressDialog prgCatalogo;

        // Not cancelable, so the user waits until the callback below closes it in its closing
        // switch.
        prgCatalogo = new ProgressDialog(this);
        prgCatalogo.setIcon(R.mipmap.ic_launcher);
        prgCatalogo.setMessage("Cargando...");
        prgCatalogo.setCancelable(false);
        prgCatalogo.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prgCatalogo.show(); // Mostramos el ProgressDialog

        // Network calls must stay off the main thread, where Android raises
        // NetworkOnMainThreadException.
        new Thread() {
            public void run() {
                try{
                    // Returns "" on any failure; new JSONObject("") then throws, the catch logs
                    // it, Respuesta stays "" and the default branch still closes the spinner,
                    // leaving the old list on screen.
                    final String resMtdObtenerCatalogo = MtdObtenerCatalogo(ClienteId, valFiltro, ClienteMonedasAcumuladasActual);
                    // Mostramos el texto en el TextView - Tarea para realizar animaciones o manipular interfaz grafica
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Initialised here so the switch below still has a value when parsing
                            // fails.
                            JSONObject reader = null;
                            String Respuesta = "";
                            JSONArray Datos = null;
                            try {
                                reader = new JSONObject(resMtdObtenerCatalogo);
                                // getString and getJSONArray throw JSONException when the key is
                                // missing, which skips straight to the catch.
                                Respuesta = reader.getString("Respuesta");
                                Datos = reader.getJSONArray("Datos");

                                // Contador
                                TextView CmpCatalogoTotal = findViewById(R.id.CmpCatalogoTotal);
                                // Example: a "Datos" array of 3 objects shows "Tenemos (3) premios
                                // para ti".
                                CmpCatalogoTotal.setText("Tenemos (" + Datos.length() + ") premios para ti");

                                // Armamos la lista resultados
                                for (int i = 0; i < Datos.length(); i++) {
                                    // Obtenemos el JSONObject actual
                                    JSONObject jsonObject = Datos.getJSONObject(i);

                                    // Obtenemos el valor de los campos - Nota: Para validar el result usamos getString que nos regresara error NULL si el valor no existe
                                    final String PremioId = jsonObject.getString("PremioId");
                                    // A missing field throws out of the loop, so no rows at all
                                    // are shown, not even those built before it, because the
                                    // adapter is set only after the loop.
                                    final String PremioNombre = jsonObject.getString("PremioNombre");
                                    final String PremioDescripcion = jsonObject.getString("PremioDescripcion");
                                    final String PremioDescripcionCorta = jsonObject.getString("PremioDescripcionCorta");
                                    final String PremioPuntos = jsonObject.getString("PremioPuntos");
                                    final String PremioStock = jsonObject.getString("PremioStock");
                                    final String PremioPuntosFalta = jsonObject.getString("PremioPuntosFalta");
                                    final String PremioFoto = jsonObject.getString("PremioFoto");

                                    // Creamos un obj results para el resultado actual
                                    PremioResults CatalogoResultActual = new PremioResults();
                                    // Each row keeps all eight fields; only some are forwarded
                                    // when a prize is chosen.
                                    CatalogoResultActual.setPremioId(PremioId);
                                    CatalogoResultActual.setPremioNombre(PremioNombre);
                                    CatalogoResultActual.setPremioDescripcion(PremioDescripcion);
                                    CatalogoResultActual.setPremioDescripcionCorta(PremioDescripcionCorta);
                                    CatalogoResultActual.setPremioPuntos(PremioPuntos);
                                    CatalogoResultActual.setPremioStock(PremioStock);
                                    CatalogoResultActual.setPremioPuntosFalta(PremioPuntosFalta);
                                    CatalogoResultActual.setPremioFoto(PremioFoto);

                                    // Agregamos el result actual a la lista
                                    catalogoResults.add(CatalogoResultActual);
                                }

                                // Hacemos visible la lista con los resultados de la consulta
                                final ListView lstCatalogo = (ListView) findViewById(R.id.LstCatalogo);

                                // Mostramos la lista
                                CatalogoAdapter adapter = new CatalogoAdapter(EscogerPremioActivity.this, catalogoResults);
                                // Replaces any earlier adapter, so the list shows only the latest
                                // query.
                                lstCatalogo.setAdapter(adapter);

                                // Eventos click en el row de la lista
                                lstCatalogo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> lv, View view, final int position, long id) {
                                        // The item is the PremioResults row built in the loop
                                        // above.
                                        final PremioResults resActual = (PremioResults) lstCatalogo.getItemAtPosition(position);
                                        // Datos del actual objeto
                                        final String PremioId = resActual.getPremioId();
                                        final String PremioNombre = resActual.getPremioNombre();
                                        final String PremioDescripcion = resActual.getPremioDescripcion();
                                        final String PremioPuntos = resActual.getPremioPuntos();
                                        final String PremioStock = resActual.getPremioStock();
                                        final String PremioFoto = resActual.getPremioFoto();

                                        // Mensaje emergente
                                        AlertDialog.Builder builder = new AlertDialog.Builder(EscogerPremioActivity.this);
                                        builder.setTitle(resActual.getPremioNombre());
                                        builder.setMessage("¿Realmente deseas canjear tus puntos por este premio?");
                                        // The user has to answer "Si" or "No"; back does not
                                        // dismiss it.
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Ir al form actual
                                                Log.e("MsgEscogerPremio8", "Se escogio premio");
                                                // finish() after startActivity removes this screen,
                                                // so back from SolicitarPremioActivity does not
                                                // return here.
                                                Intent intent = new Intent(EscogerPremioActivity.this, SolicitarPremioActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("PremioId", PremioId);
                                                bundle.putString("PremioNombre", PremioNombre);
                                                bundle.putString("PremioDescripcion", PremioDescripcion);
                                                bundle.putString("PremioPuntos", PremioPuntos);
                                                bundle.putString("PremioStock", PremioStock);
                                                bundle.putString("PremioFoto", PremioFoto);
                                                // The balance is forwarded as the string loaded from
                                                // preferences, unchanged.
                                                bundle.putString("ClienteMonedasAcumuladasActual", ClienteMonedasAcumuladasActual);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                        AlertDialog alertDialog = builder.create();
                                        alertDialog.show();
                                    }
                                });

                                lstCatalogo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                    public boolean onItemLongClick(AdapterView parent, View view, final int position, long id) {
                                        // Returning true consumes the long press, so it does not
                                        // also fire the item click.
                                        return true;
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse errors are only logged; the user gets no message.
                                Log.e("MsgEscogerPremio7", e.toString());
                            }

                            // Resultado personalizado
                            switch (Respuesta) {
                                case "T001":
                                    // Cerramos el progressDialog
                                    prgCatalogo.cancel();
                                    break;

                                case "T002":
                                    // Cerramos el progressDialog
                                    prgCatalogo.cancel();
                                    break;

                                case "T003":
                                    // Cerramos el progressDialog
                                    prgCatalogo.cancel();
                                    break;

                                default:
                                    // Cerramos el progressDialog
                                    prgCatalogo.cancel();
                                    break;
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Catches failures while fetching or posting the callback; errors inside the
                    // callback are handled by its own catch.
                    Log.e("MsgEscogerPremio6", ex.toString());
                }
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with an explicit return to MonederoActivity.
        startActivity(new Intent(EscogerPremioActivity.this, MonederoActivity.class));
        // Must follow startActivity or finish to apply the slide animation to this switch.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
        return;
    }

    // *** Modulo
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar has no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Boton ATRAS de los Settings
        //noinspection SimplifiableIfStatement
        boolean retorno;
        if (id == android.R.id.home) {
            // Up mirrors onBackPressed, including the same slide animation.
            startActivity(new Intent(EscogerPremioActivity.this, MonederoActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            finish();
            return true;
        }
        retorno =  super.onOptionsItemSelected(item);
        return retorno;
    }

    // *** Funciones
    // Mostrar: Acerca de
    private void FncMostrarAcercaDe() {
        // Shows the app title and version strings; "Aceptar" only dismisses it.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    // Mostrar: Mensaje
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {  // Mostrar mensajes
        // Non-cancelable dialog; "Aceptar" finishes the activity when oCerrar is true.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (oCerrar){
                    finish();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    // Mostrar: Mensaje flotante
    private void FncMostrarToast(String oMensaje) {
        // Long-duration toast with the given text.
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    // *** Funciones personalizadas
    public String MtdObtenerCatalogo(String oClienteId, String oFiltro, String oClienteMonedasAcumuladasActual){
        // Blocking network call, so it is run from the background thread in MtdListarCatalogo.
        // Returns the reply body, or "" when any step throws.
        String url = "";
        String jsonString = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;

        try
        {
            // Endpoint is the app URL resource plus "/webservice/" plus the catalog service name
            // resource.
            url = getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncatalogo);
            URL obj = new URL(url);

            conn = (HttpURLConnection) obj.openConnection();
            // Up to 15 s to connect and 30 s per read before an exception ends the call with "".
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // HashMap gives no fixed order, so the form fields can be sent in any order.
            HashMap<String, String> postDataParams = new HashMap<>();
            postDataParams.put("Filtro", oFiltro);
            // Identificador comes from the field loaded by displayUserSettings, not from a
            // parameter.
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteMonedasAcumuladasActual", oClienteMonedasAcumuladasActual);
            postDataParams.put("ClienteId", oClienteId);
            postDataParams.put("Accion", "ObtenerCatalogo");

            OutputStream os = conn.getOutputStream();
            // The body is written as UTF-8, matching the UTF-8 encoding used by getPostDataString.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            // Sends the request; the status is not checked, but for error statuses getInputStream
            // below throws, so the method returns "".
            conn.getResponseCode();

            // Reads with the platform default charset, which is UTF-8 on Android.
            in=new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder("");
            String line="";

            // readLine drops line endings, so a multi-line reply is joined into one line; JSON
            // parsing is unaffected.
            while((line = in.readLine()) != null)
            {
                sb.append(line);
            }

            jsonString = sb.toString();
            Log.e("MsgCatalogo1", jsonString);
        }
        catch (Exception ex)
        {
            Log.e("MsgCatalogo2", ex.toString());
            ex.printStackTrace();
        }
        finally
        {
            // Runs on success and failure alike, closing the reader and the connection.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    Log.e("MsgCatalogo3", e.toString());
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return jsonString;
    }

    /**
     * Saves six session keys trimmed; the password and the session flag are not written, and the
     * result is always true.
     */
    private boolean saveUserSettings() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Identificador",Identificador.trim());
        editor.putString("ClienteId",ClienteId.trim());
        editor.putString("ClienteNumeroDocumento",ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre",ClienteNombre.trim());
        editor.putString("ClienteEmail",ClienteEmail.trim());
        editor.putString("ClienteCelular",ClienteCelular.trim());
        editor.apply();
        return true;
    }
    private void displayUserSettings() {
        // Missing keys give "" for strings and false for SesionIniciada.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        Identificador             = sharedPreferences.getString ("Identificador", "");
        ClienteId               = sharedPreferences.getString ("ClienteId", "");
        ClienteNumeroDocumento  = sharedPreferences.getString ("ClienteNumeroDocumento", "");
        ClienteNombre           = sharedPreferences.getString ("ClienteNombre", "");
        ClienteEmail            = sharedPreferences.getString ("ClienteEmail", "");
        ClienteCelular          = sharedPreferences.getString ("ClienteCelular", "");
        ClienteContrasena       = sharedPreferences.getString ("ClienteContrasena", "");
        SesionIniciada       = sharedPreferences.getBoolean ("SesionIniciada", false);
    }
    /**
     * Builds a form body; for example {"Accion":"ObtenerCatalogo","Filtro":"a b"} becomes
     * "Accion=ObtenerCatalogo&Filtro=a+b", with the pair order following the map.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException{
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for(Map.Entry<String, String> entry : params.entrySet()){
            // The flag puts "&" only between pairs, never before the first one.
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            // URLEncoder turns spaces into "+" and escapes reserved characters such as "&" and "="
            // as %XX.
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8")); // Key
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8")); // Value
        }
        return result.toString();
    }
}
