package app.meme.creation;

/** Ignores pause events; the owner argument is not stored. */
public class DownloaderPauseListener implements download.PauseListener {
    public DownloaderPauseListener(FontDownloader owner) {
    }

    @Override
    public void onPause() {
    }
}
