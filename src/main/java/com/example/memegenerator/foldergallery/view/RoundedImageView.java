/*
 * Clips the image to a rounded rectangle the size of the view, then strokes a grey border on top,
 * outside the clip. Corner radius and default border width scale with density, e.g. 16 px and 4 px
 * at density 2.
 */
package com.example.memegenerator.foldergallery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view with rounded corners and a border drawn over the image. */
public class RoundedImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float borderWidth;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        borderWidth = 2 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF9E9E9E);
    }

    /** Border width in pixels; 0 draws no border. */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restore limit the clip to the image, so the border drawn afterwards is not cut
        // by it.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke straddles its path, so insetting by half the width keeps the whole border
            // inside the view; rect is set back to full size at the next draw.
            rect.inset(borderWidth / 2, borderWidth / 2);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
