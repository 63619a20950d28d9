package com.zenvelix.map;

/**
 * Tells whether a point lies in mainland China, where AMap's GCJ-02 frame applies. A rough test:
 * a few boxes take the mainland in, and a few more take Taiwan and the neighbours they cover out.
 */
public final class BoundsPointJudgeUtil {

    /**
     * Each box is {south, north, west, east} in degrees.
     */
    private static final double[][] INSIDE = {
            {42.9, 49.2, 79.4, 96.3},
            {39.4, 54.1, 109.7, 135.0},
            {29.5, 42.9, 73.1, 124.1},
            {26.7, 29.5, 83.0, 97.0},
            {20.4, 29.5, 97.0, 124.4},
            {17.9, 20.4, 108.0, 111.7},
    };

    private static final double[][] OUTSIDE = {
            {21.8, 25.4, 119.9, 122.5},
            {20.1, 22.3, 101.9, 106.7},
            {20.5, 21.5, 106.5, 108.0},
            {50.3, 55.8, 109.0, 119.1},
            {49.6, 55.8, 127.5, 137.0},
            {42.6, 44.9, 131.3, 137.0},
    };

    private BoundsPointJudgeUtil() {
    }

    public static boolean isInMainlandChina(double lat, double lon) {
        return inAny(INSIDE, lat, lon) && !inAny(OUTSIDE, lat, lon);
    }

    private static boolean inAny(double[][] boxes, double lat, double lon) {
        for (double[] box : boxes) {
            if (lat >= box[0] && lat <= box[1] && lon >= box[2] && lon <= box[3]) {
                return true;
            }
        }
        return false;
    }
}
