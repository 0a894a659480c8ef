/*
 * Finishes the font download step for CatalogMemeAdapter. On success it records the downloaded
 * file on the owner and posts MemeEditLaunchTask to the UI thread; on error it only hides the
 * progress.
 */
package app.meme.creation;

import java.io.File;

import app.util.Logger;

/**
 * Download listener for the font file; opens the editor once the download
 * has finished.
 */
public class FontDownloadCallback implements download.DownloadCallback {
    public final CatalogMemeAdapter owner;
    public final String dirPath;
    public final String fileName;

    public FontDownloadCallback(CatalogMemeAdapter owner, String dirPath, String fileName) {
        this.owner = owner;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        File fss = new File(dirPath + File.separator + fileName);
        Logger.debug("onDownloadComplete-cacheFontPath:" + fss);
        // If the file is missing, owner.fontFile keeps its earlier value and the editor is still
        // launched with it.
        if (fss.exists()) {
            owner.fontFile = fss;
        }
        try {
            // runOnUiThread runs the task at once when already on the UI thread, and otherwise
            // posts it there.
            owner.activity.runOnUiThread(new MemeEditLaunchTask(owner, owner.response, owner.fontFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadError(download.DownloadError error) {
        owner.dismissProgress();
        Logger.debug("onDownloadComplete-error:" + error.toString());
    }
}
