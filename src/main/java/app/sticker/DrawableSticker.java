/*
 * Wraps a bitmap as a sticker whose width and height are the bitmap's pixel size.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** An image sticker. */
public class DrawableSticker extends Sticker {
    public final Bitmap bitmap;

    public DrawableSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public float getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public float getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn unscaled at the canvas origin with no paint, so placing it at x, y depends on the
        // canvas the caller passes in.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
