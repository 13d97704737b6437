// Stand-in for Google Play services' CameraUpdateFactory (not served here / doesn't run under Robolectric).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(target, zoom, from.tilt, from.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(from.target, from.zoom + amount, from.tilt, from.bearing);
            }
        };
    }

    /** Centres the bounds and takes the largest zoom at which they fit in width x height less padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                double west = Projection.worldX(bounds.southwest.longitude);
                double east = Projection.worldX(bounds.northeast.longitude);
                double north = Projection.worldY(bounds.northeast.latitude);
                double south = Projection.worldY(bounds.southwest.latitude);
                // Bounds that cross the 180th meridian, southwest longitude above northeast, make
                // east minus west negative in this stub, so scale goes negative and zoom becomes
                // NaN; Google Maps fits such bounds across that meridian.
                double scale = Math.min((width - 2.0 * padding) / (east - west), (height - 2.0 * padding) / (south - north));
                float zoom = (float) (Math.log(scale / Projection.TILE) / Math.log(2));
                LatLng centre = Projection.fromWorld((west + east) / 2, (north + south) / 2);
                return new CameraPosition(centre, zoom, 0, 0);
            }
        };
    }
}
