package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.Mapbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox SDK's MapView. Nothing is drawn: it loads its map on the main looper and
 * tells the change listeners how that goes, holds the marker and info window views, and turns a tap
 * into a polyline or map click. A mapbox:// style fails to load without an access token.
 */
public class MapView extends FrameLayout {

    public static final int REGION_DID_CHANGE = 3;
    public static final int REGION_DID_CHANGE_ANIMATED = 4;
    public static final int WILL_START_LOADING_MAP = 5;
    public static final int DID_FINISH_LOADING_MAP = 6;
    public static final int DID_FAIL_LOADING_MAP = 7;
    public static final int DID_FINISH_RENDERING_FRAME = 9;
    public static final int DID_FINISH_RENDERING_FRAME_FULLY_RENDERED = 10;
    public static final int DID_FINISH_RENDERING_MAP = 12;
    public static final int DID_FINISH_RENDERING_MAP_FULLY_RENDERED = 13;
    public static final int DID_FINISH_LOADING_STYLE = 14;

    final Handler handler = new Handler(Looper.getMainLooper());
    private final MapboxMapOptions options;
    private final List<OnMapChangedListener> changeListeners = new ArrayList<>();
    private final List<OnMapReadyCallback> readyCallbacks = new ArrayList<>();
    private MapboxMap map;
    private boolean loading;
    private boolean renderPending;
    private boolean destroyed;

    public MapView(Context context, MapboxMapOptions options) {
        super(context);
        this.options = options;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    /**
     * No change, map or render is delivered after this.
     */
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        changeListeners.clear();
        readyCallbacks.clear();
    }

    public void addOnMapChangedListener(OnMapChangedListener listener) {
        changeListeners.add(listener);
    }

    public void removeOnMapChangedListener(OnMapChangedListener listener) {
        changeListeners.remove(listener);
    }

    /**
     * The first call starts loading; the callback gets the map once the style has loaded, never if
     * loading fails.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        if (map != null) {
            handler.post(() -> callback.onMapReady(map));
            return;
        }
        readyCallbacks.add(callback);
        if (!loading) {
            loading = true;
            handler.post(this::load);
        }
    }

    private void load() {
        notifyChange(WILL_START_LOADING_MAP);
        String token = Mapbox.getAccessToken();
        if (options.styleUrl.startsWith("mapbox://") && (token == null || token.isEmpty())) {
            notifyChange(DID_FAIL_LOADING_MAP);
            return;
        }
        map = new MapboxMap(this, options.maxZoom);
        notifyChange(DID_FINISH_LOADING_STYLE);
        for (OnMapReadyCallback callback : new ArrayList<>(readyCallbacks)) {
            callback.onMapReady(map);
        }
        readyCallbacks.clear();
        notifyChange(DID_FINISH_LOADING_MAP);
        notifyChange(DID_FINISH_RENDERING_FRAME_FULLY_RENDERED);
    }

    /**
     * Asks for a frame after the camera or the annotations changed; one frame serves all changes
     * made before it. The info window follows its marker's view, placed in that frame.
     */
    void requestRender() {
        if (map != null && !destroyed && !renderPending) {
            renderPending = true;
            handler.post(() -> {
                renderPending = false;
                notifyChange(DID_FINISH_RENDERING_FRAME_FULLY_RENDERED);
                map.placeInfoWindow();
            });
        }
    }

    private void notifyChange(int change) {
        for (OnMapChangedListener listener : new ArrayList<>(changeListeners)) {
            if (!destroyed) {
                listener.onMapChanged(change);
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        requestRender();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.onTap(new PointF(event.getX(), event.getY()));
        }
        return true;
    }

    /**
     * Hears how the map loads and renders, with the constants of this class.
     */
    public interface OnMapChangedListener {

        void onMapChanged(int change);
    }
}
