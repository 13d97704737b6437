/*
 * Robolectric tests press the buttons and list rows of the wallet, catalogue, prize and fare
 * screens, then check what each screen shows, the message or toast it raises and the shared
 * preferences it writes. Every test that needs a client first calls session with an address built
 * from System.nanoTime(), so each test works on a client of its own; the wallet tests expect such
 * a client to start at 200.00 points. Fields that are filled in later are read only after waitFor
 * sees the expected text, while checks made with no wait expect the screen to answer at once.
 */
package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Wallet, catalogue, prize request, my prize requests and fare quote jobs. */
public class WalletJobsTest extends AppTest {

    /**
     * Casts the view found under v to TextView, so the id must name a TextView or a subclass such
     * as EditText; an id that is not found fails with a NullPointerException.
     */
    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The nanosecond counter makes the address differ from call to call, so tests do not share a
     * client; a second call inside one test would give a second client.
     */
    private static String email() {
        return "monedero" + System.nanoTime() + "@prueba.pe";
    }

    private MonederoActivity monedero(String saldo) {
        MonederoActivity m = open(MonederoActivity.class, new Intent(app, MonederoActivity.class));
        // Waits for the exact text the screen shows, for example "200.00"; preferences keep the
        // balance in another form ("100.0"), so callers must pass the displayed one.
        waitFor(() -> saldo.equals(texto(m, R.id.CmpMonedasAcumuladas)));
        return m;
    }

    /**
     * Passes the extras the request screen reads, with stock fixed at "1" and an empty description
     * and photo, and presses Solicitar at once, leaving the caller to check the message. Points
     * "500.00" against a balance of "200.0" give the not-enough message after a wait, while a
     * balance of "0.0" is expected to answer with no wait.
     */
    private SolicitarPremioActivity solicitar(String premioId, String nombre, String puntos, String monedas) {
        SolicitarPremioActivity s = open(SolicitarPremioActivity.class, new Intent(app, SolicitarPremioActivity.class)
                .putExtra("PremioId", premioId).putExtra("PremioNombre", nombre).putExtra("PremioDescripcion", "")
                .putExtra("PremioPuntos", puntos).putExtra("PremioStock", "1").putExtra("PremioFoto", "")
                .putExtra("ClienteMonedasAcumuladasActual", monedas));
        s.findViewById(R.id.BtnSolicitarPremioSolicitar).performClick();
        return s;
    }

    /**
     * The origin is typed into the field with id CmpProveedoresNombre and the destination into
     * CmpTarifarioDestino; the quote test later reads the matched origin name back from the first
     * field.
     */
    private TarifarioActivity tarifario(String regionId, String origen, String destino) {
        TarifarioActivity t = open(TarifarioActivity.class, new Intent(app, TarifarioActivity.class)
                .putExtra("RegionId", regionId).putExtra("RegionNombre", "Lima"));
        ((EditText) t.findViewById(R.id.CmpProveedoresNombre)).setText(origen);
        ((EditText) t.findViewById(R.id.CmpTarifarioDestino)).setText(destino);
        // The helper returns right after the click, so a fare or message that arrives later must
        // be awaited by the caller.
        t.findViewById(R.id.BtnCrearCuentaConfirmarcGuardar).performClick();
        return t;
    }

