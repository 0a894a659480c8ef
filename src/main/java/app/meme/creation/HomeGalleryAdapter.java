/*
 * Shows saved images on the home screen in a RecyclerView, with one preview and one select badge
 * per path. It shares selection state with the gallery screen through the static
 * MyCreationActivity.selectedPositions list. onBindViewHolder shows the badge for selected
 * positions, a long press starts selection, and a tap on the badge clears it through
 * HomeSelectClickListener. Unlike GalleryAdapter, it has no delete icon and loads previews with a
 * loading placeholder.
 */
package app.meme.creation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.activity.MyCreationActivity;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import databinding.OpenGalleryHomeAdapterBinding;
import viewbinding.ViewBinderUtil;

public class HomeGalleryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<String> paths = new ArrayList<>();

    public HomeGalleryAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        LayoutInflater.from(activity);
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions; stable ids are not switched on in this class.
        return (long) i;
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public OpenGalleryHomeAdapterBinding binding;

        public HomeViewHolder(OpenGalleryHomeAdapterBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HomeViewHolder homeViewHolder = (HomeViewHolder) viewHolder;
        String path = this.paths.get(i);
        // R.drawable.loading is applied through two request options before the image is loaded
        // into the preview.
        com.bumptech.glide.Glide.with(this.activity)
                .load(path).error(R.drawable.loading).placeholder(R.drawable.loading).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(homeViewHolder.binding.ivGalleryImagePreview);
        // The boxed position is matched as a list value, not used as an index.
        if (MyCreationActivity.selectedPositions.contains(Integer.valueOf(i))) {
            homeViewHolder.binding.imgbtnSelect.setVisibility(View.VISIBLE);
        } else {
            homeViewHolder.binding.imgbtnSelect.setVisibility(View.GONE);
        }
        // All three listeners are rebuilt on each bind so they hold the current position.
        homeViewHolder.binding.ivGalleryImagePreview.setOnClickListener(new ActionClickListener(this, i, homeViewHolder));
        homeViewHolder.binding.ivGalleryImagePreview.setOnLongClickListener(new SelectionStartListener(homeViewHolder.binding.imgbtnSelect, i));
        homeViewHolder.binding.imgbtnSelect.setOnClickListener(new HomeSelectClickListener(this, homeViewHolder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.open_gallery_home_adapter, viewGroup, false);
        // missingId names the view that failed: if imgbtnSelect is found but ivGalleryImagePreview
        // is not, the exception reports ivGalleryImagePreview.
        int missingId = R.id.imgbtnSelect;
        ImageView selectView = (ImageView) ViewBinderUtil.findChildViewById(view, R.id.imgbtnSelect);
        if (selectView != null) {
            missingId = R.id.ivGalleryImagePreview;
            ImageView previewView = (ImageView) ViewBinderUtil.findChildViewById(view, R.id.ivGalleryImagePreview);
            if (previewView != null) {
                // The layout root must be a LinearLayout, the binding's root type.
                LinearLayout root = (LinearLayout) view;
                return new HomeViewHolder(new OpenGalleryHomeAdapterBinding(root, selectView, previewView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
