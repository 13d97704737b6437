/*
 * Lists the stored customer's prize requests and narrows them by the text in the filter field.
 * onCreate reads the session values from the app's private SharedPreferences and then runs the
 * listing; the search button runs it again. Each listing posts a form-encoded request on a worker
 * thread. It then parses the JSON reply on the UI thread into ClientePremioResults rows for a
 * ClientePremioAdapter, updates the count label and may show a toast. Back and the toolbar home
 * arrow both open MainSesionActivity and finish this screen rather than popping the back stack.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class ClientePremioListadoActivity extends AppCompatActivity
{
    /**
     * Session token filled by displayUserSettings and sent as the "Identificador" field of every
     * prize request; it stays "" if the key was never saved.
     */
    private String Identificador = "";

    /**
     * Customer values filled by displayUserSettings; of these, only ClienteId is sent to the
     * server, so it must be loaded before MtdListarClientePremios runs.
     */
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";

    private boolean SesionIniciada = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar, CmpFiltro, CmpClientePremioTotal and
        // LstClientePremio, which the methods below look up by id and cast.
        setContentView(R.layout.activity_cliente_premio_listado);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("ClientePremios20", "onCreate");

        // Not null here because setSupportActionBar has just installed the toolbar as the action
        // bar.
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true); // Habilitar HomeAsUp
        ab.setTitle(getString(R.string.title_activity_cliente_premio_listado));

        // Must run before the first listing, because the request sends ClienteId and
        // Identificador, which are "" until this fills them.
        displayUserSettings();

        //Listar premios del cliente
        MtdListarClientePremios();
    }

    /**
     * Click handler bound from the layout by name, so its public signature taking a View must stay
     * as it is; it reloads the list using the current filter text.
     */
    public void onClick_BtnClientePremioBuscar(View v)
    {
        MtdListarClientePremios();
    }

    /**
     * The filter is read here on the UI thread, because views must not be touched from the worker.
     * The result list is created fresh on each call, so every search replaces the shown rows
     * instead of appending to them.
     */
    public void MtdListarClientePremios()
    {
        //Limpiar el Array.
        final ArrayList clientePremioResults = new ArrayList();

        // Html.fromHtml strips markup and decodes entities before the text is sent, so typing
        // "<b>taxi</b> &amp; co" sends "taxi & co".
        String valFiltro = Html.fromHtml(((TextView) findViewById(R.id.CmpFiltro)).getText().toString()).toString();

        // Non-cancelable spinner that stays up until the UI-thread callback cancels it after
        // parsing.
        final ProgressDialog prgClientePremios = new ProgressDialog(this);
        prgClientePremios.setIcon(R.mipmap.ic_launcher);
        prgClientePremios.setMessage("Cargando...");
        prgClientePremios.setCancelable(false);
        prgClientePremios.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prgClientePremios.show();

        // The HTTP call runs off the main thread because Android throws
        // NetworkOnMainThreadException for network access on the UI thread.
        Thread threadClientePremios = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // Blocks this worker for up to the connect and read timeouts; on any failure
                    // it returns "" rather than throwing.
                    final String resMtdObtenerClientePremios = MtdObtenerClientePremios(ClienteId, valFiltro);
                    // Parsing and all view updates are posted back to the UI thread, the only
                    // thread allowed to change views.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Stays "" if the reply is not valid JSON or lacks "Respuesta", so the
                            // switch below falls to default and shows no toast.
                            String valRespuesta = "";

                            try
                            {
                                // An empty reply, as returned after a network error, throws
                                // JSONException here and skips to the catch, leaving the previous
                                // list and count on screen.
                                JSONObject objRespuesta = new JSONObject(resMtdObtenerClientePremios);

                                // Read before "Datos", so a reply that has a code but no array
                                // still reaches the switch with that code; {"Respuesta":"M012"}
                                // still shows the toast even though getJSONArray then throws.
                                valRespuesta = objRespuesta.getString("Respuesta");

                                // Extraer el arreglo json "Datos"
                                JSONArray dataNivel1 = objRespuesta.getJSONArray("Datos");

                                int intCantidadPremios;
                                // The label uses the raw array length before any row is parsed, so
                                // a reply with three objects shows "(3)" even if a later object
                                // lacks a field and stops the loop.
                                intCantidadPremios = dataNivel1.length();

                                TextView cmpCantNotiCliente = (TextView) findViewById(R.id.CmpClientePremioTotal);
                                cmpCantNotiCliente.setText("Actualmente tienes (" + intCantidadPremios + ") solicitudes");

                                // recorrer el arreglo internamente
                                for (int i = 0; i < dataNivel1.length(); i++)
                                {
                                    // obtener por separado cada objeto
                                    JSONObject finalObject = dataNivel1.getJSONObject(i);

                                    // Extraer los valores de los campos para cada objeto
                                    String clientepremioid = finalObject.getString("ClientePremioId");
                                    // getString throws JSONException when any of these keys is
                                    // missing, which abandons the whole list, not only that row.
                                    String premionombre = finalObject.getString("PremioNombre");
                                    String clientepremiofecha = finalObject.getString("ClientePremioFecha");
                                    String clientepremioestadodescripcion = finalObject.getString("ClientePremioEstadoDescripcion");

                                    // Only four fields are set here; ClientePremioEstado keeps the
                                    // "" that the constructor gives it.
                                    ClientePremioResults objClientePremio = new ClientePremioResults();
                                    objClientePremio.setClientePremioId(clientepremioid);
                                    objClientePremio.setPremioNombre(premionombre);
                                    objClientePremio.setClientePremioFecha(clientepremiofecha);
                                    objClientePremio.setClientePremioEstadoDescripcion(clientepremioestadodescripcion);

                                    clientePremioResults.add(objClientePremio);
                                }
                                ListView lstDataClientes = (ListView) findViewById(R.id.LstClientePremio);
                                // A new adapter is set on every call, so it replaces any earlier
                                // rows.
                                lstDataClientes.setAdapter(new ClientePremioAdapter(ClientePremioListadoActivity.this, clientePremioResults));

                                lstDataClientes.setOnItemClickListener(new AdapterView.OnItemClickListener()
                                {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
                                    {
                                    }
                                });
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                                Log.e("MsgClientePremios7", e.toString());
                            }

                            // Placed after the try/catch so the spinner closes after both
                            // successful and failed parsing.
                            prgClientePremios.cancel();

                            String valMensaje = "";
                            int valEstado = -1;
                            // Only "M012" yields a message with state 1, so "M011", "M013" and
                            // unknown or empty codes show nothing beyond the list itself.
                            switch (valRespuesta)
                            {
                                case "M011":
                                    valMensaje = "";
                                    valEstado = 0;
                                    break;
                                case "M012":
                                    valMensaje = "No tienes solicitudes de premios.";
                                    valEstado = 1;
                                    break;
                                case "M013":
                                    valMensaje = "";
                                    valEstado = 2;
                                    break;
                                default:
                                    break;
                            }
                            if (valEstado == 1) FncMostrarToast(valMensaje);
                        }
                    });
                }
                catch (Exception e)
                {
                    Log.e("MsgClientePremios6", e.toString());
                }
            }
        };
        threadClientePremios.start();
    }

    // Manejo del BackPress **********************************************************************
    @Override
    public void onBackPressed()
    {
        Intent intencion;

        // Always lands on MainSesionActivity, however this screen was reached; the slide-out-right
        // animation makes it look like a backward step.
        intencion = new Intent(ClientePremioListadoActivity.this, MainSesionActivity.class);
        startActivity(intencion);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

        finish();
    }


    private void FncMostrarToast(String oMensaje)
    {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts Filtro, Identificador, ClienteId and Accion=ObtenerClientePremios as a URL-encoded
     * form to app_url + "/webservice/" + the webservice_jnclientemonedero resource. It returns the
     * body with its lines joined. Any exception, including a timeout, is logged and yields "" or
     * whatever was read so far, which the caller treats as an unparsable reply.
     */
    public String MtdObtenerClientePremios(String oClienteId, String oFiltro)
    {
        String respuesta = "";
        HttpURLConnection conn = null;
        try
        {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnclientemonedero));
            conn = (HttpURLConnection) url.openConnection();
            // Each read may wait up to 30 s and connecting up to 15 s before a
            // SocketTimeoutException ends the call.
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // HashMap iteration order is unspecified, so the server must not rely on the order of
            // fields in the body.
            HashMap<String, String> dataParams = new HashMap<String, String>();
            dataParams.put("Filtro", oFiltro);
            dataParams.put("Identificador", Identificador);
            dataParams.put("ClienteId", oClienteId);
            dataParams.put("Accion", "ObtenerClientePremios");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(dataParams));

            writer.flush();
            writer.close();
            os.close();
            // Sends the request and waits for the status; for codes of 400 and above,
            // HttpURLConnection.getInputStream then throws, and the catch returns an empty result.
            conn.getResponseCode();

            // No charset is given, so the body is decoded with the platform default charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";

            while ((line = br.readLine()) != null)
            {
                // readLine drops line terminators, so a multi-line JSON reply arrives as one line;
                // it stays valid JSON because whitespace between tokens is optional.
                respuesta += line;
            }
            br.close();

            Log.e("MsgClientePremios1", respuesta);
        }
        catch (Exception e)
        {
            Log.e("MsgClientePremios2", e.toString());
            e.printStackTrace();
        }
        finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        return respuesta;
    }

    /**
     * Writes the session values back, trimmed, to the same preference file that
     * displayUserSettings reads; ClienteContrasena and SesionIniciada are not written. apply()
     * saves asynchronously, so the true result does not confirm the write has reached disk.
     */
    private boolean saveUserSettings()
    {
        // Save user preferences. We need an Editor object to
        // make changes. All objects are from android.context.Context
        SharedPreferences settings = this.getSharedPreferences(this.getString(R.string.app_id), MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Identificador", Identificador.trim());
        editor.putString("ClienteId", ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", ClienteNombre.trim());
        editor.putString("ClienteEmail", ClienteEmail.trim());
        editor.putString("ClienteCelular", ClienteCelular.trim());

        editor.apply();

        return true;
    }

    /**
     * Reads the private preference file named by the app_id resource; missing keys fall back to ""
     * or false, so a fresh install requests prizes with an empty ClienteId.
     */
    private void displayUserSettings()
    {
        SharedPreferences settings = this.getSharedPreferences(this.getString(R.string.app_id), MODE_PRIVATE);

        Identificador = settings.getString("Identificador", "");

        ClienteId = settings.getString("ClienteId", "");
        ClienteNumeroDocumento = settings.getString("ClienteNumeroDocumento", "");
        ClienteNombre = settings.getString("ClienteNombre", "");
        ClienteEmail = settings.getString("ClienteEmail", "");
        ClienteCelular = settings.getString("ClienteCelular", "");
        ClienteContrasena = settings.getString("ClienteContrasena", "");

        SesionIniciada = settings.getBoolean("SesionIniciada", false);
    }

    /**
     * Joins entries as "key=value" pairs separated by "&", URL-encoding both sides as UTF-8. For
     * example, Accion=ObtenerClientePremios and Filtro="taxi & co" give
     * "Accion=ObtenerClientePremios&Filtro=taxi+%26+co" in map order. An empty map gives "".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for(Map.Entry<String, String> entry : params.entrySet())
        {
            // The flag puts "&" only between pairs, never before the first one.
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

    // No se infla ningún menú de opciones.
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true still shows an options menu, which is empty; the home arrow is handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow enabled in onCreate goes to MainSesionActivity the same way onBackPressed
        // does.
        if (item.getItemId() == android.R.id.home)
        {
            Intent intencion = new Intent(this, MainSesionActivity.class);
            startActivity(intencion);
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void FncMostrarAcercaDe()
    {
        // Shows the app_titulo and app_version strings; the button only dismisses the dialog.
        AlertDialog.Builder oAlerta = new AlertDialog.Builder(this);
        oAlerta.setTitle(getString(R.string.app_titulo));
        oAlerta.setMessage(getString(R.string.app_version));

        oAlerta.setPositiveButton("Aceptar", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        oAlerta.create().show();
    }

    /**
     * Dialog that can only be closed with its button; when oCerrar is true, the button also
     * finishes this activity. oCerrar is unboxed in the listener, so it must not be null.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar)
    {
        AlertDialog.Builder oAlerta = new AlertDialog.Builder(this);
        oAlerta.setTitle(getString(R.string.app_titulo));
        oAlerta.setMessage(oMensaje);
        oAlerta.setCancelable(false);

        oAlerta.setPositiveButton("Aceptar", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (oCerrar)
                {
                    finish();
                }
            }
        });
        oAlerta.create().show();
    }
}
