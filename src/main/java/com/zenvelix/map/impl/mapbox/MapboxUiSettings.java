/*
 * Exposes the gesture, compass, logo and zoom-control switches of a Mapbox map through the
 * map-neutral TripUiSettings interface. Each method forwards straight to the wrapped Mapbox
 * UiSettings and keeps no state of its own, so values read back here are always those held by the
 * Mapbox object. The object comes from the caller, and any change takes effect on that map at
 * once.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.api.TripUiSettings;
import com.mapbox.mapboxsdk.maps.UiSettings;

public class MapboxUiSettings implements TripUiSettings {

    private UiSettings uiSettings;

    public MapboxUiSettings(UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        uiSettings.setCompassEnabled(enabled);
    }

    @Override
    public boolean isCompassEnabled() {
        return uiSettings.isCompassEnabled();
    }

    /**
     * The logo can be switched here, but this wrapper has no method to read its state back.
     */
    @Override
    public void setLogoEnabled(boolean enabled) {
        uiSettings.setLogoEnabled(enabled);
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        uiSettings.setRotateGesturesEnabled(enabled);
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return uiSettings.isRotateGesturesEnabled();
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {
        uiSettings.setTiltGesturesEnabled(enabled);
    }

    @Override
    public boolean isTiltGesturesEnabled() {
        return uiSettings.isTiltGesturesEnabled();
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        uiSettings.setZoomGesturesEnabled(enabled);
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return uiSettings.isZoomGesturesEnabled();
    }

    /**
     * Zoom controls are separate from zoom gestures; switching one leaves the other as it is.
     */
    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        uiSettings.setZoomControlsEnabled(enabled);
    }

    @Override
    public boolean isZoomControlsEnabled() {
        return uiSettings.isZoomControlsEnabled();
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        uiSettings.setScrollGesturesEnabled(enabled);
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        return uiSettings.isScrollGesturesEnabled();
    }

    /**
     * Switches the gesture group in a single call on the wrapped settings instead of going through
     * the individual setters above.
     */
    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        uiSettings.setAllGesturesEnabled(enabled);
    }
}
