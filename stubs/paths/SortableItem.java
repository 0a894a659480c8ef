/* Stand-in for the Kotlin sort-key type that R8 merged into SortComparator's BY_KEY mode. */
package paths;

public interface SortableItem {
    Comparable sortKey();
}
