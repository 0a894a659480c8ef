/*
 * Seek bar handler that sets the eraser's vertical brush offset from the slider. It stores the raw
 * progress on the activity, moves the brush cursor by the difference, and shows a label value that
 * scaleProgress derives from the progress and 350.
 */
package app.click;

import android.widget.SeekBar;

import com.example.memegenerator.activity.EraserActivity;
import com.example.memegenerator.view.BrushView;

import app.util.ConnectionUtils;

public class BrushOffsetListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserActivity activity;

    public BrushOffsetListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // The touch handler subtracts brushOffset from y when it maps strokes onto the bitmap.
        this.activity.brushOffset = (float) i;
        BrushView brushView = this.activity.binding.brushView;
        // Moves the cursor by the change only: offsetY 100 to progress 150 lifts posY by 50.
        float f = ((float) i) - brushView.offsetY;
        brushView.posY -= f;
        brushView.offsetY = (float) i;
        this.activity.offsetValue = ConnectionUtils.scaleProgress(i, 350);
        this.activity.binding.offsetText.setText(String.valueOf(this.activity.offsetValue));
        // Redraws so the moved cursor shows at once.
        brushView.invalidate();
    }
}
