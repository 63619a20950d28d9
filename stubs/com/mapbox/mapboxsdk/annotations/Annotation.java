package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the Mapbox SDK's Annotation: what a map holds, with the id the map gave it.
 */
public abstract class Annotation {

    private long id = -1;
    private MapboxMap mapboxMap;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /**
     * Takes this off its map, if it is on one.
     */
    public void remove() {
        if (mapboxMap != null) {
            mapboxMap.removeAnnotation(this);
        }
    }
}
