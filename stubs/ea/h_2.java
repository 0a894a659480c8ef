// Stand-in for Firestore's Document (not served with these members): only what the app's code calls.
package ea;

public class h_2 {
    public final j_2 key;
    public final s_2 readTime;

    public h_2(j_2 key, s_2 readTime) {
        this.key = key;
        this.readTime = readTime;
    }
}
