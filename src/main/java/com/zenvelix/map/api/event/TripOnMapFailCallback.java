package com.zenvelix.map.api.event;

import android.view.View;

/**
 * Gets the map view that failed to load and the ready callback that was waiting for it.
 */
public interface TripOnMapFailCallback {

    void onMapFailed(View mapView, TripOnMapReadyCallback callback);
}
