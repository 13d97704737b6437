/*
 * Timer task that closes a notice and restarts the order flow: it dismisses the dialog when it is
 * still showing, cancels its Timer, launches MainSesionActivity with cleared order extras and
 * Origen as the activity type, and finishes the held EscogerTipoServicioActivity.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

// Oculta el mensaje y vuelve a la pantalla principal
class IrMainSesionTask7 extends TimerTask {

    final EscogerTipoServicioActivity outer;
    final AlertDialog msgEscogerTipoSerivcio;
    final Timer timer1;

    /**
     * Pass the Timer this task is scheduled on; run cancels it, and the Timer's thread ends once
     * this run returns.
     */
    IrMainSesionTask7(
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
        // Launching before finishing drops the selection screen from the back stack.
        outer.startActivity(intent);
        outer.finish();
    }
}
