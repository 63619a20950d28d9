package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * Stand-in for the Mapbox SDK's PolylineOptions: builds the polyline that {@link #getPolyline()}
 * hands to the map.
 */
public class PolylineOptions {

    private final Polyline polyline = new Polyline();

    /**
     * The Mapbox SDK also has a varargs add; this stub takes one point per call, or an Iterable
     * through addAll.
     */
    public PolylineOptions add(LatLng point) {
        polyline.addPoint(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        polyline.setColor(color);
        return this;
    }

    public PolylineOptions width(float width) {
        polyline.setWidth(width);
        return this;
    }

    public int getColor() {
        return polyline.getColor();
    }

    public float getWidth() {
        return polyline.getWidth();
    }

    public List<LatLng> getPoints() {
        return polyline.getPoints();
    }

    public Polyline getPolyline() {
        return polyline;
    }
}
