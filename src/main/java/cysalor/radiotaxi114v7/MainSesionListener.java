package cysalor.radiotaxi114v7;

import android.location.Location;
import android.location.LocationListener;

/**
 * Keeps MainSesionActivity's client position (X latitude, Y longitude, as text) up to date with each fix.
 */
public class MainSesionListener implements LocationListener {

    MainSesionActivity mainSesionActivity;

    public void setMainSesionActivity(MainSesionActivity omainSesionActivity) {
        this.mainSesionActivity = omainSesionActivity;
    }

    @Override
    public void onLocationChanged(Location loc) {
        mainSesionActivity.ClienteCoordenadaX = Double.toString(loc.getLatitude());
        mainSesionActivity.ClienteCoordenadaY = Double.toString(loc.getLongitude());
    }
}
