/*
 * Supplies the Mapbox implementation to the SDK. Each mapProvider() call builds a new
 * MapboxProvider on the stored context, and load failures are handled by
 * DefaultLoadMapFailCallback.
 */
package com.zenvelix.map.impl.mapbox;

import android.content.Context;

import com.zenvelix.map.MapInjection;
import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.event.TripOnMapFailCallback;

public class MapboxInjection implements MapInjection {

    private Context context;

    public MapboxInjection(Context context) {
        this.context = context;
    }

    @Override
    public MapProvider mapProvider() {
        return new MapboxProvider(this.context);
    }

    @Override
    public TripOnMapFailCallback defaultOnMapFailCallback() {

        return new DefaultLoadMapFailCallback();
    }
}
