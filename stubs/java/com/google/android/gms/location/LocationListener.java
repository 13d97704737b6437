// Stand-in for Google Play services' fused LocationListener (not served here / doesn't run under Robolectric).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
