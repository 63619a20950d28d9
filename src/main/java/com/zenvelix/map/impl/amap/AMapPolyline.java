/*
 * Adapts an AMap 2D Polyline that is already on the map to TripPolyline. Color and width calls
 * pass straight through, while point lists go through Converter between the app's LatLng and
 * AMap's LatLng in each direction.
 */
package com.zenvelix.map.impl.amap;

import com.amap.api.maps2d.model.Polyline;
import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripPolyline;
import com.zenvelix.map.api.position.LatLng;

import java.util.List;

/**
 * 高德地图替代 Polyline
 */

class AMapPolyline implements TripPolyline {

    private Polyline polyline;

    /**
     * Holds the polyline that AMap.addPolyline returned in ZenvelixAMap.addPolyline; a null
     * argument fails only at the first method call.
     */
    AMapPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    @Override
    public int getColor() {
        return polyline.getColor();
    }

    @Override
    public float getWidth() {
        return polyline.getWidth();
    }

    @Override
    public void setColor(int color) {
        polyline.setColor(color);
    }

    @Override
    public void setWidth(float width) {
        polyline.setWidth(width);
    }

    @Override
    public List<LatLng> getPoints() {
        return Converter.fromAMaps(polyline.getPoints());
    }

    @Override
    public void setPoints(List<LatLng> points) {
        polyline.setPoints(Converter.toAMaps(points));
    }
}
