/*
 * Shows a waiting screen for an order. onCreate inflates the layout and installs its toolbar as
 * the action bar. Each lifecycle callback logs its own name at error level under the tag
 * EsperarCompra20, and onDestroy also cancels timerEsperarTaxi1 when it has been set. The order,
 * client, audio, map and timer fields are declared as screen state and start empty, false or null.
 */
package cysalor.radiotaxi114v7;

import android.content.SharedPreferences;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Timer;

public class EsperarCompraEstadoActivity extends AppCompatActivity {

    //Mapa
    private GoogleMap googleMap;
    private Marker userMarker;
    /**
     * Location provider names from LocationManager, kept as constants so provider requests use one
     * fixed string.
     */
    final String gpsLocationProvider = LocationManager.GPS_PROVIDER;
    final String networkLocationProvider = LocationManager.NETWORK_PROVIDER;

    //Datos del Pedido
    public  String PedidoId = "";
    /**
     * Order fields are public and start as empty strings, so reading one before it is filled gives
     * "" rather than null.
     */
    public  String PedidoDireccion = "";
    public  String PedidoReferencia = "";
    public  String PedidoDetalle = "";
    public  String PedidoLugarCompra = "";
    public  String PedidoTipoAccion = "";
    public  String PedidoCoordenadaX = "";
    public  String PedidoCoordenadaY = "";
    public  String PedidoCodigoWeb = "";
    public  String PedidoDistancia = "";
    public  String PedidoTiempo = "";

    public  String EmpresaNombre = "";


    //Datos del Usuario
    private String  Identificador = "";
    private String  ClienteId = "";
    private String  ClienteNumeroDocumento = "";
    private String  ClienteNombre = "";
    private String  ClienteEmail = "";
    private String  ClienteCelular = "";
    private String  ClienteContrasena = "";
    private String  ClienteFoto = "";
    /**
     * Starts false, so a session counts as not started until something sets it.
     */
    private boolean SesionIniciada = false;

    //Datos de Preferencias
    SharedPreferences sharedPreferences2;

    //Datos de Audio
    MediaPlayer mediaPlayerOk;
    MediaPlayer mediaPlayerError;
    MediaPlayer mediaPlayerErrorInterno;

    //Controles del Formulario
    ImageView imgPublicidadArchivo2;

    //Datos del Sistema
    private boolean PrimeraVez = false;



    //Contador
    CountDownTimer countTimerEsperarTaxi;
    /**
     * These stay null until assigned, which is why onDestroy checks before cancelling.
     */
    Timer timerEsperarTaxi1;
    Timer timerEsperarTaxi2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esperar_compra_estado);

        //Establecer nuestra propia barra de acciones
        Toolbar myChildToolbar =
                (Toolbar) findViewById(R.id.toolbar);
        // Makes the toolbar taken from the layout act as the activity's action bar, so title and
        // menu items are shown there.
        setSupportActionBar(myChildToolbar);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("EsperarCompra20","Start");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("EsperarCompra20","onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("EsperarCompra20","onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("EsperarCompra20","onStop");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("EsperarCompra20","onRestart");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("EsperarCompra20","onDestroy");
        // Timer.cancel drops any scheduled tasks, so none run after the activity is destroyed; the
        // null check skips the call when no timer was created.
        if(timerEsperarTaxi1 != null) timerEsperarTaxi1.cancel();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass call saves the view hierarchy's state; this override only adds a log
        // line.
        super.onSaveInstanceState(outState);
        Log.e("EsperarCompra20","onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("EsperarCompra20","onRestoreInstanceState");
    }
}
