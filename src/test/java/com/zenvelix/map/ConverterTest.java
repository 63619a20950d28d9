/*
 * Checks how Converter and BoundsPointJudgeUtil treat points, bounds, camera positions and
 * colours. Mapbox points gain the GCJ-02 shift only inside mainland China, and a round trip
 * returns within a few metres. Circle rings and bounds must have the expected size, and colours
 * must split into an opaque colour and an alpha fraction.
 */
package com.zenvelix.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvelix.map.api.camera.CameraPosition;
import com.zenvelix.map.api.position.LatLng;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class ConverterTest {

    /**
     * Lies outside mainland China, so conversions are expected to leave it exactly as it is.
     */
    private static final LatLng TOKYO = new LatLng(35.68, 139.69);

    private static LatLng fromMapbox(double lat, double lon) {
        return Converter.from(new com.mapbox.mapboxsdk.geometry.LatLng(lat, lon));
    }

    /**
     * A delta of 0 demands exact equality, which the tests use for points that must not move.
     */
    private static void assertAt(double lat, double lon, LatLng actual, double delta) {
        assertEquals(lat, actual.getLatitude(), delta);
        assertEquals(lon, actual.getLongitude(), delta);
    }

    /** Metres between two points on a sphere of 6371 km. */
    static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        // Haversine: h is the squared half-chord between the points, and 2·R·asin(√h) turns it
        // into arc length.
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    @Test
    public void mapboxPointsShiftToGcj02InsideMainlandChinaOnly() {
        // Both points lie inside the mainland outline and must come out shifted to the given
        // values, e.g. 39.90872, 116.39748 becomes 39.910123, 116.403724. A delta of 1e-6 degrees
        // is about 0.1 m.
        assertAt(39.910123, 116.403724, fromMapbox(39.90872, 116.39748), 1e-6);
        assertAt(31.228458, 121.478223, fromMapbox(31.2304, 121.4737), 1e-6);
        assertAt(35.68, 139.69, fromMapbox(35.68, 139.69), 0);
        // An AMap point is already in the internal frame, so from() must pass it through
        // untouched.
        assertAt(39.9, 116.4, Converter.from(new com.amap.api.maps2d.model.LatLng(39.9, 116.4)), 0);
        assertAt(35.68, 139.69, Converter.from(Converter.toMapbox(TOKYO)), 0);
    }

    @Test
    public void mainlandChinaTakesInItsCitiesAndLeavesOutItsNeighbours() {
        double[][] inside = {{39.9, 116.4}, {31.23, 121.47}, {43.83, 87.62}, {29.65, 91.1}, {45.8, 126.5}, {18.25, 109.5},
                {39.47, 75.99}, {49.21, 119.76}, {47.84, 88.14}, {29.27, 88.88}, {22.78, 100.97}, {22.82, 108.32},
                {20.04, 110.20}, {40.84, 111.75}, {24.87, 118.68}, {28.66, 121.42}, {30.0, 122.2}, {30.25, 122.2},
                {30.73, 122.45}, {27.84, 121.16}, {25.50, 119.79}, {23.70, 117.43}, {21.03, 109.1}, {27.49, 88.91},
                {27.99, 85.98}, {28.16, 85.98}, {30.30, 81.17}, {27.99, 91.96}, {44.21, 80.41}, {42.96, 129.84},
                {41.12, 126.19}, {41.42, 128.19}, {49.58, 128.48}, {22.11, 106.75}};
        double[][] outside = {{25.03, 121.56}, {37.57, 126.98}, {35.68, 139.69}, {47.92, 106.92}, {21.03, 105.85},
                {40.71, -74.0}, {0, 0}, {27.72, 85.32}, {27.47, 89.64}, {31.55, 74.34}, {34.08, 74.80}, {42.87, 74.57},
                {48.01, 91.64}, {48.07, 114.50}, {41.80, 129.78}, {25.38, 97.40}, {43.22, 76.85}, {39.04, 125.76},
                {27.33, 88.61}, {27.43, 89.41}, {27.59, 91.86}, {28.21, 83.99}, {22.82, 104.98}, {22.67, 106.26},
                {21.68, 102.10}, {22.93, 97.75}, {24.27, 97.23}, {34.16, 77.58}, {35.92, 74.31}, {40.51, 72.80},
                {43.12, 131.89}, {48.48, 135.07}, {50.23, 106.21}, {39.92, 127.54}, {33.5, 126.53}, {35.18, 129.08},
                {24.15, 120.67}, {22.63, 120.30}, {26.21, 127.68}};
        for (double[] city : inside) {
            assertTrue(city[0] + "," + city[1], BoundsPointJudgeUtil.isInMainlandChina(city[0], city[1]));
            // Each inside point must also move more than 100 m when read from Mapbox, tying the
            // shift to the same outline test.
            assertTrue(city[0] + "," + city[1], metres(new LatLng(city[0], city[1]), fromMapbox(city[0], city[1])) > 100);
        }
        for (double[] city : outside) {
            assertTrue(city[0] + "," + city[1], !BoundsPointJudgeUtil.isInMainlandChina(city[0], city[1]));
            assertAt(city[0], city[1], fromMapbox(city[0], city[1]), 0);
        }
    }

    @Test
    public void toMapboxUndoesTheShiftWithinThreeMetres() {
        for (LatLng wgs : new LatLng[]{new LatLng(39.90872, 116.39748), new LatLng(31.2304, 121.4737)}) {
            LatLng gcj = fromMapbox(wgs.getLatitude(), wgs.getLongitude());
            // The shift must exceed 300 m, so the 3 m round-trip check below proves that toMapbox
            // undoes the shift rather than doing nothing.
            assertTrue(metres(gcj, wgs) > 300);
            com.mapbox.mapboxsdk.geometry.LatLng back = Converter.toMapbox(gcj);
            assertTrue(metres(wgs, new LatLng(back.getLatitude(), back.getLongitude())) < 3);
        }
        // List conversions keep their order; the second point lies outside the mainland and comes
        // back exactly.
        List<LatLng> points = Converter.fromMapboxes(Converter.toMapboxes(java.util.Arrays.asList(TOKYO, new LatLng(1, 2))));
        assertAt(1, 2, points.get(1), 0);
        assertTrue(Converter.toAMaps(Collections.<LatLng>emptyList()).isEmpty());
    }

    @Test
    public void circlePointsCloseARingAtTheRadiusStartingDueNorth() {
        LatLng centre = new LatLng(39.9, 116.4);
        List<LatLng> ring = Converter.circlePoints(centre, 1000);
        // 37 points, with the last equal to the first, close the ring over 36 distinct vertices.
        assertEquals(37, ring.size());
        assertAt(ring.get(0).getLatitude(), ring.get(0).getLongitude(), ring.get(36), 0);
        assertTrue(ring.get(0).getLatitude() > centre.getLatitude());
        assertEquals(centre.getLongitude(), ring.get(0).getLongitude(), 1e-9);
        for (LatLng point : ring) {
            // Every vertex must lie 1000 m from the centre, within 1 m by the haversine distance.
            assertEquals(1000, metres(centre, point), 1);
        }
    }

    @Test
    public void boundsAroundACentreReachRadiusOver111DegreesEachWay() {
        // A 2 km radius at about 111 km per degree of latitude gives 0.018018°. Longitude degrees
        // shrink by cos(lat), so at 35.68° (cos ≈ 0.8123) the east reach is about 0.02218°.
        double north = 2 / 111.0;
        double east = 2 / (111 * Math.cos(Math.toRadians(35.68)));
        com.amap.api.maps2d.model.LatLngBounds aMap = Converter.aMapBounds(TOKYO, 2);
        assertAt(35.68 + north, 139.69 + east, Converter.from(aMap.northeast), 1e-3);
        assertAt(35.68 - north, 139.69 - east, Converter.from(aMap.southwest), 1e-3);
        com.mapbox.mapboxsdk.geometry.LatLngBounds mapbox = Converter.mapboxBounds(TOKYO, 2);
        assertAt(35.68 + north, 139.69 + east, new LatLng(mapbox.getLatNorth(), mapbox.getLonEast()), 1e-3);
        assertAt(35.68 - north, 139.69 - east, new LatLng(mapbox.getLatSouth(), mapbox.getLonWest()), 1e-3);
        // For a GCJ-02 centre inside China, the Mapbox bounds must be centred on its WGS-84 point
        // within 1e-4 degrees, so the box's centre is shifted back too.
        com.mapbox.mapboxsdk.geometry.LatLngBounds china = Converter.mapboxBounds(new LatLng(39.910123, 116.403724), 2);
        assertAt(39.90872, 116.39748, new LatLng((china.getLatNorth() + china.getLatSouth()) / 2,
                (china.getLonEast() + china.getLonWest()) / 2), 1e-4);
    }

    @Test
    public void colourSplitsIntoOpaqueColourAndAlphaFraction() {
        // An alpha byte of 0x80 is replaced by 0xFF, and as a fraction it is 128/255 ≈ 0.502.
        assertEquals(0xFFFF0000, Converter.colorWithoutAlpha(0x80FF0000));
        assertEquals(128 / 255f, Converter.alpha(0x80FF0000), 1e-6);
        assertEquals(1f, Converter.alpha(0xFF00FF00), 0);
    }

    @Test
    public void cameraPositionsKeepTheirFieldsAndShiftTheirTarget() {
        // The constructor order is bearing, target, tilt, zoom: here 30°, an internal-frame
        // target, 20° and 12.5.
        CameraPosition position = new CameraPosition(30, new LatLng(39.910123, 116.403724), 20, 12.5);
        com.amap.api.maps2d.model.CameraPosition aMap = Converter.convertToAMap(position);
        assertEquals(12.5f, aMap.zoom, 0);
        assertEquals(20f, aMap.tilt, 0);
        assertEquals(30f, aMap.bearing, 0);
        com.mapbox.mapboxsdk.camera.CameraPosition mapbox = Converter.convertToMapbox(position);
        // Mapbox gets the target shifted back to WGS-84. Converting back restores the GCJ-02
        // target within 1e-4 and keeps zoom and bearing.
        assertAt(39.90872, 116.39748, new LatLng(mapbox.target.getLatitude(), mapbox.target.getLongitude()), 1e-4);
        CameraPosition back = Converter.from(mapbox);
        assertAt(39.910123, 116.403724, back.target, 1e-4);
        assertEquals(12.5, back.zoom, 0);
        assertEquals(30, back.bearing, 0);
    }
}
