/*
 * Deselects one saved creation when its select badge is tapped. The badge is hidden, the row's
 * position is removed from the static MyCreationActivity.selectedPositions list shared with the
 * gallery adapters, and the whole list is rebound. MyCreationActivity is told once no selection
 * remains.
 */
package app.meme.creation;

import android.view.View;
import android.widget.ImageView;

import com.example.memegenerator.activity.MyCreationActivity;

public class CreationSelectClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final GalleryAdapter.GalleryViewHolder holder;
    public final int position;
    public CreationSelectClickListener(GalleryAdapter a,GalleryAdapter.GalleryViewHolder hldr,int pos){this.adapter = a;this.holder = hldr;this.position = pos;}
    @Override
    public void onClick(View v) {
        ((ImageView) holder.binding.secondary).setVisibility(View.GONE);
        for (int i = 0; i < MyCreationActivity.selectedPositions.size(); i++) {
            if (position == MyCreationActivity.selectedPositions.get(i)) {
                MyCreationActivity.selectedPositions.remove(i);
            }
        }
       adapter.notifyDataSetChanged();
        // The cast requires the adapter's host activity to be a MyCreationActivity.
        if (MyCreationActivity.selectedPositions.size() == 0) {
            ((MyCreationActivity) adapter.activity).onSelectionCleared();
        }
    }
}
