/*
 * Finishes a MemeAdapter font download. On success it points the adapter's downloadedFile at the
 * file, if present, and posts OpenEditorTask with the adapter's current themeInfo. On error it
 * only dismisses the progress dialog.
 */
package app.meme.creation;

import java.io.File;

import app.util.Logger;

public class MemeDownloadCallback implements download.DownloadCallback {
    public final MemeAdapter host;
    public final String folder;
    public final String fileName;

    public MemeDownloadCallback(MemeAdapter host, String folder, String fileName) {
        this.host = host;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        File file = new File(this.folder + File.separator + this.fileName);
        Logger.log("onDownloadComplete-cacheFontPath:" + file);
        if (file.exists()) {
            this.host.downloadedFile = file;
        }
        // If the file is absent, downloadedFile keeps the path set in onMemeSelected, and the
        // editor is still opened with that path.
        try {
            this.host.activity.runOnUiThread(new OpenEditorTask(this.host, this.host.themeInfo, this.host.downloadedFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadError(download.DownloadError error) {
        this.host.dismissProgress();
        Logger.log("onDownloadComplete-error:" + error.toString());
    }
}
