package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox SDK's Marker: a position with a title, a snippet and an icon.
 */
public class Marker extends Annotation {

    private LatLng position;
    private String title;
    private String snippet;
    private Icon icon;

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        update();
    }

    /**
     * Unlike the Mapbox SDK, which also refreshes an open info window, this stub only stores the
     * new title or snippet.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
        update();
    }

    void update() {
        if (getMapboxMap() != null) {
            getMapboxMap().updateMarker(this);
        }
    }
}
