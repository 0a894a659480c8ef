// Stand-in for Firestore's LocalDocumentsView (not served with these members): only what the app's code calls.
package da;

import java.util.Map;
import java.util.Set;

public abstract class LocalDocumentsView {
    public RemoteDocumentCache remoteDocumentCache;
    public DocumentOverlayCache documentOverlayCache;

    public interface RemoteDocumentCache {
        Map getAll(String collectionGroup, ea.FieldIndex.IndexOffset offset, int limit);
    }

    public interface DocumentOverlayCache {
        Map getOverlays(String collectionGroup, int sinceBatchId, int count);
    }

    public abstract ea.MutableDocument getBaseDocument(ea.DocumentKey key, fa.Overlay overlay);

    public abstract void populateOverlays(Map overlays, Set keys);

    public abstract g9.ImmutableSortedMap computeViews(Map documents, Map overlays, Set existenceStateChanged);
}
