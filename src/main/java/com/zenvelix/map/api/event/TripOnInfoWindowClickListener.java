package com.zenvelix.map.api.event;

import com.zenvelix.map.api.addon.TripMarker;

/**
 * Hears a click on a marker's info window.
 */
public interface TripOnInfoWindowClickListener {

    void onInfoWindowClick(TripMarker marker);
}
