/*
 * Declares the editor's sticker list as an abstract RecyclerView adapter that holds a title, its
 * items, the hosting activity and a count. Each row's holder carries a WebSocketHandshake binding.
 */
package app.meme.creation;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.websocket.WebSocketHandshake;

import java.util.List;

/** Sticker list of the editor, as ActionClickListener's type 5 reads it. */
public abstract class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    public String title;
    public List<Object> items;
    public Activity activity;
    public int count;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public WebSocketHandshake binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
