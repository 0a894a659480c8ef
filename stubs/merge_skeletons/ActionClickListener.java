// Merge skeleton (memes helper; kept out of the package path so the compiler excludes miss it) of src/main/java/app/meme/creation/ActionClickListener.java, which is not joined in
// this branch yet: delete this file at merge; the type-0 constructor below is to be added there.
package app.meme.creation;

import android.view.View;

import com.google.gson.Gson;

import model.MemeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.ThemePrefs;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object adapter;
    public final int position;
    public final Object holder;

    public ActionClickListener(MemeCreationState adapter, int position, MemeCreationState.ViewHolder holder) {
        type = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MemeCreationState adapter = (MemeCreationState) this.adapter;
        MemeCreationState.ViewHolder fontViewHolder = (MemeCreationState.ViewHolder) this.holder;
        MemeItem memeItem = adapter.items.get(position);
        try {
            JSONArray jsonArray = new JSONArray();
            if (fontViewHolder.binding.imgFavorite.isSelected()) {
                JSONArray jArray = new JSONArray(ThemePrefs.getThemes());
                for (int i = 0; i < jArray.length(); i++) {
                    if (!jArray.getJSONObject(i).getString("Theme_Name").equals(memeItem.themeName)) {
                        jsonArray.put(jArray.get(i));
                    }
                }
            } else {
                jsonArray.put(new JSONObject(new Gson().toJson(memeItem)));
                JSONArray jArray = new JSONArray(ThemePrefs.hasThemes() ? ThemePrefs.getThemes() : "[]");
                for (int i = 0; i < jArray.length(); i++) {
                    jsonArray.put(jArray.get(i));
                }
            }
            ThemePrefs.saveThemes(jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fontViewHolder.binding.imgFavorite.setSelected(!fontViewHolder.binding.imgFavorite.isSelected());
    }
}
