/*
 * Binds one meme thumbnail per row with tap, share and favourite handlers, and prepares the state
 * needed to open a meme in the editor. onMemeSelected fills the public fields with the chosen
 * meme's theme, font URL, big-thumbnail URL and title before it starts MemeEditLaunchTask or
 * TaskRunnable. A single progress dialog per adapter is shown on selection and dismissed through
 * dismissProgress.
 */
package app.meme.creation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.obvano.util.CustomProgressDialog;
import app.util.ConnectionUtils;

import com.bumptech.glide.Glide;
import com.example.memegenerator.MyApplication;

import databinding.ItemMemeBinding;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.MemeItem;
import model.ThemeInfo;

import org.json.JSONArray;
import org.json.JSONException;

import utils.ThemePrefs;

/**
 * Holds what MemeEditLaunchTask and FontDownloadCallback read and write: the activity, theme
 * response, font file, thumbnail paths and image title.
 */
public class CatalogMemeAdapter extends RecyclerView.Adapter<CatalogMemeAdapter.ViewHolder> {
    public Activity activity;
    public List<MemeItem> items;
    public String fontUrl;
    /**
     * Overwritten on every selection, so only the last selected meme's values remain here.
     */
    public ThemeInfo response;
    public File fontFile;
    public String thumbSmallPath;
    public String thumbBigPath;
    public String imgTitle;
    public String thumbBaseUrl;
    public CustomProgressDialog progressDialog;

    /**
     * thumbBaseUrl is the big-thumbnail base URL and thumbSmallPath the image base URL.
     */
    public CatalogMemeAdapter(Activity activity, String thumbBaseUrl, String thumbSmallPath, List<MemeItem> items) {
        this.activity = activity;
        this.thumbBaseUrl = thumbBaseUrl;
        this.thumbSmallPath = thumbSmallPath;
        this.items = items;
        this.progressDialog = new CustomProgressDialog(activity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemMemeBinding binding;

        protected ViewHolder(ItemMemeBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMemeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemeItem memeItem = items.get(position);
        // The image URL is thumbSmallPath joined to imageFileName by plain concatenation, so any
        // separator must already end thumbSmallPath; the loading drawable shows until Glide
        // finishes.
        Glide.with(activity).load(thumbSmallPath + memeItem.imageFileName).placeholder(R.drawable.loading).into(holder.binding.imgMeme);
        holder.binding.imgMeme.setOnClickListener(v -> onMemeSelected(memeItem));
        holder.binding.layoutDownload.setOnClickListener(v -> onMemeSelected(memeItem));
        holder.binding.layoutShare.setOnClickListener(v -> ConnectionUtils.shareImage(activity, thumbSmallPath + memeItem.imageFileName));
        boolean favourite = false;
        try {
            // The saved themes are parsed again on every bind, and a meme counts as a favourite
            // when any entry's Theme_Name equals its themeName. The loop stops at the first match:
            // with entries A then B and themeName B, i=0 gives false, i=1 gives true and ends it.
            JSONArray themes = new JSONArray(ThemePrefs.getThemes());
            for (int i = 0; i < themes.length() && !favourite; i++) {
                favourite = themes.getJSONObject(i).getString("Theme_Name").equals(memeItem.themeName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.binding.imgFavorite.setSelected(favourite);
        holder.binding.imgFavorite.setOnClickListener(new ActionClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Opens the meme in the editor from the cached font file, downloads the font first, or shows a
     * toast when offline.
     */
    public void onMemeSelected(MemeItem memeItem) {
        progressDialog.show();
        response = ThemeInfo.parse(memeItem.themeInfo);
        fontUrl = thumbSmallPath + response.fontFileName;
        thumbBigPath = thumbBaseUrl + memeItem.thumbFileName;
        imgTitle = memeItem.themeName;
        // The file name is what follows the last '/', so a/fonts/Impact.ttf gives Impact.ttf; with
        // no '/', lastIndexOf returns -1 and the whole URL is kept.
        String fileName = fontUrl.substring(fontUrl.lastIndexOf('/') + 1);
        fontFile = new File(MyApplication.appFilesDir, fileName);
        // A font already in appFilesDir skips the download; when called from the click listeners
        // above, which run on the UI thread, runOnUiThread runs the task immediately.
        if (fontFile.exists()) {
            activity.runOnUiThread(new MemeEditLaunchTask(this, response, fontFile));
        } else if (ConnectionUtils.isConnected(activity)) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new TaskRunnable(this, fileName));
            // shutdown does not cancel the submitted task; it only lets the executor's thread end
            // once that task finishes.
            executor.shutdown();
        } else {
            dismissProgress();
            Toast.makeText(activity, activity.getString(R.string.try_again_json), Toast.LENGTH_SHORT).show();
        }
    }

    /** Dismisses the progress dialog once the editor has started or the download failed. */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
