// Stand-in for Firestore's FirestoreClient (not served with these members): only what the app's code calls.
package core;

public class FirestoreClient {
    public SyncEngine syncEngine;
}
