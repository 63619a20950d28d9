package com.zenvelix.map.api.camera;

/**
 * A camera change made by one provider's {@link CameraUpdateFactory}.
 */
public interface CameraUpdate {

    <T> T internal();
}
