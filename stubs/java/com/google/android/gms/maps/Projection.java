// Stand-in for Google Play services' Projection (not served here / doesn't run under Robolectric): Web Mercator around the camera target, no tilt or bearing.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    static final double TILE = 256;

    private final CameraPosition camera;
    private final double centreX, centreY;

    Projection(CameraPosition camera, double centreX, double centreY) {
        this.camera = camera;
        this.centreX = centreX;
        this.centreY = centreY;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = TILE * Math.pow(2, camera.zoom);
        double x = (worldX(location.longitude) - worldX(camera.target.longitude)) * scale + centreX;
        double y = (worldY(location.latitude) - worldY(camera.target.latitude)) * scale + centreY;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = TILE * Math.pow(2, camera.zoom);
        double x = worldX(camera.target.longitude) + (point.x - centreX) / scale;
        double y = worldY(camera.target.latitude) + (point.y - centreY) / scale;
        return fromWorld(x, y);
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }
}
