/*
 * Touch handler for the eraser canvas. In draw mode with one finger, or once a stroke has reached
 * its point limit, a down starts a stroke, moves extend it, and up or pointer-up ends it.
 * Otherwise events go to the image view and any partial stroke is dropped. Tools 1 and 2 paint
 * into the bitmap on each move, tool 7 traces a path that clips the bitmap on release, and tools 3
 * and 4 fill from the lifted point. Screen points become bitmap pixels through the activity's
 * zoom, offset and vertical offsets.
 */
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

public class EraserTouchListener implements View.OnTouchListener {

    public final EraserActivity activity;

    public EraserTouchListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getAction keeps the pointer index bits, so the POINTER_UP comparisons below match only
        // when the pointer with index 0 lifts.
        int action = event.getAction();
        // In pan mode, every event goes to the image view. A second finger cancels a stroke that
        // is not finished, but once pendingCommit is set the stroke keeps running with more
        // fingers down.
        if (!this.activity.isPanMode && (event.getPointerCount() == 1 || this.activity.pendingCommit)) {
            if (action == MotionEvent.ACTION_DOWN) {
                // hasChanges turns true only when a move lands inside the bitmap, so a stroke that
                // stays entirely off the image commits nothing.
                this.activity.hasChanges = false;
                this.activity.binding.imageView.onTouchEvent(event);
                // touchState 1 marks a stroke in progress; the pass-through branch sets 5, and
                // every up resets it to 0.
                this.activity.touchState = 1;
                this.activity.pointIndex = 0;
                this.activity.pendingCommit = false;
                int tool = this.activity.tool;
                if (tool == 1 || tool == 2 || tool == 7) {
                    float x = event.getX();
                    float y = event.getY();
                    float zoom = this.activity.getZoom();
                    // brushOffset moves the working point above the finger, matching the cursor
                    // shift set by the offset seek bar.
                    float shiftedY = y - this.activity.brushOffset;
                    // Earlier pending fills are committed before the new stroke's path begins.
                    if (this.activity.pendingFills.size() > 0) {
                        this.activity.commitPending();
                    }
                    // map the touch point from view to bitmap coordinates
                    PointF offset = this.activity.getOffset();
                    // Example: x 300, offset.x 100 and zoom 2 give bitmap x 100; the int cast
                    // truncates toward zero.
                    this.activity.path.moveTo((int) ((x - offset.x) / zoom), (int) ((shiftedY - offset.y) / zoom));
                    // Dividing by zoom keeps the width constant on screen: brushSize 40 at zoom 2
                    // draws 20 bitmap pixels.
                    this.activity.strokeWidth = (int) (this.activity.brushSize / zoom);
                }
                if (this.activity.tool == 7) {
                    BrushView brushView = this.activity.binding.brushView;
                    float x = event.getX();
                    float y = event.getY();
                    brushView.path.reset();
                    // The brush view path stays in screen coordinates, shifted by its own offsetY,
                    // so the outline follows the cursor.
                    brushView.path.moveTo(x, y - brushView.offsetY);
                }
                this.activity.updateCursor(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moves count only after a down has set touchState to 1.
                if (this.activity.touchState == 1) {
                    this.activity.lastX = event.getX();
                    this.activity.lastY = event.getY();
                    if (this.activity.tool == 7) {
                        BrushView brushView = this.activity.binding.brushView;
                        float x = event.getX();
                        float y = event.getY();
                        brushView.path.lineTo(x, y - brushView.offsetY);
                    }
                    this.activity.updateCursor(this.activity.lastX, this.activity.lastY);
                    int tool = this.activity.tool;
                    if (tool == 1 || tool == 2 || tool == 7) {
                        Bitmap bitmap = this.activity.bitmap;
                        float lastX = this.activity.lastX;
                        float lastY = this.activity.lastY;
                        int pointIndex = this.activity.pointIndex;
                        // pointIndex stops growing at pointLimit, and the move that reaches the
                        // limit sets pendingCommit. With a limit of 5, moves 1 to 5 count and the
                        // fifth sets the flag.
                        if (pointIndex < this.activity.pointLimit) {
                            this.activity.pointIndex = pointIndex + 1;
                            if (this.activity.pointIndex == this.activity.pointLimit) {
                                this.activity.pendingCommit = true;
                            }
                        }
                        float zoom = this.activity.getZoom();
                        float shiftedY = lastY - this.activity.brushOffset;
                        PointF offset = this.activity.getOffset();
                        int bitmapX = (int) ((lastX - offset.x) / zoom);
                        int bitmapY = (int) ((shiftedY - offset.y) / zoom);
                        // The strict > 0 means that row 0 and column 0 do not count as inside.
                        if (!this.activity.hasChanges && bitmapX > 0 && bitmapX < bitmap.getWidth() && bitmapY > 0 && bitmapY < bitmap.getHeight()) {
                            this.activity.hasChanges = true;
                        }
                        // The path grows with every move, even off the bitmap, and the whole path
                        // is drawn again each time.
                        this.activity.path.lineTo((float) bitmapX, (float) bitmapY);
                        if (this.activity.tool != 7) {
                            // A new paint is made for each move. Tool 1 draws color 0 with SRC,
                            // which writes fully transparent pixels along the path.
                            Paint paint = new Paint();
                            int strokeTool = this.activity.tool;
                            if (strokeTool == 1) {
                                paint.setStrokeWidth((float) this.activity.strokeWidth);
                                paint.setColor(0);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setAntiAlias(true);
                                paint.setStrokeJoin(Paint.Join.ROUND);
                                paint.setStrokeCap(Paint.Cap.ROUND);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            } else if (strokeTool == 2) {
                                paint.setStrokeWidth((float) this.activity.strokeWidth);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setAntiAlias(true);
                                paint.setStrokeJoin(Paint.Join.ROUND);
                                paint.setStrokeCap(Paint.Cap.ROUND);
                                Bitmap patternBitmap = this.activity.patternBitmap;
                                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                                BitmapShader bitmapShader = new BitmapShader(patternBitmap, tileMode, tileMode);
                                paint.setColor(-1);
                                paint.setShader(bitmapShader);
                            }
                            this.activity.canvas.drawPath(this.activity.path, paint);
                            this.activity.binding.imageView.invalidate();
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                // Both end the stroke.
                if (this.activity.touchState == 1) {
                    int tool = this.activity.tool;
                    // On lift, tool 4 resets the tolerance to 25 and previews a fill from the
                    // lifted point, while tool 3 fills at once and commits.
                    if (tool == 4) {
                        // The slider is set to 25 as well, so it matches the reset tolerance.
                        this.activity.tolerance = 25;
                        this.activity.binding.seekBar.setProgress(25);
                        float x = event.getX();
                        float y = event.getY();
                        this.activity.seedValid = false;
                        float zoom = this.activity.getZoom();
                        // The fill tools shift y by baseOffsetY, not by the brush offset.
                        float shiftedY = y - this.activity.baseOffsetY;
                        PointF offset = this.activity.getOffset();
                        int bitmapX = (int) ((x - offset.x) / zoom);
                        int bitmapY = (int) ((shiftedY - offset.y) / zoom);
                        // Here 0 counts as inside. A point off the bitmap leaves seedValid false,
                        // and later tolerance changes then do nothing.
                        if (bitmapX >= 0 && bitmapX < this.activity.bitmap.getWidth() && bitmapY >= 0 && bitmapY < this.activity.bitmap.getHeight()) {
                            this.activity.seedValid = true;
                            this.activity.seedX = bitmapX;
                            this.activity.seedY = bitmapY;
                            this.activity.previewOnly = false;
                            this.activity.previewFill();
                        }
                    } else if (tool == 3) {
                        float x = event.getX();
                        float y = event.getY();
                        this.activity.seedValid = false;
                        float zoom = this.activity.getZoom();
                        float shiftedY = y - this.activity.baseOffsetY;
                        PointF offset = this.activity.getOffset();
                        int bitmapX = (int) ((x - offset.x) / zoom);
                        int bitmapY = (int) ((shiftedY - offset.y) / zoom);
                        // The tapped pixel must also be non-zero, meaning not fully transparent,
                        // so a tap on an already cleared pixel does nothing.
                        if (bitmapX >= 0 && bitmapX < this.activity.bitmap.getWidth() && bitmapY >= 0 && bitmapY < this.activity.bitmap.getHeight()
                                && this.activity.bitmap.getPixel(bitmapX, bitmapY) != 0) {
                            this.activity.seedX = bitmapX;
                            this.activity.seedY = bitmapY;
                            System.out.println("Rajbari one targetColor: " + bitmapX + " " + bitmapY);
                            Bitmap bitmap = this.activity.bitmap;
                            this.activity.floodFill(bitmap, bitmap.getPixel(bitmapX, bitmapY), 0);
                            // The edit is committed only when lastFillMask is non-empty. seedValid
                            // then lets a later tolerance change rerun the fill.
                            if (this.activity.lastFillMask.size() != 0) {
                                this.activity.seedValid = true;
                                if (this.activity.pendingFills.size() > 0) {
                                    this.activity.commitPending();
                                }
                                this.activity.commitEdit();
                            }
                        }
                    } else if ((tool == 1 || tool == 2 || tool == 7) && this.activity.pointIndex > 0) {
                        if (tool == 7) {
                            this.activity.binding.brushView.path.reset();
                            this.activity.binding.brushView.invalidate();
                            if (this.activity.hasChanges) {
                                // For tool 7, the bitmap is copied and the canvas cleared. The
                                // path is then filled, and the copy is drawn back with SRC_IN, so
                                // only pixels inside the traced path remain.
                                Bitmap copy = this.activity.bitmap.copy(this.activity.bitmap.getConfig(), true);
                                new Canvas(copy).drawBitmap(this.activity.bitmap, 0.0f, 0.0f, null);
                                this.activity.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                Paint paint = new Paint();
                                paint.setAntiAlias(true);
                                // A default paint fills the path, which gives an opaque area for
                                // SRC_IN to keep.
                                this.activity.canvas.drawPath(this.activity.path, paint);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                this.activity.canvas.drawBitmap(copy, 0.0f, 0.0f, paint);
                                this.activity.binding.imageView.invalidate();
                            }
                        }
                        if (this.activity.hasChanges) {
                            this.activity.commitEdit();
                        }
                    }
                }
                // These reset after every up, including ups that made no edit, so the next down
                // starts fresh.
                this.activity.pendingCommit = false;
                this.activity.pointIndex = 0;
                this.activity.touchState = 0;
            }
        } else {
            // A stroke cut short by a second finger or by pan mode is discarded. Tools 1 and 2
            // call clearPreview and reset the bitmap path, and tool 7 clears its outline.
            if (this.activity.pointIndex > 0) {
                int tool = this.activity.tool;
                if (tool == 1 || tool == 2) {
                    this.activity.clearPreview(false);
                    this.activity.path.reset();
                } else if (tool == 7) {
                    this.activity.binding.brushView.path.reset();
                    this.activity.binding.brushView.invalidate();
                }
                this.activity.pointIndex = 0;
            }
            this.activity.binding.imageView.onTouchEvent(event);
            // State 5 stops moves from extending a stroke until the next down in draw mode sets 1
            // again.
            this.activity.touchState = 5;
        }
        // This also returns touchState to 0 when an up arrives in pan mode.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            this.activity.touchState = 0;
        }
        // Returning true claims every event, so this listener receives the whole gesture.
        return true;
    }
}
