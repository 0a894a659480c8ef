// Stand-in for com.google.firebase.database.core.Repo (firebase-database is not served): the whole
// database is one JSON tree in a file on this machine.
package rtdbcore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class Repo {
    public final File file;

    public Repo(File file) {
        this.file = file;
    }

    @SuppressWarnings("unchecked")
    public synchronized Task<Void> setValue(DatabasePath path, Object value) {
        try {
            Map<String, Object> root = new LinkedHashMap<>();
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    root = new Gson().fromJson(reader, LinkedHashMap.class);
                }
            }
            Map<String, Object> node = root;
            for (int i = 0; i < path.keys.size() - 1; i++) {
                Object child = node.get(path.keys.get(i));
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(path.keys.get(i), child);
                }
                node = (Map<String, Object>) child;
            }
            // An empty path fails here; the real Repo replaces the whole tree.
            node.put(path.keys.get(path.keys.size() - 1), value);
            file.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                new Gson().toJson(root, writer);
            }
            // Completes on the file write, not on server confirmation as in the library.
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
