/*
 * Adapts an existing Mapbox polyline to TripPolyline: colour and width pass through unchanged, and
 * points are converted between the app's LatLng and the Mapbox type on each call.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripPolyline;
import com.zenvelix.map.api.position.LatLng;
import com.mapbox.mapboxsdk.annotations.Polyline;

import java.util.List;

class MapboxPolyline implements TripPolyline {
    private Polyline polyline;

    MapboxPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    @Override
    public int getColor() {
        return polyline.getColor();
    }

    @Override
    public float getWidth() {
        return polyline.getWidth();
    }

    @Override
    public void setColor(int color) {
        polyline.setColor(color);
    }

    @Override
    public void setWidth(float width) {
        polyline.setWidth(width);
    }

    @Override
    public List<LatLng> getPoints() {
        return Converter.fromMapboxes(polyline.getPoints());
    }

    @Override
    public void setPoints(List<LatLng> points) {
        // Replaces the whole line with the converted points instead of appending to the current
        // ones.
        polyline.setPoints(Converter.toMapboxes(points));
    }
}
