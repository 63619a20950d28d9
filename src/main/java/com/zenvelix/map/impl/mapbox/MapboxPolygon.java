/*
 * Adapts an existing Mapbox polygon to the TripPolygon interface: colours pass straight through,
 * while points are converted between the app's LatLng and the Mapbox type on every get and set.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripPolygon;
import com.zenvelix.map.api.position.LatLng;
import com.mapbox.mapboxsdk.annotations.Polygon;

import java.util.List;

class MapboxPolygon implements TripPolygon {
    private Polygon polygon;

    MapboxPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    @Override
    public int getFillColor() {
        return polygon.getFillColor();
    }

    @Override
    public int getStrokeColor() {
        return polygon.getStrokeColor();
    }

    @Override
    public void setFillColor(int fillColor) {
        polygon.setFillColor(fillColor);
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        polygon.setStrokeColor(strokeColor);
    }

    @Override
    public void setPoints(List<LatLng> points) {
        // Replaces the whole outline with the converted list instead of appending to the current
        // vertices.
        polygon.setPoints(Converter.toMapboxes(points));
    }

    @Override
    public List<LatLng> getPoints() {
        return Converter.fromMapboxes(polygon.getPoints());
    }
}
