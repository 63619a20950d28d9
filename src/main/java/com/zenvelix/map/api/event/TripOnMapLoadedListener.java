package com.zenvelix.map.api.event;

/**
 * Hears the map's style and the map itself finish loading.
 */
public interface TripOnMapLoadedListener {

    void onMapLoaded();

    void onStyleLoaded();
}
