package com.zenvelix.map.impl.amap;

import com.zenvelix.map.api.camera.CameraUpdate;

/**
 * Impl of {@link CameraUpdate} for generate the camera update 
 */
class AMapCameraUpdate implements CameraUpdate {

    private final com.amap.api.maps2d.CameraUpdate cameraUpdate;

    AMapCameraUpdate(com.amap.api.maps2d.CameraUpdate cameraUpdate) {
        this.cameraUpdate = cameraUpdate;
    }

    /**
     * T must be AMap's CameraUpdate. Any other type fails with ClassCastException where the result
     * is used.
     */
    @Override
    public <T> T internal() {
        return (T) cameraUpdate;
    }
}
