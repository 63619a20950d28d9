package com.mapbox.mapboxsdk.annotations;

import android.graphics.Color;

/**
 * Stand-in for the Mapbox SDK's Polygon: its points, colours and the fill's opacity.
 */
public class Polygon extends BasePointCollection {

    private int fillColor = Color.BLACK;
    private int strokeColor = Color.BLACK;
    private float alpha = 1;

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    /**
     * The fill's opacity, from 0 to 1.
     */
    public float getAlpha() {
        return alpha;
    }

    void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
