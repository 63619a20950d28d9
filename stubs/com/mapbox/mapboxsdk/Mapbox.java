package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * Stand-in for the Mapbox Android SDK 5.x (its map needs a native GL library that the JVM cannot
 * load): keeps the access token that {@link com.mapbox.mapboxsdk.maps.MapView} needs for a
 * mapbox:// style.
 */
public final class Mapbox {

    private static String accessToken;

    private Mapbox() {
    }

    public static synchronized void getInstance(Context context, String accessToken) {
        Mapbox.accessToken = accessToken;
    }

    public static synchronized String getAccessToken() {
        return accessToken;
    }
}
