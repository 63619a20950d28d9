/*
 * Runs the example screen twice under Robolectric through JUnit, once with the abroad extra false
 * and once true. Each run prints the provider and map classes, the container's child views with
 * their sizes, and the marker and camera when the map became ready. Failure stack traces go to
 * standard error, and the exit code reports whether the run succeeded.
 */
package com.zenvelix.map.example;

import android.content.Intent;
import android.view.View;

import com.zenvelix.map.api.camera.CameraPosition;
import com.zenvelix.map.api.position.LatLng;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs MapApplication and {@link ExampleActivity} under Robolectric, at home and abroad,
 * and prints what each screen holds.
 */
public final class ExampleLauncher {

    private ExampleLauncher() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screens.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when every test passed and 1 otherwise, so a script can check the
        // run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric's runner gives the two screens their Android host.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Screens {

        @Test
        public void show() {
            print("home", false);
            print("abroad", true);
        }

        private static void print(String name, boolean abroad) {
            Intent intent = new Intent().putExtra("abroad", abroad);
            // setup() drives the activity through create, start, resume and becoming visible, so
            // onCreate builds a new provider with this run's config.
            ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
            // Runs the tasks queued on the main looper, so work the provider posted to the main
            // thread finishes before the fields are printed.
            ShadowLooper.idleMainLooper();
            System.out.println("== " + name + " ==");
            System.out.println("provider:  " + activity.provider.getClass().getName());
            System.out.println("map:       " + (activity.map == null ? null : activity.map.getClass().getName()));
            for (int i = 0; i < activity.container.getChildCount(); i++) {
                View child = activity.container.getChildAt(i);
                System.out.println("container: " + child.getClass().getName() + " " + child.getWidth() + "x" + child.getHeight());
            }
            if (activity.marker != null) {
                System.out.println("marker:    " + activity.marker.getTitle() + " at " + text(activity.marker.getPosition()));
                CameraPosition camera = activity.map.getCameraPosition();
                System.out.println("camera:    " + text(camera.target) + " zoom " + camera.zoom);
            }
        }

        private static String text(LatLng latLng) {
            return String.format("(%.5f, %.5f)", latLng.getLatitude(), latLng.getLongitude());
        }
    }
}
