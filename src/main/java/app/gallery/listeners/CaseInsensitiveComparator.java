/*
 * Singleton comparator that orders strings ignoring case; a null on either side, or any exception
 * from the comparison, makes the pair compare equal.
 */
package app.gallery.listeners;

import java.util.Comparator;

public final class CaseInsensitiveComparator implements Comparator<String> {
    public static final CaseInsensitiveComparator INSTANCE;

    static {
        INSTANCE = new CaseInsensitiveComparator();
    }

    @Override  // java.util.Comparator
    public final int compare(String s1, String s2) {
        if (s1 != null && s2 != null) {
            try {
                return s1.compareToIgnoreCase(s2);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }
}
