/*
 * Opens EditActivity for the meme chosen in MemeAdapter, then dismisses the progress dialog. It
 * passes the adapter's URLs and title, the parsed theme and the font file as extras. It runs
 * through runOnUiThread from onMemeSelected or MemeDownloadCallback. It reads the adapter's fields
 * when it runs, not when it is created.
 */
package app.meme.creation;

import android.content.Intent;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.EditActivity;

import java.io.File;

import model.ThemeInfo;

import app.util.Logger;

public class OpenEditorTask implements Runnable {
    public final File cachedFile;
    public final MemeAdapter adapter;
    public final ThemeInfo themeInfo;

    public OpenEditorTask(MemeAdapter memeAdapter, ThemeInfo themeInfo, File file) {
        this.adapter = memeAdapter;
        this.themeInfo = themeInfo;
        this.cachedFile = file;
    }

    @Override
    public void run() {
        Logger.log("AllmemeHome-post---");
        MyApplication.enabled = Boolean.FALSE;
        MyApplication.instance.loadNotificationNativeAd();
        Intent intent = new Intent(this.adapter.activity, EditActivity.class);
        intent.putExtra("thumb_small_path", this.adapter.imageBaseUrl);
        intent.putExtra("thumbBigFullPath", this.adapter.thumbFileName);
        intent.putExtra("imgTitle", this.adapter.themeName);
        // These extras go through putExtra's Serializable or Parcelable overloads, so ThemeInfo
        // must implement one of them. File is Serializable.
        intent.putExtra("responseString", this.themeInfo);
        Logger.log("filenameCacheFullPath-put-" + this.cachedFile);
        intent.putExtra("filenameCacheFullPath", this.cachedFile);
        this.adapter.activity.startActivity(intent);
        // Passing 0 for both animations starts the editor with no transition.
        this.adapter.activity.overridePendingTransition(0, 0);
        this.adapter.dismissProgress();
    }
}
