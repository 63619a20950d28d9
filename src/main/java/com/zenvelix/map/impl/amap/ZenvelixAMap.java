/*
 * Implements ZenvelixMap over an AMap 2D map handed over by AMapProvider.getMap. The add methods
 * unwrap options built by this package's AMap option classes through internal(), add them to AMap
 * and wrap the result in a matching AMap adapter. The listener setters wrap the app's listeners in
 * anonymous AMap listeners that convert cameras, coordinates and markers on every event. Besides
 * the map, the only state is a running z-index counter that puts selected markers above earlier
 * ones until clear resets it.
 */
package com.zenvelix.map.impl.amap;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.zenvelix.map.Converter;
import com.zenvelix.map.MapTracker;
import com.zenvelix.map.api.ZenvelixMap;
import com.zenvelix.map.api.Projection;
import com.zenvelix.map.api.TripUiSettings;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图替代 ZenvelixMap
 */

class ZenvelixAMap implements ZenvelixMap {

    private AMap aMap;

    /**
     * Next z-index handed out by setToTop; it starts at 100 and only grows until clear. For
     * example, selecting markers A then B gives A 100 and B 101, so B is drawn over A.
     */
    private int topZIndex = 100;

    ZenvelixAMap(AMap aMap) {
        this.aMap = aMap;
    }

    @Override
    public void clear() {
        aMap.clear();
        // Reset together with the map contents, since no marker holding a raised z-index remains.
        topZIndex = 100;
    }

    @Override
    public TripMarker addMarker(TripMarkerOptions options) {
        // Assigning to MarkerOptions fixes the type of internal(); options not made by
        // AMapMarkerOptions fail here with ClassCastException.
        MarkerOptions markerOptions = options.internal();
        Marker marker = aMap.addMarker(markerOptions);
        // Tracking happens only after AMap has accepted the marker, so a marker whose addMarker
        // call throws is not tracked.
        MapTracker.trackMarker(options);
        return new AMapMarker(marker);
    }

    @Override
    public TripPolyline addPolyline(TripPolylineOptions options) {
        PolylineOptions polylineOptions = options.internal();
        Polyline polyline = aMap.addPolyline(polylineOptions);
        return new AMapPolyline(polyline);
    }

    @Override
    public TripPolygon addPolygon(TripPolygonOptions options) {
        PolygonOptions polygonOptions = options.internal();
        Polygon polygon = aMap.addPolygon(polygonOptions);
        return new AMapPolygon(polygon);
    }

