// Stand-in for com.google.firebase.database.core.utilities.Utilities (firebase-database is not
// served). The namespace is the "ns" query parameter, else the first label of the host.
package rtdbutil;

import android.net.Uri;

import rtdb.DatabaseSetupException;
import rtdbcore.DatabasePath;
import rtdbcore.RepoInfo;

public class UrlParser {
    public static ParsedDatabaseUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            throw new DatabaseSetupException("Invalid Firebase Database url specified: " + url);
        }
        String namespace = uri.getQueryParameter("ns");
        ParsedDatabaseUrl parsed = new ParsedDatabaseUrl();
        parsed.repoInfo = new RepoInfo(host, namespace != null ? namespace : host.split("\\.")[0]);
        parsed.path = new DatabasePath(uri.getPath() == null ? "" : uri.getPath());
        return parsed;
    }
}
