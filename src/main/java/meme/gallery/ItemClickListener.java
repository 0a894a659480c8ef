/*
 * Handles taps for both gallery adapters in one class and picks the behaviour by type: 0 for an
 * album row, 1 for an image cell. For an album it switches app.currentFilter to the tapped bucket,
 * tells the listener and repaints the rows. For an image it writes the path into the activity's
 * current selection slot and moves selectedIndex to the next empty slot. It then repaints the grid
 * and tells the listener.
 */
package meme.gallery;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import app.gallery.listeners.ImageSelectionActionListener;
import app.util.Logger;
import model.MediaItem;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Type 0 keeps an AlbumAdapter in target and a bucket id in extra; type 1 keeps an
     * ImageAdapter and its view holder.
     */
    public final Object target;
    public final Object extra;
    public final MediaItem item;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AlbumAdapter albumAdapter = (AlbumAdapter) target;
                MediaItem mediaItem = item;
                String bucketId = (String) extra;
                // The album adapter passes a null item for an empty bucket; such a tap only shows
                // a toast and leaves the filter unchanged.
                if (mediaItem == null) {
                    Toast.makeText(albumAdapter.context, "Data not found !", Toast.LENGTH_SHORT).show();
                    return;
                }
                albumAdapter.app.currentFilter = bucketId;
                ItemActionListener<Object> clickListener = albumAdapter.clickListener;
                if (clickListener != null) {
                    ((ImageSelectionActionListener) clickListener).onAction(view, mediaItem);
                }
                // Repaints every row so the highlight moves to the newly selected bucket.
                albumAdapter.notifyDataSetChanged();
                break;
            default:
                ImageAdapter imageAdapter = (ImageAdapter) target;
                ImageAdapter.ImageViewHolder imageViewHolder = (ImageAdapter.ImageViewHolder) extra;
                MediaItem mediaItem2 = item;
                Logger.trace("RemoveSizechkadd : " + imageAdapter.activity.selectedPaths.size());
                // A cell with no drawable is refused with a toast, and nothing is stored.
                if (imageViewHolder.binding.imageView1.getDrawable() == null) {
                    Application application = imageAdapter.app;
                    Toast.makeText(application, application.getString(R.string.img_not_support), Toast.LENGTH_LONG).show();
                    return;
                }
                Logger.trace("CheckuuClick : " + imageAdapter.activity.selectedIndex);
                Logger.trace("RemoveSizechkclick pos : " + imageAdapter.activity.selectedIndex);
                // The current slot is overwritten, so a second tap without moving selectedIndex
                // replaces the earlier choice; empty slots hold "".
                imageAdapter.activity.selectedPaths.set(imageAdapter.activity.selectedIndex, mediaItem2.path);
                // Moves the selection to the next empty slot, wrapping around to the start.
                int i = 0;
                // Example: with slots ["a","","b",""] and selectedIndex 2, the path goes into slot
                // 2 and the forward scan stops at 3. A second tap fills slot 3; the forward scan
                // then finds nothing, so the scan from 0 picks slot 1.
                if (imageAdapter.activity.selectedIndex <= imageAdapter.activity.selectedPaths.size() - 1) {
                    int startIndex = imageAdapter.activity.selectedIndex;
                    int index = startIndex;
                    while (true) {
                        if (index >= imageAdapter.activity.selectedPaths.size()) {
                            break;
                        } else if (imageAdapter.activity.selectedPaths.get(index).equals("")) {
                            imageAdapter.activity.selectedIndex = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                    // If no slot is empty, selectedIndex stays put and the next tap overwrites the
                    // same slot.
                    if (startIndex == imageAdapter.activity.selectedIndex) {
                        while (true) {
                            if (i >= startIndex) {
                                break;
                            } else if (imageAdapter.activity.selectedPaths.get(i).equals("")) {
                                imageAdapter.activity.selectedIndex = i;
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                } else {
                    while (true) {
                        if (i >= imageAdapter.activity.selectedPaths.size()) {
                            break;
                        } else if (imageAdapter.activity.selectedPaths.get(i).equals("")) {
                            imageAdapter.activity.selectedIndex = i;
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                // Redraws the grid so the selected marks follow selectedPaths.
                imageAdapter.notifyDataSetChanged();
                ItemActionListener<Object> clickListener2 = imageAdapter.clickListener;
                if (clickListener2 != null) {
                    ((ImageSelectionActionListener) clickListener2).onAction(view, mediaItem2);
                    return;
                }
                return;
        }
    }

    public ItemClickListener(AlbumAdapter albumAdapter, MediaItem mediaItem, String bucketId) {
        this.type = 0;
        this.target = albumAdapter;
        this.item = mediaItem;
        this.extra = bucketId;
    }

    public ItemClickListener(ImageAdapter imageAdapter, ImageAdapter.ImageViewHolder imageViewHolder, MediaItem mediaItem) {
        this.type = 1;
        this.target = imageAdapter;
        this.extra = imageViewHolder;
        this.item = mediaItem;
    }
}
