/*
 * Owns one Mapbox MapView and drives it from creation to destruction. The constructor builds the
 * view with fixed options and registers this object for map-change events. getMap puts a white
 * cover over the view, requests the map asynchronously and wraps it as ZenvelixMapbox for the
 * caller. onMapChanged then reports load progress to MapMonitor, removes the cover when the style
 * loads or loading fails, and notifies the stored listeners. The host must forward its lifecycle
 * calls to onStart through onDestroy, and onDestroy drops every stored callback and the map
 * reference.
 */
package com.zenvelix.map.impl.mapbox;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.event.TripOnMapFailCallback;
import com.zenvelix.map.api.event.TripOnMapLoadedListener;
import com.zenvelix.map.api.event.TripOnMapReadyCallback;
import com.zenvelix.map.internal.MapMonitor;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

public class MapboxProvider implements MapProvider, MapView.OnMapChangedListener {
    private MapView mapView;
    private MapboxMap mapboxMap;
    private View coverView;

    private TripOnMapReadyCallback readyCallback;
    private TripOnMapFailCallback mapFailCallback;
    private TripOnMapLoadedListener loadedListener;

    /**
     * Builds and registers the view at once, so mapView is non-null from construction on.
     */
    MapboxProvider(Context context) {
        initMapView(context);
    }

    private void initMapView(Context context) {
        mapView = new MapView(context, createMapOptions());
        // Passes no saved state, so each provider starts with a fresh map view.
        mapView.onCreate(null);
        // Without this registration onMapChanged would never run, and the cover view would stay in
        // place.
        mapView.addOnMapChangedListener(this);
    }

    /**
     * Turns off attribution, logo and location display, caps zoom at 19, sets a local font family
     * for ideographs, and fixes the API base and style.
     */
    private MapboxMapOptions createMapOptions() {
        MapboxMapOptions options = new MapboxMapOptions();
        options.attributionEnabled(false)
                .maxZoomPreference(19)
                .logoEnabled(false)
                .locationEnabled(false)
                .localIdeographFontFamily("CJK Unified Ideographs")
                .apiBaseUrl("https://api-global.mapbox.cn")
                .styleUrl("mapbox://styles/example-user/example-style");
        return options;
    }

