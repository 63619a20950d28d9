/*
 * Equal fields do not make positions equal here, since equals is not overridden, unlike the SDK's
 * CameraPosition, which compares target, zoom, tilt and bearing.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox SDK's CameraPosition: target, zoom level, tilt and bearing.
 */
public final class CameraPosition {

    public final double bearing;
    public final LatLng target;
    public final double tilt;
    public final double zoom;

    private CameraPosition(double bearing, LatLng target, double tilt, double zoom) {
        this.bearing = bearing;
        this.target = target;
        this.tilt = tilt;
        this.zoom = zoom;
    }

    /**
     * Starts from a target of (0, 0) at zoom 0, or from a given position.
     */
    public static final class Builder {

        private double bearing;
        private LatLng target = new LatLng(0, 0);
        private double tilt;
        private double zoom;

        public Builder() {
        }

        public Builder(CameraPosition position) {
            bearing = position.bearing;
            target = position.target;
            tilt = position.tilt;
            zoom = position.zoom;
        }

        public Builder bearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder tilt(double tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(bearing, target, tilt, zoom);
        }
    }
}