    @Override
    public void animateCamera(CameraUpdate cameraUpdate, int duration, final TripCancelableCallback callback) {
        com.amap.api.maps2d.CameraUpdate update = cameraUpdate.internal();
        // The callback may be null, because both the finish and cancel paths check it before
        // forwarding.
        aMap.animateCamera(update, duration, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void moveCamera(CameraUpdate cameraUpdate) {
        com.amap.api.maps2d.CameraUpdate update = cameraUpdate.internal();
        aMap.moveCamera(update);
    }

    @Override
    public CameraPosition getCameraPosition() {
        return Converter.from(aMap.getCameraPosition());
    }

    @Override
    public Projection getProjection() {
        // Makes a new wrapper on each call around the projection AMap returns at that moment.
        return new AMapProjection(aMap.getProjection());
    }

    /**
     * Casts internal() to an AMap Marker, so only markers produced by this package's wrappers can
     * be removed.
     */
    @Override
    public void removeMarker(TripMarker marker) {
        ((Marker) marker.internal()).remove();
    }

    @Override
    public TripCircle addCircle(TripCircleOptions options) {
        CircleOptions circleOptions = options.internal();
        Circle circle = aMap.addCircle(circleOptions);
        return new AMapCircle(circle);
    }

    @Override
    public TripCircleOptions newCircleOptions() {
        return new AMapCircleOptions();
    }

    @Override
    public void selectMarker(TripMarker marker) {
        Marker internalMarker = marker.internal();
        // Raises the marker over all earlier selections before showing its info window. topZIndex
        // grows on every call, even for a marker that is already on top.
        setToTop(marker);
        internalMarker.showInfoWindow();
    }

    @Override
    public void deselectMarker(TripMarker marker) {
        ((Marker) marker.internal()).hideInfoWindow();
    }

    /**
     * The post-increment gives the marker the current counter value and then moves the counter on
     * by one.
     */
    @Override
    public void setToTop(TripMarker marker) {
        ((Marker) marker.internal()).setZIndex(topZIndex++);
    }

    @Override
    public void setOnCameraChangeListener(final TripOnCameraChangeListener tripOnCameraChangeListener) {
        // Replaces any earlier camera listener on AMap; both callbacks convert AMap's
        // CameraPosition through Converter on each event.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(com.amap.api.maps2d.model.CameraPosition cameraPosition) {
                tripOnCameraChangeListener.onCameraChange(Converter.from(cameraPosition));
            }

            @Override
            public void onCameraChangeFinish(com.amap.api.maps2d.model.CameraPosition cameraPosition) {
                tripOnCameraChangeListener.onCameraChangeFinish(Converter.from(cameraPosition));
            }
        });
    }

    @Override
    public void setInfoWindowAdapter(final TripInfoWindowAdapter adapter) {
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A fresh AMapMarker wraps the AMap marker each time, so the adapter cannot rely
                // on receiving the object that addMarker returned.
                return adapter.getInfoWindow(new AMapMarker(marker));
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Only getInfoWindow is forwarded; contents are never supplied to AMap.
                return null;
            }
        });
    }

    @Override
    public void setOnMapClickListener(TripOnMapClickListener onMapClickListener) {
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The click's AMap LatLng is converted to the app's LatLng before it reaches the
                // listener.
                onMapClickListener.onMapClick(Converter.from(latLng));
            }
        });
    }

    @Override
    public void setOnInfoWindowClickListener(final TripOnInfoWindowClickListener onInfoWindowClickListener) {
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                onInfoWindowClickListener.onInfoWindowClick(new AMapMarker(marker));
            }
        });
    }

    @Override
    public void setOnPolylineClickListener(TripOnPolylineClickListener listener) {
        // 不支持
    }

    @Override
    public void setOnMarkerClickListener(final TripOnMarkerClickListener tripOnMarkerClickListener) {
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The listener's boolean goes back to AMap unchanged, so its meaning follows
                // AMap's marker click contract.
                return tripOnMarkerClickListener.onMarkerClick(new AMapMarker(marker));
            }
        });
    }

    @Override
    public TripUiSettings getUiSettings() {
        return new AMapUiSettings(aMap.getUiSettings());
    }

    @Override
    public float getScalePerPixel() {
        return aMap.getScalePerPixel();
    }

    @Override
    public List<TripMarker> getAllMarkers() {
        // Read from getMapScreenMarkers. When AMap gives null or no markers, this returns null
        // rather than an empty list, so callers must check for null.
        List<Marker> markers = aMap.getMapScreenMarkers();
        if (markers != null && markers.size() > 0) {
            List<TripMarker> tripMarkers = new ArrayList<>(markers.size());
            for (Marker marker : markers) {
                // Each entry is a new wrapper, not the TripMarker that was returned when the
                // marker was added.
                tripMarkers.add(new AMapMarker(marker));
            }
            return tripMarkers;
        }
        return null;
    }

    @Override
    public Object internalMap() {
        // Exposes the raw AMap object; changes made through it bypass this class, including the
        // z-index counter.
        return aMap;
    }

    @Override
    public TripMarkerOptions newMarkerOptions() {
        // These factories return this package's AMap types, which are the only option types the
        // add methods above can unwrap.
        return new AMapMarkerOptions();
    }

    @Override
    public TripPolylineOptions newPolylineOptions() {
        return new AMapPolylineOptions();
    }

    @Override
    public TripPolygonOptions newPolygonOptions() {
        return new AMapPolygonOptions();
    }

    @Override
    public CameraUpdateFactory cameraUpdateFactory() {
        return new AMapCameraUpdateFactory();
    }

    @Override
    public LatLngBounds.Builder boundsBuilder() {
        return new AMapLatLngBounds.AMapBoundsBuilder();
    }
}
