// Stand-in for Chromium's ContextUtils: the application context that the host sets at start-up.
package org.chromium.base;

import android.content.Context;

public class ContextUtils {
    public static Context applicationContext;
}
