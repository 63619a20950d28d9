package com.taobao.trip.common.util;

import android.app.Application;

/**
 * Stand-in for the host app's StaticContext: gives the Application that this process runs,
 * as the framework's ActivityThread holds it.
 */
public final class StaticContext {

    private StaticContext() {
    }

    public static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
