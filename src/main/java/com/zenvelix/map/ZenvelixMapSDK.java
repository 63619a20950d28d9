package com.zenvelix.map;

import android.content.Context;

import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.event.TripOnMapFailCallback;

/**
 * The entry point: the host app calls {@link #init}, then {@link MapInjectionFactory#inject()},
 * then asks {@link #mapFactory()} for providers.
 */
public final class ZenvelixMapSDK {

    private static Context context;
    private static ZenvelixMapSDKConfig config;
    private static MapInjection injection;

    private ZenvelixMapSDK() {
    }

    /**
     * Keeps the application context and the config that inject() reads.
     */
    public static void init(Context context, ZenvelixMapSDKConfig config) {
        ZenvelixMapSDK.context = context.getApplicationContext();
        ZenvelixMapSDK.config = config;
    }

    public static ZenvelixMapSDKConfig getConfig() {
        return config;
    }

    public static Context context() {
        return context;
    }

    public static void inject(MapInjection injection) {
        ZenvelixMapSDK.injection = injection;
    }

    /**
     * A new provider of the injected map on every call.
     */
    public static MapProvider mapFactory() {
        return injection.mapProvider();
    }

    /**
     * The injected map's fallback for a failed load; null for AMap.
     */
    public static TripOnMapFailCallback defaultOnMapFailCallback() {
        return injection.defaultOnMapFailCallback();
    }
}
