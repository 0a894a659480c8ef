package thumb;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Draws a slider thumb from a drawable at a fixed size, centred on the thumb position. */
public class CircleThumbDrawer {
    public final Drawable thumb;
    public final int width;
    public final int height;

    public CircleThumbDrawer(Drawable thumb, int width, int height) {
        this.thumb = thumb;
        this.width = width;
        this.height = height;
    }

    public void draw(Canvas canvas, float cx, float cy) {
        thumb.setBounds((int) cx - width / 2, (int) cy - height / 2, (int) cx + width / 2, (int) cy + height / 2);
        thumb.draw(canvas);
    }
}
