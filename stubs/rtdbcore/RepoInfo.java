// Stand-in for com.google.firebase.database.core.RepoInfo (firebase-database is not served).
package rtdbcore;

public class RepoInfo {
    public final String host;
    public final String namespace;

    public RepoInfo(String host, String namespace) {
        this.host = host;
        this.namespace = namespace;
    }
}
