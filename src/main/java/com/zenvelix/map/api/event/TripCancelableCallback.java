package com.zenvelix.map.api.event;

/**
 * An animation's end.
 */
public interface TripCancelableCallback {

    void onFinish();

    void onCancel();
}
