/*
 * Hands out new options of one provider, for the caller to fill through chained setters and pass
 * to that provider's map.
 */
package com.zenvelix.map.api;

import com.zenvelix.map.api.addon.TripMarkerOptions;
import com.zenvelix.map.api.addon.TripPolygonOptions;
import com.zenvelix.map.api.addon.TripPolylineOptions;

/**
 * Makes fresh options for one provider.
 */
public interface OptionsCreator {

    TripMarkerOptions createMarkerOptions();

    TripPolylineOptions createPolylineOptions();

    TripPolygonOptions createPolygonOptions();
}
