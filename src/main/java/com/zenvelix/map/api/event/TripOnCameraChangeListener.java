package com.zenvelix.map.api.event;

import com.zenvelix.map.api.camera.CameraPosition;

/**
 * Hears the camera move and come to rest.
 */
public interface TripOnCameraChangeListener {

    void onCameraChange(CameraPosition position);

    void onCameraChangeFinish(CameraPosition position);
}
