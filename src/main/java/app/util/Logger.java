package app.util;

import android.util.Log;

/** The app's debug log. */
public final class Logger {
    public static void log(String msg) {
        Log.d("MemeGenerator", msg);
    }

    public static void debug(String msg) {
        Log.d("MemeGenerator", msg);
    }

    public static void info(String msg) {
        Log.i("MemeGenerator", msg);
    }

    public static void trace(String msg) {
        Log.v("MemeGenerator", msg);
    }
}
