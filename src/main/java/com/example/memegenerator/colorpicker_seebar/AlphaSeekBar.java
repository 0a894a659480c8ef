package com.example.memegenerator.colorpicker_seebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A seek bar over the alpha of its end colour. */
public class AlphaSeekBar extends View {
    public int endColor;
    public OnAlphaChangeListener listener;

    public interface OnAlphaChangeListener {
        void updateAlphaPreview(int progress, int alpha);
    }

    public AlphaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getEndColor() {
        return endColor;
    }

    public void setOnAlphaChangeListener(OnAlphaChangeListener listener) {
        this.listener = listener;
    }
}
