/*
 * Turns the shadow seek bar's position into a shadow radius, in activity.shadowColor, on the
 * selected text sticker, while the label shows the raw position.
 */
package app.click;

import android.widget.SeekBar;

import com.example.memegenerator.activity.EditActivity;

public class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final EditActivity activity;

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

  public ShadowSeekBarListener(EditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    activity.binding.shadowValueText.setText(String.valueOf(progress));

    if (activity.binding.textStickerView.getCurrentSticker() != null) {
      // Progress is divided by 10, so a bar at 25 gives radius 2.5; the value is kept as the
      // string "2.5" in activity.shadowValue and parsed back to a float.
      activity.shadowValue = String.valueOf((float) progress / 10);
      activity.selectedTextSticker.setShadow(Float.parseFloat(activity.shadowValue), activity.shadowColor);
      activity.selectedTextSticker.refresh();
      activity.binding.textStickerView.updateSticker(activity.selectedTextSticker);
    }
  }
}
