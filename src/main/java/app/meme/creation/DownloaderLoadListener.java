package app.meme.creation;

/** Ignores progress events; the owner argument is not stored. */
public class DownloaderLoadListener implements download.LoadListener {
    public DownloaderLoadListener(FontDownloader owner) {
    }

    @Override
    public void onLoadEvent(download.LoadEvent event) {
    }
}
