// Stand-in for Firestore's IndexBackfiller (not served with these members): only what the app's code calls.
package da;

public class f_2 {
    public static int g = 50;
    public final IndexManager d;
    public final i_2 c;

    public f_2(IndexManager d, i_2 c) {
        this.d = d;
        this.c = c;
    }

    public interface IndexManager {
        String f();

        ea.m_2.a_2 d(String collectionGroup);

        void e(g9.c_2 documents);

        void c(String collectionGroup, ea.m_2.a_2 offset);
    }
}
