/*
 * Shows a screen of service-type images and, on opening, reports the client's coordinates to the
 * web service to learn which region and sector they fall in. onCreate loads the stored client
 * data, reads the coordinates from the launching intent, shows a spinner and runs
 * MtdActualizarClienteCoordenada on a background thread. The JSON reply is parsed back on the UI
 * thread. Code C020 keeps the region and sector in fields and stores the region in preferences,
 * while C021 or C022 show a notice and return to MainSesionActivity after 1.5 seconds. The first
 * two images forward region, sector and coordinates to EscogerTipoServicioEmpresaActivity, and the
 * other four only flash a short notice.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Region and sector fields start empty and are filled only by a C020 reply, so a tap that comes
 * before that reply forwards empty strings to the next screen.
 */
public class EscogerTipoServicioActivity extends AppCompatActivity {

    /**
     * Set in onCreate, context to the application context and activity to this instance.
     */
    private Context context;
    private Activity activity;
    private View view;

    /**
     * The first six are bound from the layout in onCreate and each gets a click listener that acts
     * as a service-type button.
     */
    ImageView imgTipoServicio1;
    ImageView imgTipoServicio2;
    ImageView imgTipoServicio3;
    ImageView imgTipoServicio4;
    ImageView imgTipoServicio5;
    ImageView imgTipoServicio6;
    ImageView imgTipoServicio7;
    ImageView imgTipoServicio8;
    ImageView imgTipoServicio9;

    LinearLayout capTipoServicio1;
    LinearLayout capTipoServicio2;
    LinearLayout capTipoServicio3;
    LinearLayout capTipoServicio4;
    LinearLayout capTipoServicio5;
    LinearLayout capTipoServicio6;
    LinearLayout capTipoServicio7;
    LinearLayout capTipoServicio8;

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Client identity read from the app_id preferences file by displayUserSettings; each one
     * defaults to an empty string when its key is absent, and Identificador and ClienteId are sent
     * with the coordinate request.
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
     * Assigned from the server reply only in the C020 case, and trimmed before being passed to the
     * next activity.
     */
    private String RegionId = "";
    private String RegionNombre = "";
    private String SectorId = "";
    private String SectorNombre = "";
    /**
     * SesionIniciada is read from preferences with false as its default.
     */
    private boolean SesionIniciada = false;
    private boolean PrimeraVez = false;

    /* TIPO DE SERVICIO */
    SharedPreferences sharedPreferences2;

    /* GPS */
    public String ClienteCoordenadaX = "";
    /**
     * Both coordinates are replaced in onCreate by the launching intent's string extras, so either
     * becomes null when the extra is missing; a null value makes the form encoding of the request
     * throw, and the request then returns an empty string.
     */
    public String ClienteCoordenadaY = "";

    /**
     * Loads client data before starting the lookup thread, because that thread reads ClienteId and
     * Identificador; the listeners are attached while the lookup runs, and since the spinner is
     * cancelable they can fire before any reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escoger_tipo_servicio);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_activity_escoger_tipo_servicio));

        // Recupera los datos del usuario
        displayUserSettings();

        /* RECIBIR PARAMETROS */

        Intent startingIntent = getIntent();
        Bundle oBundle = startingIntent.getExtras();

        // getStringExtra returns null when the caller did not put the key.
        ClienteCoordenadaX = startingIntent.getStringExtra("ClienteCoordenadaX");
        ClienteCoordenadaY = startingIntent.getStringExtra("ClienteCoordenadaY");

        Log.e("ClienteCoordenadaX",ClienteCoordenadaX);
        Log.e("ClienteCoordenadaY",ClienteCoordenadaY);

