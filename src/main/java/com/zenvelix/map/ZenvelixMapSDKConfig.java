package com.zenvelix.map;

/**
 * The host app's choice for the map: abroad means Mapbox, else AMap.
 */
public class ZenvelixMapSDKConfig {

    private final boolean abroad;

    public ZenvelixMapSDKConfig(boolean abroad) {
        this.abroad = abroad;
    }

    public boolean isAbroad() {
        return abroad;
    }
}
