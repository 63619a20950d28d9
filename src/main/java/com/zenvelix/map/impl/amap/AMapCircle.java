/*
 * Wraps an AMap 2D Circle that is already on the map as the project's TripCircle, forwarding each
 * getter and setter to it. Centre coordinates pass through Converter unshifted, while colours,
 * radius and stroke width are forwarded unchanged. internal() returns the same Circle for code
 * that needs AMap's own API.
 */
package com.zenvelix.map.impl.amap;

import com.amap.api.maps2d.model.Circle;
import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripCircle;
import com.zenvelix.map.api.position.LatLng;

/**
 * Impl of {@link TripCircle} for circile draw in map 
 */
public class AMapCircle implements TripCircle {

    private final Circle circle;

    public AMapCircle(Circle circle) {
        this.circle = circle;
    }

    @Override
    public void remove() {
        circle.remove();
    }

    @Override
    public LatLng getCenter() {
        return Converter.from(circle.getCenter());
    }

    @Override
    public int getFillColor() {
        return circle.getFillColor();
    }

    @Override
    public double getRadius() {
        return circle.getRadius();
    }

    @Override
    public int getStrokeColor() {
        return circle.getStrokeColor();
    }

    @Override
    public float getStrokeWidth() {
        return circle.getStrokeWidth();
    }

    @Override
    public void setCenter(LatLng latLng) {
        circle.setCenter(Converter.toAMap(latLng));
    }

    @Override
    public void setFillColor(int color) {
        circle.setFillColor(color);
    }

    /**
     * The radius is forwarded unconverted, so it uses whatever unit the AMap Circle expects.
     */
    @Override
    public void setRadius(double radius) {
        circle.setRadius(radius);
    }

    @Override
    public void setStrokeColor(int color) {
        circle.setStrokeColor(color);
    }

    @Override
    public void setStrokeWidth(float width) {
        circle.setStrokeWidth(width);
    }

    @Override
    public <T> T internal() {
        return (T) circle;
    }
}
