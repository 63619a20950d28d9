/*
 * Unchecked exception that AMapProvider.resetAMapCore throws around any reflection failure, so
 * onDestroy can end abruptly without callers declaring it. The constructors only pass their
 * arguments to RuntimeException.
 */
package com.zenvelix.map.impl.amap;

public class ResetAMapException extends RuntimeException{

    public ResetAMapException() {
    }

    public ResetAMapException(String message) {
        super(message);
    }

    public ResetAMapException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResetAMapException(Throwable cause) {
        super(cause);
    }

    public ResetAMapException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
