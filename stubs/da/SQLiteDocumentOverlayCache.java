// Stand-in for Firestore's SQLiteDocumentOverlayCache, its overlay row decoder (not served with these members): only what the app's code calls.
package da;

public interface SQLiteDocumentOverlayCache {
    Object decodeOverlay(byte[] blob, int largestBatchId);
}
