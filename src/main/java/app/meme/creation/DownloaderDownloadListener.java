package app.meme.creation;

/** Ignores progress events; the owner argument is not stored. */
public class DownloaderDownloadListener implements download.LoadListener {
    public DownloaderDownloadListener(FontDownloader owner) {
    }

    @Override
    public void onLoadEvent(download.LoadEvent event) {
    }
}
