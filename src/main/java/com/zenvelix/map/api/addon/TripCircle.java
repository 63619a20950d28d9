package com.zenvelix.map.api.addon;

import com.zenvelix.map.api.position.LatLng;

/**
 * A circle on the map; the radius is in metres.
 */
public interface TripCircle {

    void remove();

    LatLng getCenter();

    int getFillColor();

    double getRadius();

    int getStrokeColor();

    float getStrokeWidth();

    void setCenter(LatLng latLng);

    void setFillColor(int color);

    void setRadius(double radius);

    void setStrokeColor(int color);

    void setStrokeWidth(float width);

    <T> T internal();
}
