// Stand-in for the HMS analytics SDK's start-up guard: the context of the one start per process.
package app.analytics.config;

import android.content.Context;

public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    public final Object lock = new Object();
    public Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }
}
