// Stand-in for com.google.firebase.database.core.utilities.Validation (firebase-database is not served).
package rtdbutil;

import rtdb.DatabaseSetupException;

public class PathValidation {
    /**
     * Rejects paths starting with .info, which Firebase's Validation accepts by checking only what
     * follows.
     */
    public static void validateRootPath(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseSetupException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
