package com.zenvelix.map;

import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.event.TripOnMapFailCallback;

/**
 * One map SDK as the SDK hands it out: its providers and its default load failure callback.
 */
public interface MapInjection {

    MapProvider mapProvider();

    TripOnMapFailCallback defaultOnMapFailCallback();
}
