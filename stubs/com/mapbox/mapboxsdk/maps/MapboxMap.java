package com.mapbox.mapboxsdk.maps;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.MarkerViewManager;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox SDK's MapboxMap: the camera, the annotations, the selected marker's info
 * window and the listeners of one {@link MapView}.
 */
public final class MapboxMap {

    /**
     * How far from a polyline, in pixels, a tap still hits it.
     */
    private static final float TAP_TOLERANCE = 8;

    private final MapView mapView;
    private final double maxZoom;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private final MarkerViewManager markerViewManager;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().build();
    private long nextId;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapClickListener mapClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnPolylineClickListener polylineClickListener;
    private Runnable animation;
    private CancelableCallback animationCallback;
    private Marker selectedMarker;
    private View infoWindow;

    MapboxMap(MapView mapView, double maxZoom) {
        this.mapView = mapView;
        this.maxZoom = maxZoom;
        projection = new Projection(mapView, this);
        markerViewManager = new MarkerViewManager(mapView, this);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        setCameraPosition(update.getCameraPosition(this));
    }

    /**
     * The camera reaches the update's position when the duration is over, then onFinish runs; a
     * camera change before that cancels it.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelAnimation();
        CameraPosition position = update.getCameraPosition(this);
        animationCallback = callback;
        // Unlike the SDK, which moves the camera step by step over the duration, the camera stays
        // put until the delay ends and then jumps to the end position in one change.
        animation = () -> {
            animation = null;
            animationCallback = null;
            setCameraPosition(position);
            if (callback != null) {
                callback.onFinish();
            }
        };
        mapView.handler.postDelayed(animation, durationMs);
    }

    private void cancelAnimation() {
        if (animation != null) {
            mapView.handler.removeCallbacks(animation);
            CancelableCallback callback = animationCallback;
            animation = null;
            animationCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    private void setCameraPosition(CameraPosition position) {
        cameraPosition = new CameraPosition.Builder(position)
                .zoom(Math.max(0, Math.min(maxZoom, position.zoom))).build();
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) {
            listener.onCameraMove();
        }
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
        mapView.requestRender();
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MarkerViewManager getMarkerViewManager() {
        return markerViewManager;
    }

    public MarkerView addMarker(MarkerViewOptions options) {
        MarkerView marker = options.getMarker();
        markers.add(add(marker));
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = options.getPolyline();
        polylines.add(add(polyline));
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = options.getPolygon();
        polygons.add(add(polygon));
        return polygon;
    }

    private <T extends Annotation> T add(T annotation) {
        annotation.setId(nextId++);
        annotation.setMapboxMap(this);
        mapView.requestRender();
        return annotation;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * A marker's position or look changed: its view follows on the next frame.
     */
    public void updateMarker(Marker marker) {
        mapView.requestRender();
    }

    public void removeMarker(Marker marker) {
        removeAnnotation(marker);
    }

    public void removeAnnotation(Annotation annotation) {
        if (annotation == selectedMarker) {
            deselectMarker(selectedMarker);
        }
        markers.remove(annotation);
        polylines.remove(annotation);
        polygons.remove(annotation);
        annotation.setMapboxMap(null);
        mapView.requestRender();
    }

    public void clear() {
        List<Annotation> annotations = new ArrayList<>(markers);
        annotations.addAll(polylines);
        annotations.addAll(polygons);
        for (Annotation annotation : annotations) {
            removeAnnotation(annotation);
        }
    }

    /**
     * Shows the info window adapter's view for the marker, or with no adapter a default window with
     * its title and snippet when it has either, above the marker; a click on it goes to the info
     * window click listener.
     */
    public void selectMarker(Marker marker) {
        if (selectedMarker != null) {
            deselectMarker(selectedMarker);
        }
        selectedMarker = marker;
        infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (infoWindowAdapter == null && (marker.getTitle() != null || marker.getSnippet() != null)) {
            TextView window = new TextView(mapView.getContext());
            window.setText(marker.getTitle() == null ? marker.getSnippet()
                    : marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window.setTextColor(Color.BLACK);
            window.setBackgroundColor(Color.WHITE);
            infoWindow = window;
        }
        if (infoWindow != null) {
            // The listener's boolean result is ignored and the window stays open, unlike the SDK,
            // where a click that no listener handles closes the info window.
            infoWindow.setOnClickListener(view -> {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            });
            placeInfoWindow();
            mapView.addView(infoWindow, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Puts the info window's bottom centre on the top centre of its marker's view, or on the
     * marker's position while the marker has no view.
     */
    void placeInfoWindow() {
        if (infoWindow == null) {
            return;
        }
        infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        View markerView = selectedMarker instanceof MarkerView
                ? markerViewManager.getView((MarkerView) selectedMarker) : null;
        PointF point = projection.toScreenLocation(selectedMarker.getPosition());
        if (markerView != null) {
            point.set(markerView.getX() + markerView.getMeasuredWidth() / 2f, markerView.getY());
        }
        infoWindow.setX(point.x - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setY(point.y - infoWindow.getMeasuredHeight());
    }

    public void deselectMarker(Marker marker) {
        if (marker == selectedMarker) {
            mapView.removeView(infoWindow);
            infoWindow = null;
            selectedMarker = null;
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    /**
     * A tap on the map view: a polyline within the tolerance gets it, else the map.
     */
    void onTap(PointF point) {
        for (Polyline polyline : polylines) {
            if (polylineClickListener != null && isNear(polyline, point)) {
                polylineClickListener.onPolylineClick(polyline);
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(point));
        }
    }

    private boolean isNear(Polyline polyline, PointF point) {
        List<LatLng> points = polyline.getPoints();
        for (int i = 1; i < points.size(); i++) {
            PointF a = projection.toScreenLocation(points.get(i - 1));
            PointF b = projection.toScreenLocation(points.get(i));
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float length = dx * dx + dy * dy;
            float t = length == 0 ? 0 : Math.max(0, Math.min(1, ((point.x - a.x) * dx + (point.y - a.y) * dy) / length));
            if (Math.hypot(point.x - a.x - t * dx, point.y - a.y - t * dy) <= TAP_TOLERANCE) {
                return true;
            }
        }
        return false;
    }

    public interface CancelableCallback {

        void onCancel();

        void onFinish();
    }

    public interface OnCameraMoveListener {

        void onCameraMove();
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {

        boolean onInfoWindowClick(Marker marker);
    }

    public interface OnPolylineClickListener {

        void onPolylineClick(Polyline polyline);
    }

    /**
     * Returns true when it handled the click; else the marker is selected.
     */
    public interface OnMarkerViewClickListener {

        boolean onMarkerClick(Marker marker, View view, MarkerViewAdapter adapter);
    }

    /**
     * Makes the view of a view marker: an image of its icon.
     */
    public static class MarkerViewAdapter {

        public View getView(MarkerView marker, ViewGroup parent) {
            ImageView view = new ImageView(parent.getContext());
            if (marker.getIcon() != null) {
                view.setImageBitmap(marker.getIcon().getBitmap());
            }
            return view;
        }
    }
}
