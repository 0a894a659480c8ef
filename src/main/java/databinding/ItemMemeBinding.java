/*
 * Inflates the item_meme row and looks up its meme image, favourite icon and download and share
 * areas once, so callers reach them through fields. Objects are built only through inflate, which
 * casts the inflated root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/** View binding for R.layout.item_meme. */
public final class ItemMemeBinding {
    public final LinearLayout rootView;
    public final ImageView imgMeme;
    public final LinearLayout layoutDownload;
    public final LinearLayout layoutShare;
    public final ImageView imgFavorite;

    private ItemMemeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches under rootView; an id absent from the layout leaves its field null
        // rather than failing here.
        this.imgMeme = rootView.findViewById(R.id.imgMeme);
        this.layoutDownload = rootView.findViewById(R.id.layoutDownload);
        this.layoutShare = rootView.findViewById(R.id.layoutShare);
        this.imgFavorite = rootView.findViewById(R.id.imgFavorite);
    }

    public static ItemMemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater.inflate returns the new root only when attachToParent is false; when it
        // is true it returns parent, so the cast then needs parent itself to be a LinearLayout.
        return new ItemMemeBinding((LinearLayout) inflater.inflate(R.layout.item_meme, parent, attachToParent));
    }
}
