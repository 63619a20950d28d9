/*
 * Converts a point between WGS-84 and GCJ-02 by adding or subtracting an offset that depends only
 * on position. offset() moves the origin to 35°N 105°E and evaluates two polynomial-and-sine
 * series for the raw north and east shift. It then turns those shifts into degrees using the
 * ellipsoid's radii of curvature at that latitude. Neither method checks where the point lies, so
 * the caller decides when the shift applies.
 */
package com.zenvelix.map;

/**
 * Shifts points between WGS-84 (GPS, Mapbox) and GCJ-02 (AMap) with the standard transform on the
 * Krasovsky 1940 ellipsoid. Both methods take and return latitude first.
 */
public final class CoordinatorUtils {

    /**
     * Equatorial radius in metres; with EE it gives the radii of curvature that offset() divides
     * by.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private CoordinatorUtils() {
    }

    public static double[] gps84_To_Gcj02(double lat, double lon) {
        double[] offset = offset(lat, lon);
        return new double[]{lat + offset[0], lon + offset[1]};
    }

    /**
     * Subtracts the offset found at the shifted point, which brings it back within a few metres.
     */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        double[] offset = offset(lat, lon);
        return new double[]{lat - offset[0], lon - offset[1]};
    }

    private static double[] offset(double lat, double lon) {
        // Measures from 35°N 105°E; for 39.90872, 116.39748 this gives x = 11.39748 and y =
        // 4.90872.
        double x = lon - 105.0;
        double y = lat - 35.0;
        double dLat = transformLat(x, y);
        double dLon = transformLon(x, y);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides the north shift by the meridian radius a(1−e²)/(1−e²·sin²φ)^1.5, and on the next
        // line the east shift by the parallel's radius a/√(1−e²·sin²φ)·cosφ, both scaled by 180/π
        // to give degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
