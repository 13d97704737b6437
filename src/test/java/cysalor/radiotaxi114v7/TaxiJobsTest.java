/*
 * Drives the client's taxi-order screens end to end under Robolectric. Each test starts a session
 * for a fresh e-mail and opens PedirTaxi with the extras MainSesion would pass. It then follows
 * the intents each activity starts, through EsperarTaxi, EsperandoTaxi, IniciarViaje,
 * CalificarPedido or CancelarPedido. Between screens, operador acts for the operator and driver on
 * the host: it assigns units, sends proposals, moves the unit or cancels, and VerPedido reads the
 * stored order back for the assertions. The small helpers find shown AlertDialogs by their message
 * text. The later tests repeat the flows with missing input, blocked or unknown clients, and
 * orders cancelled under an open screen.
 */
package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Taxi jobs: order, favourite, wait, proposals, cancel, unit on its way, trip, rating; then their rules. */
public class TaxiJobsTest extends AppTest {

    /**
     * Looks an AlertDialog up by its exact message among every dialog shown so far, so a match
     * still counts after the dialog is dismissed or another one is shown on top of it.
     */
    private static AlertDialog buscar(String texto) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null message into "null" instead of throwing, so dialogs
            // without a message, such as list dialogs, are simply skipped; the first dialog whose
            // message matches wins.
            if (d instanceof AlertDialog && texto.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) return (AlertDialog) d;
        }
        // Null means no shown dialog carried this exact text; callers compare the whole message,
        // so the punctuation and accents in the expected string must match exactly.
        return null;
    }

    /**
     * Presence check used both in assertions and inside waitFor conditions, where it is polled
     * until the asynchronous reply has shown the dialog.
     */
    private static boolean dialogo(String texto) {
        return buscar(texto) != null;
    }

    /**
     * Precondition: the dialog must already have been shown, usually after waitFor(dialogo(...));
     * the positive button's click runs the app's own handler, which is what starts the next
     * activity.
     */
    private static void aceptar(String texto) {
        buscar(texto).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Reads the stored order back from the host, so assertions check what the app actually sent
     * rather than what its screen shows.
     */
    private static JSONObject pedido(String id) throws Exception {
        return new JSONObject(operador("VerPedido", "PedidoId", id));
    }

    /** PedirTaxi as MainSesion opens it on C026 (Cercado de Lima, company 1); with a destination the client proposes a price. */
    private PedirTaxiActivity pedirTaxi(String x, boolean destino) {
        // Coordinate Y follows X: an empty X also empties Y, which gives an order with no pickup
        // position. Destination extras are either all filled or all empty, and with a destination
        // PedirTaxi shows the proposed-price block (see orderFormRulesAndErrors).
        Intent i = new Intent(app, PedirTaxiActivity.class).putExtra("PedidoDireccion", "Av. Abancay 123").putExtra("PedidoReferencia", "Frente al parque")
                .putExtra("PedidoCoordenadaX", x).putExtra("PedidoCoordenadaY", x.isEmpty() ? "" : String.valueOf(LNG))
                .putExtra("PedidoDestino", destino ? "Miraflores" : "").putExtra("PedidoDestinoCoordenadaX", destino ? "-12.1219" : "")
                .putExtra("PedidoDestinoCoordenadaY", destino ? "-77.0297" : "").putExtra("PedidoTipoAccion", "Taxi").putExtra("Identificador", "")
                .putExtra("RegionId", "1").putExtra("RegionNombre", "Lima").putExtra("SectorId", "1").putExtra("SectorNombre", "Cercado de Lima")
                .putExtra("EmpMonedaSimbolo", "S/").putExtra("EmpTarifaMinima", "8.00").putExtra("EmpTarifaKilometro", "2.00")
                .putExtra("EmpTarifaAdicionalNoche", "2.00").putExtra("EmpTarifaAdicionalFestivo", "3.00").putExtra("EmpTarifaKilometroTope", "10.00")
                .putExtra("EmpTarifaKilometroTopeTarifa", "1.50").putExtra("TarifaFija", "0.00");
        // open is called before waiting because the spinners, the advert and the payment toast
        // only appear once the screen's asynchronous loads have returned.
        PedirTaxiActivity a = open(PedirTaxiActivity.class, i);
        Spinner tipos = a.findViewById(R.id.SpiPedirTaxiTipoUnidad), formas = a.findViewById(R.id.SpiPedirTaxiFormaPago);
        // The form counts as ready when both spinners hold their two loaded entries, the advert
        // image has its click handler and the cash default has been announced; clicking Guardar
        // before that would race the loads.
        waitFor(() -> tipos.getCount() == 2 && formas.getCount() == 2 && a.findViewById(R.id.ImgPedirTaxiPublicidad).hasOnClickListeners()
                && ShadowToast.showedToast("Ha escogido Efectivo como forma de pago"));
        return a;
    }

    /** Places the order on PedirTaxi (a proposed price for type "2"); returns EsperarTaxi's intent. */
    private Intent guardar(PedirTaxiActivity a, String propuesta) {
        ((EditText) a.findViewById(R.id.CmpPedirTaxiTarifaPropuesta)).setText(propuesta);
        // Type "2" (proposed price) is used when the destination was given; placeOrder shows an
        // empty proposal with no destination giving PedidoPrecioTipo "1".
        a.findViewById(R.id.BtnPedirTaxiGuardar).performClick();
        // siguiente returns the intent the activity started, and fails if it is not for the given
        // class, so it both checks the route and hands over the extras for the next screen.
        return siguiente(a, EsperarTaxiActivity.class);
    }

    /** A type "1" order with a unit assigned by the operator; returns EsperandoTaxi's intent from EsperarTaxi. */
    private Intent asignado(String nombre) {
        // nanoTime makes the e-mail unique, so every call gets a new client on the host and orders
        // from other tests never show up in this one.
        session(nombre + System.nanoTime() + "@test.pe");
        Intent esperar = guardar(pedirTaxi(String.valueOf(LAT), false), "");
        // The unit is assigned before EsperarTaxi opens, so its first poll already sees the
        // assignment and moves on to EsperandoTaxi.
        operador("AsignarUnidad", "PedidoId", esperar.getStringExtra("PedidoId"));
        return siguiente(open(EsperarTaxiActivity.class, esperar), EsperandoTaxiActivity.class);
    }

    @Test
    public void placeOrder() throws Exception {
        session("pedir" + System.nanoTime() + "@test.pe");
        PedirTaxiActivity a = pedirTaxi(String.valueOf(LAT), false);
        Spinner formas = a.findViewById(R.id.SpiPedirTaxiFormaPago);
        // The payment spinner is read through its selected view's text, while the unit-type
        // spinner's selected item is itself the string.
        assertEquals("Efectivo", ((TextView) formas.getSelectedView()).getText().toString());
        assertEquals("Auto", ((Spinner) a.findViewById(R.id.SpiPedirTaxiTipoUnidad)).getSelectedItem());
        ((EditText) a.findViewById(R.id.CmpPedirTaxiDetalle)).setText("Llevo maletas");
        Intent esperar = guardar(a, "");
        JSONObject o = pedido(esperar.getStringExtra("PedidoId"));
        assertEquals("Av. Abancay 123", o.getString("PedidoDireccion"));
        assertEquals("Llevo maletas", o.getString("PedidoDetalle"));
        assertEquals("Auto", o.getString("PedidoTipoUnidad"));
        // Cash is stored as payment id "1"; the detail text typed before Guardar must arrive
        // unchanged.
        assertEquals("1", o.getString("PedidoFormaPagoId"));
        assertEquals("1", esperar.getStringExtra("PedidoPrecioTipo"));
        // Formulario records the screen to resume; it holds the waiting screen's name here and is
        // emptied once an order is cancelled, finished or rated.
        assertEquals("EsperarTaxiActivity", prefs().getString("Formulario", ""));
    }

    @Test
    public void savePickupAsFavourite() {
        session("favorito" + System.nanoTime() + "@test.pe");
        PedirTaxiActivity a = pedirTaxi(String.valueOf(LAT), false);
        a.findViewById(R.id.BtnPedirTaxiGuardarFavorito).performClick();
        waitFor(() -> dialogo("\u00a1Destino favorito guardado!"));
        aceptar("\u00a1Destino favorito guardado!");
        // Accepting the confirmation returns to MainSesion instead of staying on the form.
        siguiente(a, MainSesionActivity.class);
    }

    @Test
    public void waitForUnit() throws Exception {
        session("esperar" + System.nanoTime() + "@test.pe");
        Intent esperar = guardar(pedirTaxi(String.valueOf(LAT), false), "");
        EsperarTaxiActivity e = open(EsperarTaxiActivity.class, esperar);
        // The waiting text confirms the screen polls while nothing is assigned yet; only after
        // that does the operator assign a unit.
        waitFor(() -> "Espere por favor unos segundos...".equals(texto(e, R.id.CmpEsperarTaxiEspera)));
        operador("AsignarUnidad", "PedidoId", esperar.getStringExtra("PedidoId"));
        Intent i = siguiente(e, EsperandoTaxiActivity.class);
        // Driver name and unit number come from the host's assignment and travel to EsperandoTaxi
        // as extras.
        assertEquals("Carlos Ramos", i.getStringExtra("ConductorNombre"));
        assertEquals("102", i.getStringExtra("VehiculoUnidad"));
        assertEquals("EsperandoTaxiActivity", prefs().getString("Formulario", ""));

        EsperandoTaxiActivity a = open(EsperandoTaxiActivity.class, i);
        assertEquals("Carlos Ramos", texto(a, R.id.CmpConductorNombre));
        TextView precio = a.findViewById(R.id.CmpEsperandoTaxiPrecioInicial);
        // A type "1" order has no agreed price, so the initial-price field shows the currency
        // symbol followed by 0.0.
        waitFor(() -> "S/ 0.0".equals(precio.getText().toString()));
    }

    @Test
    public void proposals() throws Exception {
        session("propuesta" + System.nanoTime() + "@test.pe");
        // With a destination and a proposal of 15, the order is saved as price type "2", so
        // drivers answer with counter-offers.
        Intent esperar = guardar(pedirTaxi(String.valueOf(LAT), true), "15");
        String id = esperar.getStringExtra("PedidoId");
        assertEquals("2", esperar.getStringExtra("PedidoPrecioTipo"));
        // The first proposal's driver id is kept to prove later that accepting row 0 picks the
        // 18.00 offer.
        String conductor = field(operador("EnviarPropuesta", "PedidoId", id, "Precio", "18.00"), "ConductorId");
        operador("EnviarPropuesta", "PedidoId", id, "Precio", "20.00");
        EsperarTaxiActivity e = open(EsperarTaxiActivity.class, esperar);
        ListView lista = e.findViewById(R.id.LstPropuestas);
        // Both proposals must be listed before a row is touched; row 0 holds the 18.00 offer and
        // row 1 the 20.00 one.
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 2);

        // getView builds a fresh row for position 1 and clicks its reject button; the list then
        // drops to one entry.
        lista.getAdapter().getView(1, null, lista).findViewById(R.id.BtnPropuestasRechazar).performClick();
        waitFor(() -> lista.getAdapter().getCount() == 1);

        // Raise then Change: from the proposed 15 the host's final price becomes 15.5, so one
        // raise adds 0.5.
        e.findViewById(R.id.BtnEsperarTaxiAumentarPrecio).performClick();
        e.findViewById(R.id.BtnEsperarTaxiCambiarPrecio).performClick();
        waitFor(() -> operador("VerPedido", "PedidoId", id).contains("\"PedidoPrecioServicioFinal\":\"15.5\""));
        // Waits until any progress dialog from the price change is gone before the next click.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        e.findViewById(R.id.BtnEsperarTaxiAumentarPrecio).performClick();
        // A further raise still shows 15.5, and the test keeps the field at that value.
        assertEquals("15.5", texto(e, R.id.CmpEsperarTaxiTarifaPropuesta));

        lista.getAdapter().getView(0, null, lista).findViewById(R.id.BtnPropuestasAceptar).performClick();
        Intent i = siguiente(e, EsperandoTaxiActivity.class);
        // Accepting copies the proposal's price, the currency symbol and its driver into
        // EsperandoTaxi's extras, and the host's order state becomes "2".
        assertEquals("18.00", i.getStringExtra("PedidoPrecio"));
        assertEquals("S/", i.getStringExtra("MonedaSimbolo"));
        assertEquals(conductor, i.getStringExtra("ConductorId"));
        assertEquals("2", pedido(id).getString("PedidoEstado"));
        EsperandoTaxiActivity t = open(EsperandoTaxiActivity.class, i);
        t.findViewById(R.id.BtnEsperandoTaxiLlegadaLlamar).performClick();
        // The call goes to the proposing driver's number, checked only by its tel:999 prefix.
        assertTrue(shadowOf(t).getNextStartedActivity().getData().toString().startsWith("tel:999"));
    }

    @Test
    public void cancelAndGiveReason() throws Exception {
        Intent i = asignado("cancelar");
        String id = i.getStringExtra("PedidoId");
        EsperandoTaxiActivity a = open(EsperandoTaxiActivity.class, i);
        a.findViewById(R.id.BtnEsperandoTaxiLlegadaCancelar).performClick();
        // Cancelling from EsperandoTaxi asks first; accepting sets state "3" on the host before
        // the reason screen opens.
        aceptar("¿Realmente desea cancelar el servicio?");
        CancelarPedidoActivity c = open(CancelarPedidoActivity.class, siguiente(a, CancelarPedidoActivity.class));
        assertEquals("3", pedido(id).getString("PedidoEstado"));

        // Sending without a reason only raises a dialog and keeps the screen open.
        c.findViewById(R.id.imageButton11).performClick();
        assertTrue(dialogo("No ha escogido el motivo de cancelación"));
        ((NavigationView) c.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_acerca_de, 0);
        assertTrue(dialogo(app.getString(R.string.app_version)));

        ((android.widget.RadioButton) c.findViewById(R.id.radioButton5)).setChecked(true);
        ((EditText) c.findViewById(R.id.CmpPedidoComentario)).setText("Tardaba mucho");
        c.findViewById(R.id.imageButton11).performClick();
        siguiente(c, MainSesionActivity.class);
        assertEquals("¡Gracias por su tiempo!.", ShadowToast.getTextOfLatestToast());
        JSONObject o = pedido(id);
        // The stored reason is the chosen radio button's own label, so relabelling the button
        // changes what the host records.
        assertEquals(texto(c, R.id.radioButton5), o.getString("PedidoCancelarMotivo"));
        assertEquals("Tardaba mucho", o.getString("PedidoComentario"));
        assertEquals("", prefs().getString("Formulario", ""));
    }

    @Test
    public void unitOnItsWay() throws Exception {
        Intent i = asignado("camino");
        String id = i.getStringExtra("PedidoId");
        // Unit moves, state change, alert and driver message are queued on the host before the
        // screen opens, and its first polls must pick up all four.
        operador("MoverUnidad", "PedidoId", id, "CoordenadaX", "-12.0470", "CoordenadaY", "-77.0431", "Orientacion", "90");
        operador("EstadoCompra", "PedidoId", id, "Estado", "EnCamino");
        operador("EnviarAlerta", "PedidoId", id);
        operador("EnviarMensajeCliente", "PedidoId", id, "Mensaje", "Estoy en la puerta");
        EsperandoTaxiActivity a = open(EsperandoTaxiActivity.class, i);
        GoogleMap m = mapa(a);
        // The unit marker is titled with the unit number and placed at the latitude last sent.
        waitFor(() -> m.getMarkers().stream().anyMatch(k -> "102".equals(k.getTitle()) && k.getPosition().latitude == -12.0470));
        waitFor(() -> "EnCamino".equals(texto(a, R.id.CmpEsperandoTaxiTipoAccionEstado))
                && ShadowToast.showedToast("¡Alerta recibida!") && dialogo("Estoy en la puerta"));
        operador("MoverUnidad", "PedidoId", id, "CoordenadaX", "-12.0914", "CoordenadaY", String.valueOf(LNG));
        // After the unit moves onto the client's longitude, the screen renders the computed
        // distance and arrival estimate as these exact strings.
        waitFor(() -> "4.98 km".equals(texto(a, R.id.CmpPedidoDistancia))
                && "Su unidad llegará en 7 minutos ".equals(texto(a, R.id.CmpEsperandoTaxiLlegadaTiempoTexto)));
        operador("MoverUnidad", "PedidoId", id, "CoordenadaX", "-12.0480", "CoordenadaY", "-77.0440", "Orientacion", "180");

        a.findViewById(R.id.BtnEsperandoTaxiLlegadaMensajear).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> ShadowToast.showedToast("Mensaje enviado..."));
        assertEquals("Ya voy a salir", pedido(id).getString("PedidoMensajeConductor"));

        a.findViewById(R.id.BtnEsperandoTaxiLlegadaLlamar).performClick();
        assertEquals("tel:999222333", shadowOf(a).getNextStartedActivity().getData().toString());
        shadowOf(a).clickMenuItem(R.id.action_llamar);
        assertEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(a).clickMenuItem(R.id.action_compartir_servicio);
        // Share starts a chooser; the sent text is inside its EXTRA_INTENT and ends with the order
        // id and tracking code.
        String texto = shadowOf(a).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(texto.endsWith("P=" + id + "&C=" + pedido(id).getString("PedidoCodigoSeguimiento")));
        shadowOf(a).clickMenuItem(R.id.action_info);
        assertTrue(mensaje().contains("Av. Abancay 123"));
    }

    @Test
    public void startAndFinishTrip() throws Exception {
        Intent i = asignado("viaje");
        String id = i.getStringExtra("PedidoId");
        EsperandoTaxiActivity a = open(EsperandoTaxiActivity.class, i);
        a.findViewById(R.id.BtnEsperandoTaxiLlegadaLlego).performClick();
        Intent viaje = siguiente(a, IniciarViajeActivity.class);
        // Arrival hands the unit's orientation to IniciarViaje as a string extra.
        assertEquals("180", viaje.getStringExtra("VehiculoGPSOrientacion"));

        IniciarViajeActivity v = open(IniciarViajeActivity.class, viaje);
        waitFor(() -> v.findViewById(R.id.ImgIniciarViajePublicidadArchivo).hasOnClickListeners());
        v.findViewById(R.id.BtnIniciarViajeLlamar).performClick();
        assertEquals("tel:999222333", shadowOf(v).getNextStartedActivity().getData().toString());
        v.findViewById(R.id.BtnIniciarViajeFinalizar).performClick();
        assertEquals(id, siguiente(v, CalificarPedidoActivity.class).getStringExtra("PedidoId"));
        // Finishing the trip sets state "4", empties Formulario and keeps the order id as the one
        // to follow.
        assertEquals("4", pedido(id).getString("PedidoEstado"));
        assertEquals("", prefs().getString("Formulario", ""));
        assertEquals(id, prefs().getString("ClientePedidoSeguimiento", ""));
    }

    @Test
    public void rateOrder() throws Exception {
        Intent i = asignado("calificar");
        String id = i.getStringExtra("PedidoId");
        EsperandoTaxiActivity a = open(EsperandoTaxiActivity.class, i);
        // Marked on board by the host, the order skips IniciarViaje and goes straight to rating.
        operador("MarcarAbordo", "PedidoId", id);
        CalificarPedidoActivity c = open(CalificarPedidoActivity.class, siguiente(a, CalificarPedidoActivity.class));
        ((RatingBar) c.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) c.findViewById(R.id.CmpPedidoComentario)).setText("Muy amable");
        c.findViewById(R.id.BtnCalificarPedidoGuardar).performClick();
        siguiente(c, MainSesionActivity.class);
        JSONObject o = pedido(id);
        // The rating is stored as the whole-star count sent as text.
        assertEquals("4", o.getString("PedidoCalificacion"));
        assertEquals("Muy amable", o.getString("PedidoCalificacionComentario"));
        assertEquals("", prefs().getString("Formulario", ""));
    }

    @Test
    public void orderFormRulesAndErrors() {
        String cliente = session("reglas" + System.nanoTime() + "@test.pe");
        PedirTaxiActivity a = pedirTaxi(String.valueOf(LAT), true);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.CapPedirTaxiPrecio).getVisibility());
        a.findViewById(R.id.BtnPedirTaxiGuardar).performClick();
        // With a destination, an empty proposal is rejected; a proposal of 0 gets the same
        // message.
        assertTrue(dialogo("No ha ingresado un precio propuesto"));
        ((EditText) a.findViewById(R.id.CmpPedirTaxiTarifaPropuesta)).setText("0");
        a.findViewById(R.id.BtnPedirTaxiGuardar).performClick();
        assertEquals("No ha ingresado un precio propuesto", mensaje());
        ((EditText) a.findViewById(R.id.CmpPedirTaxiDireccion)).setText("");
        a.findViewById(R.id.BtnPedirTaxiGuardar).performClick();
        assertTrue(dialogo("No ha ingresado su direcci\u00f3n"));

        PedirTaxiActivity b = pedirTaxi("", false);
        b.findViewById(R.id.BtnPedirTaxiGuardarFavorito).performClick();
        // With no pickup coordinates, saving the favourite fails on the host's side.
        waitFor(() -> dialogo("No se ha podido guardar el destino favorito, intente nuevamente"));
        // Blocking is done on the host after the form loaded, so the block is only seen when
        // Guardar is clicked.
        operador("BloquearCliente", "ClienteId", cliente);
        b.findViewById(R.id.BtnPedirTaxiGuardar).performClick();
        waitFor(() -> dialogo("Lo sentimos su cuenta ha sido bloqueada."));
        aceptar("Lo sentimos su cuenta ha sido bloqueada.");
        siguiente(b, MainSesionActivity.class);

        // An unknown ClienteId makes both saving the order and saving the favourite fail; the
        // second failure sends the app back to MainActivity.
        prefs().edit().putString("ClienteId", "no-existe").commit();
        PedirTaxiActivity c = pedirTaxi(String.valueOf(LAT), false);
        c.findViewById(R.id.BtnPedirTaxiGuardar).performClick();
        waitFor(() -> dialogo("No se ha podido registrar el servicio, intente nuevamente"));
        c.findViewById(R.id.BtnPedirTaxiGuardarFavorito).performClick();
        waitFor(() -> dialogo("\u00a1No se ha podido identificar sus datos!"));
        aceptar("\u00a1No se ha podido identificar sus datos!");
        siguiente(c, MainActivity.class);
    }

    @Test
    public void waitingCancelledByCentralOrByClient() throws Exception {
        session("central" + System.nanoTime() + "@test.pe");
        Intent esperar = guardar(pedirTaxi(String.valueOf(LAT), false), "");
        // The central cancels before EsperarTaxi opens, so its first poll finds the cancellation
        // and returns to MainSesion.
        operador("CancelarCentral", "PedidoId", esperar.getStringExtra("PedidoId"), "Motivo", "Sin unidades");
        EsperarTaxiActivity e = open(EsperarTaxiActivity.class, esperar);
        waitFor(() -> dialogo("¡Pedido cancelado por la central!"));
        siguiente(e, MainSesionActivity.class);
        assertEquals("", prefs().getString("Formulario", ""));

        Intent otro = guardar(pedirTaxi(String.valueOf(LAT), false), "");
        EsperarTaxiActivity f = open(EsperarTaxiActivity.class, otro);
        f.findViewById(R.id.BtnEsperarTaxiCancelar).performClick();
        aceptar("¿Realmente desea cancelar el servicio?");
        waitFor(() -> dialogo("¡Pedido cancelado!"));
        // A client cancel while waiting ends with EsperarTaxi finishing itself rather than
        // starting a new screen.
        waitFor(f::isFinishing);
        assertEquals("3", pedido(otro.getStringExtra("PedidoId")).getString("PedidoEstado"));
    }

    @Test
    public void onTheWayJoinsAndCancelledOrder() throws Exception {
        Intent i = asignado("unido");
        String id = i.getStringExtra("PedidoId");
        EsperandoTaxiActivity a = open(EsperandoTaxiActivity.class, i);
        fix(LAT + 0.001, LNG);
        // fix moves the device location, and EsperandoTaxi copies the new latitude into
        // ClienteCoordenadaX.
        waitFor(() -> String.valueOf(LAT + 0.001).equals(a.ClienteCoordenadaX));
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_acerca_de, 0);
        assertTrue(dialogo(app.getString(R.string.app_version)));

        // Once the central has cancelled, both Llegó and Cancelar fail with their own dialogs
        // until the poll shows the central's reason.
        operador("CancelarCentral", "PedidoId", id, "Motivo", "Unidad averiada");
        a.findViewById(R.id.BtnEsperandoTaxiLlegadaLlego).performClick();
        waitFor(() -> dialogo("No se ha podido iniciar viaje, intente nuevamente."));
        a.findViewById(R.id.BtnEsperandoTaxiLlegadaCancelar).performClick();
        aceptar("¿Realmente desea cancelar el servicio?");
        waitFor(() -> dialogo("No se ha podido cancelar el servicio, intente nuevamente"));
        waitFor(() -> dialogo("El servicio ha sido cancelado por Central: Unidad averiada."));
        aceptar("El servicio ha sido cancelado por Central: Unidad averiada.");
        siguiente(a, MainSesionActivity.class);
        assertEquals("", prefs().getString("Formulario", ""));
    }

    @Test
    public void tripEndAndRatingRules() throws Exception {
        Intent i = asignado("fin");
        String id = i.getStringExtra("PedidoId");
        operador("FinalizarViaje", "PedidoId", id);
        // This order was finished by the host alone, so CalificarPedido is opened directly with
        // just the id.
        Intent calificar = new Intent(app, CalificarPedidoActivity.class).putExtra("PedidoId", id);
        CalificarPedidoActivity c = open(CalificarPedidoActivity.class, calificar);
        c.findViewById(R.id.BtnCalificarPedidoGuardar).performClick();
        assertTrue(dialogo("No ha escogido una calificación"));
        ((RatingBar) c.findViewById(R.id.ratingBar)).setRating(5);
        c.findViewById(R.id.BtnCalificarPedidoGuardar).performClick();
        siguiente(c, MainSesionActivity.class);

        CalificarPedidoActivity otra = open(CalificarPedidoActivity.class, calificar);
        ((RatingBar) otra.findViewById(R.id.ratingBar)).setRating(1);
        otra.findViewById(R.id.BtnCalificarPedidoGuardar).performClick();
        // A second rating of the same order is refused and the first value, 5, stays stored.
        waitFor(() -> dialogo("No se ha podido registrar la calificación, intente nuevamente"));
        assertEquals("5", pedido(id).getString("PedidoCalificacion"));

        // asignado starts a new session, so from here the earlier order belongs to another client.
        Intent ajeno = asignado("ajeno");
        operador("CancelarCentral", "PedidoId", ajeno.getStringExtra("PedidoId"));
        Intent viaje = new Intent(app, IniciarViajeActivity.class).putExtra("PedidoId", ajeno.getStringExtra("PedidoId"))
                .putExtra("ClienteCoordenadaX", String.valueOf(LAT)).putExtra("ClienteCoordenadaY", String.valueOf(LNG)).putExtra("ConductorCelular", "");
        IniciarViajeActivity v = open(IniciarViajeActivity.class, viaje);
        v.findViewById(R.id.BtnIniciarViajeLlamar).performClick();
        assertTrue(dialogo("Lo sentimos no se encontro numero de celular del conductor"));
        v.findViewById(R.id.BtnIniciarViajeFinalizar).performClick();
        siguiente(v, MainSesionActivity.class);
        assertEquals("No se ha podido finalizar el pedido, se reiniciara la aplicacion.", ShadowToast.getTextOfLatestToast());

        CalificarPedidoActivity deOtro = open(CalificarPedidoActivity.class, calificar);
        ((RatingBar) deOtro.findViewById(R.id.ratingBar)).setRating(3);
        deOtro.findViewById(R.id.BtnCalificarPedidoGuardar).performClick();
        siguiente(deOtro, MainSesionActivity.class);
        // Rating another client's order fails identification and returns to MainSesion with a
        // restart notice.
        assertEquals("No se ha podido identificar el servicio, se reiniciará la aplicación.", ShadowToast.getTextOfLatestToast());
    }
}
