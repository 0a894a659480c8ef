/* Stand-in for the Kotlin sort-key selector behind SortComparator's BY_KEY mode. */
package paths;

public final class PathUtil {
    public static final class Companion {
        public static Comparable sortKey(SortableItem item) {
            return item.sortKey();
        }
    }
}
