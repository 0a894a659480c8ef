// Stand-in for Crashlytics' logger (not served with these members): only what the app's code calls.
package s8;

import android.util.Log;

public class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger();

    public void d(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void w(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
