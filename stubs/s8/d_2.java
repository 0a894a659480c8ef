// Stand-in for Crashlytics' logger (not served with these members): only what the app's code calls.
package s8;

import android.util.Log;

public class d_2 {
    public static final d_2 a = new d_2();

    public void b(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void e(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
