// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served).
package com.google.firebase.firestore;

import java.io.File;

public class DocumentReference {
    public final File file;

    public DocumentReference(File file) {
        this.file = file;
    }
}
