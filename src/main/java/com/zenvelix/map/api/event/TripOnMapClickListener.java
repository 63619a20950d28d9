package com.zenvelix.map.api.event;

import com.zenvelix.map.api.position.LatLng;

/**
 * Hears a click on the map, with the position under it.
 */
public interface TripOnMapClickListener {

    void onMapClick(LatLng latLng);
}
