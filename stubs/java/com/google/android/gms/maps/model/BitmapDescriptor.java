// Stand-in for Google Play services' BitmapDescriptor (not served here / doesn't run under Robolectric): a marker image, not drawn here.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
