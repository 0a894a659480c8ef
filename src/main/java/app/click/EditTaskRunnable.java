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

        EditActivity this_ = this.activity;
        // Any exception from background removal is only logged, so the completion post below still
        // runs.
        try {
          this_.removeBackground();
        } catch (Exception e) {
          e.printStackTrace();
          Logger.debug("bgRemoveStart:catch-" + e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(BgRemoveCompleteRunnable.INSTANCE);
        break;
      }
      case 1: {
        // saveImage

        EditActivity this_ = this.activity;
        // The bitmap takes the editor layout's current size, and createBitmap rejects a zero width
        // or height, so the layout must already be measured.
        Bitmap bmp = Bitmap.createBitmap(this_.binding.editorLayout.getWidth(), this_.binding.editorLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Drawable bgDrawable = this_.binding.editorLayout.getBackground();
        if (bgDrawable != null) {
          // has background drawable, then draw it on the canvas
          bgDrawable.draw(c);
        } else {
          // does not have background drawable, then draw transparent background on the canvas
          c.drawColor(Color.TRANSPARENT);
        }
        // The layout is drawn after the background so its views land on top of it.
        this_.binding.editorLayout.draw(c);
        try {
          this_.saveBitmap(bmp);
        } catch (Exception e) {
          e.printStackTrace();
          // A failed save closes the progress dialog itself and reports the failure only.
          new Handler(Looper.getMainLooper()).post(() -> {
            this_.progressDialog.dismiss();
            Toast.makeText(this_.context, this_.getString(R.string.try_again_save), Toast.LENGTH_SHORT).show();
          });
          break;
        }
        // Kind 2 reaches the default branch, which dismisses the progress dialog and reports the
        // save.
        new Handler(Looper.getMainLooper()).post(new EditTaskRunnable(this_, 2));
        break;
      }
      default: {
        // save finished
        EditActivity this_ = this.activity;
        this_.progressDialog.dismiss();
        Logger.debug("saved----");
        Toast.makeText(this_.context, this_.getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
        break;
      }
    }
  }

  public EditTaskRunnable(EditActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
}
