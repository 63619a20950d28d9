/*
 * Reports marker options with bad coordinates to AppMonitor as an alarm and to TripUserTrack as a
 * marker_error event, each tagged with the short class name of the top activity. trackMarker is
 * the only entry point. It ignores null options or positions and sends at most one of the two
 * reports per call.
 */
package com.zenvelix.map;

import android.app.Activity;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.zenvelix.map.api.addon.TripMarkerOptions;
import com.zenvelix.map.api.position.LatLng;
import com.taobao.trip.common.api.TripUserTrack;
import com.taobao.trip.common.app.router.RunningPageStack;

import java.util.HashMap;
import java.util.Map;

/**
 * map tracker for mark some exception event like markerlatlngerror
 */
public class MapTracker {

    private MapTracker() {}

    public static void trackMarker(TripMarkerOptions options) {
        if (options == null) {
            return;
        }
        LatLng latLng = options.getPosition();
        if (latLng == null) {
            return;
        }
        // (0, 0) is within range, so it never also triggers the invalid check below; its alarm
        // code is -1.
        if (latLng.getLatitude() == 0 && latLng.getLongitude() == 0) {
            trackBothCoordinatesZero(options);
        }
        // NaN fails the zero test above, so (NaN, 0) only lands here. The limits are inclusive, so
        // latitude 90 passes while 90.5 is reported with code -2.
        if (Double.isNaN(latLng.getLatitude())
                || Double.isNaN(latLng.getLongitude())
                || Math.abs(latLng.getLatitude()) > 90
                || Math.abs(latLng.getLongitude()) > 180) {
            trackInvalidCoordinates(options);
        }
    }

    private static void trackBothCoordinatesZero(TripMarkerOptions options) {
        String pageName = currentPageName();
        commitAlarm(pageName, "-1", "经纬度同时为空");
        commitEvent(pageName, options.getTitle(), "经纬度同时为空");
    }

    private static void trackInvalidCoordinates(TripMarkerOptions options) {
        String pageName = currentPageName();
        commitAlarm(pageName, "-2", "经纬度非法");
        commitEvent(pageName, options.getTitle(), "经纬度非法");
    }

    private static void commitAlarm(String pageName, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail("ZenvelixMap", "markerLatLngError", pageName, errorCode, errorMsg);
    }

    private static void commitEvent(String pageName, String title, String errorType) {
        Map<String, String > params = new HashMap<>();
        params.put("errorType", errorType);
        params.put("title", title);
        params.put("pageName", pageName);
        TripUserTrack.getInstance().trackCommitEvent("marker_error", params);
    }

    /**
     * Returns null when no activity is on the page stack, and that null then goes into both the
     * alarm and the event map.
     */
    private static String currentPageName() {
        Activity topActivity = RunningPageStack.getTopActivity();
        return topActivity == null ? null : topActivity.getComponentName().getShortClassName();
    }
}
