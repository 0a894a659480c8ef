package app.meme.creation;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import model.MemeItem;
import model.ThemeInfo;

/**
 * Holds the font download state shared with FontDownloadCallback2, which writes fontFile and reads
 * activity and themeInfo.
 */
public abstract class FontListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public File fontFile;
    public String fontFolder;
    public String fontName;
    public String fontUrl;
    public List<MemeItem> memes;
    public String thumbBaseUrl;
    public ThemeInfo themeInfo;

    public void onFontFailed() {
        throw null;
    }

    public final void onMemeSelected(MemeItem memeItem) {
        throw null;
    }
}
