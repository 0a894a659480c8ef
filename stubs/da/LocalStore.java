// Stand-in for Firestore's LocalStore (view-change members) (not served with these members): only what the app's code calls.
package da;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalStore {
    public final ReferenceSet localViewReferences = new ReferenceSet();
    public final Persistence persistence;
    public final Map<Integer, TargetData> queryDataByTarget = new HashMap<>();

    public LocalStore(Persistence persistence) {
        this.persistence = persistence;
    }

    /**
     * Stores path@targetId strings in one HashSet; Firestore's ReferenceSet keeps two sorted sets,
     * one by key, one by target id.
     */
    public static class ReferenceSet {
        public final Set<String> references = new HashSet<>();

        public void addReferences(g9.ImmutableSortedSet<ea.DocumentKey> keys, int targetId) {
            for (ea.DocumentKey key : keys) {
                references.add(key.path + "@" + targetId);
            }
        }

        public void removeReferences(g9.ImmutableSortedSet<ea.DocumentKey> keys, int targetId) {
            for (ea.DocumentKey key : keys) {
                references.remove(key.path + "@" + targetId);
            }
        }
    }

    public interface Persistence {
        ReferenceDelegate getReferenceDelegate();
    }

    public interface ReferenceDelegate {
        void removeReference(ea.DocumentKey key);
    }
}
