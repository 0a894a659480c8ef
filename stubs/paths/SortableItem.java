/* Stand-in for the Kotlin sort-key type that SortComparator's BY_KEY mode orders. */
package paths;

public interface SortableItem {
    Comparable sortKey();
}
