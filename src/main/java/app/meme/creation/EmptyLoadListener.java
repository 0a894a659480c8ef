package app.meme.creation;

/** No-op download listener for the font download. */
public class EmptyLoadListener implements download.LoadListener {
    /**
     * The owner argument is not stored, and every event is ignored.
     */
    public EmptyLoadListener(CatalogMemeAdapter owner) {}
    @Override
    public void onLoadEvent(download.LoadEvent event) {}
}
