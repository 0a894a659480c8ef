/*
 * Shows meme images loaded with Glide and, when one is tapped, prepares the editor. It parses the
 * item's theme JSON and builds the font and thumbnail URLs. It then either opens the editor at
 * once, when the font file is already on disk, or starts a background download through
 * TaskRunnable. onMemeSelected writes fontUrl, thumbFileName, themeName, themeInfo and
 * downloadedFile, and OpenEditorTask and MemeDownloadCallback read them later. A second selection
 * before the first finishes therefore overwrites them. Rows also mark favorites by matching theme
 * names against the saved theme list.
 */
package app.meme.creation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memegenerator.MyApplication;
import com.google.gson.GsonBuilder;

import databinding.ItemMemeBinding;

import app.obvano.util.CustomProgressDialog;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.MemeItem;
import model.ThemeInfo;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.ConnectionUtils;
import app.util.Logger;
import utils.ThemePrefs;

public class MemeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public String imageBaseUrl;
    public List<MemeItem> memes;
    public CustomProgressDialog progressDialog;
    public LinearLayout emptyView;
    public String thumbBaseUrl;
    /**
     * Set to the expected local font path before the existence check. MemeDownloadCallback
     * replaces it only when the downloaded file exists.
     */
    public File downloadedFile;
    public String fontUrl;
    public String thumbFileName;
    public String themeName;
    public ThemeInfo themeInfo;

    public void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * The progress dialog shown here is dismissed by OpenEditorTask, by MemeDownloadCallback on
     * error, or directly below when offline.
     */
    public final void onMemeSelected(MemeItem memeItem) {
        Logger.log("onMemeImgSelected:" + memeItem);
        this.progressDialog.show();
        String rawThemeInfo = memeItem.themeInfo;
        Logger.log("themeInfo--:" + rawThemeInfo);
        // The stored theme JSON is wrapped in quotes; the first and the last are stripped before parsing.
        String replaceFirst = rawThemeInfo.replaceFirst("\"", "");
        String reversed = new StringBuilder(replaceFirst).reverse().toString();
        // For input "{...}" wrapped in quotes, the first replaceFirst drops the leading quote and
        // the reversed pass drops the trailing one. replaceFirst removes the first quote wherever
        // it is, so a string without wrapping quotes loses its first and last inner quotes
        // instead.
        String themeJson = new StringBuilder(reversed.replaceFirst("\"", "")).reverse().toString();
        Logger.log("themeInfo_2-Valid: " + themeJson);
        this.themeInfo = new GsonBuilder().create().fromJson(themeJson, ThemeInfo.class);
        // Gson returns null for empty input. requireNonNull turns that into a
        // NullPointerException, which MemeItemClickListener catches and prints.
        Objects.requireNonNull(this.themeInfo);
        this.fontUrl = this.imageBaseUrl + this.themeInfo.fontFileName;
        this.thumbFileName = this.thumbBaseUrl + memeItem.thumbFileName;
        this.themeName = memeItem.themeName;
        if (this.fontUrl != null) {
            // The file name is the text after the last slash. For example, ".../fonts/a.ttf" gives
            // "a.ttf". With no slash, lastIndexOf returns -1 and the whole string is used.
            int lastIndexOf = this.fontUrl.lastIndexOf('/');
            String fileName = this.fontUrl.substring(lastIndexOf + 1);
            Logger.log("downloadFile-FileFileNm:" + fileName);
            // This is the same directory and file name that the category adapter uses, so a font
            // saved by either adapter is found by both.
            this.downloadedFile = new File(MyApplication.appFilesDir + File.separator + fileName);
            Logger.log("downloadFile-filename:" + this.downloadedFile);
            if (this.downloadedFile.exists()) {
                Logger.log("Fileexits" + fileName + " exists");
                try {
                    // runOnUiThread runs the task at once when already on the UI thread, as in a
                    // click handler, and otherwise posts it.
                    this.activity.runOnUiThread(new OpenEditorTask(this, this.themeInfo, this.downloadedFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (ConnectionUtils.isConnected(this.activity)) {
                // Every download gets a new single-thread executor, shut down once the download
                // has run, and TaskRunnable receives only the file name.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new TaskRunnable(this, fileName));
                executor.shutdown();
            } else {
                dismissProgress();
                Logger.log("noInternet");
                Toast.makeText(this.activity, this.activity.getString(R.string.try_again_json), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The progress dialog is created here so onMemeSelected can show it without a null check, and
     * the download library is initialised with the activity.
     */
    public MemeAdapter(Activity activity, String thumbBaseUrl, String imageBaseUrl, List<MemeItem> memes, LinearLayout emptyView) {
        this.activity = activity;
        this.thumbBaseUrl = thumbBaseUrl;
        this.imageBaseUrl = imageBaseUrl;
        this.memes = memes;
        this.progressDialog = new CustomProgressDialog(activity);
        this.emptyView = emptyView;
        download.Downloader.init(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MemeViewHolder(ItemMemeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // memes is the list passed in, and MemeItemClickListener removes items from it directly,
        // so this count follows those removals.
        return this.memes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MemeViewHolder memeViewHolder = (MemeViewHolder) viewHolder;
        // Each row loads imageBaseUrl plus the item's image file name, with the loading drawable
        // shown until Glide finishes.
        Glide.with(this.activity).load(this.imageBaseUrl + this.memes.get(position).imageFileName).placeholder(R.drawable.loading).into(memeViewHolder.binding.imgMeme);
        // The last argument picks the branch in MemeItemClickListener: 0 and 1 open the editor, 2
        // shares, and 3 removes the favorite.
        memeViewHolder.binding.imgMeme.setOnClickListener(new MemeItemClickListener(this, position, 0));
        memeViewHolder.binding.layoutDownload.setOnClickListener(new MemeItemClickListener(this, position, 1));
        memeViewHolder.binding.layoutShare.setOnClickListener(new MemeItemClickListener(this, position, 2));
        // When no themes are saved, the favorite icon's selected state is not touched here, so a
        // recycled holder keeps whatever state it had.
        if (ThemePrefs.hasThemes()) {
            memeViewHolder.binding.imgFavorite.setSelected(false);
            MemeItem memeItem = this.memes.get(position);
            boolean favourite = false;
            try {
                JSONArray jSONArray = new JSONArray(ThemePrefs.getThemes());
                for (int i = 0; i < jSONArray.length(); i++) {
                    // getString throws JSONException if an entry lacks Theme_Name, which ends the
                    // scan, so favourite is true only if a match came before that entry.
                    if (jSONArray.getJSONObject(i).getString("Theme_Name").equals(memeItem.themeName)) {
                        favourite = true;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (favourite) {
                memeViewHolder.binding.imgFavorite.setSelected(true);
            } else {
                memeViewHolder.binding.imgFavorite.setSelected(false);
            }
        }
        memeViewHolder.binding.imgFavorite.setOnClickListener(new MemeItemClickListener(this, position, 3));
    }

    public class MemeViewHolder extends RecyclerView.ViewHolder {
        public ItemMemeBinding binding;

        public MemeViewHolder(ItemMemeBinding itemMemeBinding) {
            super(itemMemeBinding.rootView);
            this.binding = itemMemeBinding;
        }
    }
}
