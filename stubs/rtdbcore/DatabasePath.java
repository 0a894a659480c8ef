// Stand-in for com.google.firebase.database.core.Path (firebase-database is not served).
package rtdbcore;

import java.util.ArrayList;
import java.util.List;

public class DatabasePath {
    public final List<String> keys = new ArrayList<>();

    public DatabasePath(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public DatabasePath child(String key) {
        // A key holding "/" becomes several keys here; Path.child adds one.
        return new DatabasePath(this + "/" + key);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
