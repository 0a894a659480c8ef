/*
 * Holds the root and two image views of the gallery home cell. The caller passes all three in, so
 * it must already have found them in the inflated layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** View binding of open_gallery_home_adapter. */
public final class OpenGalleryHomeAdapterBinding {
    public final LinearLayout rootView;
    public final ImageView imgbtnSelect;
    public final ImageView ivGalleryImagePreview;

    public OpenGalleryHomeAdapterBinding(LinearLayout rootView, ImageView imgbtnSelect, ImageView ivGalleryImagePreview) {
        this.rootView = rootView;
        this.imgbtnSelect = imgbtnSelect;
        this.ivGalleryImagePreview = ivGalleryImagePreview;
    }
}
