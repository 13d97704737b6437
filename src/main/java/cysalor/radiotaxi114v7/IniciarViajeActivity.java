/*
 * Drives the screen shown while a trip runs. onCreate loads Identificador and ClienteId from
 * shared preferences, takes the order id, client coordinates and driver phone from the intent, and
 * starts a background fetch of an advertising banner. The call button dials the driver once
 * CALL_PHONE is granted, asking for it first if needed. The finish button posts FinalizarViaje,
 * then records the order in preferences and moves on to the rating or main screen. Every request
 * goes through MtdEnviar on a worker thread, and the result is handled back on the main thread.
 */
package cysalor.radiotaxi114v7;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ceylonlabs.imageviewpopup.ImagePopup;
import com.squareup.picasso.Picasso;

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

/**
 * Trip in progress: the client can call the driver and finish the trip, which leads to the rating
 * screen.
 */
public class IniciarViajeActivity extends AppCompatActivity {

    private ImageView imgPublicidadArchivo;

    /**
     * Set from intent extras in onCreate and sent as is in FinalizarViaje.
     */
    public String PedidoId = "", ClienteCoordenadaX = "", ClienteCoordenadaY = "";
    private String ConductorCelular = "";
    /**
     * Loaded from preferences by displayUserSettings; MtdEnviar adds Identificador to every
     * request.
     */
    private String Identificador = "", ClienteId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iniciar_viaje);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("IniciarViaje20", "onCreate");
        getSupportActionBar().setTitle(getString(R.string.title_activity_iniciar_viaje));
        // Has to run before any request, because MtdEnviar and the finish request read the two
        // fields it sets.
        displayUserSettings();

        Intent intent = getIntent();
        PedidoId = intent.getStringExtra("PedidoId");
        ClienteCoordenadaX = intent.getStringExtra("ClienteCoordenadaX");
        ClienteCoordenadaY = intent.getStringExtra("ClienteCoordenadaY");
        // getStringExtra gives null for an absent extra; the call button checks ConductorCelular
        // for that.
        ConductorCelular = intent.getStringExtra("ConductorCelular");

        imgPublicidadArchivo = findViewById(R.id.ImgIniciarViajePublicidadArchivo);

        // One-time fetch of the latest "ARRIBA" banner, as on the waiting screen.
        new Thread() {
            public void run() {
                HashMap<String, String> postDataParams = new HashMap<String, String>();
                postDataParams.put("PublicidadUbicacion", "ARRIBA");
                postDataParams.put("Accion", "ObtenerPublicidadUltimo");
                // Network work stays on this thread, since Android forbids it on the main thread;
                // the views are touched only inside runOnUiThread below.
                final String response = MtdEnviar(getString(R.string.webservice_jnppublicidad), postDataParams);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resRespuesta = "", mPublicidadArchivo = "";
                        try {
                            // A failed request gives "", whose parse throws, so resRespuesta stays
                            // "" and no banner is shown.
                            JSONObject ObtenerJson = new JSONObject(response);
                            resRespuesta = ObtenerJson.getString("Respuesta");
                            mPublicidadArchivo = ObtenerJson.getString("PublicidadArchivo");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only code U003 with a non-empty file shows the banner. Tapping it opens
                        // the same image full screen, and tapping the popup image closes it.
                        if (resRespuesta.equals("U003") && !mPublicidadArchivo.equals("")) {
                            Picasso.with(IniciarViajeActivity.this).load(mPublicidadArchivo).into(imgPublicidadArchivo);
                            final ImagePopup imagePopup = new ImagePopup(IniciarViajeActivity.this);
                            imagePopup.setBackgroundColor(Color.TRANSPARENT);
                            imagePopup.setFullScreen(true);
                            imagePopup.setHideCloseIcon(true);
                            imagePopup.setImageOnClickClose(true);
                            imagePopup.initiatePopupWithPicasso(mPublicidadArchivo);
                            imgPublicidadArchivo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    imagePopup.viewPopup();
                                }
                            });
                        }
                    }
                });
            }
        }.start();
    }

    private void FncMostrarMensaje(String oMensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        // Not cancelable, so only the Cerrar button dismisses it.
        builder.setCancelable(false);
        builder.setPositiveButton("Cerrar", null);
        builder.create().show();
    }

    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    public void FncLlamar() {
        try {
            // ACTION_CALL places the call directly rather than opening the dialler, which is why
            // CALL_PHONE is needed; any failure is shown as a toast.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + ConductorCelular));
            startActivity(callIntent);
        } catch (Exception e) {
            FncMostrarToast(e.toString());
        }
    }

    public void onClick_BtnIniciarViajeLlamar(View view) {
        // With no number a message is shown. Otherwise the call starts at once when permission is
        // held, or after the user grants it through onRequestPermissionsResult.
        if (ConductorCelular == null || ConductorCelular.equals("")) {
            FncMostrarMensaje("Lo sentimos no se encontro numero de celular del conductor");
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            FncLlamar();
        } else {
            // onRequestPermissionsResult matches on request code 3.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or a cancelled request with empty grantResults, does nothing and leaves the
        // user on this screen.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            FncLlamar();
        }
    }

    /**
     * FinalizarViaje: L021 opens the rating; every other code returns to the map. Every outcome
     * clears "Formulario" and keeps this order as "ClientePedidoSeguimiento".
     */
    public void onClick_BtnIniciarViajeFinalizar(View view) {
        // Non-cancelable, so further taps are blocked until it is cancelled when the response is
        // handled.
        final ProgressDialog PrgIniciarViaje = new ProgressDialog(this);
        PrgIniciarViaje.setIcon(R.mipmap.ic_launcher);
        PrgIniciarViaje.setMessage("Cargando...");
        PrgIniciarViaje.setCancelable(false);
        PrgIniciarViaje.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        PrgIniciarViaje.show();
        new Thread() {
            public void run() {
                HashMap<String, String> postDataParams = new HashMap<String, String>();
                postDataParams.put("PedidoId", PedidoId);
                postDataParams.put("ClienteId", ClienteId);
                postDataParams.put("ClienteCoordenadaX", ClienteCoordenadaX);
                postDataParams.put("ClienteCoordenadaY", ClienteCoordenadaY);
                postDataParams.put("Accion", "FinalizarViaje");
                // MtdEnviar also puts Identificador and ClienteAppVersion into this map before
                // sending.
                final String resMtdFinalizarViaje = MtdEnviar(getString(R.string.webservice_jncliente), postDataParams);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resRespuesta = "", resMsg = "";
                        try {
                            JSONObject ObtenerJson = new JSONObject(resMtdFinalizarViaje);
                            // Respuesta is read before PedidoMensaje, so a reply carrying only
                            // Respuesta still selects its branch, with resMsg left at "".
                            resRespuesta = ObtenerJson.getString("Respuesta");
                            resMsg = ObtenerJson.getString("PedidoMensaje");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PrgIniciarViaje.cancel();
                        Intent intent;
                        // resRespuesta is never null here. For example, an empty reply fails to
                        // parse, keeps "", and takes the default branch to MainSesionActivity.
                        switch (resRespuesta) {
                            case "L021":
                                if (!resMsg.equals("")) {
                                    FncMostrarToast(resMsg);
                                }
                                intent = new Intent(IniciarViajeActivity.this, CalificarPedidoActivity.class);
                                intent.putExtra("PedidoId", PedidoId);
                                break;
                            case "L022":
                                FncMostrarToast("No se ha podido finalizar el pedido, se reiniciara la aplicacion.");
                                intent = new Intent(IniciarViajeActivity.this, MainSesionActivity.class);
                                break;
                            case "L023":
                                FncMostrarToast("No se ha podido identificar el servicio, se reiniciará la aplicación.");
                                intent = new Intent(IniciarViajeActivity.this, MainSesionActivity.class);
                                break;
                            default:
                                FncMostrarToast(getString(R.string.message_error_interno));
                                intent = new Intent(IniciarViajeActivity.this, MainSesionActivity.class);
                                break;
                        }
                        // Written in every branch, before leaving; apply updates the in-memory
                        // preferences at once and saves to disk in the background.
                        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE).edit();
                        editor.putString("Formulario", "");
                        editor.putString("ClientePedidoSeguimiento", PedidoId);
                        editor.apply();
                        startActivity(intent);
                        // finish takes this screen off the back stack, so Back from the next
                        // screen does not return to the running trip.
                        finish();
                    }
                });
            }
        }.start();
    }

    /**
     * Posts the parameters (plus Identificador and ClienteAppVersion) to the named web-service
     * file. Returns "" on any failure.
     */
    public String MtdEnviar(String oArchivo, HashMap<String, String> postDataParams) {
        // Lines are appended without separators, since readLine drops line ends; a multi-line JSON
        // reply still parses.
        String line = "";
        String response = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getString(R.string.app_url) + "/webservice/" + oArchivo);
            conn = (HttpURLConnection) url.openConnection();
            // Allows up to 15 s to connect and 30 s per read before an exception lands in the
            // catch.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Added to the caller's map itself, overwriting any entries with the same keys.
            postDataParams.put("Identificador", Identificador);
            postDataParams.put("ClienteAppVersion", getString(R.string.app_version));
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));
            writer.flush();
            writer.close();
            os.close();
            // For an error status getInputStream throws, so the catch keeps response as read so
            // far, which is "" at that point.
            conn.getResponseCode();
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            while ((line = br.readLine()) != null) {
                response += line;
            }
            br.close();
            Log.e("IniciarViaje1", response);
        } catch (Exception e) {
            Log.e("IniciarViaje2", e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    private void displayUserSettings() {
        // Mode 0 is MODE_PRIVATE; missing keys give "", which is then sent as is.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.app_id), 0);
        Identificador = preferences.getString("Identificador", "");
        ClienteId = preferences.getString("ClienteId", "");
    }

    /**
     * Builds an application/x-www-form-urlencoded body, with pairs in HashMap order, so their
     * order is not fixed. For example, {PedidoId=12, Accion=Fin Viaje} becomes
     * "PedidoId=12&Accion=Fin+Viaje" or the same pairs swapped, since URLEncoder turns a space
     * into "+".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts "&" between pairs only, never before the first.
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
