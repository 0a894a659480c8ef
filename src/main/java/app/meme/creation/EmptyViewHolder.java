/*
 * A ViewHolder whose constructor passes a null item view upward.
 */
package app.meme.creation;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    protected EmptyViewHolder() {
        super(null);
    }
}
