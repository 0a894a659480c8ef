// Stand-in for the segmentation SDK's shared context (not served): the app context and an executor.
package jc;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class d_2 {
    private static d_2 instance;
    public Context a;
    private final Executor executor = Executors.newSingleThreadExecutor();

    /** The shared instance, holding the running application's context. */
    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
            try {
                instance.a = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                instance.a = null;
            }
        }
        return instance;
    }

    public String b() {
        return "[DEFAULT]";
    }

    public Object e() {
        return executor;
    }
}
