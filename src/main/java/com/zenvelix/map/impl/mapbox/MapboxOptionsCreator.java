/*
 * Creates new Mapbox-backed builders for markers, polylines and polygons behind the map-neutral
 * OptionsCreator interface, so callers configure shapes without touching the Mapbox SDK; every
 * call returns a fresh builder.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.api.OptionsCreator;
import com.zenvelix.map.api.addon.TripMarkerOptions;
import com.zenvelix.map.api.addon.TripPolygonOptions;
import com.zenvelix.map.api.addon.TripPolylineOptions;

public class MapboxOptionsCreator implements OptionsCreator {
    @Override
    public TripMarkerOptions createMarkerOptions() {
        return new MapboxMarkerOptions();
    }

    @Override
    public TripPolylineOptions createPolylineOptions() {
        return new MapboxPolylineOptions();
    }

    @Override
    public TripPolygonOptions createPolygonOptions() {
        return new MapboxPolygonOptions();
    }
}
