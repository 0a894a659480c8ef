package app.click;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.example.memegenerator.activity.EraserActivity;
import com.example.memegenerator.view.BrushView;

/**
 * Touch handler for the eraser screen. Tools 1, 2 and 7 draw strokes into the activity's bitmap,
 * tools 3 and 4 start fills, and gestures with more than one finger go to the image view.
 */
public class EraserTouchListener implements View.OnTouchListener {

    public final EraserActivity activity;

    public EraserTouchListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    /**
     * Always returns true, so the view keeps getting every event of the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // In pan mode, every event goes to the image view. A second finger cancels a stroke that
        // is not finished, but once pendingCommit is set the stroke keeps running with more
        // fingers down.
        if (!this.activity.isPanMode && (event.getPointerCount() == 1 || this.activity.pendingCommit)) {
            if (action == MotionEvent.ACTION_DOWN) {
                // hasChanges starts false, and only a move inside the bitmap sets it. The image
                // view also gets the down event, so it sees the start of a gesture that may turn
                // into a pan or zoom.
                this.activity.hasChanges = false;
                this.activity.binding.imageView.onTouchEvent(event);
                this.activity.touchState = 1;
                this.activity.pointIndex = 0;
                this.activity.pendingCommit = false;
                EraserActivity eraserActivity = this.activity;
                int i = eraserActivity.tool;
                if (i == 1 || i == 2 || i == 7) {
                    EraserActivity eraserActivity2 = this.activity;
                    float x = event.getX();
                    float y = event.getY();
                    float zoom = eraserActivity2.getZoom();
                    // The brush acts brushOffset pixels above the finger, matching the offset
                    // cursor.
                    float shiftedY = y - eraserActivity2.brushOffset;
                    // Earlier pending fills are committed before the new stroke's path begins.
                    if (eraserActivity2.pendingFills.size() > 0) {
                        eraserActivity2.commitPending();
                    }
                    // map the touch point from view to bitmap coordinates
                    PointF offset = eraserActivity2.getOffset();
                    // Example: x 300, offset.x 100 and zoom 2 give bitmap x 100.
                    eraserActivity2.path.moveTo((int) ((x - offset.x) / zoom), (int) ((shiftedY - offset.y) / zoom));
                    // Keeps the width the same on screen: brushSize 40 at zoom 2 draws 20 bitmap
                    // pixels wide.
                    eraserActivity2.strokeWidth = (int) (eraserActivity2.brushSize / zoom);
                }
                if (this.activity.tool == 7) {
                    BrushView brushView = this.activity.binding.brushView;
                    float x2 = event.getX();
                    float y2 = event.getY();
                    brushView.path.reset();
                    // The overlay path stays in screen coordinates, shifted by the brush view's
                    // own offsetY.
                    brushView.path.moveTo(x2, y2 - brushView.offsetY);
                }
                this.activity.updateCursor(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moves count only after a down has set touchState to 1.
                EraserActivity eraserActivity3 = this.activity;
                if (eraserActivity3.touchState == 1) {
                    eraserActivity3.lastX = event.getX();
                    this.activity.lastY = event.getY();
                    if (this.activity.tool == 7) {
                        BrushView brushView2 = this.activity.binding.brushView;
                        float x3 = event.getX();
                        float y3 = event.getY();
                        brushView2.path.lineTo(x3, y3 - brushView2.offsetY);
                    }
                    EraserActivity eraserActivity4 = this.activity;
                    eraserActivity4.updateCursor(eraserActivity4.lastX, eraserActivity4.lastY);
                    EraserActivity eraserActivity5 = this.activity;
                    int i2 = eraserActivity5.tool;
                    if (i2 == 1 || i2 == 2 || i2 == 7) {
                        EraserActivity eraserActivity6 = this.activity;
                        Bitmap bitmap = eraserActivity6.bitmap;
                        float f = eraserActivity6.lastX;
                        float f2 = eraserActivity6.lastY;
                        int i3 = eraserActivity6.pointIndex;
                        // pointIndex counts moves up to pointLimit. Reaching the limit sets
                        // pendingCommit, and after that more fingers no longer cancel the stroke.
                        if (i3 < eraserActivity6.pointLimit) {
                            eraserActivity6.pointIndex = i3 + 1;
                            if (eraserActivity6.pointIndex == eraserActivity6.pointLimit) {
                                eraserActivity6.pendingCommit = true;
                            }
                        }
                        float zoom2 = eraserActivity6.getZoom();
                        float shiftedY2 = f2 - eraserActivity6.brushOffset;
                        PointF offset2 = eraserActivity6.getOffset();
                        int i4 = (int) ((f - offset2.x) / zoom2);
                        int i5 = (int) ((shiftedY2 - offset2.y) / zoom2);
                        // The lower bounds are exclusive, so a point on row 0 or column 0 does not
                        // count as a change.
                        if (!eraserActivity6.hasChanges && i4 > 0 && i4 < bitmap.getWidth() && i5 > 0 && i5 < bitmap.getHeight()) {
                            eraserActivity6.hasChanges = true;
                        }
                        // The point is added even when it lies outside the bitmap.
                        eraserActivity6.path.lineTo((float) i4, (float) i5);
                        // Tool 7 only traces its outline here; the bitmap is cut on release.
                        if (this.activity.tool != 7) {
                            Paint paint = new Paint();
                            EraserActivity eraserActivity7 = this.activity;
                            int i6 = eraserActivity7.tool;
                            // A transparent color with SRC mode writes transparent pixels along
                            // the path, so it erases instead of blending.
                            if (i6 == 1) {
                                paint.setStrokeWidth((float) eraserActivity7.strokeWidth);
                                paint.setColor(0);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setAntiAlias(true);
                                paint.setStrokeJoin(Paint.Join.ROUND);
                                paint.setStrokeCap(Paint.Cap.ROUND);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            } else if (i6 == 2) {
                                paint.setStrokeWidth((float) eraserActivity7.strokeWidth);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setAntiAlias(true);
                                paint.setStrokeJoin(Paint.Join.ROUND);
                                paint.setStrokeCap(Paint.Cap.ROUND);
                                Bitmap bitmap2 = eraserActivity7.patternBitmap;
                                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                                BitmapShader bitmapShader = new BitmapShader(bitmap2, tileMode, tileMode);
                                paint.setColor(-1);
                                paint.setShader(bitmapShader);
                            }
                            // The whole path since the down event is redrawn on every move, not
                            // just the new segment.
                            eraserActivity7.canvas.drawPath(eraserActivity7.path, paint);
                            this.activity.binding.imageView.invalidate();
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                // Both end the stroke.
                EraserActivity eraserActivity8 = this.activity;
                if (eraserActivity8.touchState == 1) {
                    int i7 = eraserActivity8.tool;
                    if (i7 == 4) {
                        // Each new fill tap resets tolerance to 25 and moves the seek bar to
                        // match.
                        eraserActivity8.tolerance = 25;
                        eraserActivity8.binding.seekBar.setProgress(25);
                        EraserActivity eraserActivity9 = this.activity;
                        float x4 = event.getX();
                        float y4 = event.getY();
                        eraserActivity9.seedValid = false;
                        float zoom3 = eraserActivity9.getZoom();
                        // Fill taps map the finger point with baseOffsetY, not the brush offset.
                        float shiftedY3 = y4 - eraserActivity9.baseOffsetY;
                        PointF offset3 = eraserActivity9.getOffset();
                        int i8 = (int) ((x4 - offset3.x) / zoom3);
                        int i9 = (int) ((shiftedY3 - offset3.y) / zoom3);
                        // The seed is kept only when it falls inside the bitmap. Otherwise
                        // seedValid stays false and a seek bar change will not rerun the fill.
                        if (i8 >= 0 && i8 < eraserActivity9.bitmap.getWidth() && i9 >= 0 && i9 < eraserActivity9.bitmap.getHeight()) {
                            eraserActivity9.seedValid = true;
                            eraserActivity9.seedX = i8;
                            eraserActivity9.seedY = i9;
                            eraserActivity9.previewOnly = false;
                            eraserActivity9.previewFill();
                        }
                    } else if (i7 == 3) {
                        float x5 = event.getX();
                        float y5 = event.getY();
                        eraserActivity8.seedValid = false;
                        float zoom4 = eraserActivity8.getZoom();
                        float shiftedY4 = y5 - eraserActivity8.baseOffsetY;
                        PointF offset4 = eraserActivity8.getOffset();
                        int i10 = (int) ((x5 - offset4.x) / zoom4);
                        int i11 = (int) ((shiftedY4 - offset4.y) / zoom4);
                        // A tap on a pixel that is already transparent starts no fill.
                        if (i10 >= 0 && i10 < eraserActivity8.bitmap.getWidth() && i11 >= 0 && i11 < eraserActivity8.bitmap.getHeight()
                                && eraserActivity8.bitmap.getPixel(i10, i11) != 0) {
                            eraserActivity8.seedX = i10;
                            eraserActivity8.seedY = i11;
                            System.out.println("Rajbari one targetColor: " + i10 + " " + i11);
                            Bitmap bitmap3 = eraserActivity8.bitmap;
                            // Called with the tapped pixel's color and 0 as the replacement.
                            eraserActivity8.floodFill(bitmap3, bitmap3.getPixel(i10, i11), 0);
                            // The edit is committed only when lastFillMask is non-empty. seedValid
                            // then lets a later tolerance change rerun the fill.
                            if (eraserActivity8.lastFillMask.size() != 0) {
                                eraserActivity8.seedValid = true;
                                if (eraserActivity8.pendingFills.size() > 0) {
                                    eraserActivity8.commitPending();
                                }
                                eraserActivity8.commitEdit();
                            }
                        }
                    } else if ((i7 == 1 || i7 == 2 || i7 == 7) && eraserActivity8.pointIndex > 0) {
                        if (i7 == 7) {
                            this.activity.binding.brushView.path.reset();
                            this.activity.binding.brushView.invalidate();
                            if (this.activity.hasChanges) {
                                // Snapshot of the current pixels, taken because the canvas is
                                // cleared next.
                                Bitmap copy = this.activity.bitmap.copy(this.activity.bitmap.getConfig(), true);
                                new Canvas(copy).drawBitmap(this.activity.bitmap, 0.0f, 0.0f, null);
                                this.activity.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                Paint paint2 = new Paint();
                                paint2.setAntiAlias(true);
                                // With the default fill style, the traced path is filled as a
                                // closed shape. SRC_IN then keeps the snapshot only inside it and
                                // clears everything outside.
                                this.activity.canvas.drawPath(this.activity.path, paint2);
                                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                this.activity.canvas.drawBitmap(copy, 0.0f, 0.0f, paint2);
                                this.activity.binding.imageView.invalidate();
                            }
                        }
                        EraserActivity eraserActivity12 = this.activity;
                        if (eraserActivity12.hasChanges) {
                            eraserActivity12.commitEdit();
                        }
                    }
                }
                // Reset after every up, so the next down starts a fresh stroke.
                this.activity.pendingCommit = false;
                this.activity.pointIndex = 0;
                this.activity.touchState = 0;
            }
        } else {
            EraserActivity eraserActivity13 = this.activity;
            // Drops a stroke already started: tools 1 and 2 clear the preview and path, and tool 7
            // clears its overlay.
            if (eraserActivity13.pointIndex > 0) {
                int i12 = eraserActivity13.tool;
                if (i12 == 1 || i12 == 2) {
                    eraserActivity13.clearPreview(false);
                    this.activity.path.reset();
                } else if (i12 == 7) {
                    eraserActivity13.binding.brushView.path.reset();
                    this.activity.binding.brushView.invalidate();
                }
                this.activity.pointIndex = 0;
            }
            this.activity.binding.imageView.onTouchEvent(event);
            // touchState 5 keeps later moves out of the drawing branch until the next down.
            this.activity.touchState = 5;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            this.activity.touchState = 0;
        }
        return true;
    }
}
