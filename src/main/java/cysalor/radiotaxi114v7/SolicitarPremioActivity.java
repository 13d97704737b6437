/*
 * Shows one reward passed in by the previous screen and sends a request to redeem it to a web
 * service. onCreate loads the signed-in customer's fields from shared preferences and the reward's
 * fields from the Intent extras, then fills the text views and loads the photo with Picasso. The
 * request button checks the coin balance and runs MtdSolicitarPremio on a background thread; that
 * method posts form-encoded fields and returns the raw response body. The JSON "Respuesta" code is
 * then parsed on the UI thread to choose a dialog or toast. Back and the action bar up arrow both
 * return to EscogerPremioActivity.
 */
package cysalor.radiotaxi114v7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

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
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SolicitarPremioActivity extends AppCompatActivity {

    /**
     * Filled by displayUserSettings from preferences and sent as a field in every request body; it
     * stays an empty string when the preference is absent.
     */
    private String Identificador = "";
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private boolean SesionIniciada = false;


    // Variables Premios
    private String PremioId = "";
    private String PremioNombre = "";
    private String PremioDescripcion = "";
    private String PremioPuntos = "";
    private String PremioPuntosFaltan = "";
    private String PremioFoto = "";


    // Variables Cliente
    private String ClienteMonedasAcumuladasActual = "0.00";

    // Utilidades
    SharedPreferences sharedPreferences2;
    private Context context;
    private Activity activity;
    private View view;
    private static final int PERMISSION_REQUEST_CODE = 1;

    // ---------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solicitar_premio);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("Monedero20", "onCreate");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_solicitar_premio));

        // Runs before any request can be made, so ClienteId, the names and Identificador come from
        // the same preferences file, named by app_id, that sharedPreferences2 opens.
        displayUserSettings();
        sharedPreferences2 = getSharedPreferences(
                getString(R.string.app_id), Context.MODE_PRIVATE);
        context = getApplicationContext();
        activity = SolicitarPremioActivity.this;

        Intent i = getIntent();
        i.getExtras();

        // Each extra is read by key from the launching Intent; getStringExtra yields null for a
        // key the caller did not put.
        PremioId = i.getStringExtra("PremioId");
        PremioNombre = i.getStringExtra("PremioNombre");
        PremioDescripcion = i.getStringExtra("PremioDescripcion");
        PremioPuntos = i.getStringExtra("PremioPuntos");
        PremioPuntosFaltan = i.getStringExtra("PremioPuntosFaltan");
        PremioFoto = i.getStringExtra("PremioFoto");
        ClienteMonedasAcumuladasActual = i.getStringExtra("ClienteMonedasAcumuladasActual");

        // The views can only be found after setContentView has inflated the layout; they are
        // fields declared further down the class.
        txtNombre = (TextView) findViewById(R.id.CmpSolicitarPremioNombre);
        txtDescripcion = (TextView) findViewById(R.id.CmpSolicitarPremioDescripcion);
        txtPuntos = (TextView) findViewById(R.id.CmpSolicitarPremioPuntos);
        imgFoto = findViewById(R.id.ImgSolicitarPremioFoto);

        txtNombre.setText(PremioNombre);
        txtDescripcion.setText(PremioDescripcion);
        txtPuntos.setText(PremioPuntos);

        Log.e("PremioFoto",PremioFoto);
        // The photo is requested only for a non-empty URL, and Picasso fetches it asynchronously
        // into imgFoto.
        if(!"".equals(PremioFoto) && PremioFoto != null) {
            Picasso.with(context).load(PremioFoto).into(imgFoto);
        }


    }

    /**
     * A balance of zero or less never reaches the network. For example, "0.00" parses to 0.0 and
     * shows the no-points dialog, while "15.5" goes on to the request.
     */
    public void onClick_BtnSolicitarPremioSolicitar(View v){
        Double monedasAcumuladasActual = Double.parseDouble(ClienteMonedasAcumuladasActual);
        
        if (monedasAcumuladasActual>0){
            // The spinner cannot be cancelled, which blocks further taps until the reply has been
            // parsed and it is cancelled on the UI thread.
            final ProgressDialog PrgSoliciarPremio = new ProgressDialog(SolicitarPremioActivity.this);
            PrgSoliciarPremio.setIcon(R.mipmap.ic_launcher);
            PrgSoliciarPremio.setMessage("Cargando...");
            PrgSoliciarPremio.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            PrgSoliciarPremio.setCancelable(false);
            PrgSoliciarPremio.show();

            // The HTTP call runs on a plain Thread because Android forbids network I/O on the main
            // thread; results return through runOnUiThread because dialogs must be shown from the
            // UI thread.
            Thread t = new Thread() {
                @Override
                public void run() {
                    try {
                        // The balance is passed as the parsed Double, so MtdSolicitarPremio sends
                        // String.valueOf of it: "0.50" goes out as "0.5". The telephone field is
                        // sent empty.
                        final String resMtdSolicitarPremio = MtdSolicitarPremio(
                                ClienteId,
                                monedasAcumuladasActual,
                                PremioId,
                                PremioPuntos,
                                PremioNombre,
                                ClienteNombre,
                                ClienteCelular,
                                "",
                                ClienteEmail);

                        SolicitarPremioActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // respuesta stays empty when the body is not JSON or lacks
                                // "Respuesta", and that includes the empty string
                                // MtdSolicitarPremio returns on failure; the switch then falls to
                                // the default branch with the generic error toast.
                                String respuesta = "";
                                try {
                                    JSONObject objJson = new JSONObject(resMtdSolicitarPremio);
                                    respuesta = objJson.getString("Respuesta");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The spinner is removed before any result dialog appears, so the
                                // two are never shown together.
                                PrgSoliciarPremio.cancel();

                                switch (respuesta) {

                                    case "M014": // Premio solicitado correctamente.
                                        final AlertDialog.Builder msgRegistro = new AlertDialog.Builder(SolicitarPremioActivity.this);
                                        msgRegistro.setTitle(getString(R.string.app_titulo));
                                        msgRegistro.setIcon(R.mipmap.icon_logo75);
                                        msgRegistro.setMessage("¡Se ha solicitado correctamente su premio!");
                                        msgRegistro.setCancelable(false);
                                        final AlertDialog  msgSolicitarPremio = msgRegistro.create();
                                        msgSolicitarPremio.show();

                                        // The success dialog has no buttons and cannot be
                                        // cancelled. After 2500 ms this one-shot task dismisses
                                        // it, opens MonederoActivity and finishes this screen.
                                        final Timer timer1 = new Timer();
                                        timer1.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                if(msgSolicitarPremio != null)
                                                    if(msgSolicitarPremio.isShowing())
                                                        msgSolicitarPremio.dismiss();
                                                // Cancelling the Timer after its single run lets its
                                                // thread end.
                                                timer1.cancel();
                                                Intent i = new Intent(SolicitarPremioActivity.this, MonederoActivity.class);
                                                startActivity(i);
                                                finish();
                                            }
                                        }, 2500);

                                        break;

                                    case "M015": // No se pudo canjear el premio.
                                        // Failure codes show a dialog with oCerrar false, so the
                                        // screen stays open and the user can try again.
                                        FncMostrarMensaje("No se pudo canjear este premio, intente nuevamente.", false);
                                        break;

                                    case "M016": // No tiene suficientes puntos.
                                        FncMostrarMensaje("No tienes suficientes puntos para canjear este premio.", false);
                                        break;

                                    case "M017": // No se pudo identificar al cliente.
                                        FncMostrarMensaje("No se pudo identificar al cliente.", false);
                                        break;



                                    default:
                                        FncMostrarToast("Lo sentimos, ha ocurrido un error interno.");
                                }
                            }
                        });
                    } catch (Exception ex) {
                        // Any exception on the worker thread is only logged here.
                        Log.e("MsgSolicitarPremio1", ex.toString());
                    }
                }
            };
            t.start();
        }else {
            FncMostrarMensaje("No tienes puntos para canjear", false);
        }



    }

    /**
     * Bound in onCreate; imgFoto is also written by Picasso and by ClsCargarImagen.
     */
    ImageView imgFoto;
    TextView txtNombre;
    TextView txtDescripcion;
    TextView txtPuntos;
    TextView txtPuntosFaltan;
    // ---------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Starts a fresh EscogerPremioActivity with a slide-right animation and finishes this
        // screen, instead of popping the back stack.
        startActivity(new Intent(SolicitarPremioActivity.this, EscogerPremioActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an empty options menu, while the up
        // arrow still delivers android.R.id.home to onOptionsItemSelected.
        return true;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Así recuperamos la acción pulsada
        int id = item.getItemId();

        // Así podemos personalizar la acción para cada item
        if (id == android.R.id.home) {
            // Same navigation as onBackPressed, so the arrow and the back key behave alike.
            startActivity(new Intent(SolicitarPremioActivity.this, EscogerPremioActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---------------------------------------------------------------------------------------------
    private void FncMostrarAcercaDe() {
        // Shows the app title and version string; the Aceptar listener does nothing, so the button
        // only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        builder.setPositiveButton("Aceptar", dialogClickListener);
        builder.create().show();
    }

    // ---------------------------------------------------------------------------------------------
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        // Must run on the UI thread. The dialog cannot be cancelled, so the user must press
        // Aceptar, and when oCerrar is true that press also finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(oCerrar)
                    finish();
            }
        };
        builder.setPositiveButton("Aceptar", dialogClickListener);
        builder.create().show();
    }

    // ---------------------------------------------------------------------------------------------
    private void FncMostrarToast(String oMensaje) {
        // Used for the default response branch; LENGTH_LONG keeps the error visible longer than a
        // short toast.
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------------------------------------
    public String MtdSolicitarPremio( String oClienteId,
                                      Double oMonedasAcumuladasActual,
                                      String oPremioId,
                                      String oPremioPuntos,
                                      String oPremioNombre,
                                      String oClienteNombre,
                                      String oClienteCelular,
                                      String oClienteTelefono,
                                      String oClienteEmail
                                      ) {

        // Returns the response body with its lines joined without separators, or an empty string
        // if any step throws; the caller treats an empty string as an error.
        String respuesta = "";
        HttpURLConnection con = null;
        try {
            // The endpoint is the app_url resource, then "/webservice/", then the
            // webservice_jnclientemonedero resource.
            URL url = new URL(getString(R.string.app_url) + "/webservice/"
                    + getString(R.string.webservice_jnclientemonedero));
            con = (HttpURLConnection) url.openConnection();
            // The 15 s connect and 30 s read timeouts limit how long the blocking spinner can stay
            // up.
            con.setReadTimeout(30000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);

            // Accion names the operation for the service. Every value is URL-encoded later, and
            // HashMap iteration order decides the field order in the body.
            HashMap<String, String> dataSend = new HashMap<>();
            dataSend.put("Identificador", Identificador);
            dataSend.put("ClienteId", oClienteId);
            dataSend.put("ClienteMonedasAcumuladasActual", String.valueOf(oMonedasAcumuladasActual));
            dataSend.put("PremioId", oPremioId);
            dataSend.put("PremioPuntos", oPremioPuntos);
            dataSend.put("PremioNombre", oPremioNombre);
            dataSend.put("ClienteNombre", oClienteNombre);
            dataSend.put("ClienteCelular", oClienteCelular);
            dataSend.put("ClienteTelefono", oClienteTelefono);
            dataSend.put("ClienteEmail", oClienteEmail);
            dataSend.put("Accion", "SolicitarPremio");

            // The body must be written and the stream closed before getResponseCode, which
            // completes the exchange.
            OutputStream os = con.getOutputStream();

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(dataSend));
            writer.flush();
            writer.close();
            os.close();

            // For a status of 400 or higher, HttpURLConnection.getInputStream throws, and the
            // catch below turns that into an empty result.
            int responseCode = con.getResponseCode();

            StringBuilder sb = new StringBuilder();
            // Without a charset argument the reader uses the platform default, which is UTF-8 on
            // Android.
            BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String linea = "";
            while ((linea = br.readLine())!= null) {
                sb.append(linea);
            }
            br.close();
            respuesta = sb.toString();
            Log.e("MsgMonedero1", respuesta);
        } catch (Exception ex) {
            Log.e("MsgMonedero2", ex.toString());
            ex.printStackTrace();
        } finally {
            // Runs on both the success and the exception path, so the connection is always
            // released.
            if (con != null) {
                con.disconnect();
            }
        }

        return respuesta;
    }

    // ---------------------------------------------------------------------------------------------
    private boolean saveUserSettings() {
        /* Get a reference to the preferences */
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE).edit();

        // Writes trimmed values back under the same keys displayUserSettings reads; apply() saves
        // asynchronously, and the method returns true without waiting for the write.
        editor.putString("Identificador", Identificador.trim());
        editor.putString("ClienteId", ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", ClienteNombre.trim());
        editor.putString("ClienteEmail", ClienteEmail.trim());
        editor.putString("ClienteCelular", ClienteCelular.trim());

        editor.apply();

        return true;
    }

    // ---------------------------------------------------------------------------------------------
    private void displayUserSettings() {
        // Obtener datos generado en el logeo del cliente
        /* Get a reference to the preferences */
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_id),MODE_PRIVATE);

        /* Display the preferences */
        Identificador = prefs.getString("Identificador", "");
        // Each string key falls back to an empty string and the session flag falls back to false,
        // so a missing preference never leaves a field null.
        ClienteId = prefs.getString("ClienteId", "");
        ClienteNumeroDocumento = prefs.getString("ClienteNumeroDocumento", "");
        ClienteNombre = prefs.getString("ClienteNombre", "");
        ClienteEmail = prefs.getString("ClienteEmail", "");
        ClienteCelular = prefs.getString("ClienteCelular", "");
        ClienteContrasena = prefs.getString("ClienteContrasena", "");
        SesionIniciada = prefs.getBoolean("SesionIniciada", false);

    }

    // ---------------------------------------------------------------------------------------------
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        // Joins URL-encoded key=value pairs with "&"; the first flag stops a leading "&". For
        // example, PremioNombre "Polo rojo" becomes "PremioNombre=Polo+rojo". A null value makes
        // URLEncoder.encode throw NullPointerException, which MtdSolicitarPremio catches and turns
        // into an empty result.
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    // =============================================================================================
    // Descarga de la imagen del premio
    // =============================================================================================
    private Bitmap descargarImagen (String imageHttpAddress) {
        // Performs blocking network I/O, so it must run off the main thread, as doInBackground
        // does. It returns null on IOException, or when BitmapFactory cannot decode the stream.
        URL imageUrl = null;
        Bitmap imagen = null;
        try {
            imageUrl = new URL(imageHttpAddress);
            HttpURLConnection conn= (HttpURLConnection)imageUrl.openConnection();
            conn.connect();
            imagen = BitmapFactory.decodeStream(conn.getInputStream());
        }catch(IOException ex) {
            ex.printStackTrace();
        }
        return imagen;
    }

    /**
     * Shows a cancellable spinner, downloads the first parameter in the background, then sets the
     * bitmap on imgFoto and dismisses the spinner on the UI thread.
     */
    private class ClsCargarImagen extends AsyncTask<String, Void, Bitmap> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(SolicitarPremioActivity.this);

            pDialog.setMessage("Cargando Imagen");
            pDialog.setCancelable(true);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Log.i("doInBackground", "Entra en doInBackground");
            // Spaces are the only characters escaped: "fotos/mi premio.jpg" becomes
            // "fotos/mi%20premio.jpg".
            String imageURL = params[0].replace(" ","%20");
            Bitmap bitmap = descargarImagen(imageURL);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null bitmap from a failed download clears the image.
            imgFoto.setImageBitmap(result);
            pDialog.dismiss();
        }

    }


}
