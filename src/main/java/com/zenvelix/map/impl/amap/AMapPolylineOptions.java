/*
 * Collects polyline points, color and width for AMap through a fluent TripPolylineOptions builder
 * backed by one AMap PolylineOptions. Each add method converts the app's LatLng values with
 * Converter before appending them. The getters read back from that same object, so the builder's
 * state is exactly what ZenvelixAMap.addPolyline hands to AMap.
 */
package com.zenvelix.map.impl.amap;

import com.amap.api.maps2d.model.PolylineOptions;
import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripPolylineOptions;
import com.zenvelix.map.api.position.LatLng;

import java.util.Arrays;
import java.util.List;

/**
 * 高德地图替代 PolylineOptions
 */

class AMapPolylineOptions implements TripPolylineOptions {

    /**
     * The chained calls build this object in place. ZenvelixAMap.addPolyline casts internal() back
     * to PolylineOptions, so only options made by this class can be added to an AMap map.
     */
    private PolylineOptions polylineOptions = new PolylineOptions();

    @Override
    public TripPolylineOptions add(LatLng... latLngs) {
        // Arrays.asList wraps the varargs array so this call takes the same conversion path as
        // addAll; the points are appended after any already added.
        List<LatLng> latLngList = Arrays.asList(latLngs);
        polylineOptions.addAll(Converter.toAMaps(latLngList));
        return this;
    }

    @Override
    public TripPolylineOptions add(LatLng latLng) {
        polylineOptions.add(Converter.toAMap(latLng));
        return this;
    }

    @Override
    public TripPolylineOptions addAll(List<LatLng> latLngList) {
        polylineOptions.addAll(Converter.toAMaps(latLngList));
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
        return Converter.fromAMaps(polylineOptions.getPoints());
    }

    @Override
    public <T> T internal() {
        // Unchecked cast: the caller's T is not checked here, so asking for anything but
        // PolylineOptions fails with ClassCastException where the result is assigned.
        return (T) polylineOptions;
    }
}
