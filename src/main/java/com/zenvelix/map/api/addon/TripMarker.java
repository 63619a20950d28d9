/*
 * A marker returned by ZenvelixMap.addMarker whose position, text, icon and anchor can be changed
 * after it is shown; it is removed through ZenvelixMap.removeMarker.
 */
package com.zenvelix.map.api.addon;

import android.graphics.Bitmap;

import com.zenvelix.map.api.position.LatLng;

/**
 * A marker on the map.
 */
public interface TripMarker {

    LatLng getPosition();

    String getTitle();

    String getSnippet();

    Bitmap getIcon();

    String getId();

    void setPosition(LatLng position);

    void setTitle(String title);

    void setSnippet(String snippet);

    void setIcon(Bitmap icon);

    void setAnchor(float anchorU, float anchorV);

    <T> T internal();
}
