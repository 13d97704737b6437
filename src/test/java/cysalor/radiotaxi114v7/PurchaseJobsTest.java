/*
 * Robolectric tests for purchase orders: the one-page PedirCompraActivity, the three-step path
 * LugarCompraActivity → CompraDetalleActivity → ConfirmarCompraActivity, and the
 * EsperarCompraActivity waiting screen reacting to state changes. They also cover cancel and
 * resume paths and the state screen. pasos builds the extras that the steps pass along. compra
 * confirms a purchase and returns the waiting-screen intent that the later tests start from.
 * Orders are checked on the server side by parsing the JSON that operador("VerPedido", ...)
 * returns, and state changes are pushed with other operador actions.
 */
package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Purchase jobs: one-page purchase, the three steps, waiting for the purchase, the state screen. */
public class PurchaseJobsTest extends AppTest {

    private static int icono(ImageView v) {
        // Returns the resource id the drawable was created from, so order states can be compared
        // against R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private Intent pasos() {
        // The place, detail and provider extras start empty, as before any step has chosen them.
        return new Intent(app, LugarCompraActivity.class).putExtra("PedidoDireccion", "Jr. Lampa 545").putExtra("PedidoReferencia", "Puerta azul")
                .putExtra("PedidoCoordenadaX", String.valueOf(LAT)).putExtra("PedidoCoordenadaY", String.valueOf(LNG))
                .putExtra("PedidoLugarCompra", "").putExtra("PedidoCompraDetalle", "").putExtra("PedidoDetalle", "")
                .putExtra("RegionNombre", "Lima").putExtra("RegionId", "1").putExtra("ProveedorId", "").putExtra("ProveedorNombre", "")
                .putExtra("ProveedorCarta", "").putExtra("ProveedorDescripcion", "").putExtra("ProveedorTelefono", "").putExtra("ProveedorCelular", "");
    }

    /** A purchase confirmed on ConfirmarCompraActivity; returns the waiting screen's intent. */
    private Intent compra() {
        // setClass keeps all the pasos extras and jumps straight to the confirmation step with a
        // provider already chosen (id "4").
        Intent i = pasos().setClass(app, ConfirmarCompraActivity.class).putExtra("PedidoLugarCompra", "Mercado Central")
                .putExtra("PedidoCompraDetalle", "1 kg de papas").putExtra("ProveedorId", "4").putExtra("ProveedorNombre", "Mercado Central");
        ConfirmarCompraActivity k = open(ConfirmarCompraActivity.class, i);
        k.findViewById(R.id.BtnConfirmarCompraConfirmar).performClick();
        // Confirming starts the waiting screen; its intent carries the new PedidoId.
        return siguiente(k, EsperarCompraActivity.class);
    }

    @Test
    public void onePagePurchase() throws Exception {
        session("compra1" + System.nanoTime() + "@test.pe");
        Intent c026 = new Intent(app, PedirCompraActivity.class).putExtra("PedidoDireccion", "Jr. Lampa 545").putExtra("PedidoReferencia", "")
                .putExtra("PedidoCoordenadaX", String.valueOf(LAT)).putExtra("PedidoCoordenadaY", String.valueOf(LNG))
                .putExtra("PedidoTipoAccion", "Compra").putExtra("RegionId", "1").putExtra("RegionNombre", "Lima")
                .putExtra("SectorId", "1").putExtra("SectorNombre", "Cercado de Lima");
        PedirCompraActivity a = open(PedirCompraActivity.class, c026);
        Spinner tipos = a.findViewById(R.id.SpiPedirCompraTipoUnidad), formas = a.findViewById(R.id.SpiPedirCompraFormaPago);
        // Both spinners holding two entries and the ad image having a click listener show the
        // screen's data has loaded.
        waitFor(() -> tipos.getCount() == 2 && formas.getCount() == 2 && a.findViewById(R.id.ImgPedirCompraPublicidad).hasOnClickListeners());
        assertEquals("Moto", tipos.getItemAtPosition(0));

        ((EditText) a.findViewById(R.id.CmpPedirCompraCompraDetalle)).setText("2 panes");
        a.findViewById(R.id.BtnPedirCompraGuardar).performClick();
        Intent esperar = siguiente(a, EsperarCompraActivity.class);
        // The PedidoId from the waiting intent fetches the stored order. Its unit type "Moto" is
        // the first spinner entry, left selected by default.
        JSONObject o = new JSONObject(operador("VerPedido", "PedidoId", esperar.getStringExtra("PedidoId")));
        assertEquals("Compra", o.getString("PedidoTipoAccion"));
        assertEquals("Moto", o.getString("PedidoTipoUnidad"));
        assertEquals("2 panes", o.getString("PedidoCompraDetalle"));
        // Formulario records the waiting screen, which lets the map screen resume it later.
        assertEquals("EsperarCompraActivity", prefs().getString("Formulario", ""));
    }

