/*
 * Converts between geographic positions and integer screen pixels through the wrapped Mapbox
 * projection, translating LatLng and Point on each side.
 */
package com.zenvelix.map.impl.mapbox;

import android.graphics.Point;
import android.graphics.PointF;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.Projection;
import com.zenvelix.map.api.position.LatLng;

public class MapboxProjection implements Projection {

    private final com.mapbox.mapboxsdk.maps.Projection projection;

    public MapboxProjection(com.mapbox.mapboxsdk.maps.Projection projection) {
        this.projection = projection;
    }

    @Override
    public LatLng fromScreenLocation(Point point) {
        return Converter.from(projection.fromScreenLocation(new PointF(point)));
    }

    @Override
    public Point toScreenLocation(LatLng position) {
        PointF pointF = projection.toScreenLocation(Converter.toMapbox(position));
        // The int casts drop the fraction toward zero, so 12.8 becomes 12 and -0.6 becomes 0.
        return new Point((int) pointF.x, (int) pointF.y);
    }

    @Override
    public <T> T internal() {
        return (T) projection;
    }
}
