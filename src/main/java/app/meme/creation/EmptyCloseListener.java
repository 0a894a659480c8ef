package app.meme.creation;

/** No-op download listener for the font download. */
public class EmptyCloseListener implements download.CloseListener {
    /**
     * The owner argument is not stored, and onClose() does nothing.
     */
    public EmptyCloseListener(CatalogMemeAdapter owner) {}
    @Override
    public void onClose() {}
}
