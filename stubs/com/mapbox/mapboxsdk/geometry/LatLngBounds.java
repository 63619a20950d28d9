package com.mapbox.mapboxsdk.geometry;

/**
 * Stand-in for the Mapbox SDK's LatLngBounds: an immutable box between four edges (not across the
 * antimeridian).
 */
public class LatLngBounds {

    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    private LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLonWest() {
        return lonWest;
    }

    /**
     * New bounds that also hold the point; these stay as they are.
     */
    public LatLngBounds include(LatLng point) {
        return from(Math.max(latNorth, point.getLatitude()), Math.max(lonEast, point.getLongitude()),
                Math.min(latSouth, point.getLatitude()), Math.min(lonWest, point.getLongitude()));
    }

    public boolean contains(LatLng point) {
        return point.getLatitude() <= latNorth && point.getLatitude() >= latSouth
                && point.getLongitude() <= lonEast && point.getLongitude() >= lonWest;
    }

    public boolean contains(LatLngBounds other) {
        return other.latNorth <= latNorth && other.latSouth >= latSouth
                && other.lonEast <= lonEast && other.lonWest >= lonWest;
    }

    /**
     * The overlap of the two, or null when they do not meet.
     */
    public LatLngBounds intersect(LatLngBounds other) {
        double north = Math.min(latNorth, other.latNorth);
        double south = Math.max(latSouth, other.latSouth);
        double east = Math.min(lonEast, other.lonEast);
        double west = Math.max(lonWest, other.lonWest);
        return north < south || east < west ? null : from(north, east, south, west);
    }

    /**
     * Grows the smallest bounds around the points it is given.
     */
    public static final class Builder {

        private LatLngBounds bounds;

        public Builder include(LatLng point) {
            bounds = bounds == null
                    ? from(point.getLatitude(), point.getLongitude(), point.getLatitude(), point.getLongitude())
                    : bounds.include(point);
            return this;
        }

        /**
         * Throws IllegalStateException when no point was included.
         */
        public LatLngBounds build() {
            if (bounds == null) {
                throw new IllegalStateException("No point was included");
            }
            return bounds;
        }
    }
}
