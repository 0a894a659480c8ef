/*
 * Load listener for category adapter downloads; every load event is ignored.
 */
package app.meme.creation;

public class NoopLoadListener implements download.LoadListener {
    public NoopLoadListener(BaseCategoryMemeAdapter adapter) {
    }

    @Override
    public void onLoadEvent(download.LoadEvent event) {
    }
}
