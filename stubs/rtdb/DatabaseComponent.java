// Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent (firebase-database is not
// served): one database per parsed URL, stored under the app's files folder on this machine.
package rtdb;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rtdbcore.DatabaseConfig;
import rtdbcore.RepoInfo;

public class DatabaseComponent {
    private final Map<String, DatabaseInstance> instances = new HashMap<>();
    private final File folder;

    public DatabaseComponent(Context context) {
        this.folder = new File(context.getFilesDir(), "rtdb");
    }

    public synchronized DatabaseInstance get(RepoInfo repoInfo) {
        DatabaseInstance instance = instances.get(repoInfo.namespace);
        if (instance == null) {
            instance = new DatabaseInstance(repoInfo, new DatabaseConfig(folder));
            instances.put(repoInfo.namespace, instance);
        }
        return instance;
    }

    /** Registered in the manifest's ComponentDiscoveryService, as the real library does. */
    public static class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.builder(DatabaseComponent.class)
                    .add(Dependency.required(Context.class))
                    .factory(container -> new DatabaseComponent(container.get(Context.class)))
                    .build());
        }
    }
}
