package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox SDK's MarkerViewOptions: builds the view marker that
 * {@link #getMarker()} hands to the map.
 */
public class MarkerViewOptions {

    /**
     * Unlike the Mapbox SDK's options, these offer no anchor setter, so the marker keeps
     * MarkerView's bottom-centre default.
     */
    private final MarkerView marker = new MarkerView();

    public MarkerViewOptions position(LatLng position) {
        marker.setPosition(position);
        return this;
    }

    public MarkerViewOptions title(String title) {
        marker.setTitle(title);
        return this;
    }

    public MarkerViewOptions snippet(String snippet) {
        marker.setSnippet(snippet);
        return this;
    }

    public MarkerViewOptions icon(Icon icon) {
        marker.setIcon(icon);
        return this;
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public String getTitle() {
        return marker.getTitle();
    }

    public String getSnippet() {
        return marker.getSnippet();
    }

    public Icon getIcon() {
        return marker.getIcon();
    }

    public MarkerView getMarker() {
        return marker;
    }
}
