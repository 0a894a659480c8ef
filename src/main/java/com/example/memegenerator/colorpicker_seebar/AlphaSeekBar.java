package com.example.memegenerator.colorpicker_seebar;

import android.content.Context;
import android.view.View;

/** SKELETON in branch home: the editor helper's AlphaSeekBar replaces it at merge. */
public class AlphaSeekBar extends View {
    public AlphaSeekBar(Context context) {
        super(context);
    }

    public int getEndColor() {
        return 0;
    }

    public int getAlphaValue() {
        return 0;
    }
}
