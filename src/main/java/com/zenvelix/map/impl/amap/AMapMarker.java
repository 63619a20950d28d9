/*
 * Wraps an AMap 2D Marker as the project's TripMarker and forwards every call to it. Positions
 * pass through Converter without a shift, and icons are turned into AMap bitmap descriptors when
 * set. internal() returns the underlying Marker.
 */
package com.zenvelix.map.impl.amap;

import android.graphics.Bitmap;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.zenvelix.map.Converter;
import com.zenvelix.map.api.addon.TripMarker;
import com.zenvelix.map.api.position.LatLng;

/**
 * An marker implemented by AMap
 */
class AMapMarker implements TripMarker {

    private final Marker marker;

    AMapMarker(Marker marker) {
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

    /**
     * Reads only the first entry of the marker's icon list; any further icons are not reported.
     */
    @Override
    public Bitmap getIcon() {
        return marker.getIcons().get(0).getBitmap();
    }

    @Override
    public String getId() {
        return marker.getId();
    }

    @Override
    public void setPosition(LatLng position) {
        marker.setPosition(Converter.toAMap(position));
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
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    public void setAnchor(float anchorU, float anchorV) {
        marker.setAnchor(anchorU, anchorV);
    }

    @Override
    public <T> T internal() {
        return (T) marker;
    }
}
