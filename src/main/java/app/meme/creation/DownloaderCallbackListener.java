package app.meme.creation;

/** Ignores close events; the owner argument is not stored. */
public class DownloaderCallbackListener implements download.CloseListener {
    public DownloaderCallbackListener(FontDownloader owner) {
    }

    @Override
    public void onClose() {
    }
}
