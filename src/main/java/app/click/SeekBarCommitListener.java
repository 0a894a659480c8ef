package app.click;

import android.widget.SeekBar;

import com.example.memegenerator.activity.EraserActivity;

/**
 * Tolerance for tools 3 and 4 is read only when the drag ends, so the fill reruns once per drag.
 */
public class SeekBarCommitListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserActivity activity;

    public SeekBarCommitListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.activity.tool;
        if (i == 3 || i == 4) {
            this.activity.tolerance = seekBar.getProgress();
            EraserActivity eraserActivity1 = this.activity;
            // Reruns only if the last tap stored a valid seed. Tool 4 reruns in preview mode, and
            // tool 3 reruns from the seed pixel's current color.
            if (eraserActivity1.seedValid) {
                int i2 = eraserActivity1.tool;
                if (i2 == 4) {
                    eraserActivity1.previewOnly = true;
                    eraserActivity1.previewFill();
                } else if (i2 == 3) {
                    EraserActivity eraserActivity2 = this.activity;
                    eraserActivity2.floodFill(eraserActivity2.bitmap, eraserActivity2.bitmap.getPixel(eraserActivity2.seedX, eraserActivity2.seedY), 0);
                }
            }
        }
    }
}
