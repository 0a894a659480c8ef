/*
 * Clears the selection of one home-screen image when its badge is tapped. The badge is hidden at
 * once, the position is taken out of the shared static MyCreationActivity.selectedPositions list,
 * and every row is then rebound from that list.
 */
package app.meme.creation;

import android.view.View;

import com.example.memegenerator.activity.MyCreationActivity;

public class HomeSelectClickListener implements View.OnClickListener {
    public final HomeGalleryAdapter adapter;
    public final HomeGalleryAdapter.HomeViewHolder holder;
    public final int position;
    public HomeSelectClickListener(HomeGalleryAdapter adapter, HomeGalleryAdapter.HomeViewHolder holder, int position) {this.adapter = adapter; this.holder=holder; this.position=position; }
    @Override
    public void onClick(View v) {
            holder.binding.imgbtnSelect.setVisibility(View.GONE);
            for (int i = 0; i < MyCreationActivity.selectedPositions.size(); i++) {
                if (position == MyCreationActivity.selectedPositions.get(i)) {
                    MyCreationActivity.selectedPositions.remove(i);
                }
            }
        // The full refresh makes every row reread selectedPositions and hide or show its badge.
        adapter.notifyDataSetChanged();
            // On the home tab the host is not a MyCreationActivity; the rebind above already ends the selection there.
            if (MyCreationActivity.selectedPositions.size()==0 && adapter.activity instanceof MyCreationActivity) {
                ((MyCreationActivity) adapter.activity).onSelectionCleared();
            }
    }
}
