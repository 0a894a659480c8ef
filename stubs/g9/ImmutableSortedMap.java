// Stand-in for Firebase's ImmutableSortedMap (not served with these members): only what the app's code calls.
package g9;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImmutableSortedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public final Map<K, V> map;

    public ImmutableSortedMap(Map<K, V> map) {
        this.map = new LinkedHashMap<>(map);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return map.entrySet().iterator();
    }

    public int size() {
        return map.size();
    }
}
