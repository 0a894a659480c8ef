// Stand-in for Firestore's LocalViewChanges (not served with these members): only what the app's code calls.
package da;

public class m_2 {
    public final int a;
    public final boolean b;
    public final g9.e_2<ea.j_2> c;
    public final g9.e_2<ea.j_2> d;

    public m_2(int targetId, boolean fromCache, g9.e_2<ea.j_2> added, g9.e_2<ea.j_2> removed) {
        this.a = targetId;
        this.b = fromCache;
        this.c = added;
        this.d = removed;
    }
}
