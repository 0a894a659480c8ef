// Stand-in for Firestore's LocalDocumentsView (not served with these members): only what the app's code calls.
package da;

import java.util.Map;
import java.util.Set;

public abstract class i_2 {
    public RemoteDocuments a;
    public Overlays c;

    public interface RemoteDocuments {
        Map c(String collectionGroup, ea.m_2.a_2 offset, int limit);
    }

    public interface Overlays {
        Map d(String collectionGroup, int sinceBatchId, int count);
    }

    public abstract ea.o_2 b(ea.j_2 key, fa.j_2 overlay);

    public abstract void d(Map overlays, Set keys);

    public abstract g9.c_2 a(Map documents, Map overlays, Set existenceStateChanged);
}
