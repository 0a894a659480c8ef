/*
 * Reacts to gestures in the text sticker view and keeps the editor's text controls in step with
 * the touched sticker. Touch-down selects the text tab, hides sticker options and effects, and
 * switches off the image view's editing unless it is locked. It then opens the text input on the
 * sticker's text and loads the sticker's alpha, scale and shadow into the three seek bars.
 * Deletion hides the keyboard and the text panels, clicks redraw the view, and the remaining
 * callbacks only log.
 */
package app.click;

import android.view.View;

import com.example.memegenerator.activity.EditActivity;
import com.example.memegenerator.sticker.StickerView;

import app.sticker.Sticker;
import app.sticker.StickerText;
import app.util.ConnectionUtils;
import app.util.Logger;

public class StickerTextListener implements StickerView.StickerListener {
  public final EditActivity activity;

  public StickerTextListener(EditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStickerAdded(Sticker sticker) {
    Logger.verbose("stickerText-onStickerAdded");
  }

  @Override
  public void onStickerDragFinished(Sticker sticker) {
    Logger.verbose("stickeronStickerDragFinished");
  }

  @Override
  public void onStickerFlipped(Sticker sticker) {
    Logger.verbose("stickerText-onStickerFlipped");
  }

  @Override
  public void onStickerTouchedDown(Sticker sticker) {
    activity.selectBottomTab(activity.binding.textTabIcon, activity.binding.textTabLabel,
        activity.binding.imageTabIcon, activity.binding.imageTabLabel,
        activity.binding.extraTabIcon, activity.binding.extraTabLabel,
        activity.binding.editTabIcon, activity.binding.editTabLabel);

    activity.binding.stickerOptionsLayout.setVisibility(View.GONE);
    activity.binding.effectsRecyclerView.setVisibility(View.GONE);
    if (!activity.binding.imageStickerView.locked) {
      activity.updateStickerView(activity.binding.imageStickerView.locked, activity.binding.imageStickerView);
      activity.binding.imageStickerView.editable = false;
      activity.binding.imageStickerView.showIcons = false;
    }
    activity.binding.textStickerView.editable = true;
    activity.binding.textStickerView.showIcons = true;
    activity.binding.textOptionsLayout.setVisibility(View.VISIBLE);
    activity.binding.textEditLayout.setVisibility(View.VISIBLE);

    activity.binding.textInput.setCursorVisible(true);
    activity.binding.textInput.requestFocus();

    // The current sticker is cast to StickerText, so this path expects the text view to hold only
    // text stickers; currentText and originalText both start as its text.
    activity.selectedTextSticker = (StickerText) activity.binding.textStickerView.getCurrentSticker();
    activity.currentText = activity.selectedTextSticker.text.toString();
    activity.originalText = activity.selectedTextSticker.text.toString();

    // A sticker still showing the default text opens with an empty input. Otherwise the input
    // receives the text with the cursor placed at its end.
    if (activity.originalText.equals(activity.defaultText)) {
      activity.binding.textInput.getText().clear();
    } else {
      activity.binding.textInput.setText(activity.currentText);
      activity.binding.textInput.setSelection(activity.binding.textInput.getText().length());
    }

    Logger.verbose("stickerText->onStickerTouchedDown-" + activity.currentText);

    activity.binding.textInput.setVisibility(View.VISIBLE);
    // A fresh TextEditorActionListener is attached on every touch-down, replacing the one set
    // before.
    activity.binding.textInput.setOnEditorActionListener(new TextEditorActionListener(activity));
    // Alpha is truncated to an int and capped at 100 before reaching the alpha bar, so 130.7 shows
    // as 100.
    int progress = (int) activity.selectedTextSticker.alphaValue;

    if (progress >= 100) {
      progress = 100;
    }
    activity.binding.alphaValueText.setText(String.valueOf(progress));
    activity.binding.alphaSeekBar.setProgress(progress);
    // Scale and shadow radius are shown in tenths, the inverse of their seek bar listeners: a
    // scale of 1.5 sets progress 15. setProgress can call those listeners back with fromUser
    // false.
    progress = (int) (activity.selectedTextSticker.textScale * 10f);
    activity.binding.scaleValueText.setText(String.valueOf(progress));
    activity.binding.scaleSeekBar.setProgress(progress);
    progress = (int) (activity.selectedTextSticker.shadowRadius * 10f);
    activity.binding.shadowValueText.setText(String.valueOf(progress));
    activity.binding.shadowSeekBar.setProgress(progress);
  }

  @Override
  public void onStickerZoomFinished(Sticker sticker) {
    Logger.verbose("stickerText-onStickerZoomFinished");
  }

  @Override
  public void onDoubleTapped(Sticker sticker) {
    Logger.verbose("stickerText-onDoubleTapped: double tap will be with two click");
  }

  @Override
  public void onStickerDeleted(Sticker sticker) {
    // Deletion hides the keyboard and the text panels, so no editor stays open for a sticker that
    // is gone.
    ConnectionUtils.hideKeyboard(activity.context);
    activity.binding.textOptionsLayout.setVisibility(View.INVISIBLE);
    activity.binding.effectsRecyclerView.setVisibility(View.GONE);
    activity.binding.stickerOptionsLayout.setVisibility(View.GONE);
    activity.binding.textEditLayout.setVisibility(View.GONE);
    Logger.verbose("stickerText-onStickerDeleted");
  }

  @Override
  public void onStickerClicked(Sticker sticker) {
    activity.binding.textStickerView.invalidate();
    Logger.verbose("stickerText-onStickerClicked");
  }
}
