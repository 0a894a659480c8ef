// Stand-in for com.google.firebase.database.DatabaseException (firebase-database is not served).
package rtdb;

public class DatabaseSetupException extends RuntimeException {
    public DatabaseSetupException(String message) {
        super(message);
    }
}
