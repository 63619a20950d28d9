/*
 * Collects circle settings for ZenvelixMapbox.addCircle. That method casts the options back to
 * this class and reads the fields directly. Each setter returns this same instance, so calls can
 * be chained.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.api.addon.TripCircleOptions;
import com.zenvelix.map.api.position.LatLng;

/**
 * A plain holder read field by field by ZenvelixMapbox.addCircle. Unset fields keep Java defaults:
 * null center, zero radius and colors 0.
 */
public class MapboxCircleOptions implements TripCircleOptions {

    LatLng center;
    double radius;
    int fillColor;
    int strokeColor;
    float strokeWidth;

    @Override
    public TripCircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    @Override
    public TripCircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public TripCircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    public TripCircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    @Override
    public TripCircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    /**
     * Returns the options object itself, because there is no Mapbox options type behind a circle.
     */
    @Override
    public <T> T internal() {
        return (T) this;
    }
}
