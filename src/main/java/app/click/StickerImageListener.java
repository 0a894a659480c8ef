/*
 * Reacts to gestures in the image sticker view. Adding or touching down on an image sticker hides
 * the text options. Unless the text sticker view is locked, it then calls
 * activity.updateStickerView with that view and makes the image view editable with icons;
 * touch-down also closes the text editor first. Clicks redraw the image view, and the remaining
 * callbacks only log.
 */
package app.click;

import android.view.View;

import com.example.memegenerator.activity.EditActivity;
import com.example.memegenerator.sticker.StickerView;

import app.sticker.Sticker;
import app.util.Logger;

public class StickerImageListener implements StickerView.StickerListener {
  public final EditActivity activity;

  public StickerImageListener(EditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStickerAdded(Sticker sticker) {
    Logger.verbose("stickerImgonStickerAdded");
    activity.binding.textOptionsLayout.setVisibility(View.INVISIBLE);
    // When the text view is unlocked, adding an image sticker also switches off editing and icons
    // in the text view, so only the image view shows its handles.
    if (!activity.binding.textStickerView.locked) {
      activity.updateStickerView(activity.binding.textStickerView.locked, activity.binding.textStickerView);
      activity.binding.imageStickerView.editable = true;
      activity.binding.imageStickerView.showIcons = true;
      activity.binding.textStickerView.editable = false;
      activity.binding.textStickerView.showIcons = false;
    }
  }

  @Override
  public void onStickerDragFinished(Sticker sticker) {
    Logger.verbose("stickerImgonStickerDragFinished");
  }

  @Override
  public void onStickerFlipped(Sticker sticker) {
    Logger.verbose("stickerImgonStickerFlipped");
  }

  @Override
  public void onStickerTouchedDown(Sticker sticker) {
    // Closes the text editor before anything else; unlike onStickerAdded, this path leaves the
    // text view's editable and showIcons flags as they are.
    activity.closeTextEditor();
    Logger.verbose("stickerImg>onStickerTouchedDown-");
    activity.binding.textOptionsLayout.setVisibility(View.INVISIBLE);
    if (!activity.binding.textStickerView.locked) {
      activity.updateStickerView(activity.binding.textStickerView.locked, activity.binding.textStickerView);
      activity.binding.imageStickerView.editable = true;
      activity.binding.imageStickerView.showIcons = true;
    }
  }

  @Override
  public void onStickerZoomFinished(Sticker sticker) {
    Logger.verbose("stickerImgonStickerZoomFinished");
  }

  @Override
  public void onDoubleTapped(Sticker sticker) {
    Logger.verbose("stickerImgonDoubleTapped: double tap will be with two click");
  }

  @Override
  public void onStickerDeleted(Sticker sticker) {
    Logger.verbose("stickerImgonStickerDeleted");
  }

  @Override
  public void onStickerClicked(Sticker sticker) {
    activity.binding.imageStickerView.invalidate();
    Logger.verbose("stickerImgonStickerClicked");
  }
}
