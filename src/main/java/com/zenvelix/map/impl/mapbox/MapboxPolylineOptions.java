/*
 * Builds a Mapbox PolylineOptions through the TripPolylineOptions interface. Each setter writes
 * into one wrapped options object and returns this so calls can be chained, and getters read the
 * same object back. Points are converted on the way in and out, and internal() exposes the Mapbox
 * object to the code that draws the line.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripPolylineOptions;
import com.zenvelix.map.api.position.LatLng;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;

import java.util.Arrays;
import java.util.List;

class MapboxPolylineOptions implements TripPolylineOptions {
    private PolylineOptions polylineOptions;

    MapboxPolylineOptions() {
        this.polylineOptions = new PolylineOptions();
    }

    @Override
    public TripPolylineOptions add(LatLng... points) {
        // The varargs array is wrapped as a list and sent through the bulk converter, so add(a, b)
        // appends a then b.
        List<LatLng> list = Arrays.asList(points);
        polylineOptions.addAll(Converter.toMapboxes(list));
        return this;
    }

    @Override
    public TripPolylineOptions add(LatLng point) {
        polylineOptions.add(Converter.toMapbox(point));
        return this;
    }

    @Override
    public TripPolylineOptions addAll(List<LatLng> points) {
        polylineOptions.addAll(Converter.toMapboxes(points));
        return this;
    }

    @Override
    public TripPolylineOptions color(int color) {
        polylineOptions.color(color);
        return this;
    }

    @Override
    public TripPolylineOptions width(float width) {
        polylineOptions.width(width);
        return this;
    }

    @Override
    public int getColor() {
        return polylineOptions.getColor();
    }

    @Override
    public float getWidth() {
        return polylineOptions.getWidth();
    }

    @Override
    public List<LatLng> getPoints() {
        return Converter.fromMapboxes(polylineOptions.getPoints());
    }

    @Override
    public <T> T internal() {
        // Unchecked cast: T comes from the caller's assignment, and any type except
        // PolylineOptions throws ClassCastException there.
        return (T) polylineOptions;
    }
}
