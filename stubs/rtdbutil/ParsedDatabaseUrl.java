// Stand-in for com.google.firebase.database.core.utilities.ParsedUrl (firebase-database is not served).
package rtdbutil;

import rtdbcore.DatabasePath;
import rtdbcore.RepoInfo;

public class ParsedDatabaseUrl {
    public DatabasePath path;
    public RepoInfo repoInfo;
}
