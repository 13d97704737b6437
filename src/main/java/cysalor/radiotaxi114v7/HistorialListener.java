package cysalor.radiotaxi114v7;

import android.location.Location;
import android.location.LocationListener;

/**
 * Keeps HistorialActivity's position (X latitude, Y longitude, as text) up to date with each fix.
 */
public class HistorialListener implements LocationListener {

    HistorialActivity historialActivity;

    public void setHistorialActivity(HistorialActivity historialActivity) {
        this.historialActivity = historialActivity;
    }

    @Override
    public void onLocationChanged(Location loc) {
        historialActivity.PedidoCoordenadaX = Double.toString(loc.getLatitude());
        historialActivity.PedidoCoordenadaY = Double.toString(loc.getLongitude());
    }
}
