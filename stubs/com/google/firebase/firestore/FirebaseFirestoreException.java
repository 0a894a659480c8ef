// Stand-in for FirebaseFirestoreException (not served with these members): only what the app's code calls.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public enum Code {
        CANCELLED
    }
}
