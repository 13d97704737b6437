package cysalor.radiotaxi114v7;

import android.location.Location;
import android.location.LocationListener;

/**
 * Keeps MainActivity's client position (X latitude, Y longitude, as text) up to date with each fix.
 */
public class MainListener implements LocationListener {

    MainActivity mainActivity;

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onLocationChanged(Location loc) {
        mainActivity.ClienteCoordenadaX = Double.toString(loc.getLatitude());
        mainActivity.ClienteCoordenadaY = Double.toString(loc.getLongitude());
    }
}
