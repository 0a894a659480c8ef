/*
 * Ignores every load event; the MemeAdapter argument is not kept.
 */
package app.meme.creation;

public class MemeNoopLoadListener implements download.LoadListener {
    public MemeNoopLoadListener(MemeAdapter memeAdapter) {
    }

    @Override
    public void onLoadEvent(download.LoadEvent event) {
    }
}
