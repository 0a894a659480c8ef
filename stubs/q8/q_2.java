// Stand-in for Firebase's LazySet (not served with these members): only what the app's code calls.
package q8;

import java.util.Set;

public class q_2 {
    public Set<Object> a;
    public Set<Object> b;

    public q_2(Set<Object> pending) {
        this.a = pending;
    }
}
