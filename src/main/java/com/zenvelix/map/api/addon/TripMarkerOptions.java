package com.zenvelix.map.api.addon;

import android.graphics.Bitmap;

import com.zenvelix.map.api.position.LatLng;

/**
 * What a marker is made of; each setter returns the options for chaining.
 */
public interface TripMarkerOptions {

    TripMarkerOptions position(LatLng latLng);

    TripMarkerOptions title(String title);

    TripMarkerOptions icon(Bitmap bitmap);

    TripMarkerOptions snippet(String snippet);

    LatLng getPosition();

    String getTitle();

    Bitmap getIcon();

    String getSnippet();

    <T> T internal();
}
