// Stand-in for Firestore's overlay row decoder (not served with these members): only what the app's code calls.
package da;

public interface e0_2 {
    Object e(byte[] blob, int largestBatchId);
}
