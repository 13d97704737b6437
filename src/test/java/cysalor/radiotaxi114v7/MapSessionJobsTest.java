package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Map session jobs (issue 5); the test plays the device's geocoder. */
@Config(shadows = MapSessionJobsTest.Geocodificador.class)
public class MapSessionJobsTest extends AppTest {

    /** The device's geocoder: a point is named after its coordinates, a name is looked up among LUGARES. */
    @Implements(Geocoder.class)
    public static class Geocodificador {
        static final List<Address> LUGARES = new ArrayList<>();
        static boolean sinRespuesta;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> r = new ArrayList<>();
            if (!sinRespuesta) r.add(lugar(punto(lat, lng), lat, lng));
            return r;
        }

        @Implementation
        protected List<Address> getFromLocationName(String nombre, int max) {
            List<Address> r = new ArrayList<>();
            for (Address a : LUGARES) {
                if (a.getAddressLine(0).toLowerCase().contains(nombre.toLowerCase()) && r.size() < max) r.add(a);
            }
            return r;
        }
    }

    static String punto(double lat, double lng) {
        return String.format(Locale.US, "Punto %.4f,%.4f", lat, lng);
    }

    static Address lugar(String linea, double lat, double lng) {
        Address a = new Address(Locale.getDefault());
        a.setAddressLine(0, linea);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    @Before
    public void lugares() {
        Geocodificador.sinRespuesta = false;
        Geocodificador.LUGARES.clear();
        Geocodificador.LUGARES.add(lugar("Av. Arequipa 2450, San Isidro", -12.0950, -77.0360));
        Geocodificador.LUGARES.add(lugar("Av. Larco 1150, Miraflores", -12.1300, -77.0300));
    }

    private MainSesionActivity mapaSesion() {
        session("mapa" + System.nanoTime() + "@prueba.pe");
        return open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
    }

    private GoogleMap mapa(MainSesionActivity a) {
        GoogleMap[] m = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map1)).getMapAsync(g -> m[0] = g);
        waitFor(() -> m[0] != null);
        return m[0];
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void job1_mapaConUnidadesYCentroGeocodificado() {
        MainSesionActivity a = mapaSesion();
        GoogleMap m = mapa(a);
        waitFor(() -> texto(a, R.id.CmpMainSesionOrigen).equals(punto(LAT, LNG)));
        waitFor(() -> texto(a, R.id.CmpMainSesionTotalUnidades).equals("(2) Unidades Cercanas"));
        assertTrue(m.getMarkers().stream().anyMatch(k -> "Unidad 101".equals(k.getTitle())));

        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-12.05, -77.04), 18));
        waitFor(() -> texto(a, R.id.CmpMainSesionOrigen).equals(punto(-12.05, -77.04)));
        assertEquals("-12.05", a.PedidoCoordenadaX);

        a.findViewById(R.id.CmpMainSesionDestino).performClick();
        elegir(0);
        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-12.06, -77.03), 18));
        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-12.07, -77.03), 18));
        waitFor(() -> texto(a, R.id.CmpMainSesionDestino).equals(punto(-12.07, -77.03)));
        assertEquals(punto(-12.05, -77.04), texto(a, R.id.CmpMainSesionOrigen));
    }

    /** Picks an option of the map's "Escoja un opcion" chooser. */
    private void elegir(int opcion) {
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, opcion, opcion);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
