/*
 * Refreshes one of the selection activity's adapters in response to an item action, choosing which
 * by the mode fixed at construction. Every bit of state it reads or touches lives on the activity.
 */
package app.gallery.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;

import java.util.Objects;

import meme.gallery.ItemActionListener;

import app.util.Logger;

/**
 * Mode 0 and any other unlisted mode reload the image grid. Mode 1 reloads the slot strip and
 * passes savedState to the layout manager.
 */
public final class ImageSelectionActionListener implements ItemActionListener {
    public final int mode;
    public final ImageSelectionActivity activity;

    public ImageSelectionActionListener(ImageSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onAction(View view, Object item) {
        switch (mode) {
            case 0:
                activity.imageAdapter.notifyDataSetChanged();
                return;
            case 1:
                activity.albumImageAdapter.notifyDataSetChanged();
                RecyclerView.LayoutManager layoutManager = activity.binding.recyclerView.getLayoutManager();
                // Throws NullPointerException if the slot strip has no layout manager yet, so the
                // restore below never runs against null.
                Objects.requireNonNull(layoutManager);
                layoutManager.onRestoreInstanceState(activity.savedState);
                // Counts filled slots for the log only, since empty strings mark unfilled slots;
                // paths ["a", "", "b"] log a count of 2.
                int i = 0;
                for (String path : activity.selectedPaths) {
                    if (!path.equals("")) {
                        i++;
                    }
                }
                Logger.log("Couterr" + i);
                return;
            default:
                activity.imageAdapter.notifyDataSetChanged();
                for (String str2 : activity.selectedPaths) {
                    if (!str2.equals("")) {
                    }
                }
                return;
        }
    }
}
