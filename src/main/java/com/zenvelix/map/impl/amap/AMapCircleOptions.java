/*
 * Collects circle settings into one AMap CircleOptions through chained calls that each return
 * this. The centre is converted with Converter, while radius, colours and width pass straight
 * through. internal() exposes that same CircleOptions, so later chained calls keep changing the
 * object already handed out.
 */
package com.zenvelix.map.impl.amap;

import com.amap.api.maps2d.model.CircleOptions;
import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripCircleOptions;
import com.zenvelix.map.api.position.LatLng;

/**
 * Impl of {@link TripCircleOptions} for define what circile looks like in maps
 */
public class AMapCircleOptions implements TripCircleOptions {

    private CircleOptions options = new CircleOptions();

    @Override
    public TripCircleOptions center(LatLng latLng) {
        options.center(Converter.toAMap(latLng));
        return this;
    }

    @Override
    public TripCircleOptions radius(double radius) {
        options.radius(radius);
        return this;
    }

    @Override
    public TripCircleOptions fillColor(int color) {
        options.fillColor(color);
        return this;
    }

    @Override
    public TripCircleOptions strokeColor(int color) {
        options.strokeColor(color);
        return this;
    }

    @Override
    public TripCircleOptions strokeWidth(float width) {
        options.strokeWidth(width);
        return this;
    }

    @Override
    public <T> T internal() {
        return (T) options;
    }
}
