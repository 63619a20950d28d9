package com.mapbox.mapboxsdk.maps;

/**
 * Stand-in for the Mapbox SDK's MapboxMapOptions. The map keeps the style and the zoom cap; as
 * nothing is drawn or fetched here, the attribution, logo, location, font and API address settings
 * change nothing.
 */
public class MapboxMapOptions {

    String styleUrl = "mapbox://styles/mapbox/streets-v10";
    double maxZoom = 22;

    public MapboxMapOptions attributionEnabled(boolean enabled) {
        return this;
    }

    public MapboxMapOptions maxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    public MapboxMapOptions logoEnabled(boolean enabled) {
        return this;
    }

    public MapboxMapOptions locationEnabled(boolean enabled) {
        return this;
    }

    public MapboxMapOptions localIdeographFontFamily(String fontFamily) {
        return this;
    }

    public MapboxMapOptions apiBaseUrl(String apiBaseUrl) {
        return this;
    }

    public MapboxMapOptions styleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
        return this;
    }
}
