/*
 * Stores the path built from dirPath and fileName on owner.fontFile when a download completes,
 * without checking that the file exists. An error is only logged and leaves fontFile as it was.
 */
package app.meme.creation;

import app.util.Logger;

import java.io.File;

/** Records the downloaded font file on its FontDownloader. */
public class DownloaderFileCallback implements download.DownloadCallback {
    public final FontDownloader owner;
    public final String dirPath;
    public final String fileName;

    public DownloaderFileCallback(FontDownloader owner, String dirPath, String fileName) {
        this.owner = owner;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        owner.fontFile = new File(dirPath, fileName);
    }

    @Override
    public void onDownloadError(download.DownloadError error) {
        Logger.log("onDownloadComplete-error:" + error);
    }
}
