package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    @Test
    public void job2_buscarOrigenYDestino() {
        MainSesionActivity a = mapaSesion();
        a.findViewById(R.id.BtnMainSesionOrigenBuscar).performClick();
        EscogerOrigenActivity o = open(EscogerOrigenActivity.class, next(a));
        escoger(o, "arequipa");
        waitForStart(o, MainSesionActivity.class);
        MainSesionActivity b = open(MainSesionActivity.class, next(o));
        assertEquals("Av. Arequipa 2450, San Isidro", texto(b, R.id.CmpMainSesionOrigen));
        assertEquals("-12.095", b.PedidoCoordenadaX);

        b.findViewById(R.id.BtnMainSesionDestinoBuscar).performClick();
        EscogerDestinoActivity d = open(EscogerDestinoActivity.class, next(b));
        escoger(d, "larco");
        waitForStart(d, MainSesionActivity.class);
        MainSesionActivity c = open(MainSesionActivity.class, next(d));
        mapa(c);
        assertEquals("Av. Larco 1150, Miraflores", texto(c, R.id.CmpMainSesionDestino));
        assertEquals("-12.13", c.PedidoDestinoCoordenadaX);
        assertEquals("Av. Arequipa 2450, San Isidro", texto(c, R.id.CmpMainSesionOrigen));
    }

    /** Types into the search field (its window has the focus), waits out the typing pause and taps the first suggestion. */
    private void escoger(Activity s, String escrito) {
        Shadow.<ShadowViewRootImpl>extract(s.getWindow().getDecorView().getViewRootImpl()).callWindowFocusChanged(true);
        DelayAutoCompleteTextView t = s.findViewById(R.id.geo_autocomplete_origen);
        t.requestFocus();
        t.setText(escrito);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(t::isPopupShowing);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
    }

    @Test
    public void job3_limpiarOrigenYDestino() {
        session("limpiar" + System.nanoTime() + "@prueba.pe");
        prefs().edit().putString("PedidoDireccion", "Jr. Lampa 500").putString("PedidoCoordenadaX", "-12.05").putString("PedidoCoordenadaY", "-77.03")
                .putString("PedidoDestino", "Av. Larco 1150").putString("PedidoDestinoCoordenadaX", "-12.13").putString("PedidoDestinoCoordenadaY", "-77.03")
                .putString("PedidoTipoActividad", "Origen").putString("ActividadBuscador", "1").commit();
        MainSesionActivity a = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
        mapa(a);
        a.findViewById(R.id.imageView31).performClick();
        assertEquals("", texto(a, R.id.CmpMainSesionOrigen));
        assertEquals("0.00", a.PedidoCoordenadaX);
        assertEquals("Destino", a.PedidoTipoActividad);
        assertEquals("Av. Larco 1150", texto(a, R.id.CmpMainSesionDestino));

        a.findViewById(R.id.imageView33).performClick();
        assertEquals("", texto(a, R.id.CmpMainSesionDestino));
        assertEquals("0.00", a.PedidoDestinoCoordenadaX);
        assertEquals("Origen", a.PedidoTipoActividad);
    }

    @Test
    public void job4_pedirUnidadTaxiYCompra() {
        MainSesionActivity a = mapaSesion();
        mapa(a);
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        a.findViewById(R.id.BtnMainSesionPedirTaxi).performClick();
        waitForStart(a, PedirTaxiActivity.class);
        assertEquals("Si no escoges destino no podras proponer una tarifa", ShadowToast.getTextOfLatestToast());
        Intent taxi = next(a);
        assertEquals("Taxi", taxi.getStringExtra("PedidoTipoAccion"));
        assertEquals(punto(LAT, LNG), taxi.getStringExtra("PedidoDireccion"));
        assertEquals("1", taxi.getStringExtra("SectorId"));
        assertEquals("0.00", taxi.getStringExtra("TarifaFija"));
        assertEquals("1", prefs().getString("RegionId", ""));

        MainSesionActivity b = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
        mapa(b);
        waitFor(() -> b.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        b.findViewById(R.id.BtnMainSesionPedirCompra).performClick();
        waitForStart(b, PedirCompraActivity.class);
        assertEquals("Compra", next(b).getStringExtra("PedidoTipoAccion"));
        assertEquals("0.00", next(b).getStringExtra("PedidoDestinoCoordenadaX"));
    }

    @Test
    public void job5_destinosFrecuentes() {
        String id = session("frecuentes" + System.nanoTime() + "@prueba.pe");
        pedidoAnterior(id, "Av. Larco 1150, Miraflores", "-12.13", "-77.03");
        pedidoAnterior(id, "Jr. Ucayali 200, Cercado", "-12.046", "-77.031");
        MainSesionActivity a = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
        mapa(a);
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        a.findViewById(R.id.fab_frecuentes).performClick();
        waitForStart(a, FrecuentesActivity.class);
        FrecuentesActivity f = open(FrecuentesActivity.class, next(a));
        ListView lista = f.findViewById(R.id.LstFrecuentes);
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 2);
        assertEquals("Tienes (2) destinos frecuentes", texto(f, R.id.CmpFrecuentesTotal));

        ((EditText) f.findViewById(R.id.CmpFrecuentesFiltro)).setText("larco");
        f.findViewById(R.id.BtnFiltrar).performClick();
        waitFor(() -> lista.getAdapter().getCount() == 1 && lista.getChildCount() == 1);
        lista.getChildAt(0).findViewById(R.id.BtnFrecuentesEscoger).performClick();
        PedirTaxiActivity t = open(PedirTaxiActivity.class, next(f));
        assertEquals("Av. Larco 1150, Miraflores", texto(t, R.id.CmpPedirTaxiDireccion));

        lista.getChildAt(0).findViewById(R.id.BtnFrecuentesEliminar).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> lista.getAdapter().getCount() == 0);
        assertEquals("Tienes (0) destinos frecuentes", texto(f, R.id.CmpFrecuentesTotal));
    }

    /** An earlier order of the client, which leaves its destination as a frequent one. */
    private static void pedidoAnterior(String clienteId, String destino, String x, String y) {
        try {
            String body = "Accion=RegistrarPedido&ClienteId=" + clienteId + "&PedidoDireccion=Origen&PedidoCoordenadaX=-12.0464&PedidoCoordenadaY=-77.0428"
                    + "&PedidoDestino=" + URLEncoder.encode(destino, "UTF-8") + "&PedidoDestinoCoordenadaX=" + x + "&PedidoDestinoCoordenadaY=" + y;
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/webservice/JnPedido.php").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("P001"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void job6_registrarReclamo() {
        MainSesionActivity a = mapaSesion();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_registrar_reclamo, 0);
        RegistrarReclamoActivity r = open(RegistrarReclamoActivity.class, next(a));
        ((EditText) r.findViewById(R.id.CmpRegistrarReclamoDescripcion)).setText("El conductor no llego");
        r.findViewById(R.id.BtnRegistrarReclamoGuardar).performClick();
        waitForStart(r, MainSesionActivity.class);
        assertEquals("¡Se ha registrado su reclamo correctamente!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job7_tipoDeServicioYEmpresa() throws Exception {
        MainSesionActivity a = mapaSesion();
        mapa(a);
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        a.findViewById(R.id.fab).performClick();
        EscogerTipoServicioActivity t = open(EscogerTipoServicioActivity.class, next(a));
        waitFor(() -> prefs().getString("RegionId", "").equals("1"));
        t.findViewById(R.id.ImgEscogerTipoServicio3).performClick();
        assertEquals("¡My Delivery aun no se encuentra disponible!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, next(t));
        t.findViewById(R.id.ImgEscogerTipoServicio2).performClick();
        assertEquals("MotoTaxi", prefs().getString("TipoServicioEscogido", ""));
        EscogerTipoServicioEmpresaActivity e = open(EscogerTipoServicioEmpresaActivity.class, next(t));
        RecyclerView empresas = e.findViewById(R.id.LstEmpresas2);
        waitFor(() -> empresas.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, empresas.getAdapter().getItemCount());
        empresas.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ImgEmpresasFoto).performClick();
        assertEquals("2", prefs().getString("EmpresaIdEscogido", ""));
        waitForStart(e, MainSesionActivity.class);
    }

    @Test
    public void job8_retomarPedidoAbierto() {
        session("retomar" + System.nanoTime() + "@prueba.pe");
        for (Class<? extends Activity> espera : List.of(EsperarTaxiActivity.class, EsperandoTaxiActivity.class, EsperarCompraActivity.class)) {
            prefs().edit().putString("Formulario", espera.getSimpleName()).putString("PedidoId", "77").putString("PedidoDireccion", "Jr. Lampa 500").commit();
            MainSesionActivity a = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
            assertEquals(espera.getName(), next(a).getComponent().getClassName());
            assertEquals("77", next(a).getStringExtra("PedidoId"));
            assertEquals("Jr. Lampa 500", next(a).getStringExtra("PedidoDireccion"));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void job9_menuLateral() {
        MainSesionActivity a = mapaSesion();
        mapa(a);
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        Menu menu = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.nav_actualizar_cuenta, R.id.nav_actualizar_contrasena, R.id.nav_historial, R.id.nav_mis_preferencias, R.id.nav_favoritos};
        Class<?>[] pantallas = {ModificarCuentaActivity.class, ModificarContrasenaActivity.class, HistorialActivity.class,
                MisPreferenciasActivity.class, FavoritosActivity.class};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            waitFor(() -> next(a) != null);
            assertEquals(pantallas[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        menu.performIdentifierAction(R.id.nav_compartir, 0);
        Intent compartir = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, compartir.getAction());
        assertEquals(a.getString(R.string.app_compartir_sub), ((Intent) compartir.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.nav_acerca_de, 0);
        assertEquals(a.getString(R.string.app_version), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        menu.performIdentifierAction(R.id.nav_salir_cuenta, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(false, prefs().getBoolean("SesionIniciada", true));
        assertEquals("", prefs().getString("ClienteId", "?"));
    }

    /** Picks an option of the map's "Escoja un opcion" chooser. */
    private void elegir(int opcion) {
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, opcion, opcion);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
