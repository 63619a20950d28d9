package com.mapbox.mapboxsdk.annotations;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mapbox SDK's MarkerViewManager: keeps a view inside the map view for each view
 * marker in the visible region, at the marker's place on the screen.
 */
public class MarkerViewManager {

    private final MapView mapView;
    private final MapboxMap map;
    private final MapboxMap.MarkerViewAdapter adapter = new MapboxMap.MarkerViewAdapter();
    private Map<MarkerView, View> views = new HashMap<>();
    private boolean enabled;
    private MapboxMap.OnMarkerViewClickListener clickListener;

    public MarkerViewManager(MapView mapView, MapboxMap map) {
        this.mapView = mapView;
        this.map = map;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnMarkerViewClickListener(MapboxMap.OnMarkerViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * The marker's view, or null while it has none.
     */
    public View getView(MarkerView marker) {
        return views.get(marker);
    }

    /**
     * Gives each view marker in the visible region a view with its current icon, placed by its
     * anchor, and takes the views of the others away.
     */
    public void invalidateViewMarkersInVisibleRegion() {
        if (!enabled) {
            return;
        }
        Map<MarkerView, View> shown = new HashMap<>();
        for (Marker each : map.getMarkers()) {
            PointF point = map.getProjection().toScreenLocation(each.getPosition());
            if (!(each instanceof MarkerView) || point.x < 0 || point.y < 0
                    || point.x > mapView.getWidth() || point.y > mapView.getHeight()) {
                continue;
            }
            MarkerView marker = (MarkerView) each;
            View view = views.remove(marker);
            if (view == null) {
                view = adapter.getView(marker, mapView);
                View markerView = view;
                view.setOnClickListener(clicked -> {
                    if (clickListener == null || !clickListener.onMarkerClick(marker, markerView, adapter)) {
                        map.selectMarker(marker);
                    }
                });
                mapView.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (marker.getIcon() != null) {
                ((ImageView) view).setImageBitmap(marker.getIcon().getBitmap());
            }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.setX(point.x - marker.anchorU * view.getMeasuredWidth());
            view.setY(point.y - marker.anchorV * view.getMeasuredHeight());
            shown.put(marker, view);
        }
        for (View gone : views.values()) {
            mapView.removeView(gone);
        }
        views = shown;
    }
}
