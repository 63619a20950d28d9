/*
 * Builds a resumed Activity whose content is a FrameLayout holding the map view. It opens the map
 * in this order: Mapbox token, SDK init, provider injection, map view, load listener, then getMap.
 * It then idles the main looper and draws the container once, so both SDKs have loaded before the
 * constructor returns. Tests reach the map, its view and its provider through the fields, and use
 * tap, idle and log to send touches, run posted work and read Robolectric's captured log.
 */
package com.zenvelix.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.Mapbox;
import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.ZenvelixMap;
import com.zenvelix.map.api.event.TripOnMapLoadedListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A laid-out Activity that opens the configured map as the host app does, with taps and log reads.
 */
final class MapScreen {

    /**
     * setup() takes the Activity all the way to resumed.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout container = new FrameLayout(activity);
    /**
     * Load callbacks, recorded in the order they were heard.
     */
    final List<String> loaded = new ArrayList<>();
    /**
     * Maps handed to the getMap success callback, in arrival order.
     */
    final List<ZenvelixMap> maps = new ArrayList<>();
    final MapProvider provider;
    /**
     * Children are counted right after getMap and before any idle, so this shows what sits in the
     * container while the map loads.
     */
    final int childrenWhileLoading;

    MapScreen(boolean abroad, String token) {
        Mapbox.getInstance(activity, token);
        ZenvelixMapSDK.init(activity, new ZenvelixMapSDKConfig(abroad));
        // inject runs after init so that mapFactory() reflects the config passed in here.
        MapInjectionFactory.inject();
        provider = ZenvelixMapSDK.mapFactory();
        activity.setContentView(container);
        container.addView(provider.mapView(activity));
        // The listener is registered before getMap is called.
        provider.addOnMapLoadedListener(new TripOnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                loaded.add("map");
            }

            @Override
            public void onStyleLoaded() {
                loaded.add("style");
            }
        });
        provider.getMap(maps::add, ZenvelixMapSDK.defaultOnMapFailCallback());
        childrenWhileLoading = container.getChildCount();
        idle();
        // AMap reports its load after the first frame is drawn.
        container.draw(new Canvas(Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    ZenvelixMap map() {
        // Returns the first map delivered; it throws IndexOutOfBoundsException if none arrived.
        return maps.get(0);
    }

    View mapView() {
        // Child 0 is the map view, and it still is after a fallback swaps in another view in the
        // same container.
        return container.getChildAt(0);
    }

    Point centre() {
        // Half of the map view's size, which is the pixel the camera target projects to.
        return new Point(mapView().getWidth() / 2, mapView().getHeight() / 2);
    }

    /** A tap at x, y of the map view, given time to count as a single tap. */
    void tap(float x, float y) {
        // The up event is stamped 50 ms after the down event. The one-second idle afterwards
        // outlasts the wait for a second tap, so the gesture counts as a single tap.
        long now = SystemClock.uptimeMillis();
        mapView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap on the middle of a view shown inside the map view. */
    void tap(View view) {
        // Both locations are in window coordinates, so their difference is the view's offset
        // inside the map view. Adding half the view's size aims at its middle.
        int[] at = new int[2];
        int[] map = new int[2];
        view.getLocationInWindow(at);
        mapView().getLocationInWindow(map);
        tap(at[0] - map[0] + view.getWidth() / 2f, at[1] - map[1] + view.getHeight() / 2f);
    }

    static void idle() {
        // Runs the main-looper tasks due within the next second of simulated time, which covers
        // the 300 ms animations used in the tests.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static List<String> log(String tag) {
        // Collects only the message texts for one tag, in the order they were logged.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
