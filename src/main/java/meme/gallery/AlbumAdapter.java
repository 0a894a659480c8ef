/*
 * Lists the gallery's albums (bucket ids) as rows and tracks which one is selected through the
 * shared app.currentFilter. The constructor takes the bucket ids from app.getMediaByBucket(),
 * sorts them ignoring case, pins the preferred ones to the front and selects the first row. Each
 * bound row shows the bucket name of its bucket's first media item and is highlighted when its id
 * equals app.currentFilter. Tapping a row goes through ItemClickListener, which changes the filter
 * and repaints the list.
 */
package meme.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.MyApplication;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.util.ArrayList;
import java.util.Collections;

import app.util.Logger;
import model.MediaItem;
import viewbinding.ViewBinderUtil;
import app.websocket.WebSocketHandshake;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MyApplication app = MyApplication.instance;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Bucket ids in display order; a row's position indexes this list directly.
     */
    public ArrayList<String> albumNames;
    /**
     * Set from outside; ItemClickListener casts it to ImageSelectionActionListener, so it must be
     * of that type or null.
     */
    public ItemActionListener<Object> clickListener;

    public AlbumAdapter(Context context) {
        this.albumNames = new ArrayList<>(app.getMediaByBucket().keySet());
        this.context = context;
        // Sorting runs before pinning, so the pinned ids lead and every other id stays in
        // alphabetical order behind them.
        Collections.sort(this.albumNames, SortComparator.CASE_INSENSITIVE);
        pinPreferredAlbums();
        // Selects the first row, which after pinning is the first pinned id. With no album at all
        // the filter is empty and matches no bucket.
        app.currentFilter = this.albumNames.isEmpty() ? "" : this.albumNames.get(0);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.cat_items_dark_theme, parent, false);
        // Records which lookup failed so the exception below names the missing view; it moves to
        // the folder name only once the indicator has been found.
        int missingId = R.id.indictor;
        LinearLayout indicator = (LinearLayout) ViewBinderUtil.findChildViewById(itemView, R.id.indictor);
        if (indicator != null) {
            LinearLayout rootLayout = (LinearLayout) itemView;
            TextView folderName = (TextView) ViewBinderUtil.findChildViewById(itemView, R.id.tvFoldername);
            if (folderName != null) {
                // The root layout is passed twice; bind reads the name label from quaternary and
                // toggles selection on secondary and tertiary.
                WebSocketHandshake binding = new WebSocketHandshake(rootLayout, indicator, rootLayout, folderName);
                return new AlbumViewHolder(binding);
            }
            missingId = R.id.tvFoldername;
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AlbumViewHolder viewHolder = (AlbumViewHolder) holder;

        String bucketId = albumNames.get(position);
        MediaItem item = null;
        // The bucket's first media item supplies the label and is handed to the click listener; an
        // empty bucket leaves it null.
        if (app.getMediaForBucket(bucketId).size() > 0) {
            item = app.getMediaForBucket(bucketId).get(0);
        }

        Logger.log("AlbumAdpterSize : " + app.getMediaForBucket(bucketId).size());

        ((TextView) viewHolder.binding.quaternary).setSelected(true);
        // Label rules: no item gives "Unknown", an item without a bucket name gives "0", and
        // otherwise the bucket name is shown.
        if (item!= null){
            if (item.bucketName != null) {
                ((TextView) viewHolder.binding.quaternary).setText(item.bucketName);
            }else { ((TextView) viewHolder.binding.quaternary).setText("0"); }
        }else { ((TextView) viewHolder.binding.quaternary).setText("Unknown"); }


        // Rows are recycled, so both branches set every selected flag and the text colour
        // explicitly; a reused row would otherwise keep the highlight of the row it showed before.
        if (bucketId.equals(app.currentFilter)) {
            ((TextView) viewHolder.binding.quaternary).setSelected(true);
            ((LinearLayout) viewHolder.binding.tertiary).setSelected(true);
            ((LinearLayout) viewHolder.binding.secondary).setSelected(true);
            ((TextView) viewHolder.binding.quaternary).setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            ((TextView) viewHolder.binding.quaternary).setSelected(false);
            ((LinearLayout) viewHolder.binding.tertiary).setSelected(false);
            ((LinearLayout) viewHolder.binding.secondary).setSelected(false);
            ((TextView) viewHolder.binding.quaternary).setTextColor(context.getResources().getColor(R.color.text_color_50));
        }
        // A null item is still passed; the listener then shows a toast instead of changing the
        // filter.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, item, bucketId));
    }

    @Override
    public int getItemCount() {
        return albumNames.size();
    }

    /**
     * Moves the preferred albums that exist to the front of the list, in a fixed order.
     */
    public void pinPreferredAlbums() {
        // Each pinned id goes into the next front slot, so they end up in the order of these
        // checks with "-1" last. Example: with only the camera id set, [A, cam, B, -1] becomes
        // [cam, -1, A, B].
        int idx = -1;
        // A non-null id is inserted whether or not the list held it, because the result of remove
        // is ignored; only "-1" is checked with contains first.
        if (MyApplication.cameraBucketId != null) {
            albumNames.remove(MyApplication.cameraBucketId);
            albumNames.add(++idx, MyApplication.cameraBucketId);
        }
        if (MyApplication.whatsAppBucketId != null) {
            albumNames.remove(MyApplication.whatsAppBucketId);
            albumNames.add(++idx, MyApplication.whatsAppBucketId);
        }
        if (MyApplication.xenderBucketId != null) {
            albumNames.remove(MyApplication.xenderBucketId);
            albumNames.add(++idx, MyApplication.xenderBucketId);
        }
        if (MyApplication.screenshotBucketId != null) {
            albumNames.remove(MyApplication.screenshotBucketId);
            albumNames.add(++idx, MyApplication.screenshotBucketId);
        }
        if (MyApplication.statusSaverBucketId != null) {
            albumNames.remove(MyApplication.statusSaverBucketId);
            albumNames.add(++idx, MyApplication.statusSaverBucketId);
        }

        if (MyApplication.instaSaverBucketId != null) {
            albumNames.remove(MyApplication.instaSaverBucketId);
            albumNames.add(++idx, MyApplication.instaSaverBucketId);
        }
        if (albumNames.contains("-1")){
            albumNames.remove("-1");
            albumNames.add(++idx, "-1");
        }


    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public WebSocketHandshake binding;

        public AlbumViewHolder(WebSocketHandshake binding) {
            // The row's item view is the binding's primary root layout.
            super((LinearLayout) binding.primary);
            this.binding = binding;
        }
    }
}
