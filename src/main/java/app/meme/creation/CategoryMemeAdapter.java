/*
 * Fills the fields of BaseCategoryMemeAdapter in its constructor and binds each row's image from
 * thumbBaseUrl plus the item's imageFileName. Selection and font download stay in the base class.
 */
package app.meme.creation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.obvano.util.CustomProgressDialog;

import com.bumptech.glide.Glide;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.util.List;

import model.MemeItem;

/** The category screen's meme list: one thumbnail per row; a tap opens the meme in the editor. */
public class CategoryMemeAdapter extends BaseCategoryMemeAdapter {

    /**
     * thumbBigBaseUrl is the big-thumbnail base URL and thumbBaseUrl the image base URL.
     */
    public CategoryMemeAdapter(Activity activity, String thumbBigBaseUrl, String thumbBaseUrl, List<MemeItem> memes) {
        this.activity = activity;
        this.thumbBigBaseUrl = thumbBigBaseUrl;
        this.thumbBaseUrl = thumbBaseUrl;
        this.memes = memes;
        this.progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row keeps
        // no binding and is reached only through itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_meme, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires item_cat_meme's root to be an ImageView; otherwise binding throws
        // ClassCastException.
        Glide.with(activity).load(thumbBaseUrl + memes.get(position).imageFileName).placeholder(R.drawable.loading).into((ImageView) holder.itemView);
        // A new listener is created on each bind, replacing the previous one when a row is
        // recycled.
        holder.itemView.setOnClickListener(new ClickActionListener(this, position));
    }

    @Override
    public int getItemCount() {
        return memes.size();
    }
}
