/*
 * A line returned by ZenvelixMap.addPolyline whose colour, width and points can be read and
 * replaced after drawing.
 */
package com.zenvelix.map.api.addon;

import com.zenvelix.map.api.position.LatLng;

import java.util.List;

/**
 * A line on the map.
 */
public interface TripPolyline {

    int getColor();

    float getWidth();

    void setColor(int color);

    void setWidth(float width);

    List<LatLng> getPoints();

    void setPoints(List<LatLng> points);
}
