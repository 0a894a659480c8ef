// Stand-in for Firestore's Overlay (not served with these members): only what the app's code calls.
package fa;

public class j_2 {
    public final ea.j_2 key;
    public final int largestBatchId;

    public j_2(ea.j_2 key, int largestBatchId) {
        this.key = key;
        this.largestBatchId = largestBatchId;
    }

    public ea.j_2 a() {
        return key;
    }

    public int b() {
        return largestBatchId;
    }
}
