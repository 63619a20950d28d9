package com.mapbox.mapboxsdk.annotations;

import android.graphics.Color;

/**
 * Stand-in for the Mapbox SDK's Polyline: its points, colour and width.
 */
public class Polyline extends BasePointCollection {

    private int color = Color.BLACK;
    private float width = 10;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
