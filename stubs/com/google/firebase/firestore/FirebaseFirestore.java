// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served):
// documents are JSON files under the app's files folder on this machine.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseFirestore {
    public final File folder;

    public FirebaseFirestore(File folder) {
        this.folder = folder;
    }

    public static FirebaseFirestore newInstance(Context context, FirebaseApp app, Object authProvider, Object appCheckProvider,
                                      String databaseId, d_2 component, Object metadataProvider) {
        return new FirebaseFirestore(new File(context.getFilesDir(),
                "firestore/" + app.getOptions().getProjectId() + "/" + databaseId));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(folder, collectionPath));
    }
}
