package app.meme.creation;

/**
 * Ignores load events despite its name; the adapter argument is not stored.
 */
public class NoopErrorListener implements download.LoadListener {
    public NoopErrorListener(MemeAdapter memeAdapter) {
    }

    @Override
    public void onLoadEvent(download.LoadEvent event) {
    }
}
