// Stand-in for androidx.viewbinding.ViewBindings (the view-binding runtime is not served).
package views;

import android.view.View;
import android.view.ViewGroup;

public class ViewBinderUtil {
    /** The descendant of rootView (the view itself included) with the given id, or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
