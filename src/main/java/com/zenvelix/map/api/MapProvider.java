package com.zenvelix.map.api;

import android.content.Context;
import android.view.View;

import com.zenvelix.map.api.event.TripOnMapFailCallback;
import com.zenvelix.map.api.event.TripOnMapLoadedListener;
import com.zenvelix.map.api.event.TripOnMapReadyCallback;

/**
 * One map SDK behind the common API: its view, its map and the host's lifecycle calls.
 */
public interface MapProvider {

    void getMap(TripOnMapReadyCallback callback, TripOnMapFailCallback failCallback);

    View mapView(Context context);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onLowMemory();

    void onDestroy();

    void addOnMapLoadedListener(TripOnMapLoadedListener listener);
}
