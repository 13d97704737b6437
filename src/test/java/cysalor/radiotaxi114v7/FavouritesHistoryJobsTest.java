/*
 * Robolectric tests for the favourites and history screens. Each test makes a verified client
 * through session, seeds favourites or orders with post, opens the screen and waits for its total
 * label or a toast. Rows are reached by populating the ListView through its shadow and clicking
 * views inside a row; options and dates go through the dialogs the screens open. Orders from a
 * favourite and history taps are checked through the started intent, and the history map through
 * the markers on its GoogleMap.
 */
package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Favourites (list, filter, delete, order from one) and history (by date, its map) jobs. */
public class FavouritesHistoryJobsTest extends AppTest {

    private String cliente() {
        // nanoTime keeps each client's email unique, so every test works on its own data.
        return session("favoritos" + System.nanoTime() + "@prueba.pe");
    }

    private static void favorito(String clienteId, String direccion, String x, String y) {
        // Each favourite is saved for region 1 and company 1, the same ids that favoritos puts in
        // the intent.
        post("/webservice/JnClienteDestinoFavorito.php", "RegistrarClienteDestinoFavorito", "ClienteId", clienteId, "RegionId", "1",
                "ClienteDestinoFavoritoDireccion", direccion, "ClienteDestinoFavoritoReferencia", "Puerta azul",
                "ClienteDestinoFavoritoCoordenadaX", x, "ClienteDestinoFavoritoCoordenadaY", y,
                "ClienteDestinoFavoritoTipoAccion", "Taxi", "EmpresaId", "1", "EmpresaNombre", "Radio Taxi 114");
    }

    private static void pedido(String clienteId, String direccion, String destino, String destinoX, String destinoY) {
        // Every order starts at LAT/LNG, and its destination coordinates are passed as text; the
        // last test passes an empty destination with 0.00 and expects a single marker.
        post("/webservice/JnPedido.php", "RegistrarPedido", "ClienteId", clienteId, "PedidoDireccion", direccion,
                "PedidoReferencia", "Puerta azul", "PedidoCoordenadaX", String.valueOf(LAT), "PedidoCoordenadaY", String.valueOf(LNG),
                "PedidoDestino", destino, "PedidoDestinoCoordenadaX", destinoX, "PedidoDestinoCoordenadaY", destinoY, "EmpresaId", "1");
    }

    private FavoritosActivity favoritos() {
        // The extras carry region, sector and chosen-company names and ids; the order test reads
        // SectorId back from the started intent.
        return open(FavoritosActivity.class, new Intent(app, FavoritosActivity.class).putExtra("RegionNombre", "Lima")
                .putExtra("RegionId", "1").putExtra("SectorNombre", "Cercado de Lima").putExtra("SectorId", "1")
                .putExtra("EmpresaIdEscogido", "1").putExtra("EmpresaNombreEscogido", "Radio Taxi 114").putExtra("EmpresaFotoEscogido", ""));
    }

    private static ListView lista(Activity a, int id) {
        ListView l = a.findViewById(id);
        // populateItems lays out the adapter's rows, so getChildAt returns real row views.
        shadowOf(l).populateItems();
        return l;
    }

