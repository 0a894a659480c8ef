/*
 * Keeps its own Matrix as the one source of the image transform: fit sets it to a centred fit, the
 * scale detector post-scales it around the pinch focus and moves post-translate it, each change
 * pushed with setImageMatrix. getZoom and getOffset read the same matrix, so they report the
 * current view scale and the image's top-left position.
 */
package com.example.memegenerator.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image and lets the user pinch to zoom and drag to move it. One finger
 * moves the image only in pan mode; two fingers always zoom and move it.
 */
public class TouchImageView extends ImageView {
    private final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private boolean pan;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the matrix given to setImageMatrix instead of fitting
        // the image itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    /** Scale from image pixels to view pixels. */
    public float getZoom() {
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** View position of the image's top-left corner. */
    public PointF getOffset() {
        imageMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image, or a new size below, resets any zoom and pan to the fitted view.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Also covers calls made before layout, such as a setImageDrawable from the super
        // constructor, while the size is still 0.
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole image fit; e.g. a 2000 x 2000 image in a 1000 x 500
        // view gets scale 0.25, is 500 px square and is shifted 250 px right to centre it.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f, (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so during a pinch the same move both zooms and
        // pans.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Centre of the fingers that stay down.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                n++;
            }
        }
        x /= n;
        y /= n;
        if (action == MotionEvent.ACTION_MOVE && (pan || event.getPointerCount() > 1)) {
            imageMatrix.postTranslate(x - last.x, y - last.y);
            setImageMatrix(imageMatrix);
        }
        // Updated on every event, down included, so the first move's delta is measured from where
        // the touch began.
        last.set(x, y);
        return true;
    }
}
