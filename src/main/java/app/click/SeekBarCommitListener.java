/*
 * Seek bar handler that applies the fill tolerance only when the user lets go of the slider, not
 * during the drag. For tools 3 and 4, it stores the new tolerance. If an earlier tap left a valid
 * seed, it reruns the fill: tool 4 as a preview, and tool 3 from the current color of the seed
 * pixel.
 */
package app.click;

import android.widget.SeekBar;

import com.example.memegenerator.activity.EraserActivity;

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
        int tool = this.activity.tool;
        if (tool == 3 || tool == 4) {
            this.activity.tolerance = seekBar.getProgress();
            if (this.activity.seedValid) {
                if (tool == 4) {
                    this.activity.previewOnly = true;
                    this.activity.previewFill();
                } else if (tool == 3) {
                    this.activity.floodFill(this.activity.bitmap, this.activity.bitmap.getPixel(this.activity.seedX, this.activity.seedY), 0);
                }
            }
        }
    }
}
