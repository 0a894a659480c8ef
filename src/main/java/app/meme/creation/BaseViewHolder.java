/*
 * A RecyclerView view holder base whose only constructor passes no item view.
 */
package app.meme.creation;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
            protected BaseViewHolder() {
                super(null);
            }
        }
