/*
 * Applies the scale seek bar to the current text sticker: the label shows the raw position, and
 * the sticker's text scale is set to a tenth of it.
 */
package app.click;

import android.widget.SeekBar;

import com.example.memegenerator.activity.EditActivity;

import app.sticker.StickerText;

public class StickerScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final EditActivity activity;

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  public StickerScaleSeekBarListener(EditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    activity.binding.scaleValueText.setText(String.valueOf(progress));
    try {
      if (activity.binding.textStickerView.getCurrentSticker() != null) {
        // A position of 15 stores the string "1.5" in activity.textScaleValue, parsed back to 1.5f
        // for setTextScale; position 0 gives scale 0. A failed cast is caught and printed.
        activity.textScaleValue = String.valueOf((float) progress / 10);
        StickerText sticker = (StickerText) activity.binding.textStickerView.getCurrentSticker();
        sticker.setTextScale(Float.parseFloat(activity.textScaleValue));
        sticker.refresh();
        activity.binding.textStickerView.updateSticker(activity.selectedTextSticker);
        activity.binding.textStickerView.invalidate();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
