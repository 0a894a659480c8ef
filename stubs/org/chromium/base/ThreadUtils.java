// Stand-in for Chromium's ThreadUtils: the UI thread and its Handler.
package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static Handler uiHandler;

    /** Whether the caller runs on the UI thread. */
    public static boolean runningOnUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static synchronized Handler getUiThreadHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }
}
