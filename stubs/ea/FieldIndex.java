// Stand-in for Firestore's FieldIndex with its IndexOffset (not served with these members): only what the app's code calls.
package ea;

public class FieldIndex {
    public static class IndexOffset implements Comparable<IndexOffset> {
        public final SnapshotVersion readTime;
        public final DocumentKey key;
        public final int largestBatchId;

        public IndexOffset(SnapshotVersion readTime, DocumentKey key, int largestBatchId) {
            this.readTime = readTime;
            this.key = key;
            this.largestBatchId = largestBatchId;
        }

        public static IndexOffset fromDocument(Document document) {
            return new IndexOffset(document.readTime, document.key, -1);
        }

        @Override
        public int compareTo(IndexOffset other) {
            int c = Long.compare(readTime.micros, other.readTime.micros);
            // Key paths are compared as whole strings, unlike Firestore, which compares segment by
            // segment: "a-c/x" sorts before "a/b" here but after it there.
            c = c != 0 ? c : key.path.compareTo(other.key.path);
            return c != 0 ? c : Integer.compare(largestBatchId, other.largestBatchId);
        }

        public SnapshotVersion getReadTime() {
            return readTime;
        }

        public DocumentKey getDocumentKey() {
            return key;
        }

        public int getLargestBatchId() {
            return largestBatchId;
        }
    }
}
