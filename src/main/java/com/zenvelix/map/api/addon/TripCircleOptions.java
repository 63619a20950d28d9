package com.zenvelix.map.api.addon;

import com.zenvelix.map.api.position.LatLng;

/**
 * What a circle is made of; each setter returns the options for chaining.
 */
public interface TripCircleOptions {

    TripCircleOptions center(LatLng latLng);

    TripCircleOptions radius(double radius);

    TripCircleOptions fillColor(int color);

    TripCircleOptions strokeColor(int color);

    TripCircleOptions strokeWidth(float width);

    <T> T internal();
}
