/*
 * Shows the media items of the bucket named by app.currentFilter as a grid of thumbnails for
 * ImageSelectionActivity. Both getItemCount and onBindViewHolder look the bucket up again on every
 * call, so after the filter changes the adapter must be notified before it binds again. A cell is
 * marked selected when its path is in the activity's selectedPaths. Taps are handled by
 * ItemClickListener, which fills the activity's selection slots.
 */
package meme.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.memegenerator.MyApplication;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;
import com.example.memegenerator.foldergallery.view.RoundedImageView;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import databinding.ItemsByFolderBinding;
import model.MediaItem;
import com.bumptech.glide.request.RequestOptions;
import viewbinding.ViewBinderUtil;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MyApplication app = MyApplication.instance;
    public final ImageSelectionActivity activity;
    public final LayoutInflater inflater;
    /**
     * Created from the activity, so Glide ties its requests to that activity's lifecycle.
     */
    public final RequestManager glide;
    public ItemActionListener<Object> clickListener;

    public ImageAdapter(ImageSelectionActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.glide = Glide.with(activity);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.items_by_folder, parent, false);

        // missingId is advanced before each lookup so the exception names the first view that was
        // not found.
        int missingId = R.id.imageView;
        RoundedImageView imageView = (RoundedImageView) ViewBinderUtil.findChildViewById(itemView, R.id.imageView);
        if (imageView != null) {
            missingId = R.id.imageView1;
            RoundedImageView selectionView = (RoundedImageView) ViewBinderUtil.findChildViewById(itemView, R.id.imageView1);
            if (selectionView != null) {
                RelativeLayout rootLayout = (RelativeLayout) itemView;
                ItemsByFolderBinding binding = new ItemsByFolderBinding(rootLayout, imageView, selectionView);
                return new ImageViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // position must be below the size of the current bucket; binding with a different filter
        // than the one getItemCount last used can go out of range.
        final MediaItem item = app.getMediaForBucket(app.currentFilter).get(position);

        // imageView1 receives both the picture and the click, while imageView only carries the
        // selected state.
        glide.load(item.path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.loading))
                .into(viewHolder.binding.imageView1);

        // Set on every bind, true or false, so a recycled cell drops a stale mark.
        viewHolder.binding.imageView.setSelected(activity.selectedPaths.contains(item.path));

        viewHolder.binding.imageView1.setOnClickListener(new ItemClickListener(this, viewHolder, item));
    }

    @Override
    public int getItemCount() {
        return app.getMediaForBucket(app.currentFilter).size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemsByFolderBinding binding;

        public ImageViewHolder(ItemsByFolderBinding binding) {
            super(binding.rootView);
            this.binding = binding;

        }

    }


}
