package cysalor.radiotaxi114v7;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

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

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
