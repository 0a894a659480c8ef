package app.meme.creation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.MemeItem;

/** SKELETON in branch home: the memes helper's MemeCreationState replaces it at merge. */
public class MemeCreationState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MemeItem> items;

    public MemeCreationState(Activity activity, String thumbBaseUrl, String thumbSmallPath, List<MemeItem> items) {
        this.items = items;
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
