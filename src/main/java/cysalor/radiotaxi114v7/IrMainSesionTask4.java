/*
 * Timer task that closes a notice and restarts the order flow: it dismisses the dialog if it is
 * still shown, cancels its Timer, opens MainSesionActivity with every order extra empty and
 * PedidoTipoActividad set to Origen, and finishes the given activity.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

// Oculta el mensaje y vuelve a la pantalla principal
class IrMainSesionTask4 extends TimerTask {

    final EscogerTipoServicioActivity outer;
    final AlertDialog msgEscogerTipoSerivcio;
    final Timer timer1;

    /**
     * run cancels the Timer it is given, so passing the Timer this task is scheduled on ends that
     * Timer's thread after this run.
     */
    IrMainSesionTask4(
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
        // Starting before finishing keeps the selection screen off the back stack.
        outer.startActivity(intent);
        outer.finish();
    }
}
