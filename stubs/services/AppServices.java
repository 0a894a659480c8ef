// Stand-in for the Firebase app core (not served): holds no services.
package services;

import android.content.Context;

public class AppServices {
    private static AppServices instance;
    public final Components components = new Components();

    public static void initialize(Context context) {
        instance = new AppServices();
    }

    public static AppServices getInstance() {
        return instance;
    }

    public void ensureActive() {
    }

    public static class Components {
        public <T> T get(Class<T> type) {
            try {
                return type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
