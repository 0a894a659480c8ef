/*
 * Keeps stickers in a list whose order is drawing order, draws them over the child views, and
 * tracks one current sticker that touches, additions and replacements move. A touch down hits the
 * delete handle or picks the topmost sticker under the finger, moves shift the current sticker by
 * the finger's change, and the up reports a drag or a click depending on whether anything moved.
 * Listener calls come after the list and the current sticker are updated.
 */
package com.example.memegenerator.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.sticker.Sticker;

/**
 * One layer of stickers over the editor image. The current sticker gets a frame and a delete
 * handle while the layer shows icons and its frame is visible; a locked layer ignores touches, and
 * only an editable one lets stickers be dragged or deleted.
 */
public class StickerView extends FrameLayout {

    public interface StickerListener {
        void onStickerAdded(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onDoubleTapped(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerClicked(Sticker sticker);
    }

    public boolean locked;
    public boolean editable = true;
    public boolean showIcons = true;
    public boolean frameVisible = true;
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private StickerListener listener;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private float lastX;
    private float lastY;
    private boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // At density 2 the handle radius is 24 px, and taps count within 36 px of its centre.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setStickerListener(StickerListener listener) {
        this.listener = listener;
    }

    public StickerListener getStickerListener() {
        return listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        // The new sticker becomes current, so it gets the frame and handle at once.
        currentSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    /** Puts the given sticker in place of the current one if it is not on the layer yet, then redraws. */
    public void updateSticker(Sticker sticker) {
        // Only redraws when there is no current sticker or the sticker is already on the layer;
        // otherwise the new one takes the current one's place in drawing order.
        if (sticker != null && !stickers.contains(sticker) && currentSticker != null) {
            stickers.set(stickers.indexOf(currentSticker), sticker);
            currentSticker = sticker;
        }
        invalidate();
    }

    public void removeSticker(Sticker sticker) {
        stickers.remove(sticker);
        // Clears the current sticker only when it is the one removed, so removing another keeps
        // the selection.
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.translate(sticker.x, sticker.y);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (currentSticker != null && frameVisible && showIcons && !locked) {
            RectF bounds = currentSticker.getBounds();
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setColor(Color.GRAY);
            canvas.drawRect(bounds, framePaint);
            framePaint.setStyle(Paint.Style.FILL);
            framePaint.setColor(Color.RED);
            canvas.drawCircle(bounds.left, bounds.top, handleRadius, framePaint);
        }
    }

    private Sticker findSticker(float x, float y) {
        // Searches from the end because later stickers are drawn on top, so where stickers overlap
        // the visible one wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).getBounds().contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (editable && showIcons && currentSticker != null) {
                    RectF bounds = currentSticker.getBounds();
                    // The hit circle is 1.5 times the drawn one; this check runs before hit
                    // testing, so the handle wins over any sticker beneath it.
                    if (Math.hypot(x - bounds.left, y - bounds.top) <= handleRadius * 1.5) {
                        removeSticker(currentSticker);
                        // The current sticker is now null, so the move and up events of this
                        // gesture change and report nothing.
                        return true;
                    }
                }
                Sticker touched = findSticker(x, y);
                if (touched == null) {
                    // Returning false on empty space means this view gets no more events of the
                    // gesture.
                    return false;
                }
                currentSticker = touched;
                // Reset only on a down that hits a sticker; the up event reads it to choose
                // between a drag and a click.
                moved = false;
                lastX = x;
                lastY = y;
                if (listener != null) {
                    listener.onStickerTouchedDown(touched);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Dragging needs editable, while a non-editable layer still selects and reports
                // clicks. Moves are relative to the last point, e.g. going from (100, 100) to
                // (110, 95) shifts the sticker by (10, -5).
                if (editable && currentSticker != null && (x != lastX || y != lastY)) {
                    currentSticker.x += x - lastX;
                    currentSticker.y += y - lastY;
                    lastX = x;
                    lastY = y;
                    moved = true;
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (listener != null && currentSticker != null) {
                    if (moved) {
                        listener.onStickerDragFinished(currentSticker);
                    } else {
                        listener.onStickerClicked(currentSticker);
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }
}
