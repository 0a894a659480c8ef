package com.example.memegenerator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the eraser screen: the brush cursor, drawn offsetY above the finger, and the lasso
 * outline in view coordinates.
 */
public class BrushView extends View {
    public final Path path = new Path();
    public float posX, posY;
    public float offsetY;
    public float radius;
    private int mode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.RED);
    }

    /** 0 hides the cursor (pan mode), 1 shows it. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        posX = w / 2f;
        posY = h / 2f - offsetY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 1) {
            canvas.drawCircle(posX, posY, radius, paint);
        }
        canvas.drawPath(path, paint);
    }
}
