// Stand-in for Google Play services' MarkerOptions (not served here / doesn't run under Robolectric): the position and title a new marker starts with; icon, rotation and dragging are not drawn here.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
