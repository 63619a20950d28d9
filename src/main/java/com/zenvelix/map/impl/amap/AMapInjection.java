/*
 * Supplies the AMap implementation of MapInjection. Each mapProvider() call builds a new
 * AMapProvider on the stored context, and defaultOnMapFailCallback() returns null, so this
 * implementation gives no default failure callback.
 */
package com.zenvelix.map.impl.amap;

import android.content.Context;

import com.zenvelix.map.MapInjection;
import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.event.TripOnMapFailCallback;

/**
 * Impl of {@link MapInjection} for provide map creator
 */
public class AMapInjection implements MapInjection {

    private Context context;

    public AMapInjection(Context context) {
        this.context = context;
    }

    @Override
    public MapProvider mapProvider() {
        return new AMapProvider(context);
    }

    @Override
    public TripOnMapFailCallback defaultOnMapFailCallback() {
        return null;
    }
}
