/*
 * Routes taps on a meme row by action code. Codes 0 and 1 both open the editor through
 * onMemeSelected, and 2 shares the full image URL. Any other value removes the row's theme from
 * the saved favorites and from the adapter's list. The position is fixed when the row is bound, so
 * after a removal notifyDataSetChanged must rebind rows to give listeners their new positions.
 */
package app.meme.creation;

import android.view.View;

import model.MemeItem;

import org.json.JSONArray;
import org.json.JSONException;

import ui.ViewEnabler;

import app.util.ConnectionUtils;
import utils.ThemePrefs;

public final class MemeItemClickListener implements View.OnClickListener {
    public final int action;
    public final MemeAdapter adapter;
    public final int position;

    public MemeItemClickListener(MemeAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Disabling the view blocks repeat taps until the ViewEnabler posted for 500 ms
                // later runs.
                view.setEnabled(false);
                view.postDelayed(new ViewEnabler(view), 500L);
                try {
                    // Exceptions from parsing the theme or starting the editor are printed and
                    // swallowed here instead of reaching the click dispatch.
                    this.adapter.onMemeSelected(this.adapter.memes.get(this.position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                view.setEnabled(false);
                view.postDelayed(new ViewEnabler(view), 500L);
                try {
                    this.adapter.onMemeSelected(this.adapter.memes.get(this.position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                String imageUrl = this.adapter.imageBaseUrl + this.adapter.memes.get(this.position).imageFileName;
                ConnectionUtils.shareImage(this.adapter.activity, imageUrl);
                return;
            }
            default: {
                MemeItem memeItem = this.adapter.memes.get(this.position);
                try {
                    JSONArray jSONArray = new JSONArray(ThemePrefs.getThemes());
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // Saved favorites are matched to the item by Theme_Name. After a removal
                        // the index steps back, so the entry that moved into its place is checked.
                        if (jSONArray.getJSONObject(i).getString("Theme_Name").equals(memeItem.themeName)) {
                            jSONArray.remove(i--);
                        }
                    }
                    ThemePrefs.saveThemes(jSONArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The row is removed even if the JSON update threw. Rebinding all rows then gives
                // every later row a listener with its shifted position.
                this.adapter.memes.remove(this.position);
                this.adapter.notifyDataSetChanged();
                // Once the last row is gone, the empty view becomes visible.
                if (this.adapter.memes.isEmpty()) {
                    this.adapter.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
