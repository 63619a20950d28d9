package com.zenvelix.map.api.event;

import com.zenvelix.map.api.ZenvelixMap;

/**
 * Gets the map once the provider has it.
 */
public interface TripOnMapReadyCallback {

    void onMapReady(ZenvelixMap map);
}
