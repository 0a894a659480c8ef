/*
 * Handles taps on rows of several adapters with one listener class. Each constructor records the
 * adapter and the row position, and onClick casts the adapter back and applies the row's action.
 * Filter and colour taps update the adapter's selectedPosition and refresh the whole list.
 * Selection taps write the position into the owner's selectedIndex. Category-meme taps hand the
 * meme at that position to onMemeSelected behind a short tap guard.
 */
package app.meme.creation;

import android.view.View;

import app.obvano.util.ColorPickerDialog;

import com.example.memegenerator.activity.EditActivity;

import java.util.Objects;

import app.util.Logger;
import meme.gallery.SelectionAdapter;
import ui.ViewEnabler;

/** Click listener whose action is chosen by {@code type}. */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The constructors set 4 for filter thumbnails, 2 for colours,
     * 5 for selection and 1 for category memes.
     */
    public final int type;
    /**
     * Cast back in onClick to the adapter type that type names.
     */
    public final Object target;
    /**
     * Captured when the listener is built and used both as the list index and as the new selected
     * position.
     */
    public final int position;

    public ClickActionListener(FilterThumbAdapter target, int position) {
        this.type = 4;
        this.target = target;
        this.position = position;
    }

    public ClickActionListener(ColorAdapter target, int position) {
        this.type = 2;
        this.target = target;
        this.position = position;
    }

    public ClickActionListener(BaseCategoryMemeAdapter target, int position) {
        this.type = 1;
        this.target = target;
        this.position = position;
    }

    public ClickActionListener(SelectionAdapter target, int position) {
        this.type = 5;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 4: {
                FilterThumbAdapter a = (FilterThumbAdapter) target;
                // The listener gets the item before selectedPosition changes, so during the
                // callback the adapter still holds the previous selection.
                a.listener.onItemSelected(a.items.get(position), position);
                a.selectedPosition = position;
                a.notifyDataSetChanged();
                break;
            }
            case 2: {
                ColorAdapter a = (ColorAdapter) target;
                Logger.debug("bgColor:position:" + position);
                // The cast requires the colour adapter's activity to be an EditActivity; any other
                // host throws ClassCastException here.
                EditActivity activity = (EditActivity) a.activity;
                ColorPickerDialog
                        colorDialog = new ColorPickerDialog(activity.colorPickerListener);
                // The tag string is kept exactly as written; the fragment manager records the
                // dialog under it.
                colorDialog.show(activity.getSupportFragmentManager(), "ColorPickerDailog");
                a.selectedPosition = position;
                a.notifyDataSetChanged();
                break;
            }
            // Java matches explicit case labels first regardless of their order, so this default
            // serves type 5 while type 1 still reaches its own case below.
            default: {
                SelectionAdapter h = (SelectionAdapter) target;
                Logger.debug("CLickkkkkcall : " + h.owner.selectedIndex);
                h.owner.selectedIndex = position;
                h.notifyDataSetChanged();
                break;
            }
            case 1: {
                BaseCategoryMemeAdapter h = (BaseCategoryMemeAdapter) target;
                // The view is disabled, and ViewEnabler is posted to run 500 ms later, so
                // repeated taps are dropped in the meantime.
                v.setEnabled(false);
                v.postDelayed(new ViewEnabler(v), 500L);
                // Any exception from the lookup or from onMemeSelected, such as one from an
                // out-of-range position, is printed and swallowed; the delayed task still
                // re-enables the view.
                try {
                    h.onMemeSelected(h.memes.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 0: {
                Objects.requireNonNull(target);
                Objects.requireNonNull(null);
                throw null;
            }
            case 3: {
                Objects.requireNonNull(target);
                Objects.requireNonNull(null);
                throw null;
            }
        }
    }
}
