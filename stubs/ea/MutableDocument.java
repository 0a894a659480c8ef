// Stand-in for Firestore's MutableDocument (not served with these members): only what the app's code calls.
package ea;

public class MutableDocument extends Document {
    public MutableDocument(DocumentKey key, SnapshotVersion readTime) {
        super(key, readTime);
    }
}
