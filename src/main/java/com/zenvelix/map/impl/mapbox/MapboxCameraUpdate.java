/*
 * Wraps a Mapbox camera update so it fits the SDK's CameraUpdate type; internal() returns it as
 * the caller's type.
 */
package com.zenvelix.map.impl.mapbox;

import com.zenvelix.map.api.camera.CameraUpdate;

class MapboxCameraUpdate implements CameraUpdate {

    private final com.mapbox.mapboxsdk.camera.CameraUpdate update;

    MapboxCameraUpdate(com.mapbox.mapboxsdk.camera.CameraUpdate update) {
        this.update = update;
    }

    @Override
    public <T> T internal() {
        return (T) update;
    }
}
