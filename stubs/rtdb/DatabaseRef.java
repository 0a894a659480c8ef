// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served).
package rtdb;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicLong;

import rtdbcore.DatabasePath;
import rtdbcore.Repo;

public class DatabaseRef {
    private static final AtomicLong lastPushTime = new AtomicLong();
    public final Repo repo;
    public final DatabasePath path;

    public DatabaseRef(Repo repo, DatabasePath path) {
        this.repo = repo;
        this.path = path;
    }

    /** A child under a new key; keys sort in the order they were made. */
    public DatabaseRef push() {
        long key = lastPushTime.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        return new DatabaseRef(repo, path.child(Long.toString(key, 36)));
    }

    public Task<Void> setValue(Object value) {
        return repo.setValue(path, value);
    }
}
