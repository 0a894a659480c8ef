/*
 * Adds one text sticker showing the activity's default text in black (#000000), with the fixed
 * arguments "60", 350.0 and 220.0.
 */
package app.click;

import com.example.memegenerator.activity.EditActivity;

public class DefaultTextRunnable implements Runnable {
  public final EditActivity activity;
  @Override
  public void run() {
    activity.addTextSticker(activity.defaultText, "#000000", "60", 350.0, 220.0);
  }

  public DefaultTextRunnable(EditActivity activity) {
    this.activity = activity;
  }
}
