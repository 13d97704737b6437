/*
 * Robolectric tests that drive the logged-in map screen (MainSesionActivity) and each screen it
 * starts: origin and destination search, clearing both, ordering a taxi or a purchase, frequent
 * destinations, complaints, service type and company, resuming an open order, the side menu and
 * positions outside a region or sector. The nested Geocodificador shadow stands in for Geocoder.
 * Reverse lookups return a label built by punto, so a test can compute the expected origin text
 * from coordinates. Name lookups are matched against LUGARES. LUGARES and sinRespuesta are static
 * and shared by all tests, so lugares() resets them before each one. Most tests move between
 * screens by taking the intent the previous screen started (tomar) and opening it.
 */
package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Map session jobs; the test plays the device's geocoder. */
@Config(shadows = MapSessionJobsTest.Geocodificador.class)
public class MapSessionJobsTest extends AppTest {

    /** The device's geocoder: a point is named after its coordinates, a name is looked up among LUGARES. */
    @Implements(Geocoder.class)
    public static class Geocodificador {
        /**
         * Places that name lookups can find; refilled with the same two addresses before every
         * test.
         */
        static final List<Address> LUGARES = new ArrayList<>();
        /**
         * When true, reverse lookups return an empty list. The map screen then gets no address for
         * a new center.
         */
        static boolean sinRespuesta;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> r = new ArrayList<>();
            // At most one result regardless of max; for example (-12.05, -77.04) yields "Punto
            // -12.0500,-77.0400", and nothing at all while sinRespuesta is set.
            if (!sinRespuesta) r.add(lugar(punto(lat, lng), lat, lng));
            return r;
        }

