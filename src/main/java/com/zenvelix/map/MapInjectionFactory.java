package com.zenvelix.map;

import android.content.Context;
import android.util.Log;

import com.zenvelix.map.impl.amap.AMapInjection;
import com.zenvelix.map.impl.mapbox.MapboxInjection;
import com.taobao.trip.common.util.StaticContext;

/**
 * A factory for create the map injection
 */
public class MapInjectionFactory {

    /**
     * ZenvelixMapSDK must already hold a config, since it is read here.
     */
    public static void inject() {
        Log.d("MapBox", "inject " + ZenvelixMapSDK.getConfig().isAbroad());
        ZenvelixMapSDK.inject(
                createInjection(ZenvelixMapSDK.getConfig(), StaticContext.application())
        );
    }

    /**
     * Abroad configurations use Mapbox; everything else uses AMap.
     */
    private static MapInjection createInjection(ZenvelixMapSDKConfig config, Context context) {
        return config.isAbroad() ? new MapboxInjection(context) : new AMapInjection(context);
    }
}