    /** Taps the row's "choose" button and the option (0 Taxi, 1 Delivery). */
    private static void pedirDesde(FavoritosActivity f, int fila, int opcion) {
        lista(f, R.id.LstFavoritos).getChildAt(fila).findViewById(R.id.BtnFavoritosEscoger).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, opcion, opcion);
    }

    private static void escogerFecha(HistorialActivity h, Calendar dia) {
        h.findViewById(R.id.BtnFecha).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker, and the positive button fires the date-set listener with
        // that day.
        d.updateDate(dia.get(Calendar.YEAR), dia.get(Calendar.MONTH), dia.get(Calendar.DAY_OF_MONTH));
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void favoritosListaFiltraEliminaYPideTaxiODelivery() {
        String id = cliente();
        favorito(id, "Jr. Lampa 545", String.valueOf(LAT), String.valueOf(LNG));
        favorito(id, "Av. Abancay 300", "-12.0500", "-77.0300");
        FavoritosActivity f = favoritos();
        // The total label is the sign that the list has loaded.
        waitFor(() -> "Tienes (2) destinos favoritos".equals(texto(f, R.id.CmpFavoritosTotal)));

        ((EditText) f.findViewById(R.id.CmpFiltro)).setText("lampa");
        f.findViewById(R.id.BtnFiltrar).performClick();
        waitFor(() -> "Tienes (1) destinos favoritos".equals(texto(f, R.id.CmpFavoritosTotal)));
        ((EditText) f.findViewById(R.id.CmpFiltro)).setText("");
        f.findViewById(R.id.BtnFiltrar).performClick();
        waitFor(() -> "Tienes (2) destinos favoritos".equals(texto(f, R.id.CmpFavoritosTotal)));

        // Deletes the second row after accepting the confirmation; the row left at position 0 is
        // Jr. Lampa 545, as the next order checks.
        lista(f, R.id.LstFavoritos).getChildAt(1).findViewById(R.id.BtnFavoritosEliminar).performClick();
        aceptar();
        waitFor(() -> "Se ha eliminado correctamente tu destino favorito".equals(mensaje()));
        waitFor(() -> "Tienes (1) destinos favoritos".equals(texto(f, R.id.CmpFavoritosTotal)));

        pedirDesde(f, 0, 0);
        // siguiente removes the intent, so the Delivery start is checked on its own.
        Intent taxi = siguiente(f, PedirTaxiActivity.class);
        assertEquals("Jr. Lampa 545", taxi.getStringExtra("PedidoDireccion"));
        assertEquals("Taxi", taxi.getStringExtra("PedidoTipoAccion"));
        assertEquals("1", taxi.getStringExtra("SectorId"));
        pedirDesde(f, 0, 1);
        // Option 1 starts PedirCompraActivity with action type Compra.
        assertEquals("Compra", siguiente(f, PedirCompraActivity.class).getStringExtra("PedidoTipoAccion"));
        // Opened without extras, the screen must still list the remaining favourite.
        FavoritosActivity menu = open(FavoritosActivity.class, null);
        waitFor(() -> "Tienes (1) destinos favoritos".equals(texto(menu, R.id.CmpFavoritosTotal)));
    }

    @Test
    public void favoritosSinResultadosFueraDeRegionYSinCliente() {
        String id = cliente();
        // This favourite lies outside any region, so ordering from it must end in the region toast
        // and not in a new screen.
        favorito(id, "Plaza de Cusco", "-13.5", "-72.0");
        FavoritosActivity f = favoritos();
        waitFor(() -> "Tienes (1) destinos favoritos".equals(texto(f, R.id.CmpFavoritosTotal)));
        pedirDesde(f, 0, 0);
        waitFor(() -> "No se ha podido identificar la region en donde se encuentra.".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) f.findViewById(R.id.CmpFiltro)).setText("zzz");
        f.findViewById(R.id.BtnFiltrar).performClick();
        waitFor(() -> "No se encontraron destinos favoritos.".equals(ShadowToast.getTextOfLatestToast()));

        // ClienteId "0" makes the screen show the identification alert and, once it is accepted,
        // return to MainActivity.
        prefs().edit().putString("ClienteId", "0").commit();
        FavoritosActivity sinCliente = favoritos();
        waitFor(() -> "¡No se ha podido identificar sus datos!".equals(mensaje()));
        aceptar();
        siguiente(sinCliente, MainActivity.class);
    }

    @Test
    public void historialPorFechaYFiltroAbreElMapaDelPedido() {
        String id = cliente();
        pedido(id, "Jr. Lampa 545", "Miraflores", "-12.1211", "-77.0297");
        pedido(id, "Av. Abancay 300", "San Isidro", "-12.0970", "-77.0360");
        HistorialActivity h = open(HistorialActivity.class, new Intent(app, HistorialActivity.class));
        // CmpHistorialTotal holds a bare count.
        waitFor(() -> "2".equals(texto(h, R.id.CmpHistorialTotal)));

        // Both orders were made just now, so yesterday must show the empty toast and 0, and today
        // must bring both back.
        Calendar ayer = Calendar.getInstance();
        ayer.add(Calendar.DAY_OF_MONTH, -1);
        escogerFecha(h, ayer);
        waitFor(() -> "No se encontraron servicios en tu historial.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", texto(h, R.id.CmpHistorialTotal));
        escogerFecha(h, Calendar.getInstance());
        waitFor(() -> "2".equals(texto(h, R.id.CmpHistorialTotal)));

        ((EditText) h.findViewById(R.id.CmpFiltro)).setText("Lampa");
        h.findViewById(R.id.BtnFiltrar).performClick();
        waitFor(() -> "1".equals(texto(h, R.id.CmpHistorialTotal)));
        ListView l = lista(h, R.id.LstHistorial);
        assertEquals("Jr. Lampa 545", ((TextView) l.getChildAt(0).findViewById(R.id.CmpProveedoresNombre)).getText().toString());

        // Robolectric only records started activities, so the test opens HistorialMapaActivity
        // itself with the recorded intent.
        shadowOf(l).performItemClick(0);
        HistorialMapaActivity mapa = open(HistorialMapaActivity.class, siguiente(h, HistorialMapaActivity.class));
        List<Marker> m = mapa(mapa).getMarkers();
        // Pickup marker first, titled with the address, then the destination marker at its
        // coordinates (compared within 1e-9).
        assertEquals(2, m.size());
        assertEquals("Jr. Lampa 545", m.get(0).getTitle());
        assertEquals("Miraflores", m.get(1).getTitle());
        assertEquals(-12.1211, m.get(1).getPosition().latitude, 1e-9);
        mapa.onBackPressed();
        assertTrue(mapa.isFinishing());
    }

    @Test
    public void historialSinClienteSinDestinoYPosicionDeLasPantallas() {
        String id = cliente();
        pedido(id, "Mercado Central", "", "0.00", "0.00");
        HistorialActivity h = open(HistorialActivity.class, new Intent(app, HistorialActivity.class));
        waitFor(() -> "1".equals(texto(h, R.id.CmpHistorialTotal)));
        shadowOf(lista(h, R.id.LstHistorial)).performItemClick(0);
        // Without a destination, only the pickup marker is drawn.
        List<Marker> m = mapa(open(HistorialMapaActivity.class, siguiente(h, HistorialMapaActivity.class))).getMarkers();
        assertEquals(1, m.size());
        assertEquals("Mercado Central", m.get(0).getTitle());

        FavoritosActivity f = favoritos();
        // A new fix must reach both screens that are still open, and each keeps its
        // PedidoCoordenada fields as text.
        fix(-12.1211, -77.0297);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-12.1211", h.PedidoCoordenadaX);
        assertEquals("-77.0297", f.PedidoCoordenadaY);

        // ClienteId "0" again means no client, so history shows the alert and returns to
        // MainActivity.
        prefs().edit().putString("ClienteId", "0").commit();
        HistorialActivity sinCliente = open(HistorialActivity.class, new Intent(app, HistorialActivity.class));
        waitFor(() -> "¡No se ha podido identificar sus datos!".equals(mensaje()));
        aceptar();
        siguiente(sinCliente, MainActivity.class);
    }
}
