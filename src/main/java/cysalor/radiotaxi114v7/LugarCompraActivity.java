/*
 * Lets the client pick the place of purchase for an order. onCreate loads the client's ids from
 * preferences and the order so far from intent extras, then calls MtdListarProveedores. That
 * method posts the text filter and the chosen category to the provider service on a worker thread
 * and fills the list from the JSON reply on the main thread. Tapping a row stores that provider in
 * the Proveedor fields. The next button forwards everything to CompraDetalleActivity, while back,
 * up and the previous button all start MainSesionActivity instead and close this screen.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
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

/**
 * First step of the purchase order: lists the places to buy from, filtered by text and category.
 * The chosen place and the order so far go on to CompraDetalleActivity as intent extras.
 */
public class LugarCompraActivity extends AppCompatActivity
{
    /**
     * Sent with every provider request, together with ClienteId; both are read once in
     * displayUserSettings.
     */
    private String Identificador = "";

    private String ClienteId = "";

    /**
     * Order data is passed through unchanged, except PedidoLugarCompra, which a row tap sets to
     * the provider's name.
     */
    public String PedidoDireccion = "";
    public String PedidoReferencia = "";
    public String PedidoLugarCompra = "";
    public String PedidoCompraDetalle = "";
    public String PedidoDetalle = "";

    /**
     * Coordinates arrive as text and are forwarded as text; this screen never parses them.
     */
    public String PedidoCoordenadaX = "";
    public String PedidoCoordenadaY = "";
    public String RegionNombre = "";
    public String RegionId = "";

