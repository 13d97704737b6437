/*
 * Confirms a purchase ("Compra") order before it is sent. onCreate loads the client's session
 * values from SharedPreferences and the order, region and provider values from the launching
 * Intent, then shows the order text. The confirm button shows a spinner and posts the order from a
 * worker thread through MtdPedidoRegistrar, which builds a URL-encoded form with getPostDataString
 * and returns the raw response body. The reply is parsed on the UI thread: code P001 saves the
 * order and opens EsperarCompraActivity, while P002 and P047 show a blocking alert that leads to
 * MainSesionActivity. The Up arrow and the "Anterior" button both rebuild CompraDetalleActivity
 * with the same extras.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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

public class ConfirmarCompraActivity extends AppCompatActivity {


    /**
     * Order fields are filled from the Intent in onCreate, shown in the TextViews, posted to the
     * server and, on success, saved to preferences. The "" initial values are replaced by whatever
     * getStringExtra returns, which is null for a missing extra.
     */
    public String PedidoDireccion = "";
    public String PedidoReferencia = "";
    public String PedidoLugarCompra = "";
    public String PedidoCompraDetalle = "";
    public String PedidoDetalle = "";

    public String PedidoCoordenadaX = "";
    public String PedidoCoordenadaY = "";

    /**
     * Region values come only from the Intent. MtdPedidoRegistrar posts both of them from these
     * fields.
     */
    public String RegionNombre;
    public String RegionId;

    /**
     * Provider values are taken from the Intent. Id and name are posted with the order, and the
     * whole group is handed back to CompraDetalleActivity when the user goes back.
     */
    private String ProveedorId = "";
    private String ProveedorNombre = "";
    private String ProveedorTipo = "";
    private String ProveedorCarta = "";
    private String ProveedorDescripcion = "";
    private String ProveedorTelefono = "";
    private String ProveedorCelular = "";


    /**
     * Not assigned anywhere in this class.
     */
    public String PedidoTipoUnidad;

    /**
     * Client and session values are loaded by displayUserSettings from the app's preference file.
     * Each one defaults to "" when its key is absent.
     */
    private String Identificador = "";
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private String ClienteFoto = "";

    /**
     * Company values are read from preferences by displayUserSettings along with the client
     * values.
     */
    public String EmpresaId;
    public String EmpresaNombre;
    public String EmpresaFoto;

    private boolean SesionIniciada = false;
    /**
     * Uses the same preference file as displayUserSettings, named by R.string.app_id. It is
     * written only after a successful registration.
     */
    SharedPreferences sharedPreferences2;

    TextView txtDestino;
    TextView txtReferencia;
    TextView txtLugarCompra;
    TextView txtCompraDetalle;
    TextView txtDetalle;

    /**
     * The order of setup matters. Session values are loaded first, the Intent extras then
     * overwrite the order fields, and only after that are the TextViews filled from those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmar_compra);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("PedirCompra20", "onCreate");
        ActionBar actionbar = getSupportActionBar();

        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setIcon(R.mipmap.icon_tipo_compra150);
        actionbar.setTitle(getString(R.string.title_activity_confirmar_compra));

        displayUserSettings();

        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), 0);

        ///////////////Recibimos las direcciones del activity anterior/////////////////////////////////////
        Intent intent = getIntent();
        intent.getExtras();
        PedidoDireccion = intent.getStringExtra("PedidoDireccion");
        PedidoReferencia = intent.getStringExtra("PedidoReferencia");
        PedidoCoordenadaX = intent.getStringExtra("PedidoCoordenadaX");
        PedidoCoordenadaY = intent.getStringExtra("PedidoCoordenadaY");
        PedidoLugarCompra = intent.getStringExtra("PedidoLugarCompra");
        PedidoCompraDetalle = intent.getStringExtra("PedidoCompraDetalle");
        PedidoDetalle = intent.getStringExtra("PedidoDetalle");
        RegionNombre = intent.getStringExtra("RegionNombre");
        RegionId = intent.getStringExtra("RegionId");
        ProveedorId = intent.getStringExtra("ProveedorId");
        ProveedorNombre = intent.getStringExtra("ProveedorNombre");
        ProveedorCarta = intent.getStringExtra("ProveedorCarta");
        ProveedorDescripcion = intent.getStringExtra("ProveedorDescripcion");
        ProveedorTelefono = intent.getStringExtra("ProveedorTelefono");
        ProveedorCelular = intent.getStringExtra("ProveedorCelular");

        txtDestino = (TextView) findViewById(R.id.CmpConfirmarCompraDireccion);
        txtReferencia = (TextView) findViewById(R.id.CmpConfirmarCompraReferencia);
        txtLugarCompra = (TextView) findViewById(R.id.CmpConfirmarCompraLugarCompra);
        txtCompraDetalle = (TextView) findViewById(R.id.CmpConfirmarCompraCompraDetalle);
        txtDetalle = (TextView) findViewById(R.id.CmpConfirmarCompraDetalle);

        txtDestino.setText(PedidoDireccion);
        txtReferencia.setText(PedidoReferencia);
        txtLugarCompra.setText(PedidoLugarCompra);
        txtCompraDetalle.setText(PedidoCompraDetalle);
        txtDetalle.setText(PedidoDetalle);

    }



    /**
     * Closes the navigation drawer if it is open on the start side, and otherwise falls back to
     * the default back behaviour.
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


    /**
     * The Up arrow does not rely on the back stack. It starts CompraDetalleActivity with the same
     * extras this screen received and then finishes, so the previous form reopens filled in and
     * this screen is removed. Other menu items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) { //ATRAS
            Intent intent = new Intent(ConfirmarCompraActivity.this, CompraDetalleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PedidoDireccion", PedidoDireccion);
            bundle.putString("PedidoReferencia", PedidoReferencia);
            bundle.putString("PedidoCoordenadaX", PedidoCoordenadaX);
            bundle.putString("PedidoCoordenadaY", PedidoCoordenadaY);
            bundle.putString("PedidoLugarCompra", PedidoLugarCompra);
            bundle.putString("PedidoCompraDetalle", PedidoCompraDetalle);
            bundle.putString("PedidoDetalle", PedidoDetalle);
            bundle.putString("RegionNombre", RegionNombre);
            bundle.putString("RegionId", RegionId);
            bundle.putString("ProveedorId", ProveedorId);
            bundle.putString("ProveedorNombre", ProveedorNombre);
            bundle.putString("ProveedorCarta", ProveedorCarta);
            bundle.putString("ProveedorDescripcion", ProveedorDescripcion);
            bundle.putString("ProveedorTelefono", ProveedorTelefono);
            bundle.putString("ProveedorCelular", ProveedorCelular);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    private void FncMostrarAcercaDe() {
        // Shows the app title and version string in a dialog. Its "Aceptar" button only dismisses
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a dialog that can't be dismissed by tapping outside it or pressing back. When oCerrar
     * is true, "Aceptar" also finishes the activity.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (oCerrar) finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a long toast. It is used for the generic internal-error message.
     */
    private void FncMostrarToast(String oMensaje) {
        Toast toast1 = Toast.makeText(this, oMensaje, Toast.LENGTH_LONG);
        toast1.show();
    }

    /**
     * The network call runs on a new Thread, because Android doesn't allow network I/O on the main
     * thread. The result is then handled inside runOnUiThread, because dialogs, toasts and
     * activity starts must happen on the UI thread. The spinner can't be cancelled by the user, so
     * it stays up until a branch below calls cancel().
     */
    public void onClick_BtnConfirmarCompraConfirmar(View view) {
        final ProgressDialog PrgConfirmarCompra = new ProgressDialog(this);
        PrgConfirmarCompra.setIcon(R.mipmap.ic_launcher);
        PrgConfirmarCompra.setMessage("Cargando...");
        PrgConfirmarCompra.setCancelable(false);
        PrgConfirmarCompra.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgConfirmarCompra.show();

        new Thread() {
            public void run() {
                try {

                    // Client values come from displayUserSettings and the order values from
                    // onCreate. The client phone argument is sent as an empty string.
                    final String resMtdPedidoRegistrar = MtdPedidoRegistrar(
                            ClienteId,
                            PedidoDireccion, PedidoReferencia, PedidoLugarCompra, PedidoCompraDetalle,PedidoDetalle,
                            PedidoCoordenadaX, PedidoCoordenadaY,
                            RegionId,
                            ProveedorId, ProveedorNombre,
                            ClienteNumeroDocumento, ClienteNombre, ClienteCelular, "", ClienteEmail
                    );

                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Both values start as "", so the switch never sees null. If the body
                            // is empty or isn't JSON, the JSONException is caught and
                            // PedidoRespuesta stays "", which leads to the default branch. If
                            // "Respuesta" parses but "PedidoId" is missing, the code is kept and
                            // PedidoId stays "".
                            String PedidoRespuesta = "";
                            String PedidoId = "";

                            try {
                                JSONObject objJson = new JSONObject(resMtdPedidoRegistrar);
                                PedidoRespuesta = objJson.getString("Respuesta");
                                PedidoId = objJson.getString("PedidoId");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            switch (PedidoRespuesta) {
                                // Success path. The order is saved so other screens can read it
                                // from preferences, and "Formulario" records EsperarCompraActivity
                                // as the current screen. apply() updates the in-memory preferences
                                // at once and writes to disk in the background.
                                case "P001": //Pedido registrado
                                    PrgConfirmarCompra.cancel();

                                    SharedPreferences.Editor sharedEditor = sharedPreferences2.edit();
                                    sharedEditor.putString("PedidoId",              PedidoId.trim());
                                    sharedEditor.putString("PedidoDireccion",       PedidoDireccion.trim());
                                    sharedEditor.putString("PedidoReferencia",      PedidoReferencia.trim());
                                    sharedEditor.putString("PedidoLugarCompra",     PedidoLugarCompra.trim());
                                    sharedEditor.putString("PedidoCompraDetalle",   PedidoCompraDetalle.trim());
                                    sharedEditor.putString("PedidoDetalle",         PedidoDetalle.trim());

                                    // Stored values are trimmed, but the Intent built below
                                    // carries the untrimmed values.
                                    sharedEditor.putString("PedidoCoordenadaX",     PedidoCoordenadaX.trim());
                                    sharedEditor.putString("PedidoCoordenadaY",     PedidoCoordenadaY.trim());
                                    // "Compra" matches the PedidoTipoAccion value that
                                    // MtdPedidoRegistrar posts.
                                    sharedEditor.putString("PedidoTipoAccion", "Compra");
                                    sharedEditor.putString("Formulario", "EsperarCompraActivity");
                                    sharedEditor.apply();

                                    Intent intent = new Intent(ConfirmarCompraActivity.this, EsperarCompraActivity.class);

                                    Bundle bundle = new Bundle();
                                    // The order fields and RegionId, which the waiting screen's
                                    // map and advert calls send, are forwarded.
                                    bundle.putString("PedidoId", PedidoId);
                                    bundle.putString("PedidoCoordenadaX", PedidoCoordenadaX);
                                    bundle.putString("PedidoCoordenadaY", PedidoCoordenadaY);
                                    bundle.putString("PedidoTipoAccion", "Compra");
                                    bundle.putString("PedidoDireccion", PedidoDireccion);
                                    bundle.putString("PedidoReferencia", PedidoReferencia);
                                    bundle.putString("PedidoLugarCompra", PedidoLugarCompra);
                                    bundle.putString("PedidoCompraDetalle", PedidoCompraDetalle);
                                    bundle.putString("PedidoDetalle", PedidoDetalle);
                                    bundle.putString("RegionId", RegionId);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Finishing here means that pressing back from the waiting
                                    // screen does not return to this confirmation screen.
                                    finish();
                                    break;
                                // The registration was refused. The dialog can't be cancelled, so
                                // the only way out is "Aceptar", which opens MainSesionActivity
                                // and closes this screen.
                                case "P002": //No se ha podido registrar el Pedido
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmarCompraActivity.this);
                                    builder.setTitle(getString(R.string.alert_title));
                                    builder.setMessage("No se ha podido registrar el servicio, intente nuevamente");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(ConfirmarCompraActivity.this, MainSesionActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                    break;
                                // The client is blocked. This uses the same forced path to
                                // MainSesionActivity as P002, with a different message.
                                case "P047": //Cliente bloqueado
                                    builder = new AlertDialog.Builder(ConfirmarCompraActivity.this);
                                    builder.setTitle(getString(R.string.alert_title));
                                    builder.setMessage("Lo sentimos su cuenta ha sido bloqueada.");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(ConfirmarCompraActivity.this, MainSesionActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    alert = builder.create();
                                    alert.show();
                                    break;
                                // Handles any other code, including the "" left by a network or
                                // parse failure. The spinner closes and a toast appears, and the
                                // user stays on this screen and can press confirm again.
                                default:
                                    PrgConfirmarCompra.cancel();
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown on the worker thread before the UI runnable is posted
                    // end up here. They are logged and nothing else happens.
                    Log.e("MsgPedirCompra15", e.toString());
                }
            }
        }.start();
    }

    /**
     * Same navigation as the Up arrow in onOptionsItemSelected. The same fifteen extras are
     * rebuilt for CompraDetalleActivity, and this activity finishes.
     */
    public void onClick_BtnConfirmarCompraAnterior(View view) {
        Intent intent = new Intent(ConfirmarCompraActivity.this, CompraDetalleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PedidoDireccion", PedidoDireccion);
        bundle.putString("PedidoReferencia", PedidoReferencia);
        bundle.putString("PedidoCoordenadaX", PedidoCoordenadaX);
        bundle.putString("PedidoCoordenadaY", PedidoCoordenadaY);
        bundle.putString("PedidoLugarCompra", PedidoLugarCompra);
        bundle.putString("PedidoCompraDetalle", PedidoCompraDetalle);
        bundle.putString("PedidoDetalle", PedidoDetalle);
        bundle.putString("RegionNombre", RegionNombre);
        bundle.putString("RegionId", RegionId);
        bundle.putString("ProveedorId", ProveedorId);
        bundle.putString("ProveedorNombre", ProveedorNombre);
        bundle.putString("ProveedorCarta", ProveedorCarta);
        bundle.putString("ProveedorDescripcion", ProveedorDescripcion);
        bundle.putString("ProveedorTelefono", ProveedorTelefono);
        bundle.putString("ProveedorCelular", ProveedorCelular);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    public String MtdPedidoRegistrar(
            String oClienteId,
            String oPedidoDireccion, String oPedidoReferencia, String oPedidoLugarCompra, String oPedidoCompraDetalle, String oPedidoDetalle,
            String oPedidoCoordenadaX, String oPedidoCoordenadaY,
            String oRegionId,
            String oProveedorId, String oProveedorNombre,
            String oClienteNumeroDocumento, String oClienteNombre, String oClienteCelular, String oClienteTelefono, String oClienteEmail
    ) {
        // Sends the order as one form-encoded POST and returns the response body as read, or "" if
        // any step throws. The caller treats "" as an unknown response code.
        String nLineaResultado = "";
        try {
            // The endpoint is the app URL followed by "/webservice/" and the resource name taken
            // from R.string.webservice_jnpedido.
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jnpedido));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Values are in milliseconds: 15 s to connect and 30 s per read. When either limit is
            // passed, an exception is thrown and caught below, so the method returns "".
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            HashMap<String, String> postDataParams = new HashMap<>();
            postDataParams.put("PedidoDireccion", oPedidoDireccion);
            postDataParams.put("PedidoReferencia", oPedidoReferencia);
            postDataParams.put("PedidoLugarCompra", oPedidoLugarCompra);
            postDataParams.put("PedidoCompraDetalle", oPedidoCompraDetalle);
            postDataParams.put("PedidoDetalle", oPedidoDetalle);
            postDataParams.put("PedidoCoordenadaX", oPedidoCoordenadaX);
            postDataParams.put("PedidoCoordenadaY", oPedidoCoordenadaY);
            postDataParams.put("PedidoTipoAccion", "Compra");
            // Region name and id, and Identificador below, are taken from the activity fields
            // rather than from the parameters.
            postDataParams.put("RegionId", RegionId);
            postDataParams.put("RegionNombre", RegionNombre);
            postDataParams.put("ProveedorId", oProveedorId);
            postDataParams.put("ProveedorNombre", oProveedorNombre);
            postDataParams.put("ClienteId", oClienteId);
            postDataParams.put("ClienteNumeroDocumento", oClienteNumeroDocumento);
            postDataParams.put("ClienteNombre", oClienteNombre);
            postDataParams.put("ClienteCelular", oClienteCelular);
            postDataParams.put("ClienteTelefono", oClienteTelefono);
            postDataParams.put("ClienteEmail", oClienteEmail);
            postDataParams.put("Identificador", Identificador);
            // The app version and the fixed "Accion" value of RegisterPedido are sent along with
            // the order data. The fixed value reads "RegistrarPedido".
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            postDataParams.put("Accion", "RegistrarPedido");

            // Writing the body is what makes HttpURLConnection send the POST. The writer is
            // flushed and closed before any response is read.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));
            writer.flush();
            writer.close();
            os.close();

            // Asks for the status code, which sends the request and reads the status line. For a
            // 4xx or 5xx status, getInputStream then throws an IOException, which lands in the
            // outer catch and leaves the result as "".
            conn.getResponseCode();
            // try-with-resources closes the reader, and finally disconnects the connection even if
            // reading fails partway.
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()))) {
                StringBuilder sb = new StringBuilder();
                String line = "";
                // Lines are joined with nothing between them. The body is parsed as a single JSON
                // object, and line breaks in JSON are only whitespace, so dropping them doesn't
                // change the parsed result.
                while ((line = in.readLine()) != null) {
                    sb.append(line);//No se concatena salto de linea
                }
                nLineaResultado = sb.toString();
            } finally {
                conn.disconnect();
            }
            Log.e("MsgPedirCompra1", nLineaResultado);

        } catch (Exception e) {
            Log.e("MsgPedirCompra2", e.toString());
            e.printStackTrace();
        }

        return nLineaResultado;
    }//@END MtdPedidoRegistrar

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    private void displayUserSettings(){
        // Reads the session that other screens saved. Missing string keys become "" and a missing
        // SesionIniciada becomes false.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), 0);
        Identificador = sharedPreferences.getString("Identificador", "");
        ClienteId = sharedPreferences.getString("ClienteId", "");
        ClienteNumeroDocumento = sharedPreferences.getString("ClienteNumeroDocumento", "");
        ClienteNombre = sharedPreferences.getString("ClienteNombre", "");
        ClienteEmail = sharedPreferences.getString("ClienteEmail", "");
        ClienteCelular = sharedPreferences.getString("ClienteCelular", "");
        ClienteContrasena = sharedPreferences.getString("ClienteContrasena", "");
        ClienteFoto = sharedPreferences.getString("ClienteFoto", "");

        EmpresaId = sharedPreferences.getString("EmpresaId", "");
        EmpresaNombre = sharedPreferences.getString("EmpresaNombre", "");
        EmpresaFoto = sharedPreferences.getString("EmpresaFoto", "");

        SesionIniciada = sharedPreferences.getBoolean("SesionIniciada", false);
    }

    /**
     * Joins the entries as key=value pairs separated by "&", with keys and values encoded as UTF-8
     * by URLEncoder. For example, "pan & leche" becomes "pan+%26+leche", so an "&" inside a value
     * can't split the field. The pair order follows HashMap iteration, which is not fixed. Any
     * exception thrown while encoding reaches MtdPedidoRegistrar's catch, so the request is not
     * sent.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            // Encoding turns spaces into "+" and other reserved or non-ASCII characters into %XX
            // bytes. For example, "Av. Sol 12" becomes "Av.+Sol+12".
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
}//@END ConfirmarCompraActivity
