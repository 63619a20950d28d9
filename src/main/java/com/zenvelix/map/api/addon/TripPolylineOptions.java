package com.zenvelix.map.api.addon;

import com.zenvelix.map.api.position.LatLng;

import java.util.List;

/**
 * What a polyline is made of; each setter returns the options for chaining.
 */
public interface TripPolylineOptions {

    TripPolylineOptions add(LatLng... latLngs);

    TripPolylineOptions add(LatLng latLng);

    TripPolylineOptions addAll(List<LatLng> latLngs);

    TripPolylineOptions color(int color);

    TripPolylineOptions width(float width);

    int getColor();

    float getWidth();

    List<LatLng> getPoints();

    <T> T internal();
}
