// Stand-in for the segmentation SDK's model manager (not served): lists the registered model
// requests.
package rc;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends kc.a_2 {
    public final List<fc.e_2> requests = new ArrayList<>();

    public static class a_3 {
        public static final a_2 a = new a_2();
    }

    public Object c() {
        return requests;
    }
}