    @Override
    public void getMap(final TripOnMapReadyCallback ready, TripOnMapFailCallback fail) {
        // The fail callback is kept in a field because onMapChanged reads it later; readyCallback
        // is stored only so it can go back to that callback.
        this.readyCallback = ready;
        this.mapFailCallback = fail;
        // The cover is added before the async request so that it is already in place when style
        // events arrive.
        addCoverView();
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                // Stored for invalidateMarkers and onDestroy, which do nothing while it is null.
                MapboxProvider.this.mapboxMap = mapboxMap;
                mapboxMap.getMarkerViewManager().setEnabled(true);
                // Uses the captured parameter rather than the field, so onDestroy clearing
                // readyCallback does not stop this call.
                ready.onMapReady(new ZenvelixMapbox(mapboxMap));
            }
        });
    }

    /**
     * Covers the map with a white view until the style has loaded or loading failed.
     */
    private void addCoverView() {
        Context context = mapView.getContext();
        coverView = new View(context);
        coverView.setBackgroundColor(Color.WHITE);
        // The map view must already be inside a ViewGroup when getMap runs; otherwise group is
        // null and addView throws.
        ViewGroup group = (ViewGroup) mapView.getParent();
        ViewGroup.LayoutParams layoutParamsMatchParent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        group.addView(coverView, layoutParamsMatchParent);
    }

    /**
     * The null check and reset make repeat calls harmless, which matters because both the
     * style-loaded and the failure branches call this.
     */
    private void removeCoverView() {
        if (coverView != null) {
            ViewGroup group = (ViewGroup) coverView.getParent();
            group.removeView(coverView);
            coverView = null;
        }
    }

    /**
     * The context argument is ignored; the same view built in the constructor is returned every
     * time.
     */
    @Override
    public View mapView(Context context) {
        return mapView;
    }

    /**
     * Each lifecycle method forwards to the map view only; the null guards skip the call if the
     * view is missing.
     */
    public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
    }

    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Clears annotations first, then unregisters the listener so no change events reach this
     * object after destruction, then releases the callbacks and the map.
     */
    public void onDestroy() {
        if (mapView != null) {
            if (mapboxMap != null) {
                mapboxMap.clear();
            }
            if (mapView != null) {
                mapView.removeOnMapChangedListener(this);
                mapView.onDestroy();
            }
            readyCallback = null;
            mapFailCallback = null;
            loadedListener = null;
            mapboxMap = null;
        }
    }


    /**
     * Only one listener is kept: a new call replaces the previous one, and null stops the
     * notifications.
     */
    public void addOnMapLoadedListener(TripOnMapLoadedListener listener) {
        this.loadedListener = listener;
    }

    /**
     * 监听地图加载完成
     *
     * @param change
     * <pre>
     *     public static final int WILL_START_LOADING_MAP = 5;
     *     public static final int DID_FINISH_LOADING_MAP = 6;
     *     public static final int DID_FAIL_LOADING_MAP = 7;
     *     public static final int WILL_START_RENDERING_FRAME = 8;
     *     public static final int DID_FINISH_RENDERING_FRAME = 9;
     *     public static final int DID_FINISH_RENDERING_FRAME_FULLY_RENDERED = 10;
     *     public static final int WILL_START_RENDERING_MAP = 11;
     *     public static final int DID_FINISH_RENDERING_MAP = 12;
     *     public static final int DID_FINISH_RENDERING_MAP_FULLY_RENDERED = 13;
     *     public static final int DID_FINISH_LOADING_STYLE = 14;
     *
     *     public static final int REGION_WILL_CHANGE = 0;
     *     public static final int REGION_WILL_CHANGE_ANIMATED = 1;
     *     public static final int REGION_IS_CHANGING = 2;
     *     public static final int REGION_DID_CHANGE = 3;
     *     public static final int REGION_DID_CHANGE_ANIMATED = 4;
     * </pre>
     */
    @Override
    public void onMapChanged(int change) {
        if (change == MapView.WILL_START_LOADING_MAP) {
            Log.d("Mapbox", "will start loading map.");
        } else if (change == MapView.DID_FINISH_LOADING_MAP) {
            Log.d("Mapbox", "did finish loading map.");
            // MapMonitor is told before the listener, so its timing does not include the
            // listener's work.
            MapMonitor.stopLoadingMap();
            if (loadedListener != null) {
                loadedListener.onMapLoaded();
            }
        } else if (change == MapView.DID_FINISH_LOADING_STYLE) {
            Log.d("Mapbox", "did finish loading style.");
            // Style loaded counts as a successful open, and the cover comes off at this point.
            MapMonitor.openMapSuccessfully();
            MapMonitor.stopLoadingStyle();
            removeCoverView();
            if (loadedListener != null) {
                loadedListener.onStyleLoaded();
            }
        } else if (change == MapView.DID_FAIL_LOADING_MAP) {
            Log.d("Mapbox", "did fail loading map");
            MapMonitor.openMapFailed();
            if (mapFailCallback != null) {
                // Receives the view and the original ready callback; the cover is removed only
                // after this call returns.
                mapFailCallback.onMapFailed(mapView, readyCallback);
            }
            removeCoverView();
        } else if (change == MapView.DID_FINISH_RENDERING_FRAME) {
            // The remaining events are only logged, apart from the fully rendered frame, which
            // also refreshes markers.
            Log.d("Mapbox", "did finish rendering frame.");
        } else if (change == MapView.DID_FINISH_RENDERING_FRAME_FULLY_RENDERED) {
            Log.d("Mapbox", "did finish rendering frame fully rendered.");
            // mapboxMap is set only in onMapReady and cleared in onDestroy. A frame outside those
            // two has no markers to invalidate.
            invalidateMarkers();
        } else if (change == MapView.DID_FINISH_RENDERING_MAP) {
            Log.d("Mapbox", "did finish rendering map.");
        } else if (change == MapView.DID_FINISH_RENDERING_MAP_FULLY_RENDERED) {
            Log.d("Mapbox", "did finish rendering map fully rendered.");
        } else if (change == MapView.REGION_DID_CHANGE) {
            Log.d("Mapbox", "region did change.");
        } else if (change == MapView.REGION_DID_CHANGE_ANIMATED) {
            Log.d("Mapbox", "region did change animated.");
        }
    }

    /**
     * Refreshes marker views only in the visible region; it does nothing before onMapReady or
     * after onDestroy.
     */
    private void invalidateMarkers() {
        if (mapboxMap != null) {
            mapboxMap.getMarkerViewManager().invalidateViewMarkersInVisibleRegion();
        }
    }
}
