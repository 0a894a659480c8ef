// Stand-in for the segmentation SDK's model loader (not served): registers requests with the
// manager.
package oc;

import android.content.Context;

public class a_2 {
    public static class b_2 {
        public static final a_2 a = new a_2();
    }

    /** Takes the application context; the stand-in loads no model, so it keeps none. */
    public void c(Context context) {
    }

    @SuppressWarnings("unchecked")
    public void b(fc.e_2 request, rc.a_2 manager, Object registered) {
        if (!manager.requests.contains(request)) {
            ((java.util.List<fc.e_2>) registered).add(request);
        }
    }
}
