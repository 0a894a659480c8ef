package meme.gallery;

import paths.PathUtil;
import paths.SortableItem;

import java.util.Comparator;

/**
 * Mode 0 compares Strings ignoring case, mode 1 orders Longs descending, and mode 2 orders
 * SortableItems by their sort key. Elements of another type throw ClassCastException.
 */
public final class SortComparator implements Comparator {
    public static final SortComparator BY_KEY;
    public static final SortComparator CASE_INSENSITIVE;
    public static final SortComparator REVERSE_TIME;
    public final int mode;

    static {
        int i = 0;
        CASE_INSENSITIVE = new SortComparator(i);
        int i2 = 1;
        REVERSE_TIME = new SortComparator(i2);
        int i3 = 2;
        BY_KEY = new SortComparator(i3);
    }

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = 0;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                // A null on either side, or an exception while comparing, counts as equal (0).
                if (str != null && str2 != null) {
                    try {
                        return str.compareToIgnoreCase(str2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 1:
                Long l = (Long) obj;
                Long l2 = (Long) obj2;
                Comparator<Long> comparator = Comparator.naturalOrder();
                // The arguments are swapped, so larger values come first: 5 sorts before 3.
                return l2.compareTo(l);
            default:
                SortableItem sortableItem = (SortableItem) obj;
                SortableItem sortableItem2 = (SortableItem) obj2;
                return PathUtil.Companion.sortKey(sortableItem).compareTo(PathUtil.Companion.sortKey(sortableItem2));
        }
        return i;
    }
}
