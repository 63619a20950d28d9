/*
 * Builds marker settings in a Mapbox MarkerViewOptions, which ZenvelixMapbox.addMarker takes
 * through internal() to add a MarkerView. Setters convert SDK values on the way in, LatLng through
 * Converter and Bitmap into a Mapbox Icon, and return this for chaining. Getters convert the
 * stored values back.
 */
package com.zenvelix.map.impl.mapbox;

import android.graphics.Bitmap;

import com.zenvelix.map.Converter;
import com.zenvelix.map.ZenvelixMapSDK;
import com.zenvelix.map.api.addon.TripMarkerOptions;
import com.zenvelix.map.api.position.LatLng;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;

public class MapboxMarkerOptions implements TripMarkerOptions {

    /**
     * Holds every setting; it is the object returned by internal().
     */
    private MarkerViewOptions options;

    /**
     * Package-private; obtain instances through ZenvelixMap.newMarkerOptions().
     */
    MapboxMarkerOptions() {
        this.options = new MarkerViewOptions();
    }

    @Override
    public TripMarkerOptions position(LatLng latLng) {

        options.position(Converter.toMapbox(latLng));
        return this;
    }

    @Override
    public TripMarkerOptions title(String title) {

        options.title(title);
        return this;
    }

    @Override
    public TripMarkerOptions icon(Bitmap icon) {

        // The bitmap is turned into a Mapbox icon at once, using the context held by ZenvelixMapSDK.
        options.icon(IconFactory.getInstance(ZenvelixMapSDK.context()).fromBitmap(icon));
        return this;
    }

    @Override
    public TripMarkerOptions snippet(String snippet) {

        options.snippet(snippet);
        return this;
    }

    @Override
    public LatLng getPosition() {

        // Converts the Mapbox position that position() stored back into an SDK LatLng.
        return Converter.from(options.getPosition());
    }

    @Override
    public String getTitle() {

        return options.getTitle();
    }

    @Override
    public Bitmap getIcon() {

        // Reads the bitmap back out of the Icon that icon() built.
        return options.getIcon().getBitmap();
    }

    @Override
    public String getSnippet() {

        return options.getSnippet();
    }

    @Override
    public <T> T internal() {

        return (T) options;
    }
}
