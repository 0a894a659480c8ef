package gallery;

import app.meme.creation.ActionClickListener;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.foldergallery.activity.ImageSelectionActivity;

import meme.gallery.ItemActionListener;
import meme.gallery.SelectionAdapter;
import model.MediaItem;

/**
 * The slot strip with a remove button on each picked image: removing blanks the slot and tells
 * listener, so the image grid drops the mark.
 */
public class AlbumImageAdapter extends SelectionAdapter {
    public final ImageSelectionActivity host;
    public final MyApplication app = MyApplication.instance;
    public ItemActionListener<Object> listener;

    public AlbumImageAdapter(ImageSelectionActivity host) {
        super(host);
        this.host = host;
    }

    @Override
    public void onBindViewHolder(SlotHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MediaItem item = new MediaItem();
        item.path = host.selectedPaths.get(position);
        holder.remove.setOnClickListener(new ActionClickListener(this, position, item));
    }
}
