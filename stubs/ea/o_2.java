// Stand-in for Firestore's MutableDocument (not served with these members): only what the app's code calls.
package ea;

public class o_2 extends h_2 {
    public o_2(j_2 key, s_2 readTime) {
        super(key, readTime);
    }
}
