/*
 * Close listener for category adapter downloads; it stores nothing and ignores close.
 */
package app.meme.creation;

public class NoopCloseListener implements download.CloseListener {
    public NoopCloseListener(BaseCategoryMemeAdapter adapter) {
    }

    @Override
    public void onClose() {
    }
}
