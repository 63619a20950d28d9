/*
 * Recovers from a failed map load by switching the SDK injection to AMap, then putting a view from
 * the provider the SDK returns into the failed view's place in the same parent. The caller's ready
 * callback is passed to that provider's getMap.
 */
package com.zenvelix.map.impl.mapbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.map.ZenvelixMapSDK;
import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.event.TripOnMapFailCallback;
import com.zenvelix.map.api.event.TripOnMapReadyCallback;
import com.zenvelix.map.impl.amap.AMapInjection;

class DefaultLoadMapFailCallback implements TripOnMapFailCallback {

    @Override
    public void onMapFailed(View mapview, TripOnMapReadyCallback callback) {
        final Context context = mapview.getContext();

        ZenvelixMapSDK.inject(new AMapInjection(mapview.getContext()));
        // The failed view must have a ViewGroup parent: a null parent fails at removeView, and any
        // other parent type fails at the cast.
        ViewGroup container = (ViewGroup) mapview.getParent();
        container.removeView(mapview);

        MapProvider provider = ZenvelixMapSDK.mapFactory();
        container.addView(provider.mapView(context));
        provider.getMap(callback, null);
    }
}
