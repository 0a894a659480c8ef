// Stand-in for Firestore's LocalStore (view-change members) (not served with these members): only what the app's code calls.
package da;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class l_2 {
    public static int n;
    public final ReferenceSet i = new ReferenceSet();
    public final Persistence a;
    public final Map<Integer, y0_2> k = new HashMap<>();

    public l_2(Persistence persistence) {
        this.a = persistence;
    }

    public static class ReferenceSet {
        public final Set<String> references = new HashSet<>();

        public void g(g9.e_2<ea.j_2> keys, int targetId) {
            for (ea.j_2 key : keys) {
                references.add(key.path + "@" + targetId);
            }
        }

        public void s(g9.e_2<ea.j_2> keys, int targetId) {
            for (ea.j_2 key : keys) {
                references.remove(key.path + "@" + targetId);
            }
        }
    }

    public interface Persistence {
        ReferenceDelegate f();
    }

    public interface ReferenceDelegate {
        void e(ea.j_2 key);
    }
}
