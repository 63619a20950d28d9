/*
 * Wraps an AMap 2D projection to convert between screen pixels and map coordinates, translating
 * LatLng types through Converter in both directions.
 */
package com.zenvelix.map.impl.amap;

import android.graphics.Point;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.Projection;
import com.zenvelix.map.api.position.LatLng;

/**
 * AMap Projection
 */

public class AMapProjection implements Projection {

    private final com.amap.api.maps2d.Projection projection;

    public AMapProjection(com.amap.api.maps2d.Projection projection) {
        this.projection = projection;
    }

    @Override
    public LatLng fromScreenLocation(Point point) {
        return Converter.from(projection.fromScreenLocation(point));
    }

    @Override
    public Point toScreenLocation(LatLng tripLatLng) {
        return projection.toScreenLocation(Converter.toAMap(tripLatLng));
    }

    @Override
    public <T> T internal() {
        // Unchecked cast to the caller's type; only AMap's Projection class succeeds.
        return (T) projection;
    }
}
