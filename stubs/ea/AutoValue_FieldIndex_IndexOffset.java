// Stand-in for Firestore's AutoValue IndexOffset (not served with these members): only what the app's code calls.
package ea;

public class AutoValue_FieldIndex_IndexOffset extends FieldIndex.IndexOffset {
    public AutoValue_FieldIndex_IndexOffset(SnapshotVersion readTime, DocumentKey key, int largestBatchId) {
        super(readTime, key, largestBatchId);
    }
}
