package com.mapbox.mapboxsdk.maps;

/**
 * Stand-in for the Mapbox SDK's OnMapReadyCallback: gets the map once its style has loaded.
 */
public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}
