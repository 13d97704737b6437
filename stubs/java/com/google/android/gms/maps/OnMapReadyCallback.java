// Stand-in for Google Play services' OnMapReadyCallback (not served here / doesn't run under Robolectric).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
