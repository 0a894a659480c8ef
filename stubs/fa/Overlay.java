// Stand-in for Firestore's Overlay (not served with these members): only what the app's code calls.
package fa;

public class Overlay {
    public final ea.DocumentKey key;
    public final int largestBatchId;

    public Overlay(ea.DocumentKey key, int largestBatchId) {
        this.key = key;
        this.largestBatchId = largestBatchId;
    }

    public ea.DocumentKey getKey() {
        return key;
    }

    public int getLargestBatchId() {
        return largestBatchId;
    }
}