    @Test
    public void threeSteps() throws Exception {
        session("compra2" + System.nanoTime() + "@test.pe");
        LugarCompraActivity l = open(LugarCompraActivity.class, pasos());
        ListView lugares = l.findViewById(R.id.LstLugarCompraLugares);
        // Region 1 offers five purchase places; the filter "botica" narrows them to one, which is
        // selected.
        waitFor(() -> lugares.getCount() == 5);
        ((EditText) l.findViewById(R.id.CmpLugarCompraFiltro)).setText("botica");
        l.findViewById(R.id.BtnLugarCompraFiltrar).performClick();
        waitFor(() -> lugares.getCount() == 1);
        shadowOf(lugares).performItemClick(0);
        l.findViewById(R.id.BtnLugarCompraSiguiente).performClick();

        CompraDetalleActivity c = open(CompraDetalleActivity.class, siguiente(l, CompraDetalleActivity.class));
        c.findViewById(R.id.BtnCompraDetalleSiguiente).performClick();
        // Going on with an empty detail shows a message and stays on the step.
        assertEquals("No haz ingresado el detalle de tu compra.", mensaje());
        ((EditText) c.findViewById(R.id.CmpCompraDetalleCompraDetalle)).setText("Paracetamol 500 mg");
        c.findViewById(R.id.BtnCompraDetalleSiguiente).performClick();

        ConfirmarCompraActivity k = open(ConfirmarCompraActivity.class, siguiente(c, ConfirmarCompraActivity.class));
        assertEquals("Botica Salud Total", texto(k, R.id.CmpConfirmarCompraLugarCompra));
        assertEquals("Paracetamol 500 mg", texto(k, R.id.CmpConfirmarCompraCompraDetalle));
        k.findViewById(R.id.BtnConfirmarCompraConfirmar).performClick();
        Intent esperar = siguiente(k, EsperarCompraActivity.class);
        assertEquals("1", esperar.getStringExtra("RegionId"));
        JSONObject o = new JSONObject(operador("VerPedido", "PedidoId", esperar.getStringExtra("PedidoId")));
        // The chosen place's provider id "3" and name are what the server stored.
        assertEquals("3", o.getString("ProveedorId"));
        assertEquals("Botica Salud Total", o.getString("PedidoLugarCompra"));

        // Each back button returns one step, and Anterior on the first step goes back to the map
        // screen.
        k.findViewById(R.id.BtnConfirmarCompraAtras).performClick();
        c = open(CompraDetalleActivity.class, siguiente(k, CompraDetalleActivity.class));
        c.findViewById(R.id.BtnCompraDetalleAtras).performClick();
        l = open(LugarCompraActivity.class, siguiente(c, LugarCompraActivity.class));
        l.findViewById(R.id.BtnLugarCompraAnterior).performClick();
        siguiente(l, MainSesionActivity.class);
    }

