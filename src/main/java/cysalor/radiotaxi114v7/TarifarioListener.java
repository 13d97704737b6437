package cysalor.radiotaxi114v7;

import android.location.Location;
import android.location.LocationListener;

/**
 * Keeps TarifarioActivity's position (X latitude, Y longitude, as text) up to date with each fix.
 */
public class TarifarioListener implements LocationListener {

    TarifarioActivity tarifarioActivity;

    public void setTarifarioActivity(TarifarioActivity tarifarioActivity) {
        this.tarifarioActivity = tarifarioActivity;
    }

    @Override
    public void onLocationChanged(Location loc) {
        tarifarioActivity.PedidoCoordenadaX = Double.toString(loc.getLatitude());
        tarifarioActivity.PedidoCoordenadaY = Double.toString(loc.getLongitude());
    }
}
