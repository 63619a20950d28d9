/*
 * Builds camera moves for the AMap 2D SDK behind the project's CameraUpdateFactory interface. Each
 * method calls the matching AMap CameraUpdateFactory method and wraps the result in
 * AMapCameraUpdate, whose internal() hands back the AMap object. Positions go through Converter,
 * which leaves coordinates unshifted for AMap. Bounds must already be AMap-backed, because their
 * internal() value is cast to AMap's LatLngBounds.
 */
package com.zenvelix.map.impl.amap;

import android.graphics.Point;

import com.zenvelix.map.Converter;
import com.zenvelix.map.api.camera.CameraPosition;
import com.zenvelix.map.api.camera.CameraUpdate;
import com.zenvelix.map.api.camera.CameraUpdateFactory;
import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.api.position.LatLngBounds;

/**
 * Impl of {@link CameraUpdateFactory} for generate the camera update 
 */
public class AMapCameraUpdateFactory implements CameraUpdateFactory {

    @Override
    public CameraUpdate zoomIn() {
        com.amap.api.maps2d.CameraUpdate cameraUpdate =  com.amap.api.maps2d.CameraUpdateFactory.zoomIn();
        return new AMapCameraUpdate(cameraUpdate);
    }

    @Override
    public CameraUpdate zoomOut() {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.zoomOut();
        return new AMapCameraUpdate(cameraUpdate);
    }

    @Override
    public CameraUpdate scrollBy(float xPixel, float yPixel) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.scrollBy(xPixel,yPixel);
        return new AMapCameraUpdate(cameraUpdate);
    }

    @Override
    public CameraUpdate zoomTo(float zoom) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.zoomTo(zoom);
        return new AMapCameraUpdate(cameraUpdate);
    }

    @Override
    public CameraUpdate zoomBy(float amount) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.zoomBy(amount);
        return new AMapCameraUpdate(cameraUpdate);
    }

    @Override
    public CameraUpdate zoomBy(float amount, Point focus) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.zoomBy(amount, focus);
        return new AMapCameraUpdate(cameraUpdate);
    }

    /**
     * Converter.convertToAMap narrows zoom, tilt and bearing to float before AMap sees them.
     */
    @Override
    public CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.newCameraPosition(
                Converter.convertToAMap(cameraPosition)
        );
        return new AMapCameraUpdate(cameraUpdate);
    }

    @Override
    public CameraUpdate newLatLng(LatLng latLng) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.newLatLng(
                Converter.toAMap(latLng)
        );
        return new AMapCameraUpdate(cameraUpdate);
    }

    @Override
    public CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.newLatLngZoom(
                Converter.toAMap(latLng),
                zoom
        );
        return new AMapCameraUpdate(cameraUpdate);
    }

    /**
     * The generic internal() is cast to AMap's LatLngBounds at this call, so bounds from another
     * implementation fail with ClassCastException.
     */
    @Override
    public CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.newLatLngBounds(
                bounds.<com.amap.api.maps2d.model.LatLngBounds>internal(), padding
        );
        return new AMapCameraUpdate(cameraUpdate);
    }

    @Override
    public CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        com.amap.api.maps2d.CameraUpdate cameraUpdate = com.amap.api.maps2d.CameraUpdateFactory.newLatLngBounds(
                bounds.<com.amap.api.maps2d.model.LatLngBounds>internal(), width, height, padding
        );
        return new AMapCameraUpdate(cameraUpdate);
    }

    /**
     * Delegates to the single-padding overload with pLeft, so pLeft becomes the padding on every
     * side and pTop, pRight and pBottom have no effect.
     */
    @Override
    public CameraUpdate newLatLngBounds(LatLngBounds bounds, int pLeft, int pTop, int pRight, int pBottom) {
        return newLatLngBounds(bounds, pLeft);
    }

    /**
     * The square from Converter.aMapBounds fills the view with zero padding; radius 1 gives
     * corners about 0.009 degrees from the centre. aMapBounds returns null when AMap rejects the
     * corners, and that null is passed on to AMap.
     */
    @Override
    public CameraUpdate newCenter(LatLng latLng, float radius) {
        com.amap.api.maps2d.model.LatLngBounds latLngBounds = Converter.aMapBounds(latLng, radius);
        return new AMapCameraUpdate(com.amap.api.maps2d.CameraUpdateFactory.newLatLngBounds(
                latLngBounds, 0
        ));
    }

}
