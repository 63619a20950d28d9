/*
 * Sets up the Mapbox SDK when the process starts, using an access token read from the
 * application's manifest meta-data under the key mbk-global.
 */
package com.zenvelix.map;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mapbox.mapboxsdk.Mapbox;

/**
 * An application that initializes Mapbox
 */
public class MapApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate() and before any activity starts, so Mapbox is initialised
        // before a map view can be created.
        initMapbox(this);
    }

    private void initMapbox(Context context) {
        // read accessToken from the manifest meta-data
        String accessToken = readAppToken(context);
        Mapbox.getInstance(context.getApplicationContext(), accessToken);
    }

    /**
     * Any exception is printed and gives null, and that null is then passed to Mapbox.getInstance
     * as the token. This includes the exception raised inside the try when the meta-data bundle is
     * missing.
     */
    private String readAppToken(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                return getTokenFromBundle(applicationInfo.metaData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getTokenFromBundle(Bundle bundle) {
        return bundle.getString("mbk-global");
    }
}
