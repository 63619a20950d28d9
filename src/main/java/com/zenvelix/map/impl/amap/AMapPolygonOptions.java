/*
 * Collects polygon points and colors for AMap through a fluent TripPolygonOptions builder backed
 * by one AMap PolygonOptions. Each add method converts the app's LatLng values with Converter
 * before appending them. The getters read back from that same object, so the builder's state is
 * exactly what ZenvelixAMap.addPolygon hands to AMap.
 */
package com.zenvelix.map.impl.amap;

import com.amap.api.maps2d.model.PolygonOptions;
import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripPolygonOptions;
import com.zenvelix.map.api.position.LatLng;

import java.util.Arrays;
import java.util.List;

/**
 * 高德地图替代 PolygonOptions
 */

class AMapPolygonOptions implements TripPolygonOptions {

    /**
     * The chained calls build this object in place. ZenvelixAMap.addPolygon casts internal() back to
     * PolygonOptions, so only options made by this class can be added to an AMap map.
     */
    private PolygonOptions polygonOptions = new PolygonOptions();

    @Override
    public TripPolygonOptions add(LatLng... latLngs) {
        // Arrays.asList wraps the varargs array so this call takes the same conversion path as
        // addAll; the points are appended after any already added.
        List<LatLng> latLngList = Arrays.asList(latLngs);
        polygonOptions.addAll(Converter.toAMaps(latLngList));
        return this;
    }

    @Override
    public TripPolygonOptions add(LatLng latLng) {
        polygonOptions.add(Converter.toAMap(latLng));
        return this;
    }

    @Override
    public TripPolygonOptions addAll(List<LatLng> latLngList) {
        polygonOptions.addAll(Converter.toAMaps(latLngList));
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
        return Converter.fromAMaps(polygonOptions.getPoints());
    }

    @Override
    public <T> T internal() {
        // Unchecked cast: the caller's T is not checked here, so asking for anything but
        // PolygonOptions fails with ClassCastException where the result is assigned.
        return (T) polygonOptions;
    }
}
