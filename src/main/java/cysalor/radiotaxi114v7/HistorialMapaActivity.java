/*
 * Reads one past order's addresses and coordinate strings from the intent, then waits for the map
 * fragment to call onMapReady. There each coordinate pair goes through FncPosicion, which yields a
 * LatLng or null, and a marker is added for every non-null point. The camera zooms to the origin,
 * or to the destination only when the origin is missing. With neither point the map gets no
 * markers and the camera is not moved.
 */
package cysalor.radiotaxi114v7;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one past order's origin and destination as markers; Back and Up return to the history.
 */
public class HistorialMapaActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap googleMap;
    /**
     * Overwritten in onCreate with getStringExtra results, which are null for absent extras;
     * FncPosicion handles that case.
     */
    private String PedidoDireccion = "", PedidoCoordenadaX = "", PedidoCoordenadaY = "";
    private String PedidoDestino = "", PedidoDestinoCoordenadaX = "", PedidoDestinoCoordenadaY = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historial_mapa);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("HistorialMapa20", "onCreate");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_historial));

        Intent intent = getIntent();
        PedidoDireccion = intent.getStringExtra("PedidoDireccion");
        PedidoCoordenadaX = intent.getStringExtra("PedidoCoordenadaX");
        PedidoCoordenadaY = intent.getStringExtra("PedidoCoordenadaY");
        PedidoDestino = intent.getStringExtra("PedidoDestino");
        PedidoDestinoCoordenadaX = intent.getStringExtra("PedidoDestinoCoordenadaX");
        PedidoDestinoCoordenadaY = intent.getStringExtra("PedidoDestinoCoordenadaY");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map1);
        // onMapReady is called later, after the extras above are already in the fields.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap ogoogleMap) {
        googleMap = ogoogleMap;
        LatLng origen = FncPosicion(PedidoCoordenadaX, PedidoCoordenadaY);
        LatLng destino = FncPosicion(PedidoDestinoCoordenadaX, PedidoDestinoCoordenadaY);
        if (origen != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(origen)
                    .title(PedidoDireccion)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_origen150)));
            // Zoom level 15 is used for whichever point the camera centres on.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(origen, 15));
        }
        if (destino != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(destino)
                    .title(PedidoDestino)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_destino150)));
            // The destination only moves the camera when there is no origin, so with both points
            // the view stays on the origin.
            if (origen == null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(destino, 15));
            }
        }
    }

    /**
     * Null when the order has no such point ("" or "0.00").
     */
    private LatLng FncPosicion(String oCoordenadaX, String oCoordenadaY) {
        // The test is on the text: "0.00" counts as missing, but "0.0" or "0" parse to 0.0 and do
        // get a marker.
        if (oCoordenadaX == null || oCoordenadaY == null || oCoordenadaX.equals("") || oCoordenadaY.equals("")
                || oCoordenadaX.equals("0.00") || oCoordenadaY.equals("0.00")) {
            return null;
        }
        // X is passed as latitude and Y as longitude; text that is not a number makes parseDouble
        // throw NumberFormatException.
        return new LatLng(Double.parseDouble(oCoordenadaX), Double.parseDouble(oCoordenadaY));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this screen, so the user lands on whatever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
