package com.zenvelix.map.api.event;

import android.view.View;

import com.zenvelix.map.api.addon.TripMarker;

/**
 * Gives the view shown above a selected marker.
 */
public interface TripInfoWindowAdapter {

    View getInfoWindow(TripMarker marker);
}
