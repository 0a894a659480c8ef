/*
 * Launches the meme editor from the category list once a file for the chosen meme is ready. The
 * owner's fields are read only when run() executes. It requests a notification native ad, builds
 * an EditActivity intent from the owner's paths and title plus the ThemeInfo and file, starts the
 * activity and then hides the owner's progress.
 */
package app.meme.creation;

import android.content.Intent;
import android.os.Build;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.EditActivity;

import java.io.File;

import app.util.Logger;
import model.ThemeInfo;

/**
 * Opens EditActivity for a meme chosen in BaseCategoryMemeAdapter. It uses the same extra keys as
 * MemeEditLaunchTask, filled from the owner's thumbBaseUrl, thumbBigPath and imgTitle.
 */
public class CatMemeLaunchTask implements Runnable {
    public final BaseCategoryMemeAdapter owner;
    public final ThemeInfo response;
    public final File file;

    public CatMemeLaunchTask(BaseCategoryMemeAdapter owner, ThemeInfo response, File file) {
        this.owner = owner;
        this.response = response;
        this.file = file;
    }

    @Override
    public void run() {
        Logger.debug("CatmemeCat-post---");
        MyApplication.instance.loadNotificationNativeAd();
        Intent intent2 = new Intent(owner.activity, EditActivity.class);
        intent2.putExtra("thumb_small_path", owner.thumbBaseUrl);
        intent2.putExtra("thumbBigFullPath", owner.thumbBigPath);
        intent2.putExtra("imgTitle", owner.imgTitle);
        intent2.putExtra("responseString", response);
        // A File is Serializable, so it travels as a serializable extra under this key.
        intent2.putExtra("filenameCacheFullPath", file);
        Logger.debug("filenameCacheFullPath-put-" + file);
        owner.activity.startActivity(intent2);
        // Passing 0 for both animations switches to the editor with no transition.
        owner.activity.overridePendingTransition(0, 0);
        // The progress indicator is dismissed only after the editor launch has been requested.
        owner.dismissProgress();
        // Below API 28 the only difference is one extra debug line.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Logger.debug("CatMemeAdpt------");
        }
    }
}
