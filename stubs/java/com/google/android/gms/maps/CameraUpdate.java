// Stand-in for Google Play services' CameraUpdate (not served here / doesn't run under Robolectric): turns the current camera into the next one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition from);
}
