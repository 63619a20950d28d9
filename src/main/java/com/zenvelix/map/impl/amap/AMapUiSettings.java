/*
 * Passes compass, zoom, scroll and all-gesture settings to an AMap UiSettings object. Logo, rotate
 * and tilt calls do not reach AMap: their setters have empty bodies and both of their getters
 * return false.
 */
package com.zenvelix.map.impl.amap;

import com.amap.api.maps2d.UiSettings;
import com.zenvelix.map.api.TripUiSettings;

/**
 * 高德地图替代 TripUiSettings
 */

public class AMapUiSettings implements TripUiSettings {

    /**
     * Obtained from ZenvelixAMap.getUiSettings, which makes a new wrapper around the map's
     * UiSettings on each call.
     */
    private UiSettings uiSettings;

    public AMapUiSettings(UiSettings uiSettings) {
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

    @Override
    public void setLogoEnabled(boolean enabled) {

    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {

    }

    @Override
    public boolean isRotateGesturesEnabled() {
        // Constant false, whatever setRotateGesturesEnabled was given.
        return false;
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {

    }

    @Override
    public boolean isTiltGesturesEnabled() {
        return false;
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        uiSettings.setZoomGesturesEnabled(enabled);
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return uiSettings.isZoomGesturesEnabled();
    }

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

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        // Delegated as a whole to AMap; the rotate and tilt getters above still return false
        // afterwards.
        uiSettings.setAllGesturesEnabled(enabled);
    }
}
