/*
 * Adapts an AMap 2D Polygon that is already on the map to TripPolygon. Color calls pass straight
 * through, and point lists are converted by Converter between the app's LatLng and AMap's LatLng
 * in each direction.
 */
package com.zenvelix.map.impl.amap;

import com.amap.api.maps2d.model.Polygon;
import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripPolygon;
import com.zenvelix.map.api.position.LatLng;

import java.util.List;

/**
 * 高德地图替代 Polygon
 */

class AMapPolygon implements TripPolygon{

    private Polygon polygon;

    /**
     * Holds the polygon that AMap.addPolygon returned in ZenvelixAMap.addPolygon; a null argument
     * fails only at the first method call.
     */
    AMapPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    @Override
    public int getFillColor() {
        return polygon.getFillColor();
    }

    @Override
    public int getStrokeColor() {
        return polygon.getStrokeColor();
    }

    @Override
    public void setFillColor(int color) {
        polygon.setFillColor(color);
    }

    @Override
    public void setStrokeColor(int color) {
        polygon.setStrokeColor(color);
    }

    @Override
    public void setPoints(List<LatLng> points) {
        polygon.setPoints(Converter.toAMaps(points));
    }

    @Override
    public List<LatLng> getPoints() {
        return Converter.fromAMaps(polygon.getPoints());
    }
}
