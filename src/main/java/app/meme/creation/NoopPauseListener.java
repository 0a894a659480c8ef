package app.meme.creation;

/**
 * Ignores pause notifications; the adapter argument is not stored.
 */
public class NoopPauseListener implements download.PauseListener {
    public NoopPauseListener(FontListAdapter fontListAdapter) {
    }

    @Override
    public void onPause() {
    }
}
