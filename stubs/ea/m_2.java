// Stand-in for Firestore's FieldIndex with its IndexOffset (not served with these members): only what the app's code calls.
package ea;

public class m_2 {
    public static class a_2 implements Comparable<a_2> {
        public final s_2 readTime;
        public final j_2 key;
        public final int largestBatchId;

        public a_2(s_2 readTime, j_2 key, int largestBatchId) {
            this.readTime = readTime;
            this.key = key;
            this.largestBatchId = largestBatchId;
        }

        public static a_2 d(h_2 document) {
            return new a_2(document.readTime, document.key, -1);
        }

        @Override
        public int compareTo(a_2 other) {
            int c = Long.compare(readTime.micros, other.readTime.micros);
            c = c != 0 ? c : key.path.compareTo(other.key.path);
            return c != 0 ? c : Integer.compare(largestBatchId, other.largestBatchId);
        }

        public s_2 k() {
            return readTime;
        }

        public j_2 e() {
            return key;
        }

        public int j() {
            return largestBatchId;
        }
    }
}
