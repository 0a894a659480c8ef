// Stand-in for the Firebase app object (FirebaseApp; its container and checks are not reachable
// from the app): one instance per process that creates each requested component once. Starting
// it starts the real default FirebaseApp too.
package services;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class AppServices {
    private static AppServices instance;
    public final Components components = new Components();

    public static synchronized AppServices initialize(Context context) {
        FirebaseApp.initializeApp(context);
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    public static synchronized AppServices getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppServices is not initialized");
        }
        return instance;
    }

    public void ensureActive() {
        if (instance != this) {
            throw new IllegalStateException("AppServices is no longer active");
        }
    }

    public static final class Components {
        private final Map<Class<?>, Object> created = new HashMap<>();

        public synchronized <T> T get(Class<T> type) {
            Object component = created.get(type);
            if (component == null) {
                try {
                    component = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No component " + type.getName(), e);
                }
                created.put(type, component);
            }
            return type.cast(component);
        }
    }
}
