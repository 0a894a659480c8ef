/*
 * Shows saved creation images from a list of file paths in a RecyclerView, each row with a
 * preview, a select badge and a delete icon. Selection lives in the static
 * MyCreationActivity.selectedPositions list. onBindViewHolder reads that list to show or hide the
 * badge, and the attached click listeners change it before calling notifyDataSetChanged.
 * getMediaUri maps a file path to a MediaStore Uri, which FileDeleteClickListener uses to build
 * the delete request.
 */
package app.meme.creation;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.websocket.WebSocketHandshake;

import com.example.memegenerator.activity.MyCreationActivity;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.io.File;
import java.util.ArrayList;

import viewbinding.ViewBinderUtil;

public class GalleryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public OnItemClickListener listener;
    public ArrayList<String> paths = new ArrayList<>();

    public GalleryAdapter(Activity activity, ArrayList<String> arrayList, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.paths = arrayList;
        this.listener = itemClickListener;
        // Stable ids are on, but getItemId returns the position, so after a removal every later
        // row's id shifts down by one.
        setHasStableIds(true);
    }

    public interface OnItemClickListener {
        void onListEmpty(int position);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a holder created for one position is only reused
        // for that same position.
        return i;
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public WebSocketHandshake binding;

        public GalleryViewHolder(WebSocketHandshake binding) {
            super((CardView) binding.primary);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) viewHolder;
        String path = this.paths.get(i);
        // In this binding, secondary serves as the select badge, tertiary as the delete icon and
        // quaternary as the preview.
        com.bumptech.glide.Glide.with(this.activity).load(path).into((ImageView) galleryViewHolder.binding.quaternary);
        // Integer.valueOf makes contains look for the position as a value rather than treating it
        // as an index.
        if (MyCreationActivity.selectedPositions.contains(Integer.valueOf(i))) {
            ((ImageView) galleryViewHolder.binding.secondary).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) galleryViewHolder.binding.secondary).setVisibility(View.GONE);
        }
        ((ImageView) galleryViewHolder.binding.quaternary).setOnClickListener(new ActionClickListener(this, i, galleryViewHolder));
        ((ImageView) galleryViewHolder.binding.quaternary).setOnLongClickListener(new SelectionStartListener((ImageView) galleryViewHolder.binding.secondary, i));
        ((ImageView) galleryViewHolder.binding.tertiary).setOnClickListener(new FileDeleteClickListener(this, path, i));
        ((ImageView) galleryViewHolder.binding.secondary).setOnClickListener(new CreationSelectClickListener(this, galleryViewHolder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.open_gallery_adapter, viewGroup, false);
        // missingId tracks the view being looked up; for example, if imgbtnSelect is found but
        // ivDelete is not, the exception names ivDelete.
        int missingId = R.id.imgbtnSelect;
        ImageView selectView = (ImageView) ViewBinderUtil.findChildViewById(view, R.id.imgbtnSelect);
        if (selectView != null) {
            missingId = R.id.ivDelete;
            ImageView deleteView = (ImageView) ViewBinderUtil.findChildViewById(view, R.id.ivDelete);
            if (deleteView != null) {
                missingId = R.id.ivGalleryImagePreview;
                ImageView previewView = (ImageView) ViewBinderUtil.findChildViewById(view, R.id.ivGalleryImagePreview);
                if (previewView != null) {
                    // The inflated root itself is cast to CardView, the type the holder passes to
                    // super.
                    CardView root = (CardView) view;
                    return new GalleryViewHolder(new WebSocketHandshake(root, selectView, deleteView, previewView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public Uri getMediaUri(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Looks for a MediaStore image row whose _data column equals the absolute path; only the
        // first match is used.
        Cursor query = context.getContentResolver().query(uri, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (query != null && query.moveToFirst()) {
            int i = query.getInt(query.getColumnIndex("_id"));
            query.close();
            // A found id is appended to the collection Uri, so id 42 yields EXTERNAL_CONTENT_URI
            // followed by /42.
            return Uri.withAppendedPath(uri, "" + i);
        }
        if (query != null) {
            query.close();
        }
        // With no existing row, a new one is inserted only when the file is on disk, and insert
        // may itself return null; a missing file yields null.
        if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            return context.getContentResolver().insert(uri, contentValues);
        } else {
            return null;
        }
    }
}
