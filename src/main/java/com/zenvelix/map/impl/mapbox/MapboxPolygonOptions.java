/*
 * Builds a Mapbox PolygonOptions through the TripPolygonOptions interface. Every setter writes
 * into one wrapped options object and returns this for chaining, and the getters read back from
 * it. Points pass through Converter in both directions, and internal() hands the finished Mapbox
 * object to the code that adds the polygon.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripPolygonOptions;
import com.zenvelix.map.api.position.LatLng;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;

import java.util.Arrays;
import java.util.List;

class MapboxPolygonOptions implements TripPolygonOptions {
    private PolygonOptions polygonOptions;

    MapboxPolygonOptions() {
        this.polygonOptions = new PolygonOptions();
    }

    @Override
    public TripPolygonOptions add(LatLng... points) {
        // Arrays.asList wraps the varargs array as a list so the bulk converter can take it, and
        // add(a, b, c) appends three vertices in that order.
        List<LatLng> list = Arrays.asList(points);
        polygonOptions.addAll(Converter.toMapboxes(list));
        return this;
    }

    @Override
    public TripPolygonOptions add(LatLng point) {
        polygonOptions.add(Converter.toMapbox(point));
        return this;
    }

    @Override
    public TripPolygonOptions addAll(List<LatLng> points) {
        polygonOptions.addAll(Converter.toMapboxes(points));
        return this;
    }

    @Override
    public TripPolygonOptions fillColor(int color) {
        polygonOptions.fillColor(color);
        return this;
    }

    @Override
    public TripPolygonOptions strokeColor(int color) {
        polygonOptions.strokeColor(color);
        return this;
    }

    @Override
    public int getFillColor() {
        return polygonOptions.getFillColor();
    }

    @Override
    public int getStrokeColor() {
        return polygonOptions.getStrokeColor();
    }

    @Override
    public List<LatLng> getPoints() {
        return Converter.fromMapboxes(polygonOptions.getPoints());
    }

    @Override
    public <T> T internal() {
        // Unchecked cast: the caller's target type decides T, and any type other than
        // PolygonOptions throws ClassCastException at the caller.
        return (T) polygonOptions;
    }
}
