package app.meme.creation;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import c6.k9_2;

import java.io.File;
import java.util.List;

import model.MemeItem;
import model.ThemeInfo;

/**
 * Holds what MemeEditLaunchTask and FontDownloadCallback read and write: the activity, theme
 * response, font file, thumbnail paths and image title.
 */
public class MemeCreationState extends RecyclerView.Adapter<MemeCreationState.FontViewHolder> {
    public Activity activity;
    public List<MemeItem> items;
    public String fontUrl;
    public ThemeInfo response;
    public File fontFile;
    public String thumbSmallPath;
    public String thumbBigPath;
    public String imgTitle;

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public k9_2 binding;

        protected FontViewHolder() {
            super(null);
        }
    }

    public void notifyFontReady() {
        throw null;
    }
}
