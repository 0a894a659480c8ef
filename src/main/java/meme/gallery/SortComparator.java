/*
 * Shared comparators chosen by mode. Mode 0 orders Strings ignoring case and treats any pair
 * containing a null as equal. Mode 1 orders Long values from largest to smallest, and any other
 * mode compares the sort keys PathUtil gives for SortableItem values. The comparator is raw, so
 * values of another type fail with a ClassCastException.
 */
package meme.gallery;

import paths.PathUtil;
import paths.SortableItem;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public static final SortComparator BY_KEY;
    public static final SortComparator CASE_INSENSITIVE;
    public static final SortComparator REVERSE_TIME;
    public final int mode;

    static {
        CASE_INSENSITIVE = new SortComparator(0);
        REVERSE_TIME = new SortComparator(1);
        BY_KEY = new SortComparator(2);
    }

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                String name1 = (String) o1;
                String name2 = (String) o2;
                if (name1 != null && name2 != null) {
                    try {
                        return name1.compareToIgnoreCase(name2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 1:
                Long time1 = (Long) o1;
                Long time2 = (Long) o2;
                // The arguments are swapped for descending order: compare(5L, 9L) returns a
                // positive value, so 9 sorts first.
                return time2.compareTo(time1);
            default:
                SortableItem sortableItem = (SortableItem) o1;
                SortableItem sortableItem2 = (SortableItem) o2;
                return PathUtil.Companion.sortKey(sortableItem).compareTo(PathUtil.Companion.sortKey(sortableItem2));
        }
        return 0;
    }
}
