package meme.gallery;

import android.view.View;

/**
 * The picker's "something changed" callback: an album row, an image cell or a strip cell was acted
 * on, and item is what was tapped.
 */
public interface ItemActionListener<T> {
    void onAction(View view, T item);
}
