// Stand-in for com.google.firebase.database.core.DatabaseConfig (firebase-database is not served):
// the folder that keeps the databases on this machine.
package rtdbcore;

import java.io.File;

public class DatabaseConfig {
    public final File folder;

    public DatabaseConfig(File folder) {
        this.folder = folder;
    }
}
