package app.meme.creation;

import android.view.View;

import app.obvano.util.ColorPickerDialog;
import app.util.Logger;

import com.example.memegenerator.activity.EditActivity;

/**
 * Editor-branch skeleton of the first commit's src/main/java/app/meme/creation/ClickActionListener.java
 * (picker's): only its types 4 and 2, copied. That file replaces it at merge.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;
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

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 4: {
                FilterThumbAdapter a = (FilterThumbAdapter) target;
                a.listener.onItemSelected(a.items.get(position), position);
                a.selectedPosition = position;
                a.notifyDataSetChanged();
                break;
            }
            default: {
                ColorAdapter a = (ColorAdapter) target;
                Logger.debug("bgColor:position:" + position);
                EditActivity activity = (EditActivity) a.activity;
                ColorPickerDialog
                        colorDialog = new ColorPickerDialog(activity.colorPickerListener);
                colorDialog.show(activity.getSupportFragmentManager(), "ColorPickerDailog");
                a.selectedPosition = position;
                a.notifyDataSetChanged();
                break;
            }
        }
    }
}
