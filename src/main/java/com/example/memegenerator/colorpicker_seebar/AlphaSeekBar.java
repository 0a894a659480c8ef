/*
 * Draws a rounded bar whose gradient runs from the end colour at zero alpha to the same colour
 * fully opaque, with the thumb placed in proportion to alphaValue. onDraw recomputes the bar
 * rectangle on every frame, and onTouchEvent reuses that rectangle to turn a touch x into a value,
 * so touches do nothing until the view has drawn once. Setters only redraw; the listener hears of
 * changes made by touch alone.
 */
package com.example.memegenerator.colorpicker_seebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import thumb.CircleThumbDrawer;

/**
 * Opacity slider: a bar fading from transparent to the end colour, with a thumb at the alpha value
 * (0 to 255). Dragging it reports the new value to the listener.
 */
public class AlphaSeekBar extends View {

    /** Told of every alpha change: progress is the slider value and alpha the colour alpha, both 0 to 255. */
    public interface OnAlphaChangeListener {
        void updateAlphaPreview(int progress, int alpha);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private CircleThumbDrawer thumbDrawer;
    private OnAlphaChangeListener listener;
    private int alphaValue = 255;
    private int endColor = Color.WHITE;

    public AlphaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setThumbDrawer(CircleThumbDrawer thumbDrawer) {
        this.thumbDrawer = thumbDrawer;
        invalidate();
    }

    public void setOnAlphaChangeListener(OnAlphaChangeListener listener) {
        this.listener = listener;
    }

    public int getAlphaValue() {
        return alphaValue;
    }

    public void setAlphaValue(int alphaValue) {
        this.alphaValue = Math.max(0, Math.min(255, alphaValue));
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is half the view height tall with corner radius r, so its ends are round; e.g. a
        // 40 px tall view gives r = 10 and a bar from y 10 to 30, inset 10 px inside the padding.
        float r = getHeight() / 4f;
        bar.set(getPaddingLeft() + r, getHeight() / 2f - r, getWidth() - getPaddingRight() - r, getHeight() / 2f + r);
        // Masking the alpha byte off and forcing it on gives the same RGB at alpha 0 and at alpha
        // 255, whatever alpha endColor carries.
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, endColor & 0x00FFFFFF, endColor | 0xFF000000, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bar, r, r, barPaint);
        canvas.drawRoundRect(bar, r, r, borderPaint);
        if (thumbDrawer != null) {
            // E.g. a 255 px wide bar with alphaValue 128 centres the thumb 128 px right of
            // bar.left.
            thumbDrawer.draw(canvas, bar.left + bar.width() * alphaValue / 255f, getHeight() / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first onDraw the bar is empty, and returning false lets the touch go
        // elsewhere.
        if (bar.width() <= 0) {
            return false;
        }
        // Touches past either end clamp to 0 or 1; e.g. three quarters along gives round(191.25) =
        // 191.
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
        setAlphaValue(Math.round(fraction * 255));
        if (listener != null) {
            listener.updateAlphaPreview(alphaValue, alphaValue);
        }
        return true;
    }
}
