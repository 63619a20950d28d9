package com.alibaba.mtl.appmonitor;

import android.util.Log;

/**
 * Stand-in for the host app's AppMonitor analytics service, which is not served to this project:
 * each alarm it gets is written to the Android log under the tag AppMonitor.
 */
public final class AppMonitor {

    private AppMonitor() {
    }

    /**
     * Success and failure counts of one monitor point of a module.
     */
    public static final class Alarm {

        private Alarm() {
        }

        public static void commitSuccess(String module, String monitorPoint) {
            Log.i("AppMonitor", "success " + module + "/" + monitorPoint);
        }

        public static void commitFail(String module, String monitorPoint, String arg, String errorCode, String errorMsg) {
            Log.w("AppMonitor", "fail " + module + "/" + monitorPoint + " arg=" + arg
                    + " code=" + errorCode + " msg=" + errorMsg);
        }
    }
}
