// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served).
package rtdb;

import rtdbcore.DatabaseConfig;
import rtdbcore.Repo;
import rtdbcore.RepoInfo;

public class DatabaseInstance {
    /**
     * Null until set; FirebaseDatabase builds its own.
     */
    public Repo repo;
    public final DatabaseConfig config;
    public final RepoInfo repoInfo;

    public DatabaseInstance(RepoInfo repoInfo, DatabaseConfig config) {
        this.repoInfo = repoInfo;
        this.config = config;
    }
}
