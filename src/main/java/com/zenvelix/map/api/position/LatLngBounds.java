package com.zenvelix.map.api.position;

/**
 * A latitude/longitude box of one provider; {@link #include} returns new bounds.
 */
public interface LatLngBounds {

    double getLatNorth();

    double getLatSouth();

    double getLonEast();

    double getLonWest();

    LatLng getSouthWest();

    LatLng getNorthEast();

    LatLng getSouthEast();

    LatLng getNorthWest();

    LatLngBounds include(LatLng latLng);

    boolean contains(LatLng latLng);

    boolean contains(LatLngBounds bounds);

    boolean intersect(LatLngBounds bounds);

    <T> T internal();

    /**
     * Collects points into the smallest bounds that hold them all.
     */
    interface Builder {

        Builder include(LatLng latLng);

        LatLngBounds build();
    }
}
