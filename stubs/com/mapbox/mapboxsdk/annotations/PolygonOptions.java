package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * Stand-in for the Mapbox SDK's PolygonOptions: builds the polygon that {@link #getPolygon()} hands
 * to the map.
 */
public class PolygonOptions {

    private final Polygon polygon = new Polygon();

    /**
     * The Mapbox SDK also has a varargs add; this stub takes one point per call, or an Iterable
     * through addAll.
     */
    public PolygonOptions add(LatLng point) {
        polygon.addPoint(point);
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            add(point);
        }
        return this;
    }

    public PolygonOptions fillColor(int color) {
        polygon.setFillColor(color);
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        polygon.setStrokeColor(color);
        return this;
    }

    public PolygonOptions alpha(float alpha) {
        polygon.setAlpha(alpha);
        return this;
    }

    public int getFillColor() {
        return polygon.getFillColor();
    }

    public int getStrokeColor() {
        return polygon.getStrokeColor();
    }

    public List<LatLng> getPoints() {
        return polygon.getPoints();
    }

    public Polygon getPolygon() {
        return polygon;
    }
}
