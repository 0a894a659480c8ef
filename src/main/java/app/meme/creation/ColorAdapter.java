/*
 * Fills a RecyclerView with color swatches from the colors resource array. Position 0 shows a
 * drawable and sends taps to ClickActionListener. Every other position is tinted with its color
 * and uses ColorClickListener, which reports the color to the activity and moves selectedPosition.
 * On each bind a row compares its position with selectedPosition to decide whether its marker
 * shows.
 */
package app.meme.creation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemColorsBinding;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import app.listener.ColorChangeListener;

import app.util.Logger;

import viewbinding.ViewBinderUtil;

/**
 * Adapter for the background color strip. The activity must implement ColorChangeListener.
 */
public class ColorAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ColorChangeListener listener;
    /**
     * -1 matches no position, so every marker starts hidden.
     */
    public int selectedPosition = -1;
    /**
     * getItemCount returns this array's length, so each entry added here adds one row.
     */
    public final int[] colors = {
            R.color.list_color1,
            R.color.list_color2,
            R.color.list_color3,
            R.color.list_color4,
            R.color.list_color5,
            R.color.list_color6,
            R.color.list_color7,
            R.color.list_color8,
            R.color.list_color9,
            R.color.list_color10,
            R.color.list_color11,
            R.color.list_color12,
            R.color.list_color13,
            R.color.list_color14,
            R.color.list_color15,
            R.color.list_color16,
            R.color.list_color17,
            R.color.list_color18,
            R.color.list_color19,
            R.color.list_color20,
            R.color.list_color21,
            R.color.list_color22,
            R.color.list_color23,
            R.color.list_color24,
            R.color.list_color25,
            R.color.list_color26,
            R.color.list_color27
    };

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ItemColorsBinding binding;

        public ColorViewHolder(ItemColorsBinding itemColorsBinding) {
            super(itemColorsBinding.getRoot());
            this.binding = itemColorsBinding;
        }
    }

    public ColorAdapter(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException if the activity does not implement ColorChangeListener.
        this.listener = (ColorChangeListener) activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without attaching it to the parent. Its two image views are then
        // looked up one at a time, and missingId tracks which lookup is pending.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_colors, viewGroup, false);
        int missingId = R.id.ivColor;
        ImageView colorView = (ImageView) ViewBinderUtil.findChildViewById(view, R.id.ivColor);
        if (colorView != null) {
            missingId = R.id.ivSelectedColor;
            ImageView selectedView = (ImageView) ViewBinderUtil.findChildViewById(view, R.id.ivSelectedColor);
            if (selectedView != null) {
                ItemColorsBinding inflate = new ItemColorsBinding((CardView) view, colorView, selectedView);
                return new ColorViewHolder(inflate);
            }
        }
        // Reached only when a child view is absent. For example, if ivColor exists but
        // ivSelectedColor does not, missingId holds ivSelectedColor's id, and its resource name
        // goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, and RecyclerView pools holders by type, so a holder
        // is reused only for the same position.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int color;
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        if (i == 0) {
            Logger.log("if:pos:" + i);
            // Position 0 loads a drawable through Glide instead of taking a tint, and its tap is
            // handled by ClickActionListener rather than reporting a color.
            Glide.with(this.activity).load(Integer.valueOf(R.drawable.ic_color_plat)).into(colorViewHolder.binding.ivColor);
            colorViewHolder.binding.ivColor.setOnClickListener(new ClickActionListener(this, i));
            ImageView imageView = colorViewHolder.binding.ivSelectedColor;
            // Only the selected position shows its marker.
            int visibility = View.GONE;
            if (this.selectedPosition == i) {
                visibility = View.VISIBLE;
            }
            imageView.setVisibility(visibility);
        } else {
            Logger.log("else:pos:" + i);
            int[] iArr = this.colors;
            // i is already below colors.length because getItemCount returns that length, so the
            // modulo leaves i unchanged. For example, position 5 resolves list_color6.
            color = ContextCompat.getColor(this.activity, iArr[i % iArr.length]);
            colorViewHolder.binding.ivColor.setColorFilter(color);
            // The resolved color value, not the resource id, is handed to the listener.
            colorViewHolder.binding.ivColor.setOnClickListener(new ColorClickListener(this, color, i));
            ImageView imageView = colorViewHolder.binding.ivSelectedColor;
            int visibility = View.GONE;
            if (this.selectedPosition == i) {
                visibility = View.VISIBLE;
            }
            imageView.setVisibility(visibility);
        }
    }
}
