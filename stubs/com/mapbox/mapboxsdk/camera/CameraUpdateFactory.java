package com.mapbox.mapboxsdk.camera;

import android.graphics.Point;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

/**
 * Stand-in for the Mapbox SDK's CameraUpdateFactory: each update works from the map's camera and
 * view size at the time it is applied.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static CameraUpdate zoomTo(double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).zoom(zoom).build();
    }

    public static CameraUpdate zoomBy(double amount) {
        return map -> new CameraPosition.Builder(map.getCameraPosition())
                .zoom(map.getCameraPosition().zoom + amount).build();
    }

    /**
     * The position under focus stays at focus on the screen.
     */
    public static CameraUpdate zoomBy(double amount, Point focus) {
        return map -> {
            PointF centre = centre(map);
            double scale = Math.pow(2, amount);
            PointF target = new PointF((float) (focus.x + (centre.x - focus.x) / scale),
                    (float) (focus.y + (centre.y - focus.y) / scale));
            return new CameraPosition.Builder(map.getCameraPosition())
                    .target(map.getProjection().fromScreenLocation(target))
                    .zoom(map.getCameraPosition().zoom + amount).build();
        };
    }

    /**
     * Moves the camera by screen pixels: positive x to the east, positive y to the south.
     */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return map -> {
            PointF centre = centre(map);
            LatLng target = map.getProjection().fromScreenLocation(new PointF(centre.x + xPixel, centre.y + yPixel));
            return new CameraPosition.Builder(map.getCameraPosition()).target(target).build();
        };
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> position;
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).build();
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).zoom(zoom).build();
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }

    /**
     * The largest zoom at which the bounds fit into the view less the padding, centred in what the
     * padding leaves.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop,
                                               int paddingRight, int paddingBottom) {
        return map -> {
            PointF centre = centre(map);
            double[] northEast = Projection.project(new LatLng(bounds.getLatNorth(), bounds.getLonEast()));
            double[] southWest = Projection.project(new LatLng(bounds.getLatSouth(), bounds.getLonWest()));
            double scale = Math.min((2 * centre.x - paddingLeft - paddingRight) / (northEast[0] - southWest[0]),
                    (2 * centre.y - paddingTop - paddingBottom) / (southWest[1] - northEast[1]));
            double x = (northEast[0] + southWest[0]) / 2 + (paddingRight - paddingLeft) / 2.0 / scale;
            double y = (northEast[1] + southWest[1]) / 2 + (paddingBottom - paddingTop) / 2.0 / scale;
            return new CameraPosition.Builder(map.getCameraPosition())
                    .target(Projection.unproject(x, y))
                    .zoom(Math.log(scale) / Math.log(2)).build();
        };
    }

    /**
     * The centre of the map view, where the camera target is drawn.
     */
    private static PointF centre(MapboxMap map) {
        return map.getProjection().toScreenLocation(map.getCameraPosition().target);
    }
}
