// Stand-in for Firestore's DocumentKey (not served with these members): only what the app's code calls.
package ea;

public class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
