/*
 * Adapts an AMap 2D LatLngBounds to the project's LatLngBounds interface, reading edges from its
 * southwest and northeast corners. Instances are never changed: include() returns a new bounds,
 * and AMapBoundsBuilder gathers points in AMap's builder before wrapping the result. Comparisons
 * with other bounds cast their internal() value to AMap's type, so both sides must be AMap-backed.
 */
package com.zenvelix.map.impl.amap;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.api.position.LatLngBounds;

/**
 * Impl of {@link LatLngBounds} for generate the bounds opration of maps
 */
class AMapLatLngBounds implements LatLngBounds {

    private final com.amap.api.maps2d.model.LatLngBounds bounds;

    AMapLatLngBounds(com.amap.api.maps2d.model.LatLngBounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public double getLatNorth() {
        return bounds.northeast.latitude;
    }

    @Override
    public double getLatSouth() {
        return bounds.southwest.latitude;
    }

    @Override
    public double getLonEast() {
        return bounds.northeast.longitude;
    }

    @Override
    public double getLonWest() {
        return bounds.southwest.longitude;
    }

    @Override
    public LatLng getSouthWest() {
        return Converter.from(bounds.southwest);
    }

    @Override
    public LatLng getNorthEast() {
        return Converter.from(bounds.northeast);
    }

    /**
     * Corners that AMap does not store are built from the edge getters; south-east pairs the south
     * latitude with the east longitude.
     */
    @Override
    public LatLng getSouthEast() {
        return new LatLng(getLatSouth(), getLonEast());
    }

    @Override
    public LatLng getNorthWest() {
        return new LatLng(getLatNorth(), getLonWest());
    }

    /**
     * The receiver keeps its old bounds, so callers must use the returned object.
     */
    @Override
    public LatLngBounds include(LatLng latLng) {
        // AMap 2D's including() puts the point's longitude on both corners, so AMap's builder
        // widens the bounds instead.
        com.amap.api.maps2d.model.LatLngBounds newBounds = com.amap.api.maps2d.model.LatLngBounds.builder()
                .include(bounds.southwest).include(bounds.northeast).include(Converter.toAMap(latLng)).build();
        return new AMapLatLngBounds(newBounds);
    }

    @Override
    public boolean contains(LatLng latLng) {
        return bounds.contains(Converter.toAMap(latLng));
    }

    /**
     * The argument's internal() is cast to AMap's LatLngBounds, so a bounds from another
     * implementation throws ClassCastException.
     */
    @Override
    public boolean contains(LatLngBounds latLngBounds) {
        return bounds.contains(latLngBounds.<com.amap.api.maps2d.model.LatLngBounds>internal());
    }

    @Override
    public boolean intersect(LatLngBounds latLngBounds) {
        return bounds.intersects(latLngBounds.<com.amap.api.maps2d.model.LatLngBounds>internal());
    }

    @Override
    public <T> T internal() {
        return (T) bounds;
    }

    public static class AMapBoundsBuilder implements LatLngBounds.Builder {

        /**
         * Each AMapBoundsBuilder owns one AMap builder, and points added through include()
         * accumulate until build().
         */
        private com.amap.api.maps2d.model.LatLngBounds.Builder builder = new com.amap.api.maps2d.model.LatLngBounds.Builder();

        @Override
        public Builder include(LatLng latLng) {
            builder.include(Converter.toAMap(latLng));
            return this;
        }

        @Override
        public LatLngBounds build() {
            com.amap.api.maps2d.model.LatLngBounds newBounds = builder.build();
            return new AMapLatLngBounds(newBounds);
        }
    }

}
