// Stand-in for Firestore's DocumentKey (not served with these members): only what the app's code calls.
package ea;

public class j_2 {
    public final String path;

    public j_2(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