    @Test
    public void monederoCanjeaCuponYLoUsaCompartirYBorra() {
        session(email());
        MonederoActivity m = monedero("200.00");
        m.findViewById(R.id.BtnMonederoCanjear).performClick();
        // The code field stays empty until the redeem answer arrives, and every code begins with
        // "DSCT".
        waitFor(() -> texto(m, R.id.CmpCodigoActivacion).startsWith("DSCT"));
        String codigo = texto(m, R.id.CmpCodigoActivacion);
        // The balance goes from 200.00 to "100.0", so one coupon costs 100 points.
        assertEquals("100.0", prefs().getString("ClienteMonedasAcumuladasActual", ""));
        assertEquals(View.VISIBLE, m.findViewById(R.id.CapMonederoTicketDescuento).getVisibility());

        // Utilizar toggles: the first press marks the coupon for the next ride by copying its
        // code, a press on a second wallet screen unmarks it, and a third press marks it again.
        m.findViewById(R.id.BtnMonederoUtilizar).performClick();
        assertEquals("Se usara este Cupon de Descuento para su siguiente servicio.", ShadowToast.getTextOfLatestToast());
        assertEquals(codigo, prefs().getString("TicketDescuentoCodigoActivacionUtilizar", ""));
        MonederoActivity otra = open(MonederoActivity.class, new Intent(app, MonederoActivity.class));
        assertEquals(View.VISIBLE, otra.findViewById(R.id.CapMonederoTicketDescuento).getVisibility());
        otra.findViewById(R.id.BtnMonederoUtilizar).performClick();
        assertEquals("El Cupon de Descuento estara libre para utilizar.", ShadowToast.getTextOfLatestToast());
        otra.findViewById(R.id.BtnMonederoUtilizar).performClick();
        assertEquals(codigo, prefs().getString("TicketDescuentoCodigoActivacionUtilizar", ""));
        // Marking also copies the coupon's id and amount into the ...Utilizar keys. The "x"
        // default on each source key makes the check fail if the coupon was never stored, and
        // comparing the two keys keeps the test free of the actual id and amount.
        assertEquals(prefs().getString("TicketDescuentoId", "x"), prefs().getString("TicketDescuentoIdUtilizar", ""));
        assertEquals(prefs().getString("TicketDescuentoMonto", "x"), prefs().getString("TicketDescuentoMontoUtilizar", ""));

        m.findViewById(R.id.BtnMonederoCompartir).performClick();
        // Sharing goes through a chooser, which wraps the send intent in EXTRA_INTENT; the text of
        // that send intent ends with the code.
        Intent envio = shadowOf(m).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).endsWith("Codigo: " + codigo));

        m.findViewById(R.id.BtnMonederoBorrar).performClick();
        // The "x" defaults prove that Borrar writes "" to both keys instead of leaving them unset.
        assertEquals("", prefs().getString("TicketDescuentoCodigoActivacion", "x"));
        assertEquals("", prefs().getString("TicketDescuentoCodigoActivacionUtilizar", "x"));
        assertEquals("", texto(m, R.id.CmpCodigoActivacion));
        // After the delete, redeeming with the 100 points left is accepted again, where a coupon
        // still held would be refused.
        m.findViewById(R.id.BtnMonederoCanjear).performClick();
        waitFor(() -> texto(m, R.id.CmpCodigoActivacion).startsWith("DSCT"));
    }

    @Test
    public void monederoSaldoCuponVigentePuntosInsuficientesYClienteDesconocido() {
        // With no session the wallet reports an unknown client and shows "0" points.
        MonederoActivity sinSesion = open(MonederoActivity.class, new Intent(app, MonederoActivity.class));
        waitFor(() -> "No se ha podido identificar al cliente. Proceso Cancelado".equals(mensaje()));
        assertEquals("0", texto(sinSesion, R.id.CmpMonedasAcumuladas));
        sinSesion.findViewById(R.id.BtnMonederoUtilizar).performClick();
        assertEquals("No se encontro Cupon de Descuento.", mensaje());

        String id = session(email());
        MonederoActivity m = monedero("200.00");
        m.findViewById(R.id.BtnMonederoCanjear).performClick();
        waitFor(() -> !texto(m, R.id.CmpCodigoActivacion).isEmpty());
        // A second redeem while a coupon is held is refused at once; a fresh screen still shows
        // 100.00, so the refusal spent nothing.
        m.findViewById(R.id.BtnMonederoCanjear).performClick();
        assertEquals("Tiene un cupon de descuento vigente.", mensaje());
        MonederoActivity otra = monedero("100.00");
        assertEquals("5.00", texto(otra, R.id.CmpTotalAhorrado));

        // The coupon is deleted first so that the next refusal comes from the points check and not
        // from the coupon still held; -50 takes the 100 left down to 50.00, below the 100 a coupon
        // costs.
        m.findViewById(R.id.BtnMonederoBorrar).performClick();
        operador("AgregarMonedas", "ClienteId", id, "Monedas", "-50");
        MonederoActivity pobre = monedero("50.00");
        pobre.findViewById(R.id.BtnMonederoCanjear).performClick();
        waitFor(() -> "No tienes los suficientes puntos para canjear el cupon de descuento.".equals(mensaje()));
    }

    @Test
    public void catalogoDiceLosPuntosQueFaltanOQueSePuedeCanjear() {
        session(email());
        CatalogoActivity c = open(CatalogoActivity.class, new Intent(app, CatalogoActivity.class));
        waitFor(() -> "Tenemos (3) premios para ti".equals(texto(c, R.id.CmpCatalogoTotal)));
        ListView lista = c.findViewById(R.id.LstCatalogo);
        // With 200 points row 0 is affordable, while row 2 is 300.00 short, so it costs 200 + 300
        // = 500 points.
        shadowOf(lista).performItemClick(0);
        assertTrue(mensaje().endsWith("¡Ya puedes canjear este premio!"));
        shadowOf(lista).performItemClick(2);
        assertTrue(mensaje().endsWith("Aun te faltan 300.00 puntos"));
    }

    @Test
    public void escogerYSolicitarPremioVuelveAlMonederoConElNuevoSaldo() {
        session(email());
        MonederoActivity m = monedero("200.00");
        m.findViewById(R.id.BtnMonederoCanjearPremio).performClick();
        EscogerPremioActivity e = open(EscogerPremioActivity.class, siguiente(m, EscogerPremioActivity.class));
        waitFor(() -> "Tenemos (3) premios para ti".equals(texto(e, R.id.CmpCatalogoTotal)));
        ((EditText) e.findViewById(R.id.CmpFiltro)).setText("taza");
        // The filter "taza" narrows three prizes to the one named "Taza", so the match ignores
        // case.
        e.findViewById(R.id.BtnBuscar).performClick();
        waitFor(() -> "Tenemos (1) premios para ti".equals(texto(e, R.id.CmpCatalogoTotal)));
        shadowOf((ListView) e.findViewById(R.id.LstCatalogo)).performItemClick(0);
        // Picking a prize raises a dialog, and accepting it is what leads to the request screen.
        aceptar();

        SolicitarPremioActivity s = open(SolicitarPremioActivity.class, siguiente(e, SolicitarPremioActivity.class));
        assertEquals("Taza", texto(s, R.id.CmpSolicitarPremioNombre));
        s.findViewById(R.id.BtnSolicitarPremioSolicitar).performClick();
        waitFor(() -> "¡Se ha solicitado correctamente su premio!".equals(mensaje()));
        MonederoActivity despues = open(MonederoActivity.class, siguiente(s, MonederoActivity.class));
        // The flow returns to the wallet, where 200.00 becomes 150.00, so this prize costs 50
        // points.
        waitFor(() -> "150.00".equals(texto(despues, R.id.CmpMonedasAcumuladas)));
    }

    @Test
    public void solicitarPremioSinPuntosSuficientesOSinPuntos() {
        session(email());
        solicitar("3", "Mochila", "500.00", "200.0");
        waitFor(() -> "No tienes suficientes puntos para canjear este premio.".equals(mensaje()));
        solicitar("1", "Taza", "50.00", "0.0");
        assertEquals("No tienes puntos para canjear", mensaje());
    }

    @Test
    public void misSolicitudesListaLasRecienPedidasOAvisaQueNoHay() {
        session(email());
        ClientePremioListadoActivity vacia = open(ClientePremioListadoActivity.class, new Intent(app, ClientePremioListadoActivity.class));
        // A new client has no requests, and the list screen reports that in a toast.
        waitFor(() -> "No tienes solicitudes de premios.".equals(ShadowToast.getTextOfLatestToast()));

        solicitar("1", "Taza", "50.00", "200.0");
        waitFor(() -> "¡Se ha solicitado correctamente su premio!".equals(mensaje()));
        ClientePremioListadoActivity l = open(ClientePremioListadoActivity.class, new Intent(app, ClientePremioListadoActivity.class));
        waitFor(() -> "Actualmente tienes (1) solicitudes".equals(texto(l, R.id.CmpClientePremioTotal)));
        ListView lista = l.findViewById(R.id.LstClientePremio);
        // Asks the adapter for row 0 with no view to reuse, so the row is built here and the check
        // does not depend on the ListView having laid out its children.
        View fila = lista.getAdapter().getView(0, null, lista);
        assertEquals("Taza", texto(fila, R.id.RowClientePremioNombre));
        // The request date appears as day/month/year and must equal the test machine's current
        // date.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), texto(fila, R.id.RowClientePremioFecha));
        assertEquals("Pendiente", texto(fila, R.id.RowClientePremioEstado));
    }

    @Test
    public void tarifarioMuestraLaTarifaDeOrigenYDestino() {
        session(email());
        TarifarioActivity t = tarifario("1", "cercado", "Miraflores");
        // The lower-case "cercado" matches: the screen writes the full name "Cercado de Lima" back
        // into the origin field and shows the fare S/ 16.86.
        waitFor(() -> "S/ 16.86".equals(texto(t, R.id.CmpTarifarioMonto)));
        assertEquals("Cercado de Lima", texto(t, R.id.CmpProveedoresNombre));
    }

    @Test
    public void tarifarioAvisaCampoVacioTarifaDesconocidaYRegionDesconocida() {
        session(email());
        tarifario("1", "Cercado", "");
        // An empty destination or an empty origin is refused at once, each with its own message.
        assertEquals("No ha ingresado el destino", mensaje());
        tarifario("1", "", "Miraflores");
        assertEquals("No ha ingresado el origen", mensaje());
        // An origin that has no fare in region 1 gets the not-found message once the lookup
        // answers.
        tarifario("1", "Cusco", "Miraflores");
        waitFor(() -> "No se ha encontrado tarifa para sus busqueda".equals(mensaje()));
        // Region "9" is unknown, and accepting its dialog sends the user to MainActivity.
        TarifarioActivity t = tarifario("9", "Cercado", "Miraflores");
        waitFor(() -> "¡No se ha podido identificar la region donde se encuentra!".equals(mensaje()));
        aceptar();
        siguiente(t, MainActivity.class);
    }

    @Test
    public void tarifarioMenuLateralYPosicion() {
        session(email());
        TarifarioActivity t = open(TarifarioActivity.class, new Intent(app, TarifarioActivity.class).putExtra("RegionId", "1"));
        // Before any fix arrives, the X coordinate holds LAT as a string.
        assertEquals(String.valueOf(LAT), t.PedidoCoordenadaX);
        fix(-12.1211, -77.0297);
        // The main looper is idled so that the queued location update runs before the coordinates
        // are read; X takes the latitude and Y the longitude.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-12.1211", t.PedidoCoordenadaX);
        assertEquals("-77.0297", t.PedidoCoordenadaY);

        ((NavigationView) t.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_historial, 0);
        // The Historial item of the side menu starts HistorialActivity and finishes this screen.
        siguiente(t, HistorialActivity.class);
        assertTrue(t.isFinishing());
    }
}
