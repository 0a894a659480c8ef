package app.meme.creation;

import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.obvano.util.CustomProgressDialog;
import app.util.ConnectionUtils;

import com.example.memegenerator.MyApplication;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;

import model.MemeItem;
import model.ThemeInfo;

/**
 * Holds the font download state shared with CategoryFontDownloadCallback, which writes fontFile
 * and reads activity and themeInfo.
 */
public abstract class BaseCategoryMemeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public File fontFile;
    public String fontUrl;
    public String imgTitle;
    public String thumbBigPath;
    public List<MemeItem> memes;
    public String thumbBaseUrl;
    public ThemeInfo themeInfo;
    public String thumbBigBaseUrl;
    public CustomProgressDialog progressDialog;

    /** Dismisses the progress dialog once the editor has started or the download failed. */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * fontUrl takes the font URL, thumbBigPath the big-thumbnail URL and imgTitle the title, as
     * CategoryFontTaskRunnable and CatMemeLaunchTask read them.
     */
    public final void onMemeSelected(MemeItem memeItem) {
        progressDialog.show();
        themeInfo = ThemeInfo.parse(memeItem.themeInfo);
        fontUrl = thumbBaseUrl + themeInfo.fontFileName;
        thumbBigPath = thumbBigBaseUrl + memeItem.thumbFileName;
        imgTitle = memeItem.themeName;
        String fileName = fontUrl.substring(fontUrl.lastIndexOf('/') + 1);
        fontFile = new File(MyApplication.appFilesDir, fileName);
        if (fontFile.exists()) {
            activity.runOnUiThread(new CatMemeLaunchTask(this, themeInfo, fontFile));
        } else if (ConnectionUtils.isConnected(activity)) {
            Executors.newSingleThreadExecutor().execute(new CategoryFontTaskRunnable(this, fileName));
        } else {
            dismissProgress();
            Toast.makeText(activity, activity.getString(R.string.try_again_json), Toast.LENGTH_SHORT).show();
        }
    }
}
