package com.mapbox.mapboxsdk.annotations;

/**
 * Stand-in for the Mapbox SDK's MarkerView: a marker shown as a view, placed by its anchor, a
 * fraction of the view's width and height (by default its bottom centre).
 */
public class MarkerView extends Marker {

    float anchorU = 0.5f;
    float anchorV = 1f;

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        update();
    }
}
