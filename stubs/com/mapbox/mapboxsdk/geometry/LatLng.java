package com.mapbox.mapboxsdk.geometry;

/**
 * Stand-in for the Mapbox SDK's LatLng: a WGS-84 position in degrees.
 */
public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
