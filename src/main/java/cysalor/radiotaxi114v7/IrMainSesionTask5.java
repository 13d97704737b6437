/*
 * Timer task that dismisses a still-showing notice, stops its Timer, then sends the user to
 * MainSesionActivity with a cleared order whose PedidoTipoActividad is Origen, and finishes the
 * EscogerTipoServicioActivity it holds.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

// Oculta el mensaje y vuelve a la pantalla principal
class IrMainSesionTask5 extends TimerTask {

    final EscogerTipoServicioActivity outer;
    final AlertDialog msgEscogerTipoSerivcio;
    final Timer timer1;

    /**
     * Timer1 should be the Timer this task runs on, because cancelling it from inside run lets
     * this run finish and then stops the Timer's thread.
     */
    IrMainSesionTask5(
            final EscogerTipoServicioActivity outer, AlertDialog AlertDialog1, Timer Timer1) {
        super();
        this.outer = outer;
        msgEscogerTipoSerivcio = AlertDialog1;
        timer1 = Timer1;
    }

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
        // startActivity comes before finish, so the selection screen is not left on the back
        // stack.
        outer.startActivity(intent);
        outer.finish();
    }
}
