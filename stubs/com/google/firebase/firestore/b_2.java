// Stand-in for FirebaseFirestoreException (not served with these members): only what the app's code calls.
package com.google.firebase.firestore;

public class b_2 extends Exception {
    public final a_2 code;

    public b_2(String message, a_2 code) {
        super(message);
        this.code = code;
    }

    public enum a_2 {
        CANCELLED
    }
}
