// Stand-in for Firestore's mutation-batch row decoder (not served with these members): only what the app's code calls.
package da;

public interface m0_2 {
    Object k(int batchId, byte[] blob);
}
