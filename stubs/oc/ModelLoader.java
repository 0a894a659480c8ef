// Stand-in for the segmentation SDK's model loader (not served): registers requests with the
// manager.
package oc;

import android.content.Context;

public class ModelLoader {
    public static class Holder {
        public static final ModelLoader INSTANCE = new ModelLoader();
    }

    /** Takes the application context; the stand-in loads no model, so it keeps none. */
    public void init(Context context) {
    }

    @SuppressWarnings("unchecked")
    public void register(fc.ModelRequest request, rc.ModelManager manager, Object registered) {
        if (!manager.requests.contains(request)) {
            ((java.util.List<fc.ModelRequest>) registered).add(request);
        }
    }
}
