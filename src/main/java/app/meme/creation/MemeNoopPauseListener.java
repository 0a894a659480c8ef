/*
 * Pause listener for MemeAdapter downloads; it stores nothing and ignores pauses.
 */
package app.meme.creation;

public class MemeNoopPauseListener implements download.PauseListener {
    public MemeNoopPauseListener(MemeAdapter memeAdapter) {
    }

    @Override
    public void onPause() {
    }
}
