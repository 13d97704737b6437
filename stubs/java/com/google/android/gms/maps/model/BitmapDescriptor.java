// Stand-in for Google Play services' BitmapDescriptor (not served here / doesn't run under Robolectric): names a marker image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
