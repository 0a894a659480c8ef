// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.UUID;

public class CollectionReference {
    public final File folder;

    public CollectionReference(File folder) {
        this.folder = folder;
    }

    /** Writes data as a new document with a generated id. */
    public Task<DocumentReference> add(Object data) {
        // Unlike Firestore's add, which writes to the database, this stub only writes a local Gson
        // JSON file named by 20 hex digits of a random UUID.
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        File file = new File(folder, id + ".json");
        try {
            folder.mkdirs();
            try (Writer writer = new FileWriter(file)) {
                new Gson().toJson(data, writer);
            }
            return Tasks.forResult(new DocumentReference(file));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
