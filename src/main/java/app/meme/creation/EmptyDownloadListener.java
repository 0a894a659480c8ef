package app.meme.creation;

/** No-op download listener for the font download. */
public class EmptyDownloadListener implements b3.d_2 {
    /**
     * The owner argument is not stored, and every event is ignored.
     */
    public EmptyDownloadListener(MemeCreationState owner) {}
    @Override
    public void a(b3.g_2 event) {}
}
