/*
 * Timer task that hides a notice and restarts the order flow: dismiss if still shown, cancel the
 * Timer, open MainSesionActivity with empty order extras and PedidoTipoActividad set to Origen,
 * and finish the held activity.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

// Oculta el mensaje y vuelve a la pantalla principal
class IrMainSesionTask6 extends TimerTask {

    final EscogerTipoServicioActivity outer;
    final AlertDialog msgEscogerTipoSerivcio;
    final Timer timer1;

    /**
     * Keeps the activity to navigate from, the notice to close and the Timer to cancel; cancelling
     * from inside run makes this the Timer's last task.
     */
    IrMainSesionTask6(
            final EscogerTipoServicioActivity outer, AlertDialog AlertDialog1, Timer Timer1) {
        super();
        this.outer = outer;
        msgEscogerTipoSerivcio = AlertDialog1;
        timer1 = Timer1;
    }

    /**
     * Every order key is set to an empty string rather than left out, so the main screen receives
     * a cleared order.
     */
    public void run() {
        if (msgEscogerTipoSerivcio != null && msgEscogerTipoSerivcio.isShowing())
        {
            msgEscogerTipoSerivcio.dismiss();
        }
        timer1.cancel();
        Intent intent = new Intent(outer, MainSesionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PedidoDireccion", "");
        bundle.putString("PedidoReferencia", "");
        bundle.putString("PedidoCoordenadaX", "");
        bundle.putString("PedidoCoordenadaY", "");
        bundle.putString("PedidoDestino", "");
        bundle.putString("PedidoDestinoCoordenadaX", "");
        bundle.putString("PedidoDestinoCoordenadaY", "");
        bundle.putString("PedidoTipoActividad", "Origen");
        intent.putExtras(bundle);
        outer.startActivity(intent);
        outer.finish();
    }
}
