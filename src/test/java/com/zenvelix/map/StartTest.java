/*
 * Checks start-up. The manifest's MapApplication gives Mapbox its token, and SDK init followed by
 * injection picks the map provider and the default fail callback from the abroad flag.
 */
package com.zenvelix.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mapbox.mapboxsdk.Mapbox;
import com.zenvelix.map.impl.amap.AMapProvider;
import com.zenvelix.map.impl.mapbox.MapboxProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void applicationStartsMapboxWithTheManifestToken() throws Exception {
        assertTrue(application instanceof MapApplication);
        // Compares the token set during application start with the manifest's value.
        assertEquals("", Mapbox.getAccessToken());

        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        // With the metadata removed and the package reinstalled, a second onCreate finds no token
        // entry and leaves Mapbox's token null.
        info.applicationInfo.metaData = null;
        shadowOf(application.getPackageManager()).installPackage(info);
        application.onCreate();
        assertNull(Mapbox.getAccessToken());
    }

    @Test
    public void injectionHandsOutMapboxAbroadAndAMapAtHome() {
        // Abroad, the factory returns the Mapbox provider plus a default fail callback, which
        // MapScreen passes on to getMap.
        ZenvelixMapSDK.init(application, new ZenvelixMapSDKConfig(true));
        MapInjectionFactory.inject();
        assertTrue(ZenvelixMapSDK.mapFactory() instanceof MapboxProvider);
        assertTrue(ZenvelixMapSDK.defaultOnMapFailCallback() != null);

        // A second init and inject replace the first choice: at home the provider is AMap and
        // there is no default fail callback.
        ZenvelixMapSDK.init(application, new ZenvelixMapSDKConfig(false));
        MapInjectionFactory.inject();
        assertTrue(ZenvelixMapSDK.mapFactory() instanceof AMapProvider);
        assertNull(ZenvelixMapSDK.defaultOnMapFailCallback());
    }
}
