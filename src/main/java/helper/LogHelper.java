package helper;

import android.util.Log;

/** Debug log with a caller-given tag, used around the ad hooks. */
public final class LogHelper {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
