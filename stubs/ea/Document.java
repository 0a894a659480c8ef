// Stand-in for Firestore's Document (not served with these members): only what the app's code calls.
package ea;

public class Document {
    public final DocumentKey key;
    public final SnapshotVersion readTime;

    public Document(DocumentKey key, SnapshotVersion readTime) {
        this.key = key;
        this.readTime = readTime;
    }
}
