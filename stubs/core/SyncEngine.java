// Stand-in for Firestore's SyncEngine (not served with these members): only what the app's code calls.
package core;

import auth.User;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import local.LocalStore;

import remote.RemoteStore;

public abstract class SyncEngine {
    public User currentUser;
    public final Map<Integer, List<TaskCompletionSource<Void>>> pendingWriteTasks = new HashMap<>();
    public LocalStore localStore;
    public RemoteStore remoteStore;

    public abstract void onDocumentsChanged(Object changedDocuments, Object remoteEvent);
}
