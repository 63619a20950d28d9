/*
 * Builds SDK camera updates by calling the matching Mapbox CameraUpdateFactory method and wrapping
 * its result in a MapboxCameraUpdate, which ZenvelixMapbox unwraps again in moveCamera and
 * animateCamera. LatLng and CameraPosition arguments go through Converter first. Bounds arguments
 * are passed through their internal() object, so they must be backed by a Mapbox LatLngBounds, as
 * MapboxLatLngBounds is. The factory keeps no state, so one instance can serve any number of
 * calls.
 */
package com.zenvelix.map.impl.mapbox;

import android.graphics.Point;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.camera.CameraPosition;
import com.zenvelix.map.api.camera.CameraUpdate;
import com.zenvelix.map.api.camera.CameraUpdateFactory;
import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.api.position.LatLngBounds;

public class MapboxCameraUpdateFactory implements CameraUpdateFactory {

    @Override
    public CameraUpdate zoomIn() {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomIn();
        return new MapboxCameraUpdate(update);
    }

    @Override
    public CameraUpdate zoomOut() {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomOut();
        return new MapboxCameraUpdate(update);
    }

    /**
     * Shifts the camera by a distance in screen pixels on each axis, not by a geographic distance.
     */
    @Override
    public CameraUpdate scrollBy(float xPixel, float yPixel) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.scrollBy(xPixel, yPixel);
        return new MapboxCameraUpdate(update);
    }

    /**
     * Sets an absolute zoom level, while zoomBy changes it by a relative amount; for example,
     * zoomBy(1) at level 12 gives 13.
     */
    @Override
    public CameraUpdate zoomTo(float zoom) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomTo(zoom);
        return new MapboxCameraUpdate(update);
    }

    @Override
    public CameraUpdate zoomBy(float amount) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomBy(amount);
        return new MapboxCameraUpdate(update);
    }

    /**
     * The focus point is a screen point, handed to Mapbox unchanged, that the zoom centers on.
     */
    @Override
    public CameraUpdate zoomBy(float amount, Point focus) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomBy(amount, focus);
        return new MapboxCameraUpdate(update);
    }

    @Override
    public CameraUpdate newCameraPosition(CameraPosition position) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(Converter.convertToMapbox(position));
        return new MapboxCameraUpdate(update);
    }

    @Override
    public CameraUpdate newLatLng(LatLng position) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(Converter.toMapbox(position));
        return new MapboxCameraUpdate(update);
    }

    @Override
    public CameraUpdate newLatLngZoom(LatLng latlng, float zoom) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(Converter.toMapbox(latlng), zoom);
        return new MapboxCameraUpdate(update);
    }

    /**
     * The generic internal() call must yield a Mapbox LatLngBounds, or the call fails with a
     * ClassCastException.
     */
    @Override
    public CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(bounds.internal(), padding);
        return new MapboxCameraUpdate(update);
    }

    /**
     * Width and height are not passed on, so this gives the same update as newLatLngBounds(bounds,
     * padding).
     */
    @Override
    public CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return newLatLngBounds(bounds, padding);
    }

    /**
     * Sets a separate padding for each side, in the order left, top, right, bottom, as Mapbox
     * expects.
     */
    @Override
    public CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {

        com.mapbox.mapboxsdk.camera.CameraUpdate update = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(bounds.internal(), paddingLeft, paddingTop, paddingRight, paddingBottom);
        return new MapboxCameraUpdate(update);
    }

    /**
     * Converter.mapboxBounds derives a box from the center and radius, and that box is fitted to
     * the view with zero padding, so its edges touch the view's edges.
     */
    @Override
    public CameraUpdate newCenter(LatLng center, float radius) {
        com.mapbox.mapboxsdk.geometry.LatLngBounds bound = Converter.mapboxBounds(center, radius);
        return new MapboxCameraUpdate(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(bound, 0));
    }
}
