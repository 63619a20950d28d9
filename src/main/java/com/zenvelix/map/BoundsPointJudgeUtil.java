package com.zenvelix.map;

/**
 * Tells whether a point lies in mainland China, where AMap's GCJ-02 frame applies. A coarse test:
 * a point-in-polygon test on an outline that follows the land border, with notches for valleys such
 * as Yadong's, and runs out at sea past the near islands, plus a box around Hainan. Taiwan and the
 * neighbouring countries fall outside; a town on a border river may land on either side.
 */
public final class BoundsPointJudgeUtil {

    /**
     * The mainland's outline as {latitude, longitude} vertices, clockwise from the north.
     */
    private static final double[][] MAINLAND = {
            {53.56, 123.3}, {52.9, 125.9}, {51.5, 126.8}, {50.3, 127.7}, {49.65, 128.5},
            {48.9, 130.4}, {47.7, 130.9}, {47.7, 132.5}, {48.45, 133.8}, {48.4, 134.8},
            {47.7, 134.8}, {46.7, 134.0}, {45.3, 133.1}, {44.9, 131.1}, {43.4, 131.3},
            {42.9, 131.1}, {42.4, 130.6}, {42.93, 129.85}, {42.0, 128.05}, {41.38, 128.25},
            {40.9, 125.7}, {40.1, 124.4}, {39.0, 123.5}, {38.5, 121.1}, {37.45, 122.85},
            {36.8, 122.7}, {31.5, 122.5}, {30.8, 123.0}, {28.0, 122.0}, {26.0, 120.5},
            {24.4, 118.9}, {23.1, 117.4}, {22.3, 114.2}, {21.5, 112.6}, {20.15, 110.5},
            {20.15, 109.8}, {21.5, 108.0}, {21.97, 106.7}, {22.8, 106.7}, {23.0, 105.9},
            {23.3, 105.3}, {22.5, 104.0}, {22.4, 102.1}, {21.1, 101.7}, {21.6, 101.1},
            {22.1, 99.2}, {23.1, 99.5}, {24.1, 97.5}, {25.6, 98.4}, {27.6, 98.6},
            {28.2, 97.3}, {29.3, 96.1}, {27.9, 91.96}, {28.3, 90.3}, {27.85, 89.35},
            {27.25, 89.0}, {27.65, 88.78}, {27.9, 88.1}, {27.96, 86.0}, {29.35, 84.0},
            {30.4, 81.6}, {30.15, 81.15}, {32.5, 78.4}, {35.5, 77.8}, {36.85, 75.42},
            {37.1, 74.6}, {38.5, 74.8}, {39.45, 73.55}, {40.5, 75.4}, {41.3, 78.2},
            {42.0, 80.2}, {44.25, 80.35}, {45.2, 82.5}, {47.0, 82.8}, {47.2, 85.6},
            {48.4, 85.8}, {49.2, 87.3}, {48.0, 90.0}, {46.7, 90.9}, {45.3, 90.8},
            {44.6, 93.5}, {42.8, 96.4}, {42.7, 100.0}, {41.6, 105.0}, {42.5, 110.0},
            {43.75, 111.95}, {45.5, 116.0}, {46.6, 119.7}, {47.6, 119.4}, {47.9, 118.0},
            {49.85, 116.7}, {50.3, 119.3}, {52.3, 120.7},
    };

    /**
     * Hainan as {south, north, west, east} in degrees.
     */
    private static final double[] HAINAN = {18.1, 20.2, 108.6, 111.1};

    private BoundsPointJudgeUtil() {
    }

    public static boolean isInMainlandChina(double lat, double lon) {
        if (lat >= HAINAN[0] && lat <= HAINAN[1] && lon >= HAINAN[2] && lon <= HAINAN[3]) {
            return true;
        }
        // Counts the outline's edges that a ray from the point due east crosses: odd means inside.
        boolean inside = false;
        for (int i = 0, j = MAINLAND.length - 1; i < MAINLAND.length; j = i++) {
            double[] a = MAINLAND[i];
            double[] b = MAINLAND[j];
            if ((a[0] > lat) != (b[0] > lat)
                    && lon < a[1] + (lat - a[0]) * (b[1] - a[1]) / (b[0] - a[0])) {
                inside = !inside;
            }
        }
        return inside;
    }
}
