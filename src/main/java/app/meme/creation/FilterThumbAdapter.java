package app.meme.creation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.foldergallery.view.RoundedImageView;

import viewbinding.ViewBinderUtil;

import app.websocket.WebSocketHandshake;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.util.ArrayList;

import app.listener.ItemListener;

import model.FilterItem;

/**
 * Adapter of filter thumbnails. A selectedPosition of -1 matches no row, so no row shows the
 * selected marker.
 */
public class FilterThumbAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<FilterItem> items;
    public ItemListener listener;
    public int selectedPosition = -1;

    /**
     * The binding's primary view must be a CardView, because it becomes the holder's root.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public WebSocketHandshake binding;
        public FilterViewHolder(WebSocketHandshake webSocketHandshake) {
            super((CardView) webSocketHandshake.primary);
            this.binding = webSocketHandshake;
        }
    }

    public FilterThumbAdapter(Activity activity, ArrayList<FilterItem> items) {
        this.activity = activity;
        this.items = items;
        // The activity must implement ItemListener, or this cast throws ClassCastException.
        this.listener = (ItemListener) activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_thumb, parent, false);
        // Tracks the id reported if a required child view is missing
        int missingId = R.id.ivFilterThumb;
        RoundedImageView thumbView = (RoundedImageView) ViewBinderUtil.findView(view, R.id.ivFilterThumb);
        if (thumbView != null) {
            missingId = R.id.ivSelectedFilter;
            ImageView selectedView = (ImageView) ViewBinderUtil.findView(view, R.id.ivSelectedFilter);
            if (selectedView != null) {
                missingId = R.id.layoutTop;
                RelativeLayout topLayout = (RelativeLayout) ViewBinderUtil.findView(view, R.id.layoutTop);
                if (topLayout != null) {
                    CardView rootView = (CardView) view;
                    WebSocketHandshake binding = new WebSocketHandshake(rootView, thumbView, selectedView, topLayout);
                    return new FilterViewHolder(binding);
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of the first
        // absent view, since it is advanced just before each lookup.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;

        // Row 0 always shows the ic_none drawable with zero border width, and its FilterItem's
        // fileName is never read. The other rows get the view's 2 dp border back, since a holder
        // may come from row 0.
        if (position == 0) {
            com.bumptech.glide.Glide.with(activity)
                    .load(R.drawable.ic_none)
                    .into((RoundedImageView) filterViewHolder.binding.secondary);
            ((RoundedImageView) filterViewHolder.binding.secondary).setBorderWidth(0);
        } else {
            com.bumptech.glide.Glide.with(activity)
                    .load("file:///android_asset/" + "effects_thumb" + "/" + items.get(position).fileName)
                    .into((RoundedImageView) filterViewHolder.binding.secondary);
            ((RoundedImageView) filterViewHolder.binding.secondary).setBorderWidth(2 * activity.getResources().getDisplayMetrics().density);
        }

        // The selected row shows the marker and drops any listener a recycled holder brought, so
        // tapping it does nothing. Every other row hides the marker and gets a listener bound to
        // its position.
        if (selectedPosition == position) {
            ((ImageView) filterViewHolder.binding.tertiary).setVisibility(View.VISIBLE);
            ((RoundedImageView) filterViewHolder.binding.secondary).setOnClickListener(null);
        } else {
            ((ImageView) filterViewHolder.binding.tertiary).setVisibility(View.GONE);

            ((RoundedImageView) filterViewHolder.binding.secondary).setOnClickListener(new ClickActionListener(this, position));
        }

    }

}
