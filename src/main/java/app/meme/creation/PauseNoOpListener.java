/*
 * Pause listener for a download whose onPause does nothing; the owner argument is not kept.
 */
package app.meme.creation;

public class PauseNoOpListener implements download.PauseListener {
    public PauseNoOpListener(CatalogMemeAdapter owner){}
    @Override
    public void onPause() {}
}
