package databinding;

import android.widget.RelativeLayout;

import com.example.memegenerator.foldergallery.view.RoundedImageView;

/** View binding of items_by_folder: imageView marks a picked image, imageView1 shows it. */
public final class ItemsByFolderBinding {
    public final RelativeLayout rootView;
    public final RoundedImageView imageView;
    public final RoundedImageView imageView1;

    public ItemsByFolderBinding(RelativeLayout rootView, RoundedImageView imageView, RoundedImageView imageView1) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView1 = imageView1;
    }
}
