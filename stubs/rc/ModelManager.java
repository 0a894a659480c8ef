// Stand-in for the segmentation SDK's model manager (not served): lists the registered model
// requests.
package rc;

import java.util.ArrayList;
import java.util.List;

public class ModelManager extends kc.ContextHolder {
    public final List<fc.ModelRequest> requests = new ArrayList<>();

    public static class Holder {
        public static final ModelManager INSTANCE = new ModelManager();
    }

    public Object getRequests() {
        return requests;
    }
}
