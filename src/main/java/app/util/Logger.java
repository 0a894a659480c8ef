package app.util;

import android.util.Log;

/**
 * The app's debug log: every level writes one line under the tag "MemeGenerator".
 */
public final class Logger {
    private static final String TAG = "MemeGenerator";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void trace(String message) {
        Log.v(TAG, message);
    }
}
