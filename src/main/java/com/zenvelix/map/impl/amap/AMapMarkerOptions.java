/*
 * Builds AMap 2D MarkerOptions through chained setters that each return this, and reads them back
 * through getters. One object therefore serves both to configure a marker and to be inspected, as
 * MapTracker.trackMarker does with getPosition() and getTitle().
 */
package com.zenvelix.map.impl.amap;

import android.graphics.Bitmap;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MarkerOptions;
import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripMarkerOptions;
import com.zenvelix.map.api.position.LatLng;

/**
 * An marker option implemented by AMap
 */
class AMapMarkerOptions implements TripMarkerOptions {

    private MarkerOptions options = new MarkerOptions();

    @Override
    public TripMarkerOptions position(LatLng latLng) {
        options.position(Converter.toAMap(latLng));
        return this;
    }

    @Override
    public TripMarkerOptions title(String title) {
        options.title(title);
        return this;
    }

    @Override
    public TripMarkerOptions icon(Bitmap bitmap) {
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return this;
    }

    @Override
    public TripMarkerOptions snippet(String snippet) {
        options.snippet(snippet);
        return this;
    }

    /**
     * Converts the stored AMap position back with Converter.from, which copies latitude and
     * longitude without a shift.
     */
    @Override
    public LatLng getPosition() {
        return Converter.from(options.getPosition());
    }

    @Override
    public String getTitle() {
        return options.getTitle();
    }

    /**
     * Returns the bitmap of the descriptor set through icon(), read back from AMap's options.
     */
    @Override
    public Bitmap getIcon() {
        return options.getIcon().getBitmap();
    }

    @Override
    public String getSnippet() {
        return options.getSnippet();
    }

    @Override
    public <T> T internal() {
        return (T) options;
    }
}
