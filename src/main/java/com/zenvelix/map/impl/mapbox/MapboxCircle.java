/*
 * Presents a Mapbox polygon as a circle. The center and radius are kept here, because the polygon
 * holds only vertices. The vertices are rebuilt through Converter.circlePoints whenever the center
 * or radius changes. Fill and stroke colors are read from and written to the polygon directly.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripCircle;
import com.zenvelix.map.api.position.LatLng;
import com.mapbox.mapboxsdk.annotations.Polygon;

import java.util.List;

public class MapboxCircle implements TripCircle {

    private final Polygon polygon;
    /**
     * These fields are what getCenter and getRadius report. The polygon's points are always
     * derived from them.
     */
    private double radius;
    private LatLng center;

    public MapboxCircle(Polygon polygon, LatLng center, double radius) {
        this.polygon = polygon;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public void remove() {
        polygon.remove();
    }

    @Override
    public LatLng getCenter() {
        return center;
    }

    @Override
    public int getFillColor() {
        return polygon.getFillColor();
    }

    @Override
    public double getRadius() {
        return radius;
    }

    @Override
    public int getStrokeColor() {
        return polygon.getStrokeColor();
    }

    /**
     * Reports a fixed width of 2, and setStrokeWidth leaves the polygon unchanged, so this value
     * does not follow it.
     */
    @Override
    public float getStrokeWidth() {
        return 2;
    }

    @Override
    public void setCenter(LatLng center) {
        // Compares coordinates, not references, so an equal new LatLng skips the rebuild. Both the
        // old and the new center must be non-null.
        if (this.center.getLatitude() != center.getLatitude() || this.center.getLongitude() != center.getLongitude()) {
            this.center = center;
            updatePoints();
        }
    }

    @Override
    public void setFillColor(int fillColor) {
        polygon.setFillColor(fillColor);
    }

    @Override
    public void setRadius(double radius) {
        // Uses an exact double comparison, so only an identical radius skips the rebuild of the
        // vertices.
        if (this.radius != radius) {
            this.radius = radius;
            updatePoints();
        }
    }

    /**
     * Replaces every vertex of the polygon at once, from the current center and radius.
     */
    private void updatePoints() {
        List<LatLng> points = Converter.circlePoints(this.center, this.radius);
        polygon.setPoints(Converter.toMapboxes(points));
    }

    @Override
    public void setStrokeColor(int color) {
        polygon.setStrokeColor(color);
    }

    @Override
    public void setStrokeWidth(float width) {
        // not support
    }

    @Override
    public <T> T internal() {
        return (T) polygon;
    }
}
