/*
 * Translates coordinates, camera positions, bounds and colours between the project's own types and
 * the AMap 2D and Mapbox SDK types. AMap values pass through unchanged. Mapbox values inside
 * mainland China go through CoordinatorUtils on the way in (gps84_To_Gcj02) and on the way out
 * (gcj02_To_Gps84), so the project's LatLng shares AMap's frame. The list helpers and camera
 * converters reuse the single-point methods, so that region check applies to every Mapbox target.
 * The class also builds circle outlines and square camera bounds around a centre point.
 */
package com.zenvelix.map;

import android.graphics.Color;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLngBounds;
import com.zenvelix.map.api.position.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A util for convert coordinator system of latlngs, camera positions and latlng bounds
 */
public final class Converter {

    private Converter() {
    }

    public static LatLng from(com.amap.api.maps2d.model.LatLng latLng) {
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Points outside mainland China keep their values; inside, the shifted pair comes back as
     * [latitude, longitude].
     */
    public static LatLng from(com.mapbox.mapboxsdk.geometry.LatLng latLng) {
        double latitude = latLng.getLatitude();
        double longitude = latLng.getLongitude();

        if (BoundsPointJudgeUtil.isInMainlandChina(latitude, longitude)) {
            //if this point is in china mainland then convert the coordination system
            double[] results = CoordinatorUtils.gps84_To_Gcj02(latitude, longitude);
            latitude = results[0];
            longitude = results[1];
        }

        return new LatLng(latitude, longitude);
    }

    /**
     * Returns a new ArrayList in iteration order, and an empty iterable gives an empty list.
     */
    public static List<LatLng> fromAMaps(Iterable<com.amap.api.maps2d.model.LatLng> aMapLatLngs) {
        List<LatLng> latLngs = new ArrayList<>();

        for (com.amap.api.maps2d.model.LatLng latLng : aMapLatLngs) {
            latLngs.add(from(latLng));
        }
        return latLngs;
    }

    public static List<LatLng> fromMapboxes(Iterable<com.mapbox.mapboxsdk.geometry.LatLng> mapboxLatLngs) {
        List<LatLng> latLngs = new ArrayList<>();

        for (com.mapbox.mapboxsdk.geometry.LatLng latLng : mapboxLatLngs) {
            latLngs.add(from(latLng));
        }
        return latLngs;
    }

    /**
     * No shift is applied here: the project's coordinates are handed to AMap as they are.
     */
    public static com.amap.api.maps2d.model.LatLng toAMap(LatLng latLng) {
        double latitude = latLng.getLatitude();
        double longitude = latLng.getLongitude();

        return new com.amap.api.maps2d.model.LatLng(latitude, longitude);
    }

    public static List<com.amap.api.maps2d.model.LatLng> toAMaps(Iterable<LatLng> latLngs) {
        List<com.amap.api.maps2d.model.LatLng> results = new ArrayList<>();

        for (LatLng latLng : latLngs) {
            results.add(toAMap(latLng));
        }
        return results;
    }

    /**
     * Inverse of the Mapbox from(): the region test runs on the project coordinate before it is
     * shifted back.
     */
    public static com.mapbox.mapboxsdk.geometry.LatLng toMapbox(LatLng latLng) {
        double latitude = latLng.getLatitude();
        double longitude = latLng.getLongitude();
        if (BoundsPointJudgeUtil.isInMainlandChina(latitude, longitude)) {
            double[] results = CoordinatorUtils.gcj02_To_Gps84(latitude, longitude);
            latitude = results[0];
            longitude = results[1];
        }
        return new com.mapbox.mapboxsdk.geometry.LatLng(latitude, longitude);
    }

    public static List<com.mapbox.mapboxsdk.geometry.LatLng> toMapboxes(Iterable<LatLng> latLngs) {
        List<com.mapbox.mapboxsdk.geometry.LatLng> results = new ArrayList<>();

        for (LatLng latLng : latLngs) {
            results.add(toMapbox(latLng));
        }
        return results;
    }

    /**
     * Samples 36 points, one every 10 degrees of bearing, using the spherical destination formula
     * with radius in the same unit as earthR. rlat is the angular distance: for radius 1000 it is
     * about 0.000157 rad, so the bearing-0 point sits about 0.009 degrees north of the centre. The
     * first point is appended again at the end, giving 37 entries and a closed ring.
     */
    public static List<LatLng> circlePoints(LatLng latLng, double radius) {
        int degreeStep = 360 / 36;
        int numPoints = 36;
        double earthR = 6371000;
        double rlat = (radius / earthR);

        final double lat = (latLng.getLatitude() * Math.PI) / 180;
        final double lon = (latLng.getLongitude() * Math.PI) / 180;
        List<LatLng> pointList = new ArrayList<>();
        for (int i = 0; i < numPoints; i++) {
            double pointLat;
            double pointLng;
            double degrees = i * degreeStep;
            double rad = (degrees * Math.PI) / 180;
            // Latitude of the point at angular distance rlat along bearing rad; i = 9 gives rad =
            // pi/2, which is due east.
            pointLat = Math.asin(Math.sin(lat) * Math.cos(rlat) +
                    Math.cos(lat) * Math.sin(rlat) * Math.cos(rad));
            pointLng = lon + Math.atan2(Math.sin(rad) * Math.sin(rlat) * Math.cos(lat),
                    Math.cos(rlat) - Math.sin(lat) * Math.sin(pointLat));
            pointLat = (pointLat * 180) / Math.PI;
            pointLng = (pointLng * 180) / Math.PI;
            pointList.add(new LatLng(pointLat, pointLng));
        }
        pointList.add(pointList.get(0));
        return pointList;
    }

    /**
     * Zoom, tilt and bearing are narrowed from double to float for AMap's constructor, whose
     * argument order is target, zoom, tilt, bearing.
     */
    public static CameraPosition convertToAMap(com.zenvelix.map.api.camera.CameraPosition zenvelixCameraPosition) {
        return new CameraPosition(
                toAMap(zenvelixCameraPosition.target),
                (float) zenvelixCameraPosition.zoom,
                (float) zenvelixCameraPosition.tilt,
                (float) zenvelixCameraPosition.bearing
        );
    }

    /**
     * The Zenvelix constructor order is bearing, target, tilt, zoom. The target goes through the
     * Mapbox-to-GCJ-02 shift.
     */
    public static com.zenvelix.map.api.camera.CameraPosition from(com.mapbox.mapboxsdk.camera.CameraPosition position) {
        return new com.zenvelix.map.api.camera.CameraPosition(
                position.bearing,
                from(position.target),
                position.tilt,
                position.zoom
        );
    }

    /**
     * This is the AMap counterpart of the Mapbox overload and uses the same argument order, but
     * from(target) leaves the coordinates unshifted.
     */
    public static com.zenvelix.map.api.camera.CameraPosition from(CameraPosition position) {
        return new com.zenvelix.map.api.camera.CameraPosition(
                position.bearing,
                from(position.target),
                position.tilt,
                position.zoom
        );
    }

    /**
     * Only the target is shifted; bearing, tilt and zoom are copied as they are.
     */
    public static com.mapbox.mapboxsdk.camera.CameraPosition convertToMapbox(com.zenvelix.map.api.camera.CameraPosition zenvelixCameraPosition) {
        return new com.mapbox.mapboxsdk.camera.CameraPosition.Builder()
                .bearing(zenvelixCameraPosition.bearing)
                .tilt(zenvelixCameraPosition.tilt)
                .zoom(zenvelixCameraPosition.zoom)
                .target(Converter.toMapbox(zenvelixCameraPosition.target))
                .build();
    }

    /**
     * Rebuilds the colour from its red, green and blue channels, which makes it fully opaque;
     * 0x80FF0000 becomes 0xFFFF0000.
     */
    public static int colorWithoutAlpha(int argb) {
        return Color.rgb(Color.red(argb), Color.green(argb), Color.blue(argb));
    }

    /**
     * The alpha channel is scaled to the range 0..1; 0x80 gives 128 / 255, about 0.502.
     */
    public static float alpha(int argb) {
        return Color.alpha(argb) / 255f;
    }

    /**
     * Builds the square by moving radius * 1.414 along the 45 and 225 degree diagonals from the
     * centre. Because cos 45 and sin 45 are about 0.707, each corner lands about radius / 111
     * degrees of latitude from the centre, so radius 1 gives roughly 0.009 degrees. The
     * constructor takes south-west then north-east. If it throws AMapException, the stack trace is
     * printed and null is returned.
     */
    public static LatLngBounds aMapBounds(LatLng latLng, float radius) {
        double earthHalfDiagonal = radius * 1.414;

        double[] latLngCentre = {latLng.getLatitude(), latLng.getLongitude()};
        double[] latLngRightTop = offsetLatLng( earthHalfDiagonal, latLngCentre,  45);
        double[] latLngLeftBottom = offsetLatLng( earthHalfDiagonal, latLngCentre,  225);

        try {
            return new LatLngBounds(
                    new com.amap.api.maps2d.model.LatLng(latLngLeftBottom[0],latLngLeftBottom[1]) ,
                    new com.amap.api.maps2d.model.LatLng(latLngRightTop[0],latLngRightTop[1]) );
        } catch (AMapException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static com.mapbox.mapboxsdk.geometry.LatLngBounds mapboxBounds(LatLng latLng, float radius) {
        double earthHalfDiagonal = radius * 1.414;

        // Mapbox bounds are in Mapbox's frame, so the centre is shifted first.
        com.mapbox.mapboxsdk.geometry.LatLng centre = toMapbox(latLng);
        double[] latLngCentre = {centre.getLatitude(), centre.getLongitude()};
        double[] latLngRightTop = offsetLatLng( earthHalfDiagonal, latLngCentre,  45);
        double[] latLngLeftBottom = offsetLatLng( earthHalfDiagonal, latLngCentre,  225);

        // Mapbox's from() takes north, east, south, west, so the north-east corner's values come
        // first.
        return com.mapbox.mapboxsdk.geometry.LatLngBounds.from(latLngRightTop[0],latLngRightTop[1],latLngLeftBottom[0],latLngLeftBottom[1]);
    }

    /**
     * Shifts a [latitude, longitude] pair by distance along angle degrees clockwise from north.
     * The cosine part moves latitude at 111 per degree, and the sine part moves longitude at 111 *
     * cos(latitude) per degree, so the same distance spans more longitude away from the equator.
     */
    private static double[] offsetLatLng(double distance, double[] startLatlng, double angle){
        double latitude = startLatlng[0] + (distance * Math.cos(angle * Math.PI / 180)  / 111);
        double longitude = startLatlng[1] + ( distance * Math.sin(angle * Math.PI / 180) / (111 * Math.cos(startLatlng[0] * Math.PI / 180)));
        return new double[]{ latitude, longitude };
    }
}
