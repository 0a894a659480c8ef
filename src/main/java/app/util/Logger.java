package app.util;

import android.util.Log;

/** The app's debug log. */
public class Logger {
    public static void log(String message) {
        Log.d("MemeGenerator", message);
    }

    public static void debug(String message) {
        Log.d("MemeGenerator", message);
    }
}
