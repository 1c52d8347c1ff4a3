/*
 * Wraps android.util.Log under the fixed tag "MAIN APP:" and drops every message unless
 * DEBUG_ENABLED is true. log, debug and logMessage all go to debug level, error goes to error
 * level, and warning and wtf have their own methods.
 */
package app.util;

import android.util.Log;

public abstract class AppLog {
    /**
     * Must be assigned before the first logging call, because each check unboxes it and a null
     * would throw.
     */
    public static Boolean DEBUG_ENABLED;

    public static void logError(String toPrint) {
        if (DEBUG_ENABLED)
            Log.e("MAIN APP:", toPrint);
    }

    public static void logDebug(String toPrint) {
        if (DEBUG_ENABLED)
            Log.d("MAIN APP:", toPrint);
    }

    public static void logWtf(String toPrint) {
        if (DEBUG_ENABLED)
            Log.wtf("MAIN APP:", toPrint);
    }

    public static void log(String toPrint) {
        logDebug(toPrint);
    }

    public static void debug(String toPrint) {
        logDebug(toPrint);
    }

    public static void logMessage(String toPrint) {
        logDebug(toPrint);
    }

    public static void error(String toPrint) {
        logError(toPrint);
    }

    public static void logWarning(String toPrint) {
        if (DEBUG_ENABLED)
            Log.w("MAIN APP:", toPrint);
    }
}
