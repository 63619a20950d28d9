/*
 * Wraps a Mapbox Marker for the SDK. Positions are converted through Converter, and icons between
 * Bitmap and the Mapbox Icon, on every access; the wrapper keeps no state besides the marker.
 * ZenvelixMapbox makes a new wrapper for each callback and each lookup, so several wrappers may
 * hold one marker.
 */
package com.zenvelix.map.impl.mapbox;

import android.graphics.Bitmap;

import com.zenvelix.map.Converter;
import com.zenvelix.map.ZenvelixMapSDK;
import com.zenvelix.map.api.addon.TripMarker;
import com.zenvelix.map.api.position.LatLng;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerView;

class MapboxMarker implements TripMarker {

    private final Marker marker;

    MapboxMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public LatLng getPosition() {
        return Converter.from(marker.getPosition());
    }

    @Override
    public String getTitle() {

        return marker.getTitle();
    }

    @Override
    public String getSnippet() {

        return marker.getSnippet();
    }

    @Override
    public Bitmap getIcon() {

        // Reads the bitmap from the marker's Mapbox Icon, so the marker must have an icon, or the
        // call throws a NullPointerException.
        return marker.getIcon().getBitmap();
    }

    @Override
    public String getId() {
        // The Mapbox id is a long, returned here as a decimal string.
        return String.valueOf(marker.getId());
    }

    @Override
    public void setPosition(LatLng position) {
        marker.setPosition(Converter.toMapbox(position));
    }

    @Override
    public void setTitle(String title) {

        marker.setTitle(title);
    }

    @Override
    public void setSnippet(String snippet) {

        marker.setSnippet(snippet);
    }

    @Override
    public void setIcon(Bitmap icon) {

        // IconFactory needs the context held by ZenvelixMapSDK, so that context must be set before
        // an icon is changed.
        marker.setIcon(IconFactory.getInstance(ZenvelixMapSDK.context()).fromBitmap(icon));
    }

    @Override
    public void setAnchor(float x, float y) {
        // Only MarkerView supports an anchor, so for a plain Marker the call has no effect.
        if (marker instanceof MarkerView) {
            ((MarkerView) marker).setAnchor(x, y);
        }
    }

    @Override
    public <T> T internal() {

        return (T) marker;
    }

}
