// Stand-in for the segmentation SDK's shared context (not served): the app context and an executor.
package jc;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SdkContext {
    private static SdkContext instance;
    public Context context;
    private final Executor executor = Executors.newSingleThreadExecutor();

    /** The shared instance, holding the running application's context. */
    public static synchronized SdkContext getInstance() {
        if (instance == null) {
            instance = new SdkContext();
            try {
                instance.context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                instance.context = null;
            }
        }
        return instance;
    }

    public String getName() {
        return "[DEFAULT]";
    }

    public Object getExecutor() {
        return executor;
    }
}
