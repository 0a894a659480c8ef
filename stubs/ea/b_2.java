// Stand-in for Firestore's AutoValue IndexOffset (not served with these members): only what the app's code calls.
package ea;

public class b_2 extends m_2.a_2 {
    public b_2(s_2 readTime, j_2 key, int largestBatchId) {
        super(readTime, key, largestBatchId);
    }
}
