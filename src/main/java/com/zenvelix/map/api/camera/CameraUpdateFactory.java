package com.zenvelix.map.api.camera;

import android.graphics.Point;

import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.api.position.LatLngBounds;

/**
 * Makes camera updates for one provider's map.
 */
public interface CameraUpdateFactory {

    CameraUpdate zoomIn();

    CameraUpdate zoomOut();

    CameraUpdate scrollBy(float xPixel, float yPixel);

    CameraUpdate zoomTo(float zoom);

    CameraUpdate zoomBy(float amount);

    CameraUpdate zoomBy(float amount, Point focus);

    CameraUpdate newCameraPosition(CameraPosition cameraPosition);

    CameraUpdate newLatLng(LatLng latLng);

    CameraUpdate newLatLngZoom(LatLng latLng, float zoom);

    CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding);

    CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding);

    CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    /**
     * Fits a square of about radius kilometres each way around latLng: a radius of 2 gives a
     * square of about 4 km.
     */
    CameraUpdate newCenter(LatLng latLng, float radius);
}