    @Test
    public void lugarCompraFiltersChoiceAndWayBack() {
        session("compra3" + System.nanoTime() + "@test.pe");
        LugarCompraActivity l = open(LugarCompraActivity.class, new Intent(app, LugarCompraActivity.class).putExtra("RegionId", "1"));
        ListView lugares = l.findViewById(R.id.LstLugarCompraLugares);
        waitFor(() -> lugares.getCount() == 5);
        // The provider button toggles: the first click narrows to two places, the second restores
        // all five.
        l.findViewById(R.id.BtnLugarCompraProveedor1).performClick();
        waitFor(() -> lugares.getCount() == 2);
        l.findViewById(R.id.BtnLugarCompraProveedor1).performClick();
        waitFor(() -> lugares.getCount() == 5);
        ((EditText) l.findViewById(R.id.CmpLugarCompraFiltro)).setText("chifa");
        l.findViewById(R.id.BtnLugarCompraProveedor4).performClick();
        waitFor(() -> lugares.getCount() == 0);
        assertEquals("No se encontraron lugares de compra.", ShadowToast.getTextOfLatestToast());

        // Going on without a selected place is refused with a message.
        l.findViewById(R.id.BtnLugarCompraSiguiente).performClick();
        assertEquals("No haz escogido el lugar de tu compra.", mensaje());
        aceptar();
        l.findViewById(R.id.BtnLugarCompraProveedor4).performClick();
        waitFor(() -> lugares.getCount() == 1);
        shadowOf(lugares).performItemClick(0);
        l.findViewById(R.id.BtnLugarCompraSiguiente).performClick();
        Intent detalle = siguiente(l, CompraDetalleActivity.class);
        // The start intent had only RegionId, yet each listed extra is still passed on as a
        // non-null string.
        for (String k : new String[]{"PedidoDireccion", "PedidoReferencia", "PedidoCoordenadaX", "PedidoCoordenadaY", "PedidoCompraDetalle",
                "PedidoDetalle", "RegionNombre", "ProveedorCarta", "ProveedorDescripcion", "ProveedorTelefono", "ProveedorCelular"}) {
            assertNotNull(k, detalle.getStringExtra(k));
        }
        assertEquals("Chifa Lung Fung", detalle.getStringExtra("PedidoLugarCompra"));
        assertEquals("2", detalle.getStringExtra("ProveedorId"));

        // The back key and the toolbar's home item both lead to the map screen.
        l.onBackPressed();
        siguiente(l, MainSesionActivity.class);
        shadowOf(l).clickMenuItem(android.R.id.home);
        siguiente(l, MainSesionActivity.class);
    }

    @Test
    public void rulesAndErrors() {
        String id = session("compra4" + System.nanoTime() + "@test.pe");
        Intent c026 = new Intent(app, PedirCompraActivity.class).putExtra("PedidoDireccion", "").putExtra("PedidoCoordenadaX", String.valueOf(LAT))
                .putExtra("PedidoCoordenadaY", String.valueOf(LNG)).putExtra("RegionId", "1").putExtra("RegionNombre", "Lima")
                .putExtra("SectorId", "1").putExtra("SectorNombre", "Cercado de Lima");
        // Client id "0" lets the form pass validation and makes the save itself fail with the
        // retry message.
        prefs().edit().putString("ClienteId", "0").commit();
        PedirCompraActivity a = open(PedirCompraActivity.class, c026);
        Spinner formas = a.findViewById(R.id.SpiPedirCompraFormaPago);
        waitFor(() -> formas.getCount() == 2);
        // Validation runs in order: address first, then the purchase detail.
        a.findViewById(R.id.BtnPedirCompraGuardar).performClick();
        assertEquals("No ha ingresado su direccion", mensaje());
        ((EditText) a.findViewById(R.id.CmpPedirCompraDireccion)).setText("Jr. Lampa 545");
        a.findViewById(R.id.BtnPedirCompraGuardar).performClick();
        assertEquals("No ha ingresado el detalle de su compra", mensaje());

        ((EditText) a.findViewById(R.id.CmpPedirCompraCompraDetalle)).setText("Agua");
        a.findViewById(R.id.BtnPedirCompraGuardar).performClick();
        waitFor(() -> "No se ha podido registrar el servicio, intente nuevamente".equals(mensaje()));
        aceptar();
        siguiente(a, MainSesionActivity.class);

        prefs().edit().putString("ClienteId", id).commit();
        // A blocked account gets its own refusal message after the save is attempted.
        operador("BloquearCliente", "ClienteId", id);
        a = open(PedirCompraActivity.class, c026);
        ((EditText) a.findViewById(R.id.CmpPedirCompraDireccion)).setText("Jr. Lampa 545");
        ((EditText) a.findViewById(R.id.CmpPedirCompraCompraDetalle)).setText("Agua");
        a.findViewById(R.id.BtnPedirCompraGuardar).performClick();
        waitFor(() -> "Lo sentimos su cuenta ha sido bloqueada.".equals(mensaje()));
        aceptar();
        siguiente(a, MainSesionActivity.class);

        // Cancel returns to the map screen without saving.
        a.findViewById(R.id.BtnPedirCompraCancelar).performClick();
        siguiente(a, MainSesionActivity.class);
    }

