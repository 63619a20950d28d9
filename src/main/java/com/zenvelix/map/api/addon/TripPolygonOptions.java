package com.zenvelix.map.api.addon;

import com.zenvelix.map.api.position.LatLng;

import java.util.List;

/**
 * What a polygon is made of; each setter returns the options for chaining.
 */
public interface TripPolygonOptions {

    TripPolygonOptions add(LatLng... latLngs);

    TripPolygonOptions add(LatLng latLng);

    TripPolygonOptions addAll(List<LatLng> latLngs);

    TripPolygonOptions fillColor(int color);

    TripPolygonOptions strokeColor(int color);

    int getFillColor();

    int getStrokeColor();

    List<LatLng> getPoints();

    <T> T internal();
}
