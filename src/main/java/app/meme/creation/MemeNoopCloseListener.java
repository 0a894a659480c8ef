/*
 * Close listener for MemeAdapter downloads; it stores nothing and ignores close.
 */
package app.meme.creation;

public class MemeNoopCloseListener implements download.CloseListener {
    public MemeNoopCloseListener(MemeAdapter memeAdapter) {
    }

    @Override
    public void onClose() {
    }
}
