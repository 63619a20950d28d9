/*
 * Carries SDK calls to one MapboxMap. Each add method unwraps its options with internal(), adds
 * the Mapbox annotation and wraps the result. Each listener setter wraps the SDK listener in a
 * Mapbox one that converts its arguments on every event. Fill colors for polygons and circles are
 * split into an opaque color and an alpha before they reach Mapbox. The new*Options,
 * cameraUpdateFactory and boundsBuilder methods hand out the Mapbox-backed classes that the
 * unwrapping casts here expect.
 */
package com.zenvelix.map.impl.mapbox;

import android.support.annotation.NonNull;
import android.view.View;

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
import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.api.position.LatLngBounds;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts a MapboxMap to ZenvelixMap. Each returned Trip* wrapper holds a Mapbox object, and
 * internal() hands that object back.
 */
class ZenvelixMapbox implements ZenvelixMap {

    private MapboxMap map;

    ZenvelixMapbox(MapboxMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public TripMarker addMarker(TripMarkerOptions options) {

        // The options must come from newMarkerOptions(), because this assignment needs a
        // MarkerViewOptions; adding one gives a MarkerView.
        MarkerViewOptions markerOptions = options.internal();
        MarkerView markerView = map.addMarker(markerOptions);
        MapTracker.trackMarker(options);
        return new MapboxMarker(markerView);
    }

    @Override
    public TripPolyline addPolyline(TripPolylineOptions options) {

        PolylineOptions polylineOptions = options.internal();
        Polyline polyline = map.addPolyline(polylineOptions);
        return new MapboxPolyline(polyline);
    }

    @Override
    public TripPolygon addPolygon(TripPolygonOptions options) {
        PolygonOptions polygonOptions = options.internal();
        // 将填充色的透明度拆出，单独设置
        int colorWithoutAlpha = Converter.colorWithoutAlpha(polygonOptions.getFillColor());
        float alpha = Converter.alpha(polygonOptions.getFillColor());
        // This overwrites the fill color on the caller's options object, so adding the same
        // options again starts from the already split color.
        polygonOptions.fillColor(colorWithoutAlpha).alpha(alpha);
        Polygon polygon = map.addPolygon(polygonOptions);
        return new MapboxPolygon(polygon);
    }

    @Override
    public void animateCamera(CameraUpdate update, int durationMs, final TripCancelableCallback callback) {

        // The SDK callback may be null; each Mapbox event is forwarded only when a callback is
        // present.
        map.animateCamera(update.internal(), durationMs, new MapboxMap.CancelableCallback() {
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
    public void moveCamera(CameraUpdate update) {

        map.moveCamera(update.internal());
    }

    @Override
    public CameraPosition getCameraPosition() {

        return Converter.from(map.getCameraPosition());
    }

    @Override
    public Projection getProjection() {

        return new MapboxProjection(map.getProjection());
    }

    @Override
    public void removeMarker(TripMarker marker) {

        // The marker must wrap a Mapbox Marker, as MapboxMarker does, or the assignment fails with
        // a ClassCastException.
        Marker mapMarker = marker.internal();
        map.removeMarker(mapMarker);
    }

    @Override
    public TripCircle addCircle(TripCircleOptions options) {

        // The cast requires options from newCircleOptions(). Unset fields reach Converter with
        // their Java defaults, such as a null center.
        MapboxCircleOptions circleOptions = (MapboxCircleOptions) options;
        PolygonOptions polygonOptions = new PolygonOptions();
        // Builds the vertices with the same helper that MapboxCircle.updatePoints uses, so later
        // edits rebuild the shape in the same way.
        List<LatLng> points = Converter.circlePoints(circleOptions.center, circleOptions.radius);
        int fillColor = Converter.colorWithoutAlpha(circleOptions.fillColor);
        float alpha = Converter.alpha(circleOptions.fillColor);
        // The alpha is split from the fill color only; the stroke color is passed as given.
        polygonOptions.addAll(Converter.toMapboxes(points))
                .fillColor(fillColor)
                .strokeColor(circleOptions.strokeColor)
                .alpha(alpha);
        Polygon polygon = map.addPolygon(polygonOptions);
        // The circle keeps the center and radius from the options, and its setters compare against
        // them to decide whether to rebuild.
        return new MapboxCircle(polygon, circleOptions.center, circleOptions.radius);
    }

    @Override
    public TripCircleOptions newCircleOptions() {

        return new MapboxCircleOptions();
    }

    @Override
    public void selectMarker(TripMarker marker) {

        Marker mapMarker = marker.internal();
        map.selectMarker(mapMarker);
    }

    @Override
    public void deselectMarker(TripMarker marker) {

        map.deselectMarker(marker.internal());
    }

    @Override
    public void setToTop(TripMarker marker) {

        // The marker must wrap a MarkerView. If the marker view manager has no view for it,
        // nothing happens.
        MarkerView markerView = marker.internal();
        View view = map.getMarkerViewManager().getView(markerView);
        if (view != null) {
            view.bringToFront();
        }
    }

    @Override
    public void setOnCameraChangeListener(final TripOnCameraChangeListener tripOnCameraChangeListener) {

        // These are add calls, so each call to setOnCameraChangeListener registers another move
        // and idle pair without removing earlier ones. The listener must be non-null, because
        // there is no check before it is called.
        map.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                CameraPosition cameraPosition = Converter.from(map.getCameraPosition());
                tripOnCameraChangeListener.onCameraChange(cameraPosition);
            }
        });

        map.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                CameraPosition cameraPosition = Converter.from(map.getCameraPosition());
                tripOnCameraChangeListener.onCameraChangeFinish(cameraPosition);
            }
        });
    }

    @Override
    public void setInfoWindowAdapter(final TripInfoWindowAdapter adapter) {

        // Every info window request wraps the Mapbox marker in a new MapboxMarker.
        map.setInfoWindowAdapter(new MapboxMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return adapter.getInfoWindow(new MapboxMarker(marker));
            }
        });
    }

    @Override
    public void setOnMapClickListener(final TripOnMapClickListener tripOnMapClickListener) {

        map.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull com.mapbox.mapboxsdk.geometry.LatLng point) {

                if (tripOnMapClickListener != null) {
                    tripOnMapClickListener.onMapClick(Converter.from(point));
                }
            }
        });
    }

    @Override
    public void setOnInfoWindowClickListener(final TripOnInfoWindowClickListener onInfoWindowClickListener) {

        map.setOnInfoWindowClickListener(new MapboxMap.OnInfoWindowClickListener() {
            @Override
            public boolean onInfoWindowClick(@NonNull Marker marker) {

                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(new MapboxMarker(marker));
                }
                // Reports true to Mapbox every time, even when no listener is set.
                return true;
            }
        });
    }

    @Override
    public void setOnPolylineClickListener(final TripOnPolylineClickListener onPolylineClickListener) {

        map.setOnPolylineClickListener(new MapboxMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(@NonNull Polyline polyline) {

                // Unlike the map click listener, this one is called without a null check.
                onPolylineClickListener.onPolylineClick(new MapboxPolyline(polyline));
            }
        });
    }

    @Override
    public void setOnMarkerClickListener(final TripOnMarkerClickListener tripOnMarkerClickListener) {

        // Registered on the marker view manager, so only MarkerView clicks arrive here; the SDK
        // listener's boolean result is returned to Mapbox.
        map.getMarkerViewManager().setOnMarkerViewClickListener(new MapboxMap.OnMarkerViewClickListener() {
            @Override
            public boolean onMarkerClick(@NonNull Marker marker, @NonNull View view, @NonNull MapboxMap.MarkerViewAdapter adapter) {

                return tripOnMarkerClickListener.onMarkerClick(new MapboxMarker(marker));
            }
        });
    }

    @Override
    public TripUiSettings getUiSettings() {

        return new MapboxUiSettings(map.getUiSettings());
    }

    @Override
    public float getScalePerPixel() {

        // Gives meters per pixel at the camera target's latitude, narrowed to float. Under Web
        // Mercator this scale follows cos(latitude); for example, at 60 degrees it is half the
        // equator's value at the same zoom.
        com.mapbox.mapboxsdk.geometry.LatLng mapboxLatLng = map.getCameraPosition().target;
        double lat = Converter.from(mapboxLatLng).getLatitude();
        return (float) map.getProjection().getMetersPerPixelAtLatitude(lat);
    }

    public List<TripMarker> getAllMarkers() {

        // Returns null, not an empty list, when the map has no markers, so callers must check for
        // null.
        List<TripMarker> tripMarkers = null;
        List<Marker> markers = map.getMarkers();
        if (markers != null && markers.size() > 0) {
            tripMarkers = new ArrayList<>(markers.size());
            // Each call makes new wrappers, so wrappers from two calls are different objects even
            // for the same marker.
            for (Marker marker : markers) {
                tripMarkers.add(new MapboxMarker(marker));
            }
        }
        return tripMarkers;
    }

    @Override
    public Object internalMap() {

        // Returns the raw MapboxMap; changes made through it bypass these wrappers.
        return map;
    }

    @Override
    public TripMarkerOptions newMarkerOptions() {

        // This is the options type that addMarker expects to unwrap.
        return new MapboxMarkerOptions();
    }

    @Override
    public TripPolylineOptions newPolylineOptions() {

        return new MapboxPolylineOptions();
    }

    @Override
    public TripPolygonOptions newPolygonOptions() {

        // addPolygon takes PolygonOptions from whatever this returns and splits its fill color.
        return new MapboxPolygonOptions();
    }

    @Override
    public CameraUpdateFactory cameraUpdateFactory() {

        // Returns a new factory on each call; the factory holds no state.
        return new MapboxCameraUpdateFactory();
    }

    @Override
    public LatLngBounds.Builder boundsBuilder() {

        // Each call gives an independent builder that starts with no points.
        return new MapboxLatLngBounds.MapboxBoundsBuilder();
    }
}
