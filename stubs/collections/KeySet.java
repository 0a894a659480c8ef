// Stand-in for Firestore's immutable document key set (not served with these members): only what the app's code calls.
package collections;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class KeySet {
    public final Set<Object> keys;

    public KeySet(Set<Object> keys) {
        this.keys = Collections.unmodifiableSet(keys);
    }

    public KeySet insert(Object key) {
        Set<Object> copy = new LinkedHashSet<>(keys);
        copy.add(key);
        return new KeySet(copy);
    }
}
