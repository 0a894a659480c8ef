/*
 * Callback for a finished media scan that logs the scanned path at verbose level; it ignores both
 * the activity passed to its constructor and the returned Uri.
 */
package app.click;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.example.memegenerator.activity.EditActivity;

import app.util.Logger;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(EditActivity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        StringBuilder append = new StringBuilder().append("Finished scanning ");
        Logger.verbose("scan>>" + append.append(path).toString());
    }
}