        @Implementation
        protected List<Address> getFromLocationName(String nombre, int max) {
            List<Address> r = new ArrayList<>();
            for (Address a : LUGARES) {
                // Case-insensitive substring match on the first address line, so "arequipa" finds
                // "Av. Arequipa 2450, San Isidro"; the size check stops adding once max results
                // are collected.
                if (a.getAddressLine(0).toLowerCase().contains(nombre.toLowerCase()) && r.size() < max) r.add(a);
            }
            return r;
        }
    }

    static String punto(double lat, double lng) {
        // Locale.US keeps a dot as the decimal separator whatever the default locale, and %.4f
        // pads, so -12.05 becomes "-12.0500"; assertions compare screen text against this exact
        // format.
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
        // Clears a sinRespuesta left true by an earlier test; otherwise reverse lookups in later
        // tests would stay empty.
        Geocodificador.sinRespuesta = false;
        Geocodificador.LUGARES.clear();
        Geocodificador.LUGARES.add(lugar("Av. Arequipa 2450, San Isidro", -12.0950, -77.0360));
        Geocodificador.LUGARES.add(lugar("Av. Larco 1150, Miraflores", -12.1300, -77.0300));
    }

    private MainSesionActivity mapaSesion() {
        // The nanoTime suffix gives each call a distinct email, so every test gets its own
        // account.
        session("mapa" + System.nanoTime() + "@prueba.pe");
        return open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
    }

    /** The screen's window is shown and has the focus, as on the device (the suggestions list needs both). */
    private static void activa(Activity s) {
        // Focus is delivered first, then app visibility. Idling the main looper runs the callbacks
        // both of them queue.
        Shadow.<ShadowViewRootImpl>extract(s.getWindow().getDecorView().getViewRootImpl()).callWindowFocusChanged(true);
        s.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the next screen the app started off the queue (AppTest.next only peeks). */
    private static Intent tomar(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start yields the following intent or null.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void mapaConUnidadesYCentroGeocodificado() {
        // Centered on LAT/LNG, the origin field shows the geocoded label and the unit counter
        // reports two nearby units, one titled "Unidad 101".
        MainSesionActivity a = mapaSesion();
        GoogleMap m = mapa(a);
        waitFor(() -> texto(a, R.id.CmpMainSesionOrigen).equals(punto(LAT, LNG)));
        waitFor(() -> texto(a, R.id.CmpMainSesionTotalUnidades).equals("(2) Unidades Cercanas"));
        assertTrue(m.getMarkers().stream().anyMatch(k -> "Unidad 101".equals(k.getTitle())));

        // A camera move re-geocodes the new center; the origin text follows, and
        // PedidoCoordenadaX/Y store the coordinates as plain numbers ("-12.05", not "-12.0500").
        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-12.05, -77.04), 18));
        waitFor(() -> texto(a, R.id.CmpMainSesionOrigen).equals(punto(-12.05, -77.04)));
        assertEquals("-12.05", a.PedidoCoordenadaX);
        assertEquals("-77.04", a.PedidoCoordenadaY);

        // Tapping the destination field opens the "Escoja un opcion" chooser; option 0 makes later
        // camera moves fill the destination, so the origin keeps the -12.05 label.
        a.findViewById(R.id.CmpMainSesionDestino).performClick();
        elegir(0);
        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-12.06, -77.03), 18));
        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-12.07, -77.03), 18));
        // Only the last of the two moves is awaited; the destination ends at the -12.07 label.
        waitFor(() -> texto(a, R.id.CmpMainSesionDestino).equals(punto(-12.07, -77.03)));
        assertEquals(punto(-12.05, -77.04), texto(a, R.id.CmpMainSesionOrigen));
    }

    @Test
    public void buscarOrigenYDestino() {
        MainSesionActivity a = mapaSesion();
        a.findViewById(R.id.BtnMainSesionOrigenBuscar).performClick();
        // The search button starts EscogerOrigenActivity; tomar takes that intent off the queue so
        // it can be opened here.
        EscogerOrigenActivity o = open(EscogerOrigenActivity.class, tomar(a));
        escoger(o, "arequipa");
        // The chosen suggestion sends the user back to a fresh map screen, whose intent is taken
        // on the next line.
        waitForStart(o, MainSesionActivity.class);
        MainSesionActivity b = open(MainSesionActivity.class, tomar(o));
        assertEquals("Av. Arequipa 2450, San Isidro", texto(b, R.id.CmpMainSesionOrigen));
        // The stored coordinate is the LUGARES latitude -12.0950 written as "-12.095".
        assertEquals("-12.095", b.PedidoCoordenadaX);

        b.findViewById(R.id.BtnMainSesionDestinoBuscar).performClick();
        EscogerDestinoActivity d = open(EscogerDestinoActivity.class, tomar(b));
        escoger(d, "larco");
        waitForStart(d, MainSesionActivity.class);
        MainSesionActivity c = open(MainSesionActivity.class, tomar(d));
        mapa(c);
        // The destination search returns a map screen that still carries the origin picked
        // earlier.
        assertEquals("Av. Larco 1150, Miraflores", texto(c, R.id.CmpMainSesionDestino));
        assertEquals("-12.13", c.PedidoDestinoCoordenadaX);
        assertEquals("Av. Arequipa 2450, San Isidro", texto(c, R.id.CmpMainSesionOrigen));
    }

    /** Types into the search field, waits out the typing pause and taps the first suggestion. */
    private void escoger(Activity s, String escrito) {
        activa(s);
        // Both search screens expose their field under the same id, so escoger serves
        // EscogerOrigenActivity and EscogerDestinoActivity alike.
        DelayAutoCompleteTextView t = s.findViewById(R.id.geo_autocomplete_origen);
        t.requestFocus();
        t.setText(escrito);
        // One second of simulated time is past the typing pause;
        // busquedaEsperaLaPausaYElMinimoDeLetras shows suggestions appearing between 500 and 800
        // ms after the last keystroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(t::isPopupShowing);
        // Position 0 is the first suggestion; each search text used here matches exactly one place
        // in LUGARES.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
    }

    @Test
    public void limpiarOrigenYDestino() {
        session("limpiar" + System.nanoTime() + "@prueba.pe");
        // Origin, destination and PedidoTipoActividad "Origen" are stored before the screen opens,
        // so it starts with both fields filled.
        prefs().edit().putString("PedidoDireccion", "Jr. Lampa 500").putString("PedidoCoordenadaX", "-12.05").putString("PedidoCoordenadaY", "-77.03")
                .putString("PedidoDestino", "Av. Larco 1150").putString("PedidoDestinoCoordenadaX", "-12.13").putString("PedidoDestinoCoordenadaY", "-77.03")
                .putString("PedidoTipoActividad", "Origen").putString("ActividadBuscador", "1").commit();
        MainSesionActivity a = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
        mapa(a);
        // Clearing the origin empties its text, resets its coordinate to "0.00", switches the
        // active field to Destino and leaves the destination untouched.
        a.findViewById(R.id.imageView31).performClick();
        assertEquals("", texto(a, R.id.CmpMainSesionOrigen));
        assertEquals("0.00", a.PedidoCoordenadaX);
        assertEquals("Destino", a.PedidoTipoActividad);
        assertEquals("Av. Larco 1150", texto(a, R.id.CmpMainSesionDestino));

        // Clearing the destination does the mirror: empty text, "0.00", and the active field back
        // to Origen.
        a.findViewById(R.id.imageView33).performClick();
        assertEquals("", texto(a, R.id.CmpMainSesionDestino));
        assertEquals("0.00", a.PedidoDestinoCoordenadaX);
        assertEquals("Origen", a.PedidoTipoActividad);
    }

    @Test
    public void pedirUnidadTaxiYCompra() {
        MainSesionActivity a = mapaSesion();
        mapa(a);
        // Pressing before the first geocode lands would send an empty origin, so the test waits
        // for PedidoCoordenadaX to hold LAT.
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        a.findViewById(R.id.BtnMainSesionPedirTaxi).performClick();
        waitForStart(a, PedirTaxiActivity.class);
        // With no destination chosen the screen warns by toast but still starts PedirTaxiActivity,
        // with a fixed fare of "0.00".
        assertEquals("Si no escoges destino no podras proponer una tarifa", ShadowToast.getTextOfLatestToast());
        Intent taxi = tomar(a);
        assertEquals("Taxi", taxi.getStringExtra("PedidoTipoAccion"));
        assertEquals(punto(LAT, LNG), taxi.getStringExtra("PedidoDireccion"));
        assertEquals("1", taxi.getStringExtra("SectorId"));
        assertEquals("0.00", taxi.getStringExtra("TarifaFija"));
        // The taxi request stores region "1" in preferences.
        assertEquals("1", prefs().getString("RegionId", ""));

        // A fresh map screen is used for the purchase button, since the taxi press moved the first
        // screen on.
        MainSesionActivity b = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
        mapa(b);
        waitFor(() -> b.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        b.findViewById(R.id.BtnMainSesionPedirCompra).performClick();
        waitForStart(b, PedirCompraActivity.class);
        Intent compra = tomar(b);
        assertEquals("Compra", compra.getStringExtra("PedidoTipoAccion"));
        // A purchase carries no destination, so its destination coordinate stays "0.00".
        assertEquals("0.00", compra.getStringExtra("PedidoDestinoCoordenadaX"));
    }

    @Test
    public void destinosFrecuentes() {
        String id = session("frecuentes" + System.nanoTime() + "@prueba.pe");
        // Two earlier orders give this client two frequent destinations.
        pedidoAnterior(id, "Av. Larco 1150, Miraflores", "-12.13", "-77.03");
        pedidoAnterior(id, "Jr. Ucayali 200, Cercado", "-12.046", "-77.031");
        MainSesionActivity a = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
        mapa(a);
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        a.findViewById(R.id.fab_frecuentes).performClick();
        waitForStart(a, FrecuentesActivity.class);
        FrecuentesActivity f = open(FrecuentesActivity.class, tomar(a));
        ListView lista = f.findViewById(R.id.LstFrecuentes);
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 2);
        assertEquals("Tienes (2) destinos frecuentes", texto(f, R.id.CmpFrecuentesTotal));

        ((EditText) f.findViewById(R.id.CmpFrecuentesFiltro)).setText("larco");
        f.findViewById(R.id.BtnFiltrar).performClick();
        // The row count is awaited as well because getChildAt(0) needs the filtered row laid out,
        // not just the adapter updated.
        waitFor(() -> lista.getAdapter().getCount() == 1 && lista.getChildCount() == 1);
        lista.getChildAt(0).findViewById(R.id.BtnFrecuentesEscoger).performClick();
        // Choosing a frequent destination opens the taxi order screen with that address filled in.
        PedirTaxiActivity t = open(PedirTaxiActivity.class, tomar(f));
        assertEquals("Av. Larco 1150, Miraflores", texto(t, R.id.CmpPedirTaxiDireccion));

        // Deleting asks for confirmation; after aceptar the list and the counter drop to zero.
        lista.getChildAt(0).findViewById(R.id.BtnFrecuentesEliminar).performClick();
        aceptar();
        waitFor(() -> lista.getAdapter().getCount() == 0);
        assertEquals("Tienes (0) destinos frecuentes", texto(f, R.id.CmpFrecuentesTotal));
    }

    /** An earlier order of the client, which leaves its destination as a frequent one. */
    private static void pedidoAnterior(String clienteId, String destino, String x, String y) {
        // Registers an order through the web service with a fixed origin. The assertion on "P001"
        // in the response makes a failed registration stop the test at setup.
        assertEquals("P001", field(post("/webservice/JnPedido.php", "RegistrarPedido", "ClienteId", clienteId, "PedidoDireccion", "Jr. Lampa 500",
                "PedidoCoordenadaX", "-12.0464", "PedidoCoordenadaY", "-77.0428", "PedidoDestino", destino,
                "PedidoDestinoCoordenadaX", x, "PedidoDestinoCoordenadaY", y), "Respuesta"));
    }

    @Test
    public void registrarReclamo() {
        MainSesionActivity a = mapaSesion();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_registrar_reclamo, 0);
        RegistrarReclamoActivity r = open(RegistrarReclamoActivity.class, tomar(a));
        ((EditText) r.findViewById(R.id.CmpRegistrarReclamoDescripcion)).setText("El conductor no llego");
        r.findViewById(R.id.BtnRegistrarReclamoGuardar).performClick();
        waitForStart(r, MainSesionActivity.class);
        // Saving a complaint returns to the map screen and confirms with a toast.
        assertEquals("¡Se ha registrado su reclamo correctamente!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipoDeServicioYEmpresa() throws Exception {
        MainSesionActivity a = mapaSesion();
        mapa(a);
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        a.findViewById(R.id.fab).performClick();
        EscogerTipoServicioActivity t = open(EscogerTipoServicioActivity.class, tomar(a));
        // The test taps a service only after region "1" is in preferences.
        waitFor(() -> prefs().getString("RegionId", "").equals("1"));
        t.findViewById(R.id.ImgEscogerTipoServicio3).performClick();
        // Service 3 only shows a message; next(t) being null proves no screen was started.
        assertEquals("¡My Delivery aun no se encuentra disponible!", mensaje());
        assertEquals(null, next(t));
        t.findViewById(R.id.ImgEscogerTipoServicio2).performClick();
        // Service 2 records "MotoTaxi" and opens the company list for it.
        assertEquals("MotoTaxi", prefs().getString("TipoServicioEscogido", ""));
        EscogerTipoServicioEmpresaActivity e = open(EscogerTipoServicioEmpresaActivity.class, tomar(t));
        RecyclerView empresas = e.findViewById(R.id.LstEmpresas2);
        // Waits for row 0 to be bound, since its view is clicked below.
        waitFor(() -> empresas.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, empresas.getAdapter().getItemCount());
        empresas.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ImgEmpresasFoto).performClick();
        // Tapping the company photo stores company id "2" and returns to the map.
        assertEquals("2", prefs().getString("EmpresaIdEscogido", ""));
        waitForStart(e, MainSesionActivity.class);
    }

    @Test
    public void retomarPedidoAbierto() {
        session("retomar" + System.nanoTime() + "@prueba.pe");
        // For each waiting screen, Formulario holds its simple class name and the map screen must
        // forward straight to it with the stored PedidoId and address, then finish.
        for (Class<? extends Activity> espera : List.of(EsperarTaxiActivity.class, EsperandoTaxiActivity.class, EsperarCompraActivity.class)) {
            // Preferences are rewritten on every pass so each iteration tests only its own screen
            // name.
            prefs().edit().putString("Formulario", espera.getSimpleName()).putString("PedidoId", "77").putString("PedidoDireccion", "Jr. Lampa 500").commit();
            MainSesionActivity a = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
            Intent espera1 = tomar(a);
            assertEquals(espera.getName(), espera1.getComponent().getClassName());
            assertEquals("77", espera1.getStringExtra("PedidoId"));
            assertEquals("Jr. Lampa 500", espera1.getStringExtra("PedidoDireccion"));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void menuLateral() {
        MainSesionActivity a = mapaSesion();
        mapa(a);
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        Menu menu = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        // items and pantallas are parallel arrays: entry i of items must open entry i of
        // pantallas, so both need the same length and order.
        int[] items = {R.id.nav_actualizar_cuenta, R.id.nav_actualizar_contrasena, R.id.nav_historial, R.id.nav_mis_preferencias, R.id.nav_favoritos};
        Class<?>[] pantallas = {ModificarCuentaActivity.class, ModificarContrasenaActivity.class, HistorialActivity.class,
                MisPreferenciasActivity.class, FavoritosActivity.class};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            // tomar on the next line empties the queue, so this wait sees only the screen started
            // by the current item.
            waitFor(() -> next(a) != null);
            assertEquals(pantallas[i].getName(), tomar(a).getComponent().getClassName());
        }
        menu.performIdentifierAction(R.id.nav_compartir, 0);
        Intent compartir = tomar(a);
        // Share is wrapped in a chooser; the text sent is in the inner intent under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, compartir.getAction());
        assertEquals(a.getString(R.string.app_compartir_sub), ((Intent) compartir.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.nav_acerca_de, 0);
        assertEquals(a.getString(R.string.app_version), mensaje());

        menu.performIdentifierAction(R.id.nav_salir_cuenta, 0);
        // Logout needs confirmation; it then opens MainActivity and clears the session flags.
        aceptar();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // The defaults true and "?" make these asserts fail if the keys were left absent instead
        // of reset.
        assertEquals(false, prefs().getBoolean("SesionIniciada", true));
        assertEquals("", prefs().getString("ClienteId", "?"));
    }

    @Test
    public void pedirUnidadYFrecuentesFueraDeRegionOSector() {
        MainSesionActivity a = mapaSesion();
        GoogleMap m = mapa(a);
        waitFor(() -> a.PedidoCoordenadaX.equals(String.valueOf(LAT)));
        // The point (-13.5, -72) lies in no region, so both the taxi button and the frequents
        // button are refused with the region toast.
        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-13.5, -72), 18));
        waitFor(() -> a.PedidoCoordenadaX.equals("-13.5"));
        a.findViewById(R.id.BtnMainSesionPedirTaxi).performClick();
        waitFor(() -> "No se ha podido identificar la region en donde se encuentra.".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting drops the first toast so the next wait cannot pass on it.
        ShadowToast.reset();
        a.findViewById(R.id.fab_frecuentes).performClick();
        waitFor(() -> "No se ha podido identificar la region en donde se encuentra.".equals(ShadowToast.getTextOfLatestToast()));

        // The point (-11.90, -77.05) resolves a region but no sector; its coordinate is stored as
        // "-11.9".
        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-11.90, -77.05), 18));
        waitFor(() -> a.PedidoCoordenadaX.equals("-11.9"));
        a.findViewById(R.id.BtnMainSesionPedirCompra).performClick();
        waitFor(() -> "No se ha podido identificar el sector en donde se encuentra.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused purchase starts nothing and keeps the map screen open.
        assertEquals(null, next(a));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void destinosFrecuentesDelClienteSinRepetirYClienteDesconocido() {
        String otro = session("otro" + System.nanoTime() + "@prueba.pe");
        // The second session is the current one. The first client's order must not show among its
        // frequent destinations.
        String id = session("frecuentes2" + System.nanoTime() + "@prueba.pe");
        pedidoAnterior(otro, "Av. Brasil 100, Breña", "-12.06", "-77.05");
        pedidoAnterior(id, "Av. Larco 1150, Miraflores", "-12.13", "-77.03");
        // Destinations differing only in case count once, and the empty order with 0.00
        // coordinates is left out, so exactly one entry remains.
        pedidoAnterior(id, "av. larco 1150, miraflores", "-12.13", "-77.03");
        pedidoAnterior(id, "", "0.00", "0.00");
        // Region and sector extras let FrecuentesActivity open directly without going through the
        // map screen.
        Intent region = new Intent(app, FrecuentesActivity.class).putExtra("RegionId", "1").putExtra("RegionNombre", "Lima")
                .putExtra("SectorId", "1").putExtra("SectorNombre", "Cercado de Lima");
        FrecuentesActivity f = open(FrecuentesActivity.class, region);
        ListView lista = f.findViewById(R.id.LstFrecuentes);
        waitFor(() -> lista.getAdapter() != null);
        assertEquals(1, lista.getAdapter().getCount());
        assertEquals("Av. Larco 1150, Miraflores", ((FrecuentesResults) lista.getAdapter().getItem(0)).getClienteDestinoFrecuenteDireccion());

        ((EditText) f.findViewById(R.id.CmpFrecuentesFiltro)).setText("brasil");
        f.findViewById(R.id.BtnFiltrar).performClick();
        waitFor(() -> lista.getAdapter().getCount() == 0);
        assertEquals("No se encontraron destinos frecuentes.", ShadowToast.getTextOfLatestToast());

        // Client id "0" is not recognised: the screen reports it and, after confirmation, sends
        // the user to MainActivity.
        prefs().edit().putString("ClienteId", "0").commit();
        FrecuentesActivity g = open(FrecuentesActivity.class, region);
        waitFor(() -> "¡No se ha podido identificar sus datos!".equals(mensaje()));
        aceptar();
        assertEquals(MainActivity.class.getName(), tomar(g).getComponent().getClassName());
    }

    @Test
    public void reclamoSinDescripcionOClienteDesconocido() {
        session("reclamo" + System.nanoTime() + "@prueba.pe");
        RegistrarReclamoActivity r = open(RegistrarReclamoActivity.class, new Intent(app, RegistrarReclamoActivity.class));
        ((EditText) r.findViewById(R.id.CmpRegistrarReclamoDescripcion)).setText("   ");
        r.findViewById(R.id.BtnRegistrarReclamoGuardar).performClick();
        assertEquals("No ha ingresado la descripcion de su reclamo", mensaje());

        // With an unknown client the complaint is refused and no screen is started.
        prefs().edit().putString("ClienteId", "0").commit();
        RegistrarReclamoActivity s = open(RegistrarReclamoActivity.class, new Intent(app, RegistrarReclamoActivity.class));
        ((EditText) s.findViewById(R.id.CmpRegistrarReclamoDescripcion)).setText("Cobro indebido");
        s.findViewById(R.id.BtnRegistrarReclamoGuardar).performClick();
        waitFor(() -> "¡No se ha podido identificar sus datos!".equals(mensaje()));
        assertEquals(null, next(s));
    }

    @Test
    public void busquedaEsperaLaPausaYElMinimoDeLetras() {
        Intent pedido = new Intent(app, EscogerOrigenActivity.class);
        // Every extra the screen reads is given as an empty string.
        for (String k : new String[]{"PedidoDireccion", "PedidoReferencia", "PedidoCoordenadaX", "PedidoCoordenadaY", "PedidoDestino",
                "PedidoDestinoCoordenadaX", "PedidoDestinoCoordenadaY"}) pedido.putExtra(k, "");
        EscogerOrigenActivity o = open(EscogerOrigenActivity.class, pedido);
        activa(o);
        DelayAutoCompleteTextView t = o.findViewById(R.id.geo_autocomplete_origen);
        t.requestFocus();
        // A single letter yields no suggestions even after a full second: it is below the minimum
        // length.
        t.setText("l");
        esperar(1000);
        assertEquals(0, t.getAdapter().getCount());
        // Timing: "larc" is typed 500 ms after "lar" and still has no results 500 ms later, so
        // each keystroke restarts the pause; 300 ms more brings the Larco suggestion.
        t.setText("lar");
        esperar(500);
        t.setText("larc");
        esperar(500);
        assertEquals(0, t.getAdapter().getCount());
        esperar(300);
        waitFor(t::isPopupShowing);
        assertEquals("Av. Larco 1150, Miraflores", ((GeoSearchResult) t.getAdapter().getItem(0)).getAddress());

        // "zzz" matches nothing, so the popup closes; the clear button then empties the field and
        // hides itself.
        t.setText("zzz");
        esperar(1000);
        waitFor(() -> !t.isPopupShowing());
        o.findViewById(R.id.geo_autocomplete_clear_origen).performClick();
        assertEquals("", t.getText().toString());
        assertEquals(android.view.View.GONE, o.findViewById(R.id.geo_autocomplete_clear_origen).getVisibility());
    }

    private static void esperar(int ms) {
        // Advances the main looper's clock by ms and runs every task that falls due, which is how
        // the typing pauses are simulated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void geocodificadorSinRespuestaYNuevaPosicionDelEquipo() {
        MainSesionActivity a = mapaSesion();
        GoogleMap m = mapa(a);
        waitFor(() -> texto(a, R.id.CmpMainSesionOrigen).equals(punto(LAT, LNG)));
        // With no geocoder answer, a camera move still updates the coordinates but the origin text
        // keeps the previous label.
        Geocodificador.sinRespuesta = true;
        m.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-12.05, -77.04), 18));
        waitFor(() -> a.PedidoCoordenadaX.equals("-12.05"));
        // One more idle runs any pending geocode callback before checking that the text did not
        // change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(punto(LAT, LNG), texto(a, R.id.CmpMainSesionOrigen));

        Geocodificador.sinRespuesta = false;
        // A new device position updates ClienteCoordenadaX; fab4 then recenters on it and the
        // origin is geocoded again.
        fix(-12.06, -77.035);
        waitFor(() -> a.ClienteCoordenadaX.equals("-12.06"));
        a.findViewById(R.id.fab4).performClick();
        waitFor(() -> texto(a, R.id.CmpMainSesionOrigen).equals(punto(-12.06, -77.035)));
    }

    /** Picks an option of the map's "Escoja un opcion" chooser. */
    private void elegir(int opcion) {
        // Position and id are both passed as opcion. The idle lets the dialog's click handling run
        // before the test continues.
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, opcion, opcion);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
