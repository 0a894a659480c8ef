package viewbinding;

import android.view.View;

/** Finds a descendant by id for the hand-built view bindings; null when it is absent. */
public final class ViewBinderUtil {
    public static View findChildViewById(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }
}
