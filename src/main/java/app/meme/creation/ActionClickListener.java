/*
 * Handles clicks for several list adapters in the meme screens. The constructor used sets a type
 * code and stores an adapter, a row position and a holder or item, and onClick casts them back and
 * runs that type's branch. Type 0 toggles a meme theme in or out of the JSON list kept by
 * ThemePrefs. Types 3 and 4 open a creation in the viewer, or add it to the static selection in
 * MyCreationActivity. Type 6 marks an album image's path entry, records the position and passes
 * the item to the adapter's listener.
 */
package app.meme.creation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.activity.CreationViewerActivity;
import com.example.memegenerator.activity.EditActivity;
import com.example.memegenerator.activity.MyCreationActivity;

import gallery.AlbumImageAdapter;
import meme.gallery.ItemActionListener;

import app.util.Logger;
import utils.ThemePrefs;

import java.util.Objects;

import com.google.gson.Gson;

import model.MediaItem;

import model.MemeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.gallery.listeners.ImageSelectionActionListener;

/**
 * One listener class serves several adapters. The constructor fixes type, and onClick casts
 * adapter and holder back to the classes that type expects, so they must match. The shown
 * constructors set types 0, 3, 4 and 6, and 6 takes the default branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Type code set by the constructor; it selects the branch of onClick.
     */
    public final int type;
    /**
     * Stored as Object; each branch casts it to the adapter class that its type was built with.
     */
    public final Object adapter;
    /**
     * Row index captured when the listener is created; onClick uses it unchanged to index the
     * adapter's lists.
     */
    public final int position;
    /**
     * A view holder for types 0, 3 and 4, but the clicked MediaItem for type 6.
     */
    public final Object holder;

    @Override
    public final void onClick(View view) {
        // The constructor used decides which adapter and holder this listener serves
        switch (type) {
            case 0:
                {
                    CatalogMemeAdapter adapter = (CatalogMemeAdapter) this.adapter;
                    CatalogMemeAdapter.ViewHolder viewHolder = (CatalogMemeAdapter.ViewHolder) this.holder;
                    int position = this.position;
                    // The favorite view's selected state decides the direction: selected removes
                    // the theme from the stored list, unselected adds it.
                    if (viewHolder.binding.imgFavorite.isSelected()) {
                        MemeItem memeItem = adapter.items.get(position);
                        try {
                            String themes = ThemePrefs.getThemes();
                            // The whole stored list is parsed, edited in memory and written back
                            // as one string.
                            JSONArray jSONArray = new JSONArray(themes);
                            // Saved entries are matched to the item by Theme_Name. After a removal
                            // the index steps back, so the entry moved into its place is checked.
                            for (int i = 0; i < jSONArray.length(); i++) {
                                if (jSONArray.getJSONObject(i).getString("Theme_Name").equals(memeItem.themeName)) {
                                    jSONArray.remove(i--);
                                }
                            }
                            // The full array is saved after the loop, so every matching entry is
                            // gone in one write.
                            ThemePrefs.saveThemes(jSONArray.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        viewHolder.binding.imgFavorite.setSelected(false);
                    } else {
                        // Decides whether the new entry is merged with a stored list or becomes
                        // the only entry.
                        boolean isPref = ThemePrefs.hasThemes();
                        MemeItem memeItem2 = adapter.items.get(position);
                        if (isPref) {
                            String alreadyExist = ThemePrefs.getThemes();
                            try {
                                // Gson turns the MemeItem into JSON text, which is parsed back
                                // into a JSONObject so it can go into an org.json array.
                                String json = new Gson().toJson(memeItem2);
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(new JSONObject(json));
                                JSONArray jArray = new JSONArray(alreadyExist);
                                // The new item goes first, then every saved entry in its stored
                                // order: saved [A, B] plus C is written as [C, A, B].
                                for (int i = 0; i < jArray.length(); i++) {
                                    jsonArray.put(jArray.get(i));
                                }
                                ThemePrefs.saveThemes(jsonArray.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                String json = new Gson().toJson(memeItem2);
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(new JSONObject(json));
                                // No list is stored yet, so a one-element array is written.
                                ThemePrefs.saveThemes(jsonArray.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        viewHolder.binding.imgFavorite.setSelected(true);
                    }
                    return;
                }
            case 1:
                {
                    Objects.requireNonNull(this.adapter);
                    GridAdapter gridAdapter = (GridAdapter) this.holder;
                    Objects.requireNonNull(null);
                    throw null;
                }
            case 2:
                {
                    Objects.requireNonNull(this.adapter);
                    BaseViewHolder baseViewHolder = (BaseViewHolder) this.holder;
                    Objects.requireNonNull(null);
                    throw null;
                }
            case 3:
                {
                    GalleryAdapter adapter = (GalleryAdapter) this.adapter;
                    int position = this.position;
                    GalleryAdapter.GalleryViewHolder galleryViewHolder = (GalleryAdapter.GalleryViewHolder) this.holder;
                    // The static selectedPositions is shared by types 3 and 4: when it is empty no
                    // selection is under way, so a tap opens the viewer; otherwise the tap adds
                    // the row to the selection.
                    if (MyCreationActivity.selectedPositions.size() == 0) {
                        Intent intent = new Intent(adapter.activity, CreationViewerActivity.class);
                        // The viewer receives the image path, the row position as id and a flag
                        // that differs between types 3 and 4.
                        intent.putExtra("img_path", adapter.paths.get(position));
                        intent.putExtra("id", position);
                        intent.putExtra("isFromMain", true);
                        // The viewer is started before the host is finished, and the host must be
                        // a MyCreationActivity for the cast that follows.
                        view.getContext().startActivity(intent);
                        ((MyCreationActivity) adapter.activity).finish();
                    } else {
                        ((ImageView) galleryViewHolder.binding.secondary).setVisibility(View.VISIBLE);
                        // The row is added to the shared selection after its marker view is shown.
                        MyCreationActivity.selectedPositions.add(Integer.valueOf(position));
                    }
                    return;
                }
            case 4:
                {
                    HomeGalleryAdapter adapter = (HomeGalleryAdapter) this.adapter;
                    int position = this.position;
                    HomeGalleryAdapter.HomeViewHolder homeViewHolder = (HomeGalleryAdapter.HomeViewHolder) this.holder;
                    // Type 4 follows type 3, but it leaves the host activity open and marks the
                    // row with its select view.
                    if (MyCreationActivity.selectedPositions.size() == 0) {
                        Intent intent = new Intent(adapter.activity, CreationViewerActivity.class);
                        intent.putExtra("img_path", adapter.paths.get(position));
                        intent.putExtra("id", position);
                        intent.putExtra("isFromMain", false);
                        view.getContext().startActivity(intent);
                    } else {
                        homeViewHolder.binding.imgbtnSelect.setVisibility(View.VISIBLE);
                        // Same shared selection as type 3, so rows picked on either screen end up
                        // in one collection.
                        MyCreationActivity.selectedPositions.add(Integer.valueOf(position));
                    }
                    return;
                }
            case 5:
                {
                    StickerAdapter adapter = (StickerAdapter) this.adapter;
                    int position = this.position;
                    StickerAdapter.ViewHolder h = (StickerAdapter.ViewHolder) this.holder;
                    String title = adapter.title;
                    Objects.requireNonNull(adapter.items.get(position));
                    Logger.log("setSticker-click-" + title + (String) null);
                    EditActivity activity = (EditActivity) adapter.activity;
                    Objects.requireNonNull(adapter.items.get(position));
                    activity.setSticker(null, title + (String) null, h.binding.quaternary);
                    // Stores the tapped position in count before the list is redrawn.
                    adapter.count = position;
                    adapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    AlbumImageAdapter adapter = (AlbumImageAdapter) this.adapter;
                    int position = this.position;
                    MediaItem mediaItem = (MediaItem) this.holder;
                    Logger.log("RemoveSizechkremove : " + adapter.host.selectedPaths.size());
                    // In multi-select mode minCount is lowered to one below this position, floored
                    // at 0 and never raised: minCount 10 and position 5 give 4, and position 0
                    // gives 0.
                    if (adapter.host.multiSelect) {
                        MyApplication myApplication = adapter.app;
                        myApplication.minCount = Math.min(myApplication.minCount, Math.max(0, position - 1));
                    }
                    // set overwrites the entry rather than removing it, so the list keeps its size
                    // and the other entries keep their indices.
                    adapter.host.selectedPaths.set(position, "");
                    adapter.host.lastPosition = position;
                    // The listener may be null, in which case only the redraw follows; when set,
                    // it is cast to ImageSelectionActionListener and given the clicked view and
                    // the MediaItem.
                    ItemActionListener<Object> itemActionListener = adapter.listener;
                    if (itemActionListener != null) {
                        ((ImageSelectionActionListener) itemActionListener).onAction(view, mediaItem);
                    }
                    // Redraws every row so the changed selection shows.
                    adapter.notifyDataSetChanged();
                    return;
                }
        }
    }

    /**
     * Favorite toggle for a catalog row (type 0).
     */
    public ActionClickListener(CatalogMemeAdapter adapter, int position, CatalogMemeAdapter.ViewHolder holder) {
        type = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Tap on a creation in the gallery grid (type 3).
     */
    public ActionClickListener(GalleryAdapter adapter, int position, GalleryAdapter.GalleryViewHolder holder) {
        type = 3;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Tap on a creation in the home gallery (type 4).
     */
    public ActionClickListener(HomeGalleryAdapter adapter, int position, HomeGalleryAdapter.HomeViewHolder holder) {
        type = 4;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Album image entry (type 6); the MediaItem is passed on to the adapter's listener.
     */
    public ActionClickListener(AlbumImageAdapter adapter, int position, MediaItem holder) {
        type = 6;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
