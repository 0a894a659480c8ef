package app.obvano.util;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import app.util.ConnectionUtils;
import app.util.Logger;

import com.example.memegenerator.colorpicker_seebar.AlphaSeekBar;

import java.util.Objects;

/**
 * Editor-branch skeleton of the first commit's src/main/java/app/obvano/util/TaskDispatcher.java
 * (memes'): only its type 0, the colour picker's alpha preview, as AlphaSeekBar's listener, with the
 * binding's tvProgress and viewSelectedColor. That file replaces it at merge.
 */
public final class TaskDispatcher implements AlphaSeekBar.OnAlphaChangeListener {
    public final int type;
    public final Object target;

    public TaskDispatcher(ColorPickerDialog dialog) {
        this.type = 0;
        this.target = dialog;
    }

    public void updateAlphaPreview(int progress, int alpha) {
        ColorPickerDialog dialog = (ColorPickerDialog) this.target;
        Objects.requireNonNull(dialog);
        Logger.debug("AlphaSeekBarFragment===progress:" + progress + "-alpha:" + alpha);
        dialog.binding.tvProgress.setText(String.valueOf(ConnectionUtils.percent(progress, 255)));
        int endColor = ((AlphaSeekBar) dialog.binding.alphaSeekBar).getEndColor();
        int argb = Color.argb(alpha, Color.red(endColor), Color.green(endColor), Color.blue(endColor));
        ((CardView) dialog.binding.viewSelectedColor).setCardBackgroundColor(argb);
    }
}
