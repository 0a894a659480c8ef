package app.click;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.memegenerator.activity.EditActivity;

import app.util.Logger;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * Runs one editor step chosen by kind: 0 removes the background, 1 renders and saves the editor
 * layout, and any other value finishes a save.
 */
public final class EditTaskRunnable implements Runnable {
  public final int kind;

  public final EditActivity activity;

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // bgRemoveStart

        EditActivity activity = this.activity;
        // Any exception from background removal is only logged, so the completion post below still
        // runs.
        try {
          activity.removeBackground();
        } catch (Exception e) {
          e.printStackTrace();
          Logger.debug("bgRemoveStart:catch-" + e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(BgRemoveCompleteRunnable.INSTANCE);
        break;
      }
      case 1: {
        // saveImage

        EditActivity activity = this.activity;
        // The bitmap takes the editor layout's current size, and createBitmap rejects a zero width
        // or height, so the layout must already be measured.
        Bitmap bmp = Bitmap.createBitmap(activity.binding.editorLayout.getWidth(), activity.binding.editorLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Drawable bgDrawable = activity.binding.editorLayout.getBackground();
        if (bgDrawable != null) {
          // has background drawable, then draw it on the canvas
          bgDrawable.draw(c);
        } else {
          // does not have background drawable, then draw transparent background on the canvas
          c.drawColor(Color.TRANSPARENT);
        }
        // The layout is drawn after the background so its views land on top of it.
        activity.binding.editorLayout.draw(c);
        try {
          activity.saveBitmap(bmp);
        } catch (Exception e) {
          e.printStackTrace();
          // A failed save closes the progress dialog itself and reports the failure only.
          new Handler(Looper.getMainLooper()).post(() -> {
            activity.progressDialog.dismiss();
            Toast.makeText(activity.context, activity.getString(R.string.try_again_save), Toast.LENGTH_SHORT).show();
          });
          break;
        }
        // Kind 2 reaches the default branch, which dismisses the progress dialog and reports the
        // save.
        new Handler(Looper.getMainLooper()).post(new EditTaskRunnable(activity, 2));
        break;
      }
      default: {
        // save finished
        EditActivity activity = this.activity;
        activity.progressDialog.dismiss();
        Logger.debug("saved----");
        Toast.makeText(activity.context, activity.getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
        break;
      }
    }
  }

  public EditTaskRunnable(EditActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
}
