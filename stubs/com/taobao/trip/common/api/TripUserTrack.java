package com.taobao.trip.common.api;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the host app's user tracking service, which is not served to this project: each
 * event it gets is written to the Android log under the tag TripUserTrack.
 */
public final class TripUserTrack {

    private static final TripUserTrack INSTANCE = new TripUserTrack();

    private TripUserTrack() {
    }

    public static TripUserTrack getInstance() {
        return INSTANCE;
    }

    public void trackCommitEvent(String eventName, Map<String, String> params) {
        Log.i("TripUserTrack", eventName + " " + params);
    }
}
