/*
 * Feeds marker options straight to MapTracker.trackMarker, with no map opened. It checks the
 * AppMonitor alarms and TripUserTrack events logged for bad positions, which use the resumed
 * activity's short class name as the page.
 */
package com.zenvelix.map;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zenvelix.map.api.OptionsCreator;
import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.impl.mapbox.MapboxOptionsCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MapTrackerTest {

    /**
     * Mapbox options are enough here, since no map is opened.
     */
    private final OptionsCreator creator = new MapboxOptionsCreator();

    private void track(double lat, double lon) {
        MapTracker.trackMarker(creator.createMarkerOptions().position(new LatLng(lat, lon)).title("t"));
    }

    private static String alarm(String page, String code, String message) {
        return "fail ZenvelixMap/markerLatLngError arg=" + page + " code=" + code + " msg=" + message;
    }

    @Test
    public void zeroOutOfRangeAndNaNPositionsRaiseOneAlarmEach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String page = activity.getComponentName().getShortClassName();
        // (0, 0) gives code -1, while latitude 91, longitude -181 and a NaN latitude each give
        // code -2. (90, 180) sits on the limits and raises nothing, and neither do null options,
        // leaving exactly four alarms.
        track(0, 0);
        track(91, 10);
        track(10, -181);
        track(Double.NaN, 10);
        track(90, 180);
        MapTracker.trackMarker(null);
        assertEquals(Arrays.asList(alarm(page, "-1", "经纬度同时为空"), alarm(page, "-2", "经纬度非法"),
                alarm(page, "-2", "经纬度非法"), alarm(page, "-2", "经纬度非法")), MapScreen.log("AppMonitor"));
        assertEquals(4, MapScreen.log("TripUserTrack").size());
    }

    @Test
    public void withNoResumedActivityThePageNameIsNull() {
        // With the only activity paused there is no resumed page, so the alarm's arg prints as
        // null.
        Robolectric.buildActivity(Activity.class).setup().pause();
        track(0, 0);
        assertEquals(Arrays.asList(alarm(null, "-1", "经纬度同时为空")), MapScreen.log("AppMonitor"));
    }
}
