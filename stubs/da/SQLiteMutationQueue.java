// Stand-in for Firestore's SQLiteMutationQueue, its mutation-batch row decoder (not served with these members): only what the app's code calls.
package da;

public interface SQLiteMutationQueue {
    Object decodeInlineMutationBatch(int batchId, byte[] blob);
}