    /**
     * Holds the current selection; ProveedorId "" means none, and the next button refuses to go on
     * in that case. A selection can also arrive through the extras read in onCreate.
     */
    private String ProveedorId = "";
    private String ProveedorNombre = "";
    /**
     * The category filter, where "" lists all categories. It is neither read from nor put into the
     * extras, so each visit starts with every category.
     */
    private String ProveedorTipo = "";
    private String ProveedorCarta = "";
    private String ProveedorDescripcion = "";
    private String ProveedorTelefono = "";
    private String ProveedorCelular = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lugar_compra);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("LugarCompra20", "onCreate");

        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setIcon(R.mipmap.icon_tipo_compra150);
        ab.setTitle(getString(R.string.title_activity_lugar_compra));

        displayUserSettings();

        // Absent extras become "", since the next steps trim and encode every value.
        Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // getString with a default also gives "" when the key is present but holds null.
        PedidoDireccion = b.getString("PedidoDireccion", "");
        PedidoReferencia = b.getString("PedidoReferencia", "");
        PedidoCoordenadaX = b.getString("PedidoCoordenadaX", "");
        PedidoCoordenadaY = b.getString("PedidoCoordenadaY", "");

        PedidoLugarCompra = b.getString("PedidoLugarCompra", "");
        PedidoCompraDetalle = b.getString("PedidoCompraDetalle", "");
        PedidoDetalle = b.getString("PedidoDetalle", "");

        RegionNombre = b.getString("RegionNombre", "");
        RegionId = b.getString("RegionId", "");

        ProveedorId = b.getString("ProveedorId", "");
        ProveedorNombre = b.getString("ProveedorNombre", "");
        ProveedorCarta = b.getString("ProveedorCarta", "");
        ProveedorDescripcion = b.getString("ProveedorDescripcion", "");
        ProveedorTelefono = b.getString("ProveedorTelefono", "");
        ProveedorCelular = b.getString("ProveedorCelular", "");

        // The first load uses whatever the filter box holds at this point and no category.
        MtdListarProveedores();
    }

    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(LugarCompraActivity.this, MainSesionActivity.class));
        // Back starts MainSesionActivity with a slide-in from the right instead of just returning
        // to the previous screen.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up does the same without the slide animation.
        if (item.getItemId() == android.R.id.home)
        {
            startActivity(new Intent(LugarCompraActivity.this, MainSesionActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClick_BtnLugarCompraFiltrar(View v)
    {
        // Each tap sends a fresh request; the filter box is not read on every keystroke.
        MtdListarProveedores();
    }

    // The four categories; pressing the active one again lists every category.
    public void onClick_BtnLugarCompraProveedor1(View v)
    {
        MtdEscogerCategoria("Restaurante");
    }

    public void onClick_BtnLugarCompraProveedor2(View v)
    {
        MtdEscogerCategoria("Farmacia");
    }

    public void onClick_BtnLugarCompraProveedor3(View v)
    {
        MtdEscogerCategoria("Mercado");
    }

    public void onClick_BtnLugarCompraProveedor4(View v)
    {
        MtdEscogerCategoria("Licoreria");
    }

    private void MtdEscogerCategoria(String oProveedorTipo)
    {
        // Toggle: from "", pressing Farmacia sets "Farmacia" and pressing it again sets "" back.
        // Pressing Mercado while Farmacia is set switches straight to "Mercado".
        ProveedorTipo = oProveedorTipo.equals(ProveedorTipo) ? "" : oProveedorTipo;
        MtdListarProveedores();
    }

    public void onClick_BtnLugarCompraAnterior(View v)
    {
        startActivity(new Intent(LugarCompraActivity.this, MainSesionActivity.class));
        finish();
    }

    public void onClick_BtnLugarCompraSiguiente(View v)
    {
        // Comparing from the literal works even for null; with the defaults from onCreate,
        // ProveedorId is "" until a choice is made.
        if ("".equals(ProveedorId))
        {
            FncMostrarMensaje("No haz escogido el lugar de tu compra.");
        }
        else
        {
            Intent intencion = new Intent(this, CompraDetalleActivity.class);

            // Uses the same keys that onCreate reads, so the order and the chosen provider travel
            // forward intact; ProveedorTipo is the only selection state left out.
            Bundle b = new Bundle();
            b.putString("PedidoDireccion", PedidoDireccion);
            b.putString("PedidoReferencia", PedidoReferencia);
            b.putString("PedidoCoordenadaX", PedidoCoordenadaX);
            b.putString("PedidoCoordenadaY", PedidoCoordenadaY);

            b.putString("PedidoLugarCompra", PedidoLugarCompra);
            b.putString("PedidoCompraDetalle", PedidoCompraDetalle);
            b.putString("PedidoDetalle", PedidoDetalle);

            b.putString("RegionNombre", RegionNombre);
            b.putString("RegionId", RegionId);

            b.putString("ProveedorId", ProveedorId);
            b.putString("ProveedorNombre", ProveedorNombre);
            b.putString("ProveedorCarta", ProveedorCarta);
            b.putString("ProveedorDescripcion", ProveedorDescripcion);
            b.putString("ProveedorTelefono", ProveedorTelefono);
            b.putString("ProveedorCelular", ProveedorCelular);

            intencion.putExtras(b);
            startActivity(intencion);
            // finish removes this screen from the back stack.
            finish();
        }
    }

    /**
     * Each call builds a new list and adapter, replacing the shown rows. The current selection is
     * kept even if the new list no longer contains that provider.
     */
    public void MtdListarProveedores()
    {
        final ArrayList<ProveedoresResults> proveedoresResults = new ArrayList<>();
        // Html.fromHtml turns the typed text into plain text, so tags and entities are resolved;
        // for example, "a&amp;b" is sent as "a&b".
        final String valFiltro = Html.fromHtml(((EditText) findViewById(R.id.CmpLugarCompraFiltro)).getText().toString()).toString();
        // Both values are captured here on the main thread, so the worker thread never reads views
        // or a category changed in the meantime.
        final String valProveedorTipo = ProveedorTipo;

        final ProgressDialog prgLugarCompra = new ProgressDialog(this);
        prgLugarCompra.setIcon(R.mipmap.ic_launcher);
        prgLugarCompra.setMessage("Cargando...");
        prgLugarCompra.setCancelable(false);
        prgLugarCompra.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Non-cancelable, so the screen is blocked until the reply is handled and the dialog
        // cancelled.
        prgLugarCompra.show();

        new Thread() {
            public void run() {
                try {
                    final String resMtdObtenerProveedores = MtdObtenerProveedores(ClienteId, RegionId, valProveedorTipo, valFiltro);

                    runOnUiThread(new Runnable() {
                        public void run() {
                            String Respuesta = "";

                            // Cancelled before parsing, so the dialog closes even when the reply
                            // cannot be parsed.
                            prgLugarCompra.cancel();

                            try {
                                JSONObject reader = new JSONObject(resMtdObtenerProveedores);
                                // Respuesta is set before Datos is read, so a reply without a
                                // Datos array still reaches the switch with its code, while the
                                // previous list stays on screen.
                                Respuesta = reader.getString("Respuesta");
                                JSONArray Datos = reader.getJSONArray("Datos");

                                // A missing key in any element throws before the adapter is set,
                                // so no row of that reply is shown.
                                for (int i = 0; i < Datos.length(); i++) {
                                    JSONObject jsonObject = Datos.getJSONObject(i);

                                    ProveedoresResults proveedorActual = new ProveedoresResults();
                                    proveedorActual.setProveedorId(jsonObject.getString("ProveedorId"));
                                    proveedorActual.setProveedorNombre(jsonObject.getString("ProveedorNombre"));
                                    proveedorActual.setProveedorTipo(jsonObject.getString("ProveedorTipo"));
                                    proveedorActual.setProveedorDireccion(jsonObject.getString("ProveedorDireccion"));
                                    proveedorActual.setProveedorDescripcion(jsonObject.getString("ProveedorDescripcion"));
                                    proveedorActual.setProveedorDescripcionCorta(jsonObject.getString("ProveedorDescripcionCorta"));
                                    proveedorActual.setProveedorCarta(jsonObject.getString("ProveedorCarta"));
                                    proveedorActual.setProveedorTelefono(jsonObject.getString("ProveedorTelefono"));
                                    proveedorActual.setProveedorCelular(jsonObject.getString("ProveedorCelular"));
                                    proveedorActual.setProveedorFoto(jsonObject.getString("ProveedorFoto"));
                                    proveedorActual.setProveedorCoordenadaX(jsonObject.getString("ProveedorCoordenadaX"));
                                    proveedorActual.setProveedorCoordenadaY(jsonObject.getString("ProveedorCoordenadaY"));

                                    proveedoresResults.add(proveedorActual);
                                }

                                final ListView lstLugares = (ListView) findViewById(R.id.LstLugarCompraLugares);
                                lstLugares.setAdapter(new ProveedoresAdapter(LugarCompraActivity.this, proveedoresResults));

                                // A new listener is attached with each load. It reads the row from
                                // the list view, so the tapped position matches the current
                                // adapter.
                                lstLugares.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> lv, View view, int position, long id) {
                                        ProveedoresResults resActual = (ProveedoresResults) lstLugares.getItemAtPosition(position);

                                        ProveedorId = resActual.getProveedorId();
                                        ProveedorNombre = resActual.getProveedorNombre();
                                        ProveedorCarta = resActual.getProveedorCarta();
                                        ProveedorDescripcion = resActual.getProveedorDescripcion();
                                        ProveedorTelefono = resActual.getProveedorTelefono();
                                        ProveedorCelular = resActual.getProveedorCelular();
                                        // PedidoLugarCompra gets the provider's name, which is
                                        // what the next step receives under that key.
                                        PedidoLugarCompra = resActual.getProveedorNombre();

                                        FncMostrarToast("Ha escogido " + ProveedorNombre + " como lugar de compra");
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("MsgLugarCompra7", e.toString());
                            }

                            // R001 is silent success and R002 an empty result; an unparsable or
                            // empty reply leaves Respuesta "" and shows the generic error.
                            switch (Respuesta) {
                                case "R001":
                                    break;
                                case "R002":
                                    FncMostrarToast("No se encontraron lugares de compra.");
                                    break;
                                default:
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Exceptions thrown on the worker thread before runOnUiThread are only logged.
                    Log.e("MsgLugarCompra6", ex.toString());
                }
            }
        }.start();
    }

    private void FncMostrarMensaje(String oMensaje)
    {
        AlertDialog.Builder oAlerta = new AlertDialog.Builder(this);
        oAlerta.setTitle(getString(R.string.app_titulo));
        oAlerta.setMessage(oMensaje);
        // Not cancelable, so only Aceptar closes it.
        oAlerta.setCancelable(false);

        oAlerta.setPositiveButton("Aceptar", null);
        oAlerta.create().show();
    }

    private void FncMostrarToast(String oMensaje)
    {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts the client, region, category and filter, with the Identificador, app version and
     * Accion ObtenerProveedores, to the provider service. It returns the body as one string, or ""
     * when the request fails before anything is read.
     */
    public String MtdObtenerProveedores(String oClienteId, String oRegionId, String oProveedorTipo, String oFiltro)
    {
        String jsonString = "";
        HttpURLConnection conn = null;

        try
        {
            URL obj = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnproveedor));

            conn = (HttpURLConnection) obj.openConnection();
            // Waits up to 15 s to connect and 30 s per read.
            conn.setReadTimeout(30000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<>();
            postDataParams.put("ClienteId", oClienteId);
            postDataParams.put("RegionId", oRegionId);
            postDataParams.put("ProveedorTipo", oProveedorTipo);
            postDataParams.put("Filtro", oFiltro);
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "ObtenerProveedores");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            // The finally block closes the writer and stream even when writing fails, before the
            // exception reaches the outer catch.
            try
            {
                writer.write(getPostDataString(postDataParams));
                writer.flush();
            }
            finally
            {
                writer.close();
                os.close();
            }

            // Sends the request. For an error status the following getInputStream throws, and the
            // outer catch leaves jsonString as "".
            conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder("");
            String line = "";
            try
            {
                // readLine drops line ends, so lines are joined directly; JSON parses the same
                // way.
                while ((line = in.readLine()) != null)
                {
                    sb.append(line);
                }
            }
            finally
            {
                in.close();
            }

            jsonString = sb.toString();
            Log.e("MsgLugarCompra1", jsonString);
        }
        catch (Exception ex)
        {
            Log.e("MsgLugarCompra2", ex.toString());
            ex.printStackTrace();
        }
        finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
        }

        return jsonString;
    }

    private void displayUserSettings()
    {
        // Missing keys read as "", which is then sent to the service as is.
        SharedPreferences settings = this.getSharedPreferences(this.getString(R.string.app_id), MODE_PRIVATE);

        Identificador = settings.getString("Identificador", "");

        ClienteId = settings.getString("ClienteId", "");
    }

    /**
     * Uses the same form encoding as IniciarViajeActivity: pairs joined with "&", keys and values
     * URL-encoded as UTF-8, in HashMap order. A filter of "pollo frito" goes out as
     * Filtro=pollo+frito.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for(Map.Entry<String, String> entry : params.entrySet())
        {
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
