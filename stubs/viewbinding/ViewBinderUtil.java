// Stand-in for androidx.viewbinding.ViewBindings (the view-binding runtime is not served): the
// child-view lookup that the app's hand-written bindings call.
package viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBinderUtil {
    private ViewBinderUtil() {
    }

    /** The descendant of root with the given id (root itself excluded), or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The same lookup under the name the editor's colour picker and effect list call. */
    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }
}
