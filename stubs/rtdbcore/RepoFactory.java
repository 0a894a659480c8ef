// Stand-in for com.google.firebase.database.core.RepoManager (firebase-database is not served).
package rtdbcore;

import java.io.File;

import rtdb.DatabaseInstance;

public class RepoFactory {
    /**
     * Makes a new Repo on each call, while Firebase's RepoManager keeps one per RepoInfo.
     */
    public static Repo createRepo(RepoInfo repoInfo, DatabaseConfig config, DatabaseInstance database) {
        return new Repo(new File(config.folder, repoInfo.namespace + ".json"));
    }
}
