package app.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;

/** Something placed on a StickerView: drawn from its top-left corner at (x, y). */
public abstract class Sticker {
    public float x;
    public float y;

    public abstract float getWidth();

    public abstract float getHeight();

    /** Draws the sticker with its top-left corner at the canvas origin. */
    public abstract void draw(Canvas canvas);

    public RectF getBounds() {
        return new RectF(x, y, x + getWidth(), y + getHeight());
    }
}