        // Uses the same preferences file as displayUserSettings, so RegionId, RegionNombre and
        // TipoServicioEscogido written here sit beside the client data.
        sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);

        imgTipoServicio1 = (ImageView) findViewById(R.id.ImgEscogerTipoServicio1);
        imgTipoServicio2 = (ImageView) findViewById(R.id.ImgEscogerTipoServicio2);
        imgTipoServicio3 = (ImageView) findViewById(R.id.ImgEscogerTipoServicio3);
        imgTipoServicio4 = (ImageView) findViewById(R.id.ImgEscogerTipoServicio4);
        imgTipoServicio5 = (ImageView) findViewById(R.id.ImgEscogerTipoServicio5);
        imgTipoServicio6 = (ImageView) findViewById(R.id.ImgEscogerTipoServicio6);

        capTipoServicio1 = (LinearLayout) findViewById(R.id.CapEscogerTipoServicioTipoServicio1);
        capTipoServicio2 = (LinearLayout) findViewById(R.id.CapEscogerTipoServicioTipoServicio2);
        capTipoServicio3 = (LinearLayout) findViewById(R.id.CapEscogerTipoServicioTipoServicio3);
        capTipoServicio4 = (LinearLayout) findViewById(R.id.CapEscogerTipoServicioTipoServicio4);
        capTipoServicio5 = (LinearLayout) findViewById(R.id.CapEscogerTipoServicioTipoServicio5);
        capTipoServicio6 = (LinearLayout) findViewById(R.id.CapEscogerTipoServicioTipoServicio6);

        context = getApplicationContext();
        activity = this;

        // Spinner shown while the coordinate request runs; the UI callback closes it after
        // parsing, whatever the reply was.
        final ProgressDialog PrgEscogerTipoServicio = new ProgressDialog(this);
        PrgEscogerTipoServicio.setIcon(R.mipmap.ic_launcher);
        PrgEscogerTipoServicio.setMessage("Cargando...");
        PrgEscogerTipoServicio.setCancelable(true);
        PrgEscogerTipoServicio.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgEscogerTipoServicio.show();

        // The network call runs off the main thread; its reply is held in a final local so the UI
        // Runnable can capture it.
        Thread oThread = new Thread() {
            @Override
            public void run() {
                try {
                    final String resActualizarClienteCoordenada = MtdActualizarClienteCoordenada(ClienteId,ClienteCoordenadaX,ClienteCoordenadaY);

                    // Parsing, dialogs, toasts and activity starts all run on the UI thread, where
                    // Android view work must happen.
                    EscogerTipoServicioActivity.this.runOnUiThread(new Runnable() {

                        public void run() {

                            // These defaults survive a partial parse: each getString throws when
                            // its key is missing, so every key after that one keeps its empty
                            // value. For example, an empty reply from a failed request throws at
                            // once, RespuestaAccion stays "" and the switch falls through to the
                            // default toast.
                            String RespuestaAccion = "";
                            String RespuestaRegionId = "";
                            String RespuestaRegionNombre = "";
                            String RespuestaSectorId = "";
                            String RespuestaSectorNombre = "";

                            try {
                                JSONObject jsonRootObject = new JSONObject(resActualizarClienteCoordenada);
                                RespuestaAccion = jsonRootObject.getString("Respuesta");
                                // Its value is discarded, but if the key is absent the throw skips
                                // the region and sector keys, so a C020 reply without ClienteId
                                // stores empty region values.
                                jsonRootObject.getString("ClienteId");
                                RespuestaRegionNombre = jsonRootObject.getString("RegionNombre");
                                RespuestaRegionId = jsonRootObject.getString("RegionId");
                                RespuestaSectorNombre = jsonRootObject.getString("SectorNombre");
                                RespuestaSectorId = jsonRootObject.getString("SectorId");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            PrgEscogerTipoServicio.cancel();

                            // A switch on a String would throw on null, but RespuestaAccion starts
                            // as "" and getString either returns a string or throws.
                            switch (RespuestaAccion) {
                                case "C020":

                                    // Only the region name and id are persisted, trimmed; the
                                    // sector values are kept in fields for this screen only.
                                    SharedPreferences.Editor edt = sharedPreferences2.edit();
                                    edt.putString("RegionNombre", RespuestaRegionNombre.trim());
                                    edt.putString("RegionId", RespuestaRegionId.trim());
                                    edt.apply();

                                    RegionId = RespuestaRegionId;
                                    RegionNombre = RespuestaRegionNombre;
                                    SectorId = RespuestaSectorId;
                                    SectorNombre = RespuestaSectorNombre;
                                    break;
                                case "C021":

                                    // Builds a non-cancelable notice, so back cannot close it;
                                    // after 1500 ms a Timer thread dismisses it and restarts the
                                    // order flow.
                                    final AlertDialog.Builder builder2 = new AlertDialog.Builder(EscogerTipoServicioActivity.this);
                                    builder2.setTitle(getString(R.string.app_titulo));
                                    builder2.setIcon(R.mipmap.icon_logo75);
                                    builder2.setMessage("No se ha podido identificar la region en donde se encuentra.");
                                    builder2.setCancelable(false);
                                    final AlertDialog msgEscogerTipoSerivcio = builder2.create();
                                    msgEscogerTipoSerivcio.show();
                                    // Ocultar el mensaje
                                    final Timer timer1 = new Timer();
                                    // The task cancels its own Timer, so the Timer's thread ends
                                    // after this single run.
                                    timer1.schedule(new TimerTask() {
                                        public void run() {
                                            if (msgEscogerTipoSerivcio != null && msgEscogerTipoSerivcio.isShowing()) {
                                                msgEscogerTipoSerivcio.dismiss();
                                            }
                                            timer1.cancel();

                                            // Empezar desde el inicio
                                            Intent IrMainSesion = new Intent(EscogerTipoServicioActivity.this, MainSesionActivity.class);
                                            // Empty strings rather than absent keys, so
                                            // MainSesionActivity receives a cleared order with
                                            // PedidoTipoActividad set to Origen.
                                            Bundle IrMainSesion2 = new Bundle();
                                            IrMainSesion2.putString("PedidoDireccion", "");
                                            IrMainSesion2.putString("PedidoReferencia", "");
                                            IrMainSesion2.putString("PedidoCoordenadaX", "");
                                            IrMainSesion2.putString("PedidoCoordenadaY", "");
                                            IrMainSesion2.putString("PedidoDestino", "");
                                            IrMainSesion2.putString("PedidoDestinoCoordenadaX", "");
                                            IrMainSesion2.putString("PedidoDestinoCoordenadaY", "");
                                            IrMainSesion2.putString("PedidoTipoActividad", "Origen");
                                            IrMainSesion.putExtras(IrMainSesion2);
                                            startActivity(IrMainSesion);
                                            // Finishing after startActivity removes this screen
                                            // from the back stack, so back from the main screen
                                            // does not return here.
                                            finish();
                                        }
                                    }, 1500);
                                    break;
                                // Same handling as C021, with the sector-not-found message.
                                case "C022":

                                    final AlertDialog.Builder builder22 = new AlertDialog.Builder(EscogerTipoServicioActivity.this);
                                    builder22.setTitle(getString(R.string.app_titulo));
                                    builder22.setIcon(R.mipmap.icon_logo75);
                                    builder22.setMessage("No se ha podido identificar el sector en donde se encuentra.");
                                    builder22.setCancelable(false);
                                    final AlertDialog msgEscogerTipoSerivcio22 = builder22.create();
                                    msgEscogerTipoSerivcio22.show();
                                    // Ocultar el mensaje
                                    final Timer timer22 = new Timer();
                                    timer22.schedule(new TimerTask() {
                                        public void run() {
                                            if (msgEscogerTipoSerivcio22 != null && msgEscogerTipoSerivcio22.isShowing()) {
                                                msgEscogerTipoSerivcio22.dismiss();
                                            }
                                            timer22.cancel();

                                            // Empezar desde el inicio
                                            Intent IrMainSesion = new Intent(EscogerTipoServicioActivity.this, MainSesionActivity.class);
                                            Bundle IrMainSesion2 = new Bundle();
                                            IrMainSesion2.putString("PedidoDireccion", "");
                                            IrMainSesion2.putString("PedidoReferencia", "");
                                            IrMainSesion2.putString("PedidoCoordenadaX", "");
                                            IrMainSesion2.putString("PedidoCoordenadaY", "");
                                            IrMainSesion2.putString("PedidoDestino", "");
                                            IrMainSesion2.putString("PedidoDestinoCoordenadaX", "");
                                            IrMainSesion2.putString("PedidoDestinoCoordenadaY", "");
                                            IrMainSesion2.putString("PedidoTipoActividad", "Origen");
                                            IrMainSesion.putExtras(IrMainSesion2);
                                            startActivity(IrMainSesion);
                                            finish();
                                        }
                                    }, 1500);
                                    break;
                                // These codes take no action: region and sector stay empty and the
                                // screen stays open.
                                case "C016":case "C017":
                                    break;
                                // Any other code, including the empty string left by a parse or
                                // network failure, ends in the internal-error toast.
                                default:
                                    FncMostrarToast(getString(R.string.message_error_interno));
                                    break;
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Anything thrown here is only logged and no UI callback is posted, so the
                    // spinner stays up until the user cancels it.
                    Log.e("PedirTaxiMsg", ex.toString());
                }
            }
        };
        oThread.start();

        // Taxi choice: records TipoServicioEscogido, opens EscogerTipoServicioEmpresaActivity with
        // region, sector, service type and coordinates, and then closes this screen.
        imgTipoServicio1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // apply writes to disk asynchronously, but the new value is visible at once to
                // other readers of this preferences file in the process.
                SharedPreferences.Editor edt = sharedPreferences2.edit();
                edt.putString("TipoServicioEscogido", "Taxi");
                edt.apply();

                // Se llama la actividad escoger empresa del tipo de servicio
                Intent EscogerTipoServicioIni = new Intent(EscogerTipoServicioActivity.this, EscogerTipoServicioEmpresaActivity.class);

                Bundle EscogerTipoServicioParam = new Bundle();
                EscogerTipoServicioParam.putString("RegionNombre", RegionNombre.trim());
                EscogerTipoServicioParam.putString("RegionId", RegionId.trim());
                EscogerTipoServicioParam.putString("SectorNombre", SectorNombre.trim());
                EscogerTipoServicioParam.putString("SectorId", SectorId.trim());
                EscogerTipoServicioParam.putString("TipoServicio", "Taxi");
                EscogerTipoServicioParam.putString("ClienteCoordenadaX", ClienteCoordenadaX);
                EscogerTipoServicioParam.putString("ClienteCoordenadaY", ClienteCoordenadaY);
                EscogerTipoServicioIni.putExtras(EscogerTipoServicioParam);
                startActivity(EscogerTipoServicioIni);

                // Se cierra esta actividad
                finish();
            }
        });
        // Same as the Taxi listener, with MotoTaxi as both the stored choice and the TipoServicio
        // extra.
        imgTipoServicio2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences.Editor edt = sharedPreferences2.edit();
                edt.putString("TipoServicioEscogido", "MotoTaxi");
                edt.apply();

                // Se llama la actividad escoger empresa del tipo de servicio
                Intent EscogerTipoServicioIni = new Intent(EscogerTipoServicioActivity.this, EscogerTipoServicioEmpresaActivity.class);

                Bundle EscogerTipoServicioParam = new Bundle();
                EscogerTipoServicioParam.putString("RegionNombre", RegionNombre.trim());
                EscogerTipoServicioParam.putString("RegionId", RegionId.trim());
                EscogerTipoServicioParam.putString("SectorNombre", SectorNombre.trim());
                EscogerTipoServicioParam.putString("SectorId", SectorId.trim());
                EscogerTipoServicioParam.putString("TipoServicio", "MotoTaxi");
                EscogerTipoServicioParam.putString("ClienteCoordenadaX", ClienteCoordenadaX);
                EscogerTipoServicioParam.putString("ClienteCoordenadaY", ClienteCoordenadaY);
                EscogerTipoServicioIni.putExtras(EscogerTipoServicioParam);
                startActivity(EscogerTipoServicioIni);

                // Se cierra esta actividad
                finish();
            }
        });
        // Types 3 to 6 only show a non-cancelable notice for 1500 ms; they store nothing and open
        // no screen.
        imgTipoServicio3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final AlertDialog.Builder builder2 = new AlertDialog.Builder(EscogerTipoServicioActivity.this);
                builder2.setTitle(getString(R.string.app_titulo));
                builder2.setIcon(R.mipmap.icon_logo75);
                builder2.setMessage("¡My Delivery aun no se encuentra disponible!");
                builder2.setCancelable(false);

                final AlertDialog msgEscogerTipoSerivcio = builder2.create();
                msgEscogerTipoSerivcio.show();

                // Each tap makes its own Timer, which its task cancels after dismissing, so
                // repeated taps each start and end their own timer thread.
                final Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    public void run() {
                        // The isShowing check skips dismissing a dialog that is already gone.
                        if (msgEscogerTipoSerivcio != null && msgEscogerTipoSerivcio.isShowing()) {
                            msgEscogerTipoSerivcio.dismiss();
                        }
                        timer1.cancel();
                    }
                }, 1500);
            }
        });
        // Same timed notice as type 3, with its own message.
        imgTipoServicio4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final AlertDialog.Builder builder2 = new AlertDialog.Builder(EscogerTipoServicioActivity.this);
                builder2.setTitle(getString(R.string.app_titulo));
                builder2.setIcon(R.mipmap.icon_logo75);
                builder2.setMessage("¡My Gas aun nos encuentra disponible!");
                builder2.setCancelable(false);

                final AlertDialog msgEscogerTipoSerivcio = builder2.create();
                msgEscogerTipoSerivcio.show();

                final Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    public void run() {
                        if (msgEscogerTipoSerivcio != null && msgEscogerTipoSerivcio.isShowing()) {
                            msgEscogerTipoSerivcio.dismiss();
                        }
                        timer1.cancel();
                    }
                }, 1500);
            }
        });
        // Same timed notice as type 3, with its own message.
        imgTipoServicio5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final AlertDialog.Builder builder2 = new AlertDialog.Builder(EscogerTipoServicioActivity.this);
                builder2.setTitle(getString(R.string.app_titulo));
                builder2.setIcon(R.mipmap.icon_logo75);
                builder2.setMessage("¡My Courier aun no se encuentra disponible!");
                builder2.setCancelable(false);

                final AlertDialog msgEscogerTipoSerivcio = builder2.create();
                msgEscogerTipoSerivcio.show();

                final Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    public void run() {
                        if (msgEscogerTipoSerivcio != null && msgEscogerTipoSerivcio.isShowing()) {
                            msgEscogerTipoSerivcio.dismiss();
                        }
                        timer1.cancel();
                    }
                }, 1500);
            }
        });
        // Same timed notice as type 3, with its own message.
        imgTipoServicio6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(EscogerTipoServicioActivity.this);
                builder2.setTitle(getString(R.string.app_titulo));
                builder2.setIcon(R.mipmap.icon_logo75);
                builder2.setMessage("¡MyFlete aun no se encuentra disponible!");
                builder2.setCancelable(false);

                final AlertDialog msgEscogerTipoSerivcio = builder2.create();
                msgEscogerTipoSerivcio.show();

                final Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    public void run() {
                        if (msgEscogerTipoSerivcio != null && msgEscogerTipoSerivcio.isShowing()) {
                            msgEscogerTipoSerivcio.dismiss();
                        }
                        timer1.cancel();
                    }
                }, 1500);
            }
        });
    }

    /**
     * Shows the app version string; the Aceptar handler is empty because an AlertDialog closes
     * itself when a button is pressed.
     */
    private void FncMostrarAcercaDe() {
        AlertDialog.Builder oAbout = new AlertDialog.Builder(this);
        oAbout.setTitle(getString(R.string.app_titulo));
        oAbout.setMessage(getString(R.string.app_version));
        oAbout.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
            }
        });
        oAbout.create().show();
    }

    /**
     * Modal message: setCancelable(false) leaves Aceptar as the only way out, and when oCerrar is
     * true that press also finishes the activity.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder oMsg = new AlertDialog.Builder(this);
        oMsg.setTitle(getString(R.string.app_titulo));
        oMsg.setMessage(oMensaje);
        oMsg.setCancelable(false);
        oMsg.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                if (oCerrar) {
                    finish();
                }
            }
        });
        oMsg.create().show();
    }

    /**
     * Long toast in this activity's context, used for the internal-error reply.
     */
    private void FncMostrarToast(String oMensaje) {
        Toast oToast = Toast.makeText(this, oMensaje, Toast.LENGTH_LONG);
        oToast.show();
    }

    /*-------------------------------------------------------------------*/
    /*---------------- FUNCION ACTUALIZAR CLIENTE COORDENADA-------------*/
    public String MtdActualizarClienteCoordenada(String ClienteId,String ClienteCoordenadaX, String ClienteCoordenadaY) {
        /*-------------------------------------------*/
        String result = "";
        // Posts six form fields to the client web service and returns the reply body as one
        // string; any exception returns the text read so far, which is empty unless reading fails
        // partway through.
        try {
            // Endpoint is app_url, then /webservice/, then webservice_jncliente, all taken from
            // string resources.
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + getString(R.string.webservice_jncliente));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The 30 s read and 15 s connect limits bound how long the spinner can wait for a
            // reply.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Identificador and the app version go with the coordinates; Accion names the
            // operation being requested.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ClienteId", ClienteId);
            params.put("ClienteCoordenadaX", ClienteCoordenadaX);
            params.put("ClienteCoordenadaY", ClienteCoordenadaY);
            params.put("Identificador", Identificador);
            params.put("ClienteAppVersion", getString(R.string.app_version));
            params.put("Accion", "ActualizarClienteCoordenada");
            // The body has to be written and closed before the response is read, because
            // HttpURLConnection sends it as part of the request.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();
            // getResponseCode sends the request and waits for the reply; on an error status the
            // next getInputStream throws, so control goes to the catch with result still empty.
            int responseCode = conn.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            // readLine strips line breaks, so a reply over several lines is joined into one line,
            // which still parses as JSON.
            while ((inputLine = in.readLine()) != null) {
                result += inputLine;
            }

            in.close();
            conn.disconnect();

            Log.e("EscTipoSer9", result);
            return result;
        } catch (Exception ex) {
            Log.e("EscTipoSer10", ex.toString());
            ex.printStackTrace();
        }
        /*-------------------------------------------*/

        return result;
    }
    /*-------------------------------------------------------------------*/

    /* DESCARGA IMAGENES DE INTERNET*/
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Target view set once; onPostExecute writes the decoded bitmap to it on the UI thread.
         */
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        /**
         * Only urls[0] is used; a failed download or a stream that does not decode gives null, and
         * setImageBitmap(null) then clears the image.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new java.net.URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }
    /*-------------------------------------------------------------------*/

    private void displayUserSettings() {
        // Reads the client fields from the app_id file, each defaulting to empty or false, and
        // overwrites whatever the fields held.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
        Identificador = prefs.getString("Identificador", "");
        ClienteId = prefs.getString("ClienteId", "");
        ClienteNumeroDocumento = prefs.getString("ClienteNumeroDocumento", "");
        ClienteNombre = prefs.getString("ClienteNombre", "");
        ClienteEmail = prefs.getString("ClienteEmail", "");
        ClienteCelular = prefs.getString("ClienteCelular", "");
        ClienteContrasena = prefs.getString("ClienteContrasena", "");
        ClienteFoto = prefs.getString("ClienteFoto","");
        SesionIniciada = prefs.getBoolean("SesionIniciada",false);
    }
    /**
     * Writes seven client fields back, trimmed, to the same file; the password and the session
     * flag are not written. Always returns true.
     */
    private boolean saveUserSettings() {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        edt.putString("Identificador", Identificador.trim());
        edt.putString("ClienteId", ClienteId.trim());
        edt.putString("ClienteNumeroDocumento", ClienteNumeroDocumento.trim());
        edt.putString("ClienteNombre", ClienteNombre.trim());
        edt.putString("ClienteEmail", ClienteEmail.trim());
        edt.putString("ClienteCelular", ClienteCelular.trim());
        edt.putString("ClienteFoto", ClienteFoto.trim());
        edt.apply();
        return true;
    }
    /**
     * Builds a form-urlencoded body: pairs joined by &, with key and value each URL-encoded as
     * UTF-8, so a space becomes +. Order follows HashMap iteration, not insertion order, so
     * {Accion=ActualizarClienteCoordenada, ClienteId=7} may come out as
     * ClienteId=7&Accion=ActualizarClienteCoordenada. A null value makes URLEncoder.encode throw.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (HashMap.Entry<String, String> entry : params.entrySet()) {
            // The first flag keeps a & from leading the body; an empty map yields an empty string.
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

    /*-------------------------------------------------------------------*/
}
