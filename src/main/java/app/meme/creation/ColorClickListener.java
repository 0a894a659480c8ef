/*
 * Handles a tap on a tinted swatch. It reports the color to the adapter's listener, records the
 * tapped position as selected, and rebinds every row so only that row shows its marker.
 */
package app.meme.creation;

import android.view.View;

import app.util.Logger;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int color;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int color, int position) {
        this.adapter = adapter;
        this.color = color;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Logger.log("bgColor:" + this.color);
        this.adapter.listener.onColorChanged(this.color);
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
