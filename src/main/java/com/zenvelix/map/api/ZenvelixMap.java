/*
 * The map surface each provider exposes once it is ready. Callers make options, camera updates and
 * bounds builders through this map's own new*Options, cameraUpdateFactory() and boundsBuilder().
 * They pass these to the add and camera methods and get back markers, polylines, polygons and
 * circles to change later. Click, camera and info-window behaviour is set through single listener
 * and adapter setters.
 */
package com.zenvelix.map.api;

import com.zenvelix.map.api.addon.TripCircle;
import com.zenvelix.map.api.addon.TripCircleOptions;
import com.zenvelix.map.api.addon.TripMarker;
import com.zenvelix.map.api.addon.TripMarkerOptions;
import com.zenvelix.map.api.addon.TripPolygon;
import com.zenvelix.map.api.addon.TripPolygonOptions;
import com.zenvelix.map.api.addon.TripPolyline;
import com.zenvelix.map.api.addon.TripPolylineOptions;
import com.zenvelix.map.api.camera.CameraPosition;
import com.zenvelix.map.api.camera.CameraUpdate;
import com.zenvelix.map.api.camera.CameraUpdateFactory;
import com.zenvelix.map.api.event.TripCancelableCallback;
import com.zenvelix.map.api.event.TripInfoWindowAdapter;
import com.zenvelix.map.api.event.TripOnCameraChangeListener;
import com.zenvelix.map.api.event.TripOnInfoWindowClickListener;
import com.zenvelix.map.api.event.TripOnMapClickListener;
import com.zenvelix.map.api.event.TripOnMarkerClickListener;
import com.zenvelix.map.api.event.TripOnPolylineClickListener;
import com.zenvelix.map.api.position.LatLngBounds;

import java.util.List;

/**
 * The map one provider hands to its ready callback. Options, updates and markers passed in must
 * come from the same map's factories.
 */
public interface ZenvelixMap {

    void clear();

    TripMarker addMarker(TripMarkerOptions options);

    TripPolyline addPolyline(TripPolylineOptions options);

    TripPolygon addPolygon(TripPolygonOptions options);

    /**
     * The callback is told onFinish or onCancel for this animation.
     */
    void animateCamera(CameraUpdate cameraUpdate, int duration, TripCancelableCallback callback);

    void moveCamera(CameraUpdate cameraUpdate);

    CameraPosition getCameraPosition();

    Projection getProjection();

    /**
     * Markers are removed here, because TripMarker has no remove method of its own.
     */
    void removeMarker(TripMarker marker);

    TripCircle addCircle(TripCircleOptions options);

    TripCircleOptions newCircleOptions();

    void selectMarker(TripMarker marker);

    void deselectMarker(TripMarker marker);

    void setToTop(TripMarker marker);

    void setOnCameraChangeListener(TripOnCameraChangeListener listener);

    void setInfoWindowAdapter(TripInfoWindowAdapter adapter);

    void setOnMapClickListener(TripOnMapClickListener listener);

    void setOnInfoWindowClickListener(TripOnInfoWindowClickListener listener);

    void setOnPolylineClickListener(TripOnPolylineClickListener listener);

    void setOnMarkerClickListener(TripOnMarkerClickListener listener);

    TripUiSettings getUiSettings();

    /**
     * Metres that one screen pixel covers.
     */
    float getScalePerPixel();

    List<TripMarker> getAllMarkers();

    /**
     * Returns the provider's own map object typed as Object, for a caller that casts it to reach
     * features this interface lacks.
     */
    Object internalMap();

    TripMarkerOptions newMarkerOptions();

    TripPolylineOptions newPolylineOptions();

    TripPolygonOptions newPolygonOptions();

    CameraUpdateFactory cameraUpdateFactory();

    /**
     * Add points to the builder, then call build() to get bounds to pass to newLatLngBounds.
     */
    LatLngBounds.Builder boundsBuilder();
}
