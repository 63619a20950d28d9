/*
 * Checks that when the abroad Mapbox map fails to load, the screen ends up with one AMap-backed
 * map in the same container. Its view replaces the Mapbox view rather than sitting beside it,
 * markers work on it, and the failure is logged with code -1.
 */
package com.zenvelix.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.impl.amap.AMapProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackTest {

    @Test
    public void failedMapboxLoadSwapsInAMapInTheSameContainer() {
        MapScreen screen = new MapScreen(true, "");
        assertEquals(1, screen.maps.size());
        assertEquals("ZenvelixAMap", screen.map().getClass().getSimpleName());
        assertEquals(1, screen.container.getChildCount());
        assertEquals(com.amap.api.maps2d.MapView.class, screen.mapView().getClass());
        assertEquals("here", screen.map().addMarker(screen.map().newMarkerOptions()
                .position(new LatLng(39.9, 116.4)).title("here")).getTitle());
        // The swap reaches beyond this screen: the SDK factory itself now returns an AMap
        // provider.
        assertTrue(ZenvelixMapSDK.mapFactory() instanceof AMapProvider);
        assertTrue(MapScreen.log("AppMonitor").contains("fail ZenvelixMap/openMap arg=null code=-1 msg=map failed to load"));
    }
}