    @Test
    public void waitForThePurchase() throws Exception {
        session("compra5" + System.nanoTime() + "@test.pe");
        Intent i = compra();
        String pedido = i.getStringExtra("PedidoId");
        EsperarCompraActivity e = open(EsperarCompraActivity.class, i);
        ImageView estado = e.findViewById(R.id.ImgEsperarCompraPedidoTipoEstado);
        // The waiting icon starts at "esperar" and switches to "recibido" with no operador call;
        // later states follow each EstadoCompra push.
        assertEquals(R.drawable.pedido_esperar250, icono(estado));
        waitFor(() -> icono(estado) == R.drawable.pedido_recibido250);
        operador("EstadoCompra", "PedidoId", pedido, "Estado", "Recogido");
        waitFor(() -> icono(estado) == R.drawable.pedido_recogido150);
        operador("EstadoCompra", "PedidoId", pedido, "Estado", "EnCamino");
        waitFor(() -> icono(estado) == R.drawable.pedido_encamino250);

        // With driver 1 assigned, a "Recibido" state moves the client to EsperandoTaxiActivity
        // with unit "101" and price type "1".
        operador("AsignarUnidad", "PedidoId", pedido, "ConductorId", "1");
        operador("EstadoCompra", "PedidoId", pedido, "Estado", "Recibido");
        Intent esperando = siguiente(e, EsperandoTaxiActivity.class);
        assertEquals("1", esperando.getStringExtra("PedidoPrecioTipo"));
        assertEquals("101", esperando.getStringExtra("VehiculoUnidad"));
        shadowOf(open(EsperandoTaxiActivity.class, esperando)).clickMenuItem(R.id.action_info);
        // The info dialog ends with the registration-date label followed by empty lines.
        assertTrue(mensaje().endsWith("Fecha y hora de registro:\n\n\n"));

        // Reopening the map screen resumes EsperandoTaxiActivity for the same order, with the
        // vehicle's coordinate.
        MainSesionActivity m = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
        Intent reanudado = siguiente(m, EsperandoTaxiActivity.class);
        assertEquals(pedido, reanudado.getStringExtra("PedidoId"));
        assertEquals("-77.0410", reanudado.getStringExtra("VehiculoCoordenadaY"));
    }

    @Test
    public void cancelPathsAndResume() throws Exception {
        session("compra6" + System.nanoTime() + "@test.pe");
        Intent i = compra();
        String pedido = i.getStringExtra("PedidoId");
        MainSesionActivity m = open(MainSesionActivity.class, new Intent(app, MainSesionActivity.class));
        // Before any state change the map screen resumes EsperarCompraActivity.
        Intent reanudado = siguiente(m, EsperarCompraActivity.class);
        assertEquals(pedido, reanudado.getStringExtra("PedidoId"));

        EsperarCompraActivity e = open(EsperarCompraActivity.class, reanudado);
        e.findViewById(R.id.BtnEsperarCompraCancelar).performClick();
        aceptar();
        siguiente(e, MainSesionActivity.class);
        // A confirmed cancel stores state "3" and clears Formulario, so nothing is resumed later.
        assertEquals("3", new JSONObject(operador("VerPedido", "PedidoId", pedido)).getString("PedidoEstado"));
        assertEquals("", prefs().getString("Formulario", "x"));

        pedido = (i = compra()).getStringExtra("PedidoId");
        e = open(EsperarCompraActivity.class, i);
        ImageView estado = e.findViewById(R.id.ImgEsperarCompraPedidoTipoEstado);
        operador("EstadoCompra", "PedidoId", pedido, "Estado", "Recogido");
        waitFor(() -> icono(estado) == R.drawable.pedido_recogido150);
        e.findViewById(R.id.BtnEsperarCompraCancelar).performClick();
        // Once the order is "Recogido" the client can no longer cancel it.
        assertEquals("No se puede cancelar el pedido en este estado", mensaje());

        // A cancellation by the central shows a message and returns the client to the map screen.
        operador("CancelarCentral", "PedidoId", pedido, "Motivo", "Sin stock");
        waitFor(() -> "¡Pedido cancelado por la central!".equals(mensaje()));
        siguiente(e, MainSesionActivity.class);
    }

    @Test
    public void stateScreenOpens() {
        // Opened with an empty intent, the screen still installs its toolbar as the support action
        // bar.
        EsperarCompraEstadoActivity a = open(EsperarCompraEstadoActivity.class, new Intent(app, EsperarCompraEstadoActivity.class));
        assertTrue(a.findViewById(R.id.toolbar) instanceof Toolbar);
        assertNotNull(a.getSupportActionBar());
    }
}
