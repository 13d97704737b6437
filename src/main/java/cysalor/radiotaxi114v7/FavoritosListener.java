package cysalor.radiotaxi114v7;

import android.location.Location;
import android.location.LocationListener;

/**
 * Keeps FavoritosActivity's position (X latitude, Y longitude, as text) up to date with each fix.
 */
public class FavoritosListener implements LocationListener {

    FavoritosActivity favoritosActivity;

    public void setFavoritosActivity(FavoritosActivity favoritosActivity) {
        this.favoritosActivity = favoritosActivity;
    }

    @Override
    public void onLocationChanged(Location loc) {
        favoritosActivity.PedidoCoordenadaX = Double.toString(loc.getLatitude());
        favoritosActivity.PedidoCoordenadaY = Double.toString(loc.getLongitude());
    }
}
