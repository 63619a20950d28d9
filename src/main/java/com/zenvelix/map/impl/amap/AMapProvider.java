/*
 * Owns one AMap 2D MapView for its lifetime and forwards Android lifecycle calls to it. The
 * constructor creates the view. getMap fetches the AMap from it, registers this object as the
 * map-loaded listener and hands a ZenvelixAMap wrapper to the ready callback at once. When AMap
 * reports the map loaded, MapMonitor is told first and then the one stored listener. onDestroy
 * tears the map down, resets AMap core state by reflection and clears every field, after which the
 * lifecycle methods do nothing.
 */
package com.zenvelix.map.impl.amap;

import android.content.Context;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.event.TripOnMapFailCallback;
import com.zenvelix.map.api.event.TripOnMapLoadedListener;
import com.zenvelix.map.api.event.TripOnMapReadyCallback;
import com.zenvelix.map.internal.MapMonitor;

import java.lang.reflect.Field;

/**
 * AMap 实现
 */

public class AMapProvider implements AMap.OnMapLoadedListener, MapProvider {

    private MapView mapView;
    private AMap aMap;
    private TripOnMapLoadedListener loadedListener;

    public AMapProvider(Context context) {
        initMapView(context);
    }

    private void initMapView(Context context) {
        mapView = new MapView(context);
        // The null bundle means the view is always created without saved instance state.
        mapView.onCreate(null);
    }

    @Override
    public void getMap(TripOnMapReadyCallback callback, TripOnMapFailCallback failCallback) {
        // Runs synchronously. mapView is null after onDestroy, so a call to getMap then throws
        // NullPointerException.
        aMap = mapView.getMap();
        aMap.setOnMapLoadedListener(this);
        callback.onMapReady(new ZenvelixAMap(aMap));
    }

    @Override
    public View mapView(Context context) {
        // The context argument is ignored. The view built in the constructor is returned, or null
        // after onDestroy.
        return mapView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            // Listeners, animation, cache and overlays of a fetched map are torn down and the static
            // core is reset before the view is destroyed. If the reset throws, ResetAMapException
            // propagates and mapView.onDestroy is not reached.
            if (aMap != null) {
                aMap.setOnMarkerClickListener(null);
                aMap.stopAnimation();
                aMap.removecache();
                aMap.clear();
            }
            resetAMapCore();
            mapView.onDestroy();
            loadedListener = null;
            aMap = null;
            mapView = null;
        }
    }

    /**
     * 通过反射重置高德地图内核的静态字段
     */
    private void resetAMapCore() {
        try {
            // Sets the static fields p and o of that class to 0. Field.set ignores its object
            // argument for a static field, so passing the Class works.
            Class<?> cla = Class.forName("com.amap.api.mapcore2d.p");
            setFieldValue(cla, "p", 0);
            setFieldValue(cla, "o", 0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ResetAMapException(e);
        }
    }

    private void setFieldValue(Class<?> cla, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        Field declaredField = cla.getDeclaredField(name);
        declaredField.setAccessible(true);
        declaredField.set(cla,value);
    }

    @Override
    public void addOnMapLoadedListener(TripOnMapLoadedListener listener) {
        // Only one listener is kept. A later call replaces the earlier one, and null removes it.
        this.loadedListener = listener;
    }

    @Override
    public void onMapLoaded() {
        MapMonitor.openMapSuccessfully();
        MapMonitor.stopLoadingMap();
        if (loadedListener != null) {
            // Both callbacks fire from this one AMap event, with style first.
            loadedListener.onStyleLoaded();
            loadedListener.onMapLoaded();
        }
    }
}
