/*
 * Binds each entry of owner.selectedPaths to an item_selected_image cell. A filled slot's image is
 * loaded with Glide, an empty slot is cleared, and the remove icon shows only on filled slots.
 * Taps go to ClickActionListener with the cell's position. selectedPaths and selectedIndex are
 * read only at bind time, so changes to them show after the adapter is notified. AlbumImageAdapter
 * calls this bind first and then attaches its remove handler.
 */
package meme.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.meme.creation.ClickActionListener;

import com.bumptech.glide.Glide;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * The picker's slot strip: one cell per entry of owner.selectedPaths ("" is an empty slot). The
 * slot the next pick fills is drawn selected, and tapping a cell makes it that slot.
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SlotHolder> {
    public final ImageSelectionActivity owner;

    public SelectionAdapter(ImageSelectionActivity owner) {
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so empty slots also get a cell.
        return owner.selectedPaths.size();
    }

    @Override
    public SlotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SlotHolder holder, int position) {
        String path = owner.selectedPaths.get(position);
        // A recycled holder is set back to false when its position is not selectedIndex, so no old
        // selection mark remains.
        holder.itemView.setSelected(position == owner.selectedIndex);
        // equals is called on the entry, so slots must hold "" rather than null.
        if (path.equals("")) {
            // Clearing the drawable stops a recycled holder from showing the picture of another
            // slot.
            holder.image.setImageDrawable(null);
        } else {
            Glide.with(owner).load(path).into(holder.image);
        }
        holder.remove.setVisibility(path.equals("") ? View.GONE : View.VISIBLE);
        // A new listener is made on each bind and keeps the position the cell had when it was
        // bound.
        holder.itemView.setOnClickListener(new ClickActionListener(this, position));
    }

    public static class SlotHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView remove;

        public SlotHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivSelected);
            remove = itemView.findViewById(R.id.ivRemove);
        }
    }
}
