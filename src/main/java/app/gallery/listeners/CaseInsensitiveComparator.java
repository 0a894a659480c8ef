package app.gallery.listeners;

import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;

import java.util.Comparator;

/**
 * Stateless, so the single INSTANCE serves every caller.
 */
public final class CaseInsensitiveComparator implements Comparator<String> {
    public static final CaseInsensitiveComparator INSTANCE;

    static {
        CaseInsensitiveComparator caseInsensitiveComparator = new CaseInsensitiveComparator();
        INSTANCE = caseInsensitiveComparator;
    }

    @Override  // java.util.Comparator
    public final int compare(String str, String str2) {
        int order = ImageSelectionActivity.SortSettings.ORDER;
        // If either string is null, the result is 0, so null compares equal to everything.
        if (str != null && str2 != null) {
            try {
                return str.compareToIgnoreCase(str2);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }
}
