/*
 * Pause listener for category adapter downloads; it stores nothing and ignores pauses.
 */
package app.meme.creation;

public class NoopPauseListener implements download.PauseListener {
    public NoopPauseListener(BaseCategoryMemeAdapter adapter) {
    }

    @Override
    public void onPause() {
    }
}
