/*
 * Copies each edit of the text input into the selected text sticker and redraws the text sticker
 * view; nothing happens while no sticker is selected.
 */
package app.click;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.memegenerator.activity.EditActivity;

import app.util.Logger;

public class StickerTextWatcher implements TextWatcher {
  public final EditActivity activity;

  public StickerTextWatcher(EditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String text = String.valueOf(s);
    Logger.debug("onTextChange");
    // Non-blank text replaces the sticker's text. Whitespace-only input such as "  " matches
    // neither branch, so the sticker keeps its previous text; only a fully empty input resets it
    // to the default text.
    if (activity.selectedTextSticker != null && !text.trim().equals("")) {
      activity.selectedTextSticker.text = text;
      activity.selectedTextSticker.refresh();
      activity.binding.textStickerView.updateSticker(activity.selectedTextSticker);
      activity.binding.textStickerView.invalidate();
    } else if (activity.selectedTextSticker != null && text.equals("")) {
      // empty input falls back to the default text
      activity.selectedTextSticker.text = activity.defaultText;
      activity.selectedTextSticker.refresh();
      activity.binding.textStickerView.updateSticker(activity.selectedTextSticker);
      activity.binding.textStickerView.invalidate();
    }
  }
}
