/*
 * Reflects the alpha seek bar's position onto the text sticker currently selected in the text
 * sticker view, and shows a value beside the bar. Only onProgressChanged does anything; the
 * touch-tracking callbacks are empty.
 */
package app.click;

import android.widget.SeekBar;

import com.example.memegenerator.activity.EditActivity;

import app.sticker.StickerText;
import app.util.ConnectionUtils;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final EditActivity activity;

  public AlphaSeekBarListener(EditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // The label shows ConnectionUtils.percent of the progress and 100, while the sticker's alpha
    // is computed separately from the raw progress by activity.toAlpha.
    activity.alphaProgress = ConnectionUtils.percent(progress, 100);
    activity.binding.alphaValueText.setText(String.valueOf(activity.alphaProgress));
    try {
      // The cast below expects the current sticker to be a StickerText; any exception, a failed
      // cast included, is caught and only printed.
      if (activity.binding.textStickerView.getCurrentSticker() != null) {
        StickerText sticker = (StickerText) activity.binding.textStickerView.getCurrentSticker();
        sticker.setTextAlpha(activity.toAlpha(progress));
        sticker.refresh();
        activity.binding.textStickerView.updateSticker(activity.selectedTextSticker);
        activity.binding.textStickerView.invalidate();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
