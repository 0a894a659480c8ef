// Stand-in for Firebase's LazySet (not served with these members): only what the app's code calls.
package q8;

import java.util.Set;

public class LazySet {
    public Set<Object> providers;
    public Set<Object> actualSet;

    public LazySet(Set<Object> pending) {
        this.providers = pending;
    }
}
