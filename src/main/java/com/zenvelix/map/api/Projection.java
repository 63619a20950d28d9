package com.zenvelix.map.api;

import android.graphics.Point;

import com.zenvelix.map.api.position.LatLng;

/**
 * Turns screen pixels into positions and back.
 */
public interface Projection {

    LatLng fromScreenLocation(Point point);

    Point toScreenLocation(LatLng latLng);

    <T> T internal();
}
