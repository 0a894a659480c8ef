// Stand-in for Firebase's ImmutableSortedSet (not served with these members): only what the app's code calls.
package g9;

import java.util.Iterator;
import java.util.List;

public class ImmutableSortedSet<T> implements Iterable<T> {
    public final List<T> items;

    public ImmutableSortedSet(List<T> items) {
        this.items = items;
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
