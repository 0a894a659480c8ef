// Stand-in for Firestore's IndexBackfiller (not served with these members): only what the app's code calls.
package da;

public class IndexBackfiller {
    public static final int MAX_DOCUMENTS_TO_PROCESS = 50;
    public final IndexManager indexManager;
    public final LocalDocumentsView localDocumentsView;

    public IndexBackfiller(IndexManager indexManager, LocalDocumentsView localDocumentsView) {
        this.indexManager = indexManager;
        this.localDocumentsView = localDocumentsView;
    }

    public interface IndexManager {
        String getNextCollectionGroupToUpdate();

        ea.FieldIndex.IndexOffset getMinOffset(String collectionGroup);

        void updateIndexEntries(g9.ImmutableSortedMap documents);

        void updateCollectionGroup(String collectionGroup, ea.FieldIndex.IndexOffset offset);
    }
}
