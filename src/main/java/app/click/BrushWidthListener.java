/*
 * Seek bar handler that sets the eraser brush size from the slider. The label gets a value from
 * scaleProgress, while the drawn size is the raw progress plus 20.
 */
package app.click;

import android.widget.SeekBar;

import com.example.memegenerator.activity.EraserActivity;
import com.example.memegenerator.view.BrushView;

import app.util.ConnectionUtils;

public class BrushWidthListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserActivity activity;

    public BrushWidthListener(EraserActivity eraserActivity) {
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
        this.activity.widthValue = ConnectionUtils.scaleProgress(i, 150);
        this.activity.binding.widthText.setText(String.valueOf(this.activity.widthValue));
        // The +20 sets a minimum size: progress 0 gives 20, and the cursor radius below is half of
        // that, 10.
        this.activity.brushSize = ((float) i) + 20.0f;
        BrushView brushView = this.activity.binding.brushView;
        brushView.radius = this.activity.brushSize / 2.0f;
        brushView.invalidate();
    }
}
