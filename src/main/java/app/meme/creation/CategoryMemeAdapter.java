package app.meme.creation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.MemeItem;

/** SKELETON in branch home: the memes helper's CategoryMemeAdapter replaces it at merge. */
public class CategoryMemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MemeItem> memes;

    public CategoryMemeAdapter(Activity activity, String thumbBigBaseUrl, String thumbBaseUrl, List<MemeItem> memes) {
        this.memes = memes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
