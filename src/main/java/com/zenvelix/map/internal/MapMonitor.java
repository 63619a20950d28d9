/*
 * Reports map events to AppMonitor as alarm points under one module. Opening the map is committed
 * as a success or a failure, while the end of map loading and of style loading are only ever
 * committed as successes.
 */
package com.zenvelix.map.internal;

import com.alibaba.mtl.appmonitor.AppMonitor;

/**
 * Reports how opening a map goes to AppMonitor, under the module ZenvelixMap.
 */
public final class MapMonitor {

    private static final String MODULE = "ZenvelixMap";

    private MapMonitor() {
    }

    public static void openMapSuccessfully() {
        AppMonitor.Alarm.commitSuccess(MODULE, "openMap");
    }

    public static void openMapFailed() {
        AppMonitor.Alarm.commitFail(MODULE, "openMap", null, "-1", "map failed to load");
    }

    public static void stopLoadingMap() {
        AppMonitor.Alarm.commitSuccess(MODULE, "loadMap");
    }

    public static void stopLoadingStyle() {
        AppMonitor.Alarm.commitSuccess(MODULE, "loadStyle");
    }
}
