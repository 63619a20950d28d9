package com.zenvelix.map.api.event;

import com.zenvelix.map.api.addon.TripPolyline;

/**
 * Hears a click on a polyline.
 */
public interface TripOnPolylineClickListener {

    void onPolylineClick(TripPolyline polyline);
}
