/*
 * Launches the meme editor for a meme picked in CatalogMemeAdapter and is posted by
 * FontDownloadCallback once the font is ready. It fills the same extras as CatMemeLaunchTask, but
 * takes the small thumbnail from thumbSmallPath and first sets MyApplication.enabled to false.
 */
package app.meme.creation;

import android.content.Intent;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.EditActivity;

import java.io.File;

import app.util.Logger;
import model.ThemeInfo;

public class MemeEditLaunchTask implements Runnable {
    public final CatalogMemeAdapter owner;
    public final ThemeInfo response;
    public final File file;

    public MemeEditLaunchTask(CatalogMemeAdapter owner, ThemeInfo response, File file) {
        this.owner = owner;
        this.response = response;
        this.file = file;
    }

    @Override
    public void run() {
        Logger.debug("AllmemeHome-post---");
        // The flag is cleared before the ad load and the activity start.
        MyApplication.enabled = false;
        MyApplication.instance.loadNotificationNativeAd();
        Intent intent1 = new Intent(owner.activity, EditActivity.class);
        intent1.putExtra("thumb_small_path", owner.thumbSmallPath);
        intent1.putExtra("thumbBigFullPath", owner.thumbBigPath);
        intent1.putExtra("imgTitle", owner.imgTitle);
        intent1.putExtra("responseString", response);
        // The file may be an earlier value of owner.fontFile when the download left no file on
        // disk.
        intent1.putExtra("filenameCacheFullPath", file);
        owner.activity.startActivity(intent1);
        owner.activity.overridePendingTransition(0, 0);
        owner.dismissProgress();
        Logger.debug("filenameCacheFullPath-put-" + file);
    }
}
