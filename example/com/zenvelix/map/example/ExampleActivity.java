/*
 * Starts the map SDK for the map chosen by the intent's "abroad" extra, fills the screen with a
 * container holding the provider's map view, and once the map is ready adds one titled marker at a
 * fixed point and moves the camera to it at zoom 15. The start, resume, pause, stop, low-memory
 * and destroy callbacks are passed on to the same provider.
 */
package com.zenvelix.map.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.zenvelix.map.MapInjectionFactory;
import com.zenvelix.map.ZenvelixMapSDK;
import com.zenvelix.map.ZenvelixMapSDKConfig;
import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.ZenvelixMap;
import com.zenvelix.map.api.addon.TripMarker;
import com.zenvelix.map.api.position.LatLng;

/**
 * The host app's part: sets the SDK up, shows the map and puts one marker in its middle. The extra
 * "abroad" picks Mapbox instead of AMap.
 */
public class ExampleActivity extends Activity {

    static final LatLng PLACE = new LatLng(39.90872, 116.39748);

    /**
     * Package-private so ExampleLauncher can read these after setup; map and marker stay null
     * until the ready callback runs.
     */
    FrameLayout container;
    MapProvider provider;
    ZenvelixMap map;
    TripMarker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init keeps the application context, not this activity, in static fields, so each new
        // activity overwrites the SDK's context and config.
        ZenvelixMapSDK.init(this, new ZenvelixMapSDKConfig(getIntent().getBooleanExtra("abroad", false)));
        MapInjectionFactory.inject();
        provider = ZenvelixMapSDK.mapFactory();
        container = new FrameLayout(this);
        container.addView(provider.mapView(this));
        setContentView(container);
        provider.getMap(readyMap -> {
            map = readyMap;
            marker = map.addMarker(map.newMarkerOptions().position(PLACE).title("Tiananmen"));
            map.moveCamera(map.cameraUpdateFactory().newLatLngZoom(PLACE, 15));
        }, ZenvelixMapSDK.defaultOnMapFailCallback());
    }

    @Override
    protected void onStart() {
        super.onStart();
        provider.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        provider.onResume();
    }

    @Override
    protected void onPause() {
        provider.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        provider.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        provider.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        provider.onDestroy();
        super.onDestroy();
    }
}
