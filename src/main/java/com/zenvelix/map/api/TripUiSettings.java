/*
 * Turns the map's compass, logo, zoom buttons and gestures on or off. Every setter except the logo
 * one and the all-gestures one has a matching getter that reads the flag back.
 */
package com.zenvelix.map.api;

/**
 * The map's controls and gestures.
 */
public interface TripUiSettings {

    void setCompassEnabled(boolean enabled);

    boolean isCompassEnabled();

    void setLogoEnabled(boolean enabled);

    void setRotateGesturesEnabled(boolean enabled);

    boolean isRotateGesturesEnabled();

    void setTiltGesturesEnabled(boolean enabled);

    boolean isTiltGesturesEnabled();

    void setZoomGesturesEnabled(boolean enabled);

    boolean isZoomGesturesEnabled();

    void setZoomControlsEnabled(boolean enabled);

    boolean isZoomControlsEnabled();

    void setScrollGesturesEnabled(boolean enabled);

    boolean isScrollGesturesEnabled();

    void setAllGesturesEnabled(boolean enabled);
}
