// Stand-in for Firestore's Logger (not served with these members): only what the app's code calls.
package concurrency;

import android.util.Log;

public class DebugLog {
    public static void log(int level, String tag, String format, Object... args) {
        Log.println(level == 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
    }
}
