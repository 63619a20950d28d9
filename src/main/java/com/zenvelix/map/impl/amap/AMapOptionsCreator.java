/*
 * Creates fresh AMap-backed option builders for markers, polylines and polygons, with each call
 * returning a new instance whose internal() yields AMap option types.
 */
package com.zenvelix.map.impl.amap;

import com.zenvelix.map.api.OptionsCreator;
import com.zenvelix.map.api.addon.TripMarkerOptions;
import com.zenvelix.map.api.addon.TripPolygonOptions;
import com.zenvelix.map.api.addon.TripPolylineOptions;

/**
 * create option by AMap
 */
public class AMapOptionsCreator implements OptionsCreator {

    @Override
    public TripMarkerOptions createMarkerOptions() {
        return new AMapMarkerOptions();
    }

    @Override
    public TripPolylineOptions createPolylineOptions() {
        return new AMapPolylineOptions();
    }

    @Override
    public TripPolygonOptions createPolygonOptions() {
        return new AMapPolygonOptions();
    }
}
