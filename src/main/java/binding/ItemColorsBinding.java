/*
 * Holds an item_colors row's views so an adapter can reach the swatch and its marker without
 * looking them up again.
 */
package binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/** View binding of item_colors: one colour swatch and its selection marker. */
public final class ItemColorsBinding {
    /**
     * Private, and reachable only through getRoot(), which returns this card as the row's root
     * view.
     */
    private final CardView rootView;
    public final ImageView ivColor;
    public final ImageView ivSelectedColor;

    public ItemColorsBinding(CardView rootView, ImageView ivColor, ImageView ivSelectedColor) {
        this.rootView = rootView;
        this.ivColor = ivColor;
        this.ivSelectedColor = ivSelectedColor;
    }

    public CardView getRoot() {
        return rootView;
    }
}
