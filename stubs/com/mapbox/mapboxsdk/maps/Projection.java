package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox SDK's Projection: Web Mercator with 512-pixel tiles, the camera target at
 * the centre of the map view; bearing and tilt are left out.
 */
public class Projection {

    private static final double TILE_SIZE = 512;
    private static final double EARTH_RADIUS = 6378137;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapView mapView;
    private final MapboxMap map;

    Projection(MapView mapView, MapboxMap map) {
        this.mapView = mapView;
        this.map = map;
    }

    public LatLng fromScreenLocation(PointF point) {
        double scale = scale();
        double[] centre = project(map.getCameraPosition().target);
        return unproject(centre[0] + (point.x - mapView.getWidth() / 2.0) / scale,
                centre[1] + (point.y - mapView.getHeight() / 2.0) / scale);
    }

    public PointF toScreenLocation(LatLng latLng) {
        double scale = scale();
        double[] centre = project(map.getCameraPosition().target);
        double[] point = project(latLng);
        return new PointF((float) ((point[0] - centre[0]) * scale + mapView.getWidth() / 2.0),
                (float) ((point[1] - centre[1]) * scale + mapView.getHeight() / 2.0));
    }

    public double getMetersPerPixelAtLatitude(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * EARTH_RADIUS / (TILE_SIZE * scale());
    }

    /**
     * The point's place on the world at zoom 0, from (0, 0) at the north-west to (512, 512).
     */
    public static double[] project(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.getLatitude()))));
        return new double[]{(latLng.getLongitude() + 180) / 360 * TILE_SIZE,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE_SIZE};
    }

    /**
     * The inverse of {@link #project}.
     */
    public static LatLng unproject(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / TILE_SIZE))));
        return new LatLng(latitude, x / TILE_SIZE * 360 - 180);
    }

    /**
     * Screen pixels per zoom-0 world unit.
     */
    private double scale() {
        return Math.pow(2, map.getCameraPosition().zoom);
    }
}
