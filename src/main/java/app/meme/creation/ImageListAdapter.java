/*
 * Abstract RecyclerView adapter base holding a title, a count, the host activity and a list of
 * ImageItem rows, with a holder that keeps an ImageRowBinding; subclasses supply the adapter
 * methods.
 */
package app.meme.creation;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.ImageItem;
import rd.ImageRowBinding;

public abstract class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    public String title;
    public int count;
    public Activity activity;
    public ArrayList<ImageItem> items;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageRowBinding binding;

        protected ImageViewHolder() {
            super(null);
        }
    }
}
