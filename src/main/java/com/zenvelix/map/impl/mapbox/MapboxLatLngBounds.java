/*
 * Wraps a Mapbox LatLngBounds and answers the SDK's bounds queries from it, converting LatLng
 * values through Converter at each crossing. Each corner getter joins two edge values; for
 * example, the south-west corner is (latSouth, lonWest). The nested builder collects points in a
 * Mapbox builder and wraps what it builds in the same way.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.api.position.LatLngBounds;

class MapboxLatLngBounds implements LatLngBounds {

    private final com.mapbox.mapboxsdk.geometry.LatLngBounds bounds;

    MapboxLatLngBounds(com.mapbox.mapboxsdk.geometry.LatLngBounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public double getLatNorth() {
        return bounds.getLatNorth();
    }

    @Override
    public double getLatSouth() {
        return bounds.getLatSouth();
    }

    @Override
    public double getLonEast() {
        return bounds.getLonEast();
    }

    @Override
    public double getLonWest() {
        return bounds.getLonWest();
    }

    @Override
    public LatLng getSouthWest() {
        return new LatLng(getLatSouth(), getLonWest());
    }

    @Override
    public LatLng getNorthEast() {
        return new LatLng(getLatNorth(), getLonEast());
    }

    @Override
    public LatLng getSouthEast() {
        return new LatLng(getLatSouth(), getLonEast());
    }

    @Override
    public LatLng getNorthWest() {
        return new LatLng(getLatNorth(), getLonWest());
    }

    @Override
    public LatLngBounds include(LatLng latLng) {

        // Returns a new wrapper around whatever the Mapbox include call returns.
        return new MapboxLatLngBounds(bounds.include(Converter.toMapbox(latLng)));
    }

    @Override
    public boolean contains(LatLng latLng) {

        return this.bounds.contains(Converter.toMapbox(latLng));
    }

    @Override
    public boolean contains(LatLngBounds bounds) {
        // The other bounds must be backed by a Mapbox LatLngBounds, or the explicit cast fails.
        return this.bounds.contains((com.mapbox.mapboxsdk.geometry.LatLngBounds) bounds.internal());
    }

    @Override
    public boolean intersect(LatLngBounds bounds) {
        // A null result from the Mapbox intersect call is read as no overlap.
        return this.bounds.intersect(bounds.internal()) != null;
    }

    @Override
    public <T> T internal() {
        return (T) bounds;
    }

    static class MapboxBoundsBuilder implements LatLngBounds.Builder {

        private com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder builder;

        /**
         * Each builder owns its own new Mapbox builder, so points never leak from one builder to
         * another.
         */
        MapboxBoundsBuilder() {
            builder = new com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder();
        }

        @Override
        public LatLngBounds.Builder include(LatLng point) {

            builder.include(Converter.toMapbox(point));
            return this;
        }

        @Override
        public LatLngBounds build() {

            return new MapboxLatLngBounds(builder.build());
        }
    }
}
