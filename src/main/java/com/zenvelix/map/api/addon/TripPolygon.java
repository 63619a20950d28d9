/*
 * A polygon returned by ZenvelixMap.addPolygon whose points and fill and stroke colours can be
 * read and replaced after drawing.
 */
package com.zenvelix.map.api.addon;

import com.zenvelix.map.api.position.LatLng;

import java.util.List;

/**
 * A filled shape on the map.
 */
public interface TripPolygon {

    int getFillColor();

    int getStrokeColor();

    void setFillColor(int color);

    void setStrokeColor(int color);

    void setPoints(List<LatLng> points);

    List<LatLng> getPoints();
}
