/*
 * Handles the end of a font download for the category adapter. On completion it records the
 * downloaded file on the host and posts CatMemeLaunchTask to the UI thread. On error it only
 * dismisses the host's progress dialog.
 */
package app.meme.creation;

import java.io.File;

import app.util.Logger;

public class CategoryFontDownloadCallback implements download.DownloadCallback {
    public final BaseCategoryMemeAdapter host;
    public final String folder;
    public final String fileName;

    public CategoryFontDownloadCallback(BaseCategoryMemeAdapter host, String folder, String fileName) {
        this.host = host;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        // If no file is at this path, host.fontFile keeps the value onMemeSelected set, which is
        // the same file name in the app files dir.
        File file = new File(this.folder + File.separator + this.fileName);
        Logger.log("catadpt-onDownloadComplete-cacheFontPath:" + file);
        if (file.exists()) {
            this.host.fontFile = file;
        }
        try {
            this.host.activity.runOnUiThread(new CatMemeLaunchTask(this.host, this.host.themeInfo, this.host.fontFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadError(download.DownloadError error) {
        this.host.dismissProgress();
        Logger.log("catadpt-onDownloadComplete-error:" + error.toString());
    }
}
