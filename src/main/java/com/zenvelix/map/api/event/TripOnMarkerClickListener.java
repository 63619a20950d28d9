package com.zenvelix.map.api.event;

import com.zenvelix.map.api.addon.TripMarker;

/**
 * Hears a click on a marker; returns true when it handled the click.
 */
public interface TripOnMarkerClickListener {

    boolean onMarkerClick(TripMarker marker);
}
