/*
 * Draws a text sticker in two passes, an optional outline and then the fill, into a box that grows
 * by the stroke width on every side. The paint keeps only the typeface and the scaled size between
 * calls, and draw() resets colour, alpha, style and shadow each time.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text sticker. alphaValue is the opacity in percent (0 to 100), textScale multiplies the text
 * size and shadowRadius is the shadow blur in pixels; refresh() applies the changes.
 */
public class StickerText extends Sticker {
    public String text;
    public int textColor;
    public float textSize;
    public float alphaValue = 100f;
    public float textScale = 1f;
    public float shadowRadius;
    public int shadowColor = Color.BLACK;
    public float strokeWidth;
    public int strokeColor = Color.WHITE;
    public Typeface typeface = Typeface.DEFAULT_BOLD;
    /**
     * The only state refresh() sets is the typeface and the size; colours, alpha, stroke and
     * shadow are applied fresh in draw().
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerText(String text, int textColor, float textSize) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        refresh();
    }

    /** alpha is 0 to 255. */
    public void setTextAlpha(int alpha) {
        // Converts 0 to 255 into a percentage, e.g. 128 gives 128 * 100 / 255 = 50.2, stored as
        // 50.
        alphaValue = Math.round(alpha * 100 / 255f);
    }

    /**
     * Does not resize the paint; refresh() must be called before the new scale affects measuring
     * or drawing.
     */
    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    public void setShadow(float radius, int color) {
        shadowRadius = radius;
        shadowColor = color;
    }

    /**
     * Must run after typeface, textSize or textScale change, e.g. textSize 60 and textScale 1.5
     * give a paint size of 90.
     */
    public void refresh() {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * textScale);
    }

    @Override
    public float getWidth() {
        // Adds the stroke on both sides so the outline fits inside the bounds.
        return paint.measureText(text) + 2 * strokeWidth;
    }

    @Override
    public float getHeight() {
        // ascent is negative, so descent minus ascent is the full line height, plus the stroke on
        // top and bottom.
        return paint.getFontMetrics().descent - paint.getFontMetrics().ascent + 2 * strokeWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        // Percent back to 0 to 255, capped at 100 percent, e.g. 50 gives 127.5, rounded to 128.
        int alpha = Math.round(Math.min(alphaValue, 100f) * 255 / 100f);
        // Shifts the baseline down by the stroke width plus the ascent height so the tops of the
        // glyphs and their outline start inside the box.
        float baseline = strokeWidth - paint.getFontMetrics().ascent;
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            // Combines the colour's own alpha with the sticker's opacity, e.g. an opaque stroke at
            // opacity 128 gives 255 * 128 / 255 = 128.
            paint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
            // The outline pass never casts a shadow, whatever the previous draw left on the paint.
            paint.clearShadowLayer();
            canvas.drawText(text, strokeWidth, baseline, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * alpha / 255);
        if (shadowRadius > 0) {
            // The shadow is offset 2 pixels right and down; a radius of 0 draws no shadow.
            paint.setShadowLayer(shadowRadius, 2, 2, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawText(text, strokeWidth, baseline, paint);
    }
}
