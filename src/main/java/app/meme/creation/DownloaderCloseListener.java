package app.meme.creation;

/** Ignores close events; the owner argument is not stored. */
public class DownloaderCloseListener implements download.CloseListener {
    public DownloaderCloseListener(FontDownloader owner) {
    }

    @Override
    public void onClose() {
    }
}
