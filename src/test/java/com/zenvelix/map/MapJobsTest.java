/*
 * Runs each map job through the public ZenvelixMap API on a freshly opened MapScreen whose camera
 * starts on BEIJING at zoom 10. Each test drives the map, then lets the main looper run with
 * MapScreen.idle so the SDK's posted work and listeners finish. It then reads state back through
 * the same API, the projection or the SDK object behind a wrapper. Where the two SDKs differ, the
 * abroad flag either picks the expected value or limits an assertion to one run, so a change to
 * either wrapper fails in its own run.
 */
package com.zenvelix.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.zenvelix.map.api.MapProvider;
import com.zenvelix.map.api.OptionsCreator;
import com.zenvelix.map.api.TripUiSettings;
import com.zenvelix.map.api.ZenvelixMap;
import com.zenvelix.map.api.addon.TripCircle;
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
import com.zenvelix.map.api.event.TripOnCameraChangeListener;
import com.zenvelix.map.api.position.LatLng;
import com.zenvelix.map.api.position.LatLngBounds;
import com.zenvelix.map.impl.amap.AMapOptionsCreator;
import com.zenvelix.map.impl.amap.ResetAMapException;
import com.zenvelix.map.impl.mapbox.MapboxOptionsCreator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map jobs, run once on AMap (at home) and once on Mapbox (abroad, with a token).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * These points lie within a tenth of a degree of BEIJING, so all of them fit on screen at zoom
     * 10 to 11. A and B are the south-west and north-east corners of the box used by the bounds
     * updates.
     */
    private static final LatLng BEIJING = new LatLng(39.9, 116.4);
    private static final LatLng A = new LatLng(39.85, 116.3);
    private static final LatLng B = new LatLng(39.95, 116.5);
    private static final LatLng C = new LatLng(39.8, 116.45);

    /**
     * Each array feeds one constructor call, so every test runs first with abroad false (AMap) and
     * then with abroad true (Mapbox), reported as abroad=false and abroad=true.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "abroad={0}")
    public static List<Object[]> providers() {
        return Arrays.asList(new Object[]{false}, new Object[]{true});
    }

    private final boolean abroad;
    private MapScreen screen;
    private ZenvelixMap map;

    public MapJobsTest(boolean abroad) {
        this.abroad = abroad;
    }

    /**
     * A new screen, and with it a new SDK init and a new map, is made before every test. The
     * camera is set to BEIJING at zoom 10, and the zoom sums and pixel offsets in the tests start
     * from there.
     */
    @Before
    public void open() {
        screen = new MapScreen(abroad, "test-token");
        map = screen.map();
        move(map.cameraUpdateFactory().newLatLngZoom(BEIJING, 10));
    }

    /**
     * Idling after moveCamera lets the SDK's posted camera work and listener calls run, so a
     * following camera or projection read sees the new camera.
     */
    private void move(CameraUpdate update) {
        map.moveCamera(update);
        MapScreen.idle();
    }

    private static void assertNear(LatLng expected, LatLng actual, double delta) {
        assertEquals(expected.getLatitude(), actual.getLatitude(), delta);
        assertEquals(expected.getLongitude(), actual.getLongitude(), delta);
    }

    /**
     * Order matters: points are compared pairwise by index, each within 5e-5 degrees, which is
     * about 5.5 m of latitude.
     */
    private static void assertPoints(List<LatLng> expected, List<LatLng> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertNear(expected.get(i), actual.get(i), 5e-5);
        }
    }

    /**
     * Every icon is 20 px high whatever its width. Tests tell icons apart by width, and the info
     * window check relies on the 20 px height.
     */
    private static Bitmap icon(int width) {
        return Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void mapComesReadyCoveredUntilItHasLoaded() {
        // Abroad, the container held a second child while loading, and that child is gone once the
        // map has loaded. On both SDKs the style load is heard before the map load.
        assertEquals(abroad ? "ZenvelixMapbox" : "ZenvelixAMap", map.getClass().getSimpleName());
        assertEquals(1, screen.maps.size());
        assertEquals(abroad ? 2 : 1, screen.childrenWhileLoading);
        assertEquals(1, screen.container.getChildCount());
        assertEquals(Arrays.asList("style", "map"), screen.loaded.subList(0, 2));
        assertTrue(MapScreen.log("AppMonitor").contains("success ZenvelixMap/openMap"));
    }

    @Test
    public void lifecycleReachesTheMapViewAndDestroyClearsTheMap() {
        map.addMarker(map.newMarkerOptions().position(BEIJING));
        screen.provider.onStart();
        screen.provider.onResume();
        screen.provider.onPause();
        screen.provider.onStop();
        screen.provider.onLowMemory();
        if (abroad) {
            screen.provider.onDestroy();
        } else {
            // AMap 2D 6.0.0 lacks the core fields that onDestroy resets.
            assertThrows(ResetAMapException.class, screen.provider::onDestroy);
        }
        // This passes at home too, where onDestroy throws, so the markers are cleared before the
        // step that throws. Once cleared, getAllMarkers gives null rather than an empty list.
        assertNull(map.getAllMarkers());
    }

    @Test
    public void providerWithoutItsMapTakesAFrameAndDestroy() {
        MapProvider provider = ZenvelixMapSDK.mapFactory();
        // Abroad, a fully rendered frame reaches the provider through its map-changed listener.
        // Neither that frame nor the destroy that follows may throw, although getMap is not called
        // on this provider here.
        if (abroad) {
            ((MapView.OnMapChangedListener) provider).onMapChanged(MapView.DID_FINISH_RENDERING_FRAME_FULLY_RENDERED);
            provider.onDestroy();
        } else {
            // The reset fails as above, after the map that was never fetched is skipped.
            assertThrows(ResetAMapException.class, provider::onDestroy);
        }
    }

    @Test
    public void markersCarryTheirOptionsAndChange() {
        TripMarkerOptions options = map.newMarkerOptions().position(BEIJING).title("a").snippet("s").icon(icon(20));
        assertNear(BEIJING, options.getPosition(), 5e-5);
        assertEquals("a", options.getTitle());
        assertEquals("s", options.getSnippet());
        assertEquals(20, options.getIcon().getWidth());
        TripMarker a = map.addMarker(options);
        TripMarker b = map.addMarker(map.newMarkerOptions().position(A).title("b").icon(icon(20)));
        assertNotEquals(a.getId(), b.getId());
        // Idling lets the marker work posted by the SDK finish before positions are read back.
        MapScreen.idle();
        assertNear(BEIJING, a.getPosition(), 5e-5);
        a.setPosition(B);
        a.setTitle("c");
        a.setSnippet("d");
        a.setIcon(icon(40));
        a.setAnchor(0.5f, 0.5f);
        MapScreen.idle();
        assertNear(B, a.getPosition(), 5e-5);
        assertEquals("c", a.getTitle());
        assertEquals("d", a.getSnippet());
        assertEquals(40, a.getIcon().getWidth());
        assertEquals(2, map.getAllMarkers().size());

        // setToTop raises the marker differently per SDK. Abroad, its marker view becomes the
        // MapView's last child, drawn above the others, and shows the very same Bitmap object that
        // getIcon returns. At home, the AMap marker gets z-index 100.
        map.setToTop(a);
        if (abroad) {
            com.mapbox.mapboxsdk.maps.MapboxMap mapbox = (com.mapbox.mapboxsdk.maps.MapboxMap) map.internalMap();
            android.view.ViewGroup mapView = (android.view.ViewGroup) screen.mapView();
            assertEquals(mapbox.getMarkerViewManager().getView(a.internal()), mapView.getChildAt(mapView.getChildCount() - 1));
            ImageView shown = (ImageView) mapbox.getMarkerViewManager().getView(a.internal());
            assertSame(a.getIcon(), ((BitmapDrawable) shown.getDrawable()).getBitmap());
        } else {
            assertEquals(100f, ((com.amap.api.maps2d.model.Marker) a.internal()).getZIndex(), 0);
        }

        map.removeMarker(a);
        MapScreen.idle();
        assertEquals(1, map.getAllMarkers().size());
        assertEquals("b", map.getAllMarkers().get(0).getTitle());
        // clear removes every marker, after which getAllMarkers returns null, not an empty list.
        map.clear();
        MapScreen.idle();
        assertNull(map.getAllMarkers());
    }

    @Test
    public void markerAtZeroZeroIsReportedWithThePageName() {
        // A marker at latitude 0 and longitude 0 raises a code -1 alarm whose arg is the
        // activity's short class name. The first TripUserTrack event carries both the title and
        // that page name.
        map.addMarker(map.newMarkerOptions().position(new LatLng(0, 0)).title("zero"));
        String page = screen.activity.getComponentName().getShortClassName();
        assertTrue(MapScreen.log("AppMonitor").contains(
                "fail ZenvelixMap/markerLatLngError arg=" + page + " code=-1 msg=经纬度同时为空"));
        String event = MapScreen.log("TripUserTrack").get(0);
        assertTrue(event, event.contains("title=zero") && event.contains("pageName=" + page));
    }

    @Test
    public void polylinesKeepTheirPointsColourAndWidth() {
        // add with two points, add with one point and addAll all append, giving A, B, C, BEIJING
        // in that order.
        TripPolylineOptions options = map.newPolylineOptions().add(A, B).add(C).addAll(Arrays.asList(BEIJING))
                .color(Color.RED).width(6);
        assertEquals(Color.RED, options.getColor());
        assertEquals(6, options.getWidth(), 0);
        assertPoints(Arrays.asList(A, B, C, BEIJING), options.getPoints());
        TripPolyline line = map.addPolyline(options);
        assertPoints(Arrays.asList(A, B, C, BEIJING), line.getPoints());
        // The setters replace rather than append: after setPoints the line holds just C and A.
        line.setColor(Color.BLUE);
        line.setWidth(3);
        line.setPoints(Arrays.asList(C, A));
        assertEquals(Color.BLUE, line.getColor());
        assertEquals(3, line.getWidth(), 0);
        assertPoints(Arrays.asList(C, A), line.getPoints());
    }

    @Test
    public void polygonsKeepTheirPointsAndMapboxSplitsTheFillAlpha() {
        // 0x80FF0000 is red with an alpha of 0x80, which is 128.
        TripPolygonOptions options = map.newPolygonOptions().add(A, B).add(C).fillColor(0x80FF0000).strokeColor(Color.BLUE);
        assertEquals(0x80FF0000, options.getFillColor());
        TripPolygon polygon = map.addPolygon(options);
        assertPoints(Arrays.asList(A, B, C), polygon.getPoints());
        assertEquals(Color.BLUE, polygon.getStrokeColor());
        // Abroad, the wrapper reports the fill as opaque 0xFFFF0000 and hands the alpha to the
        // Mapbox polygon separately as 128 / 255, about 0.502. The options themselves keep the
        // full ARGB value.
        assertEquals(abroad ? 0xFFFF0000 : 0x80FF0000, polygon.getFillColor());
        if (abroad) {
            com.mapbox.mapboxsdk.annotations.PolygonOptions mapbox = options.internal();
            assertEquals(128 / 255f, mapbox.getPolygon().getAlpha(), 1e-6);
        }
        polygon.setFillColor(Color.GREEN);
        polygon.setStrokeColor(Color.RED);
        polygon.setPoints(Arrays.asList(C, B, A, BEIJING));
        assertEquals(Color.GREEN, polygon.getFillColor());
        assertEquals(Color.RED, polygon.getStrokeColor());
        assertPoints(Arrays.asList(C, B, A, BEIJING), polygon.getPoints());
    }

    @Test
    public void circlesKeepCentreRadiusAndColours() {
        TripCircle circle = map.addCircle(map.newCircleOptions().center(BEIJING).radius(500)
                .fillColor(0x8000FF00).strokeColor(Color.BLUE).strokeWidth(4));
        assertNear(BEIJING, circle.getCenter(), 5e-5);
        assertEquals(500, circle.getRadius(), 0);
        // As with polygons, the abroad run reports the fill as opaque, here 0xFF00FF00.
        assertEquals(abroad ? 0xFF00FF00 : 0x8000FF00, circle.getFillColor());
        assertEquals(Color.BLUE, circle.getStrokeColor());
        // Mapbox draws circles as polygons, whose stroke width stays 2.
        assertEquals(abroad ? 2 : 4, circle.getStrokeWidth(), 0);
        circle.setCenter(C);
        circle.setRadius(800);
        circle.setFillColor(Color.RED);
        circle.setStrokeColor(Color.GREEN);
        assertNear(C, circle.getCenter(), 5e-5);
        assertEquals(800, circle.getRadius(), 0);
        assertEquals(Color.RED, circle.getFillColor());
        assertEquals(Color.GREEN, circle.getStrokeColor());
        if (abroad) {
            // Abroad, the circle is a Mapbox polygon. Converted back, every one of its 37 ring
            // points must lie 800 m from the new centre C, within 5 m, so setCenter and setRadius
            // both reshaped the ring.
            com.mapbox.mapboxsdk.annotations.Polygon polygon = circle.internal();
            List<LatLng> ring = Converter.fromMapboxes(polygon.getPoints());
            assertEquals(37, ring.size());
            for (LatLng point : ring) {
                assertEquals(800, ConverterTest.metres(C, point), 5);
            }
        }
        circle.remove();
    }

    @Test
    public void everyCameraUpdateWorksFromTheCurrentCamera() {
        // From zoom 10: zoomIn gives 11, zoomOut returns to 10, zoomBy(2) gives 12 and zoomTo(10)
        // returns to 10. Each step is relative to the camera left by the previous move.
        CameraUpdateFactory factory = map.cameraUpdateFactory();
        move(factory.zoomIn());
        assertEquals(11, map.getCameraPosition().zoom, 1e-6);
        move(factory.zoomOut());
        move(factory.zoomBy(2));
        assertEquals(12, map.getCameraPosition().zoom, 1e-6);
        move(factory.zoomTo(10));
        assertEquals(10, map.getCameraPosition().zoom, 1e-6);

        move(factory.zoomTo(11));
        // Abroad, zooming by one about pixel (60, 80) goes from zoom 11 to 12. The LatLng that was
        // under that pixel must stay under it, within 1e-3 degrees.
        Point focus = new Point(60, 80);
        LatLng underFocus = map.getProjection().fromScreenLocation(focus);
        move(factory.zoomBy(1, focus));
        // AMap 2D's moveCamera shifts the camera for a zoom about a focus point but keeps the zoom.
        if (abroad) {
            assertEquals(12, map.getCameraPosition().zoom, 1e-6);
            assertNear(underFocus, map.getProjection().fromScreenLocation(focus), 1e-3);
        }
        // The camera is reset to BEIJING at zoom 11 because the focus zoom leaves a different
        // camera on each SDK.
        move(factory.newLatLngZoom(BEIJING, 11));

        // The LatLng 100 px right of the centre is read before scrolling. scrollBy(100, 0) must
        // then bring exactly that point to the camera target.
        Point centre = screen.centre();
        LatLng east = map.getProjection().fromScreenLocation(new Point(centre.x + 100, centre.y));
        move(factory.scrollBy(100, 0));
        assertNear(east, map.getCameraPosition().target, 1e-3);

        move(factory.newLatLng(BEIJING));
        assertNear(BEIJING, map.getCameraPosition().target, 1e-4);
        if (abroad) {
            // AMap 2D's newLatLng does not keep the zoom.
            assertEquals(11, map.getCameraPosition().zoom, 1e-6);
        }
        move(factory.newCameraPosition(new CameraPosition(0, C, 0, 9)));
        assertNear(C, map.getCameraPosition().target, 1e-4);
        assertEquals(9, map.getCameraPosition().zoom, 1e-6);

        // The box spans A to B. All three newLatLngBounds forms use 20 px of padding, and the
        // second also passes a 320 by 414 size.
        LatLngBounds bounds = map.boundsBuilder().include(A).include(B).build();
        for (CameraUpdate update : new CameraUpdate[]{factory.newLatLngBounds(bounds, 20),
                factory.newLatLngBounds(bounds, 320, 414, 20), factory.newLatLngBounds(bounds, 20, 20, 20, 20)}) {
            // Starting each fit from zoom 3 forces the update to zoom in, so a zoom above 9 shows
            // that the fit was applied.
            move(factory.zoomTo(3));
            move(update);
            assertTrue(map.getCameraPosition().zoom > 9);
            // All four box corners (A, B and the two mixed corners) must land at least 18 px
            // inside every edge of the view. The view's width and height are twice the centre, and
            // 18 px allows 2 px less than the padding.
            for (LatLng corner : new LatLng[]{A, B, new LatLng(39.85, 116.5), new LatLng(39.95, 116.3)}) {
                Point point = map.getProjection().toScreenLocation(corner);
                assertTrue(point.toString(), point.x >= 18 && point.x <= 2 * centre.x - 18);
                assertTrue(point.toString(), point.y >= 18 && point.y <= 2 * centre.y - 18);
            }
        }
        move(factory.newCenter(C, 1));
        assertNear(C, map.getCameraPosition().target, 1e-3);
    }

    @Test
    public void animationFinishesThenAMapboxOneIsCancelledByTheNextMove() {
        List<String> heard = new ArrayList<>();
        // The 300 ms animation ends within the one-second idle, so the first callback hears finish
        // and the zoom reaches 8.
        map.animateCamera(map.cameraUpdateFactory().zoomTo(8), 300, callback("first", heard));
        MapScreen.idle();
        assertEquals(Arrays.asList("first finish"), heard);
        assertEquals(8, map.getCameraPosition().zoom, 1e-6);
        if (abroad) {
            // No idle runs between starting the second animation and moveCamera, so the move
            // arrives mid-animation. Mapbox then reports cancel to that callback, and the camera
            // ends at the moved-to zoom of 6, not 7.
            map.animateCamera(map.cameraUpdateFactory().zoomTo(7), 300, callback("second", heard));
            move(map.cameraUpdateFactory().zoomTo(6));
            assertEquals(Arrays.asList("first finish", "second cancel"), heard);
            assertEquals(6, map.getCameraPosition().zoom, 1e-6);
        }
    }

    /**
     * Every callback writes to one shared list, tagged with its name, so the order of events
     * across animations can be asserted.
     */
    private static TripCancelableCallback callback(String name, List<String> heard) {
        return new TripCancelableCallback() {
            @Override
            public void onFinish() {
                heard.add(name + " finish");
            }

            @Override
            public void onCancel() {
                heard.add(name + " cancel");
            }
        };
    }

    @Test
    public void projectionGoesBothWaysAndScaleMatchesIt() {
        Point centre = screen.centre();
        // The camera sits on BEIJING, so BEIJING projects to the view centre within 1 px.
        Point target = map.getProjection().toScreenLocation(BEIJING);
        assertEquals(centre.x, target.x, 1);
        assertEquals(centre.y, target.y, 1);
        // 100 px right and 50 px down is south-east of the target, meaning lower latitude and
        // higher longitude. Projecting that point back must return the same pixel within 1 px.
        LatLng southEast = map.getProjection().fromScreenLocation(new Point(centre.x + 100, centre.y + 50));
        assertTrue(southEast.getLatitude() < 39.9 && southEast.getLongitude() > 116.4);
        Point back = map.getProjection().toScreenLocation(southEast);
        assertEquals(centre.x + 100, back.x, 1);
        assertEquals(centre.y + 50, back.y, 1);
        // Metres per pixel is the ground distance across 100 px on the centre row, divided by 100.
        // getScalePerPixel must agree within 2%: for example, 1500 m across gives 15, with 0.3
        // allowed either way.
        double metres = ConverterTest.metres(map.getProjection().fromScreenLocation(centre), map.getProjection()
                .fromScreenLocation(new Point(centre.x + 100, centre.y))) / 100;
        assertEquals(metres, map.getScalePerPixel(), metres * 0.02);
    }

    @Test
    public void uiSettingsKeepWhatIsSet() {
        // A second getUiSettings call sees changes made through the first, so both views share one
        // state. Later, setAllGesturesEnabled(true) switches zoom and scroll gestures back on.
        TripUiSettings ui = map.getUiSettings();
        ui.setCompassEnabled(false);
        ui.setZoomControlsEnabled(true);
        ui.setZoomGesturesEnabled(false);
        ui.setScrollGesturesEnabled(false);
        ui.setLogoEnabled(false);
        TripUiSettings again = map.getUiSettings();
        assertFalse(again.isCompassEnabled());
        assertTrue(again.isZoomControlsEnabled());
        assertFalse(again.isZoomGesturesEnabled());
        assertFalse(again.isScrollGesturesEnabled());
        ui.setAllGesturesEnabled(true);
        assertTrue(again.isZoomGesturesEnabled());
        assertTrue(again.isScrollGesturesEnabled());
        ui.setRotateGesturesEnabled(false);
        ui.setTiltGesturesEnabled(true);
        // AMap 2D has neither rotation nor tilt.
        assertFalse(again.isRotateGesturesEnabled());
        assertEquals(abroad, again.isTiltGesturesEnabled());
    }

    @Test
    public void cameraListenerHearsMovesAndTheirEnd() {
        List<String> heard = new ArrayList<>();
        map.setOnCameraChangeListener(new TripOnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                heard.add("change " + position.zoom);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                heard.add("finish " + position.zoom);
            }
        });
        // zoomTo(12) must produce at least one change call at zoom 12.0, and the finish call must
        // be the last one heard.
        move(map.cameraUpdateFactory().zoomTo(12));
        assertTrue(heard.contains("change 12.0"));
        assertEquals("finish 12.0", heard.get(heard.size() - 1));
    }

    @Test
    public void tapsReachTheMapMarkerInfoWindowAndPolylineListeners() {
        List<String> heard = new ArrayList<>();
        List<LatLng> clicked = new ArrayList<>();
        map.setOnMapClickListener(clicked::add);
        // The expected LatLng is read from the projection before the tap, and the click listener
        // must report that point within 1e-3 degrees.
        LatLng expected = map.getProjection().fromScreenLocation(new Point(30, 40));
        screen.tap(30, 40);
        assertEquals(1, clicked.size());
        assertNear(expected, clicked.get(0), 1e-3);

        TripMarker marker = map.addMarker(map.newMarkerOptions().position(BEIJING).title("m").snippet("south gate").icon(icon(20)));
        MapScreen.idle();
        map.setOnMarkerClickListener(tapped -> heard.add("marker " + tapped.getTitle()));
        Point at = map.getProjection().toScreenLocation(BEIJING);
        // Tapping 10 px above the marker's position hits the middle of its 20 px high icon, which
        // sits above the position.
        screen.tap(at.x, at.y - 10);
        assertEquals(Arrays.asList("marker m"), heard);

        map.setOnInfoWindowClickListener(tapped -> heard.add("window click " + tapped.getTitle()));
        if (abroad) {
            // With no adapter Mapbox shows a default window with the title and snippet.
            map.selectMarker(marker);
            MapScreen.idle();
            // The default window is the MapView's last child, showing the title and snippet on two
            // lines.
            ViewGroup mapView = (ViewGroup) screen.mapView();
            TextView shown = (TextView) mapView.getChildAt(mapView.getChildCount() - 1);
            assertEquals("m\nsouth gate", shown.getText().toString());
            screen.tap(shown);
            assertEquals("window click m", heard.get(heard.size() - 1));
            map.deselectMarker(marker);
            heard.clear();
        }
        // With an adapter, the view it returns becomes the window. The adapter is called with the
        // selected marker, and tapping that view reaches the info window click listener.
        TextView window = new TextView(screen.activity);
        window.setText("window");
        map.setInfoWindowAdapter(shown -> {
            heard.add("window " + shown.getTitle());
            return window;
        });
        map.selectMarker(marker);
        MapScreen.idle();
        assertTrue(window.isShown());
        screen.tap(window);
        assertTrue(heard.toString(), heard.contains("window m") && heard.contains("window click m"));
        if (abroad) {
            // The window follows its marker, its bottom centre on top of the 20 pixel high icon.
            move(map.cameraUpdateFactory().scrollBy(100, 0));
            // For example, scrolling 100 px moves the marker from at.x to at.x - 100. The window's
            // centre x must match the marker's x, and its bottom must sit 20 px above the marker,
            // each within 2 px.
            Point now = map.getProjection().toScreenLocation(BEIJING);
            assertEquals(at.x - 100, now.x, 1);
            assertEquals(now.x, window.getX() + window.getWidth() / 2f, 2);
            assertEquals(now.y - 20, window.getY() + window.getHeight(), 2);
        }
        map.deselectMarker(marker);
        MapScreen.idle();
        assertFalse(window.isShown());

        map.setOnPolylineClickListener(line -> heard.add("polyline"));
        // This is a horizontal line along latitude 39.85 from longitude 116.2 to 116.6. The tap
        // lands 2 px below it at longitude 116.4.
        map.addPolyline(map.newPolylineOptions().add(new LatLng(39.85, 116.2), new LatLng(39.85, 116.6)));
        Point on = map.getProjection().toScreenLocation(new LatLng(39.85, 116.4));
        screen.tap(on.x, on.y + 2);
        // AMap 2D does not report polyline clicks.
        assertEquals(abroad, heard.contains("polyline"));
    }

    @Test
    public void boundsGrowAndCompare() {
        // Bounds built from (10, 10) and (20, 30) give north 20, south 10, east 30 and west 10,
        // and each corner is a pair of those values.
        LatLngBounds bounds = map.boundsBuilder().include(new LatLng(10, 10)).include(new LatLng(20, 30)).build();
        assertEquals(20, bounds.getLatNorth(), 1e-6);
        assertEquals(10, bounds.getLatSouth(), 1e-6);
        assertEquals(30, bounds.getLonEast(), 1e-6);
        assertEquals(10, bounds.getLonWest(), 1e-6);
        assertNear(new LatLng(10, 10), bounds.getSouthWest(), 1e-6);
        assertNear(new LatLng(20, 30), bounds.getNorthEast(), 1e-6);
        assertNear(new LatLng(10, 30), bounds.getSouthEast(), 1e-6);
        assertNear(new LatLng(20, 10), bounds.getNorthWest(), 1e-6);
        // include returns new, wider bounds and leaves the original unchanged, as the later north
        // check of 20 shows.
        LatLngBounds wider = bounds.include(new LatLng(25, 5));
        assertEquals(25, wider.getLatNorth(), 1e-6);
        assertEquals(5, wider.getLonWest(), 1e-6);
        assertEquals(20, bounds.getLatNorth(), 1e-6);
        assertTrue(bounds.contains(new LatLng(15, 20)));
        assertFalse(bounds.contains(new LatLng(15, 31)));
        LatLngBounds inner = map.boundsBuilder().include(new LatLng(12, 12)).include(new LatLng(18, 28)).build();
        assertTrue(bounds.contains(inner));
        assertFalse(inner.contains(bounds));
        // wider still ends at east 30, so it overlaps bounds, while apart, spanning 40 to 50,
        // shares no area with bounds.
        LatLngBounds apart = map.boundsBuilder().include(new LatLng(40, 40)).include(new LatLng(50, 50)).build();
        assertEquals(30, wider.getLonEast(), 1e-6);
        assertTrue(bounds.intersect(wider));
        assertFalse(bounds.intersect(apart));
    }

    @Test
    public void optionsCreatorMakesFreshOptionsThisMapTakes() {
        // The creator matching the run's SDK is used without the map. Each create call returns a
        // new options object with no title set, and the map accepts whatever the creator builds.
        OptionsCreator creator = abroad ? new MapboxOptionsCreator() : new AMapOptionsCreator();
        TripMarkerOptions first = creator.createMarkerOptions().position(BEIJING).title("x");
        assertNotSame(first, creator.createMarkerOptions());
        assertNull(creator.createMarkerOptions().getTitle());
        assertEquals("x", map.addMarker(first).getTitle());
        assertEquals(2, map.addPolyline(creator.createPolylineOptions().add(A, B)).getPoints().size());
        assertEquals(3, map.addPolygon(creator.createPolygonOptions().add(A, B, C)).getPoints().size());
    }
}
