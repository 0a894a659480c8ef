/*
 * Robolectric tests for the eraser activity, driven by touches on its brush view. setUp places a
 * 100x100 striped image in MyApplication.editBitmap before building the activity, because the
 * activity edits that image. Helpers convert bitmap points to view points using the activity's
 * current zoom and offset, so strokes still land correctly after the image is panned. Tests check
 * pixel alpha and colour, the length of the undo list, slider values and labels, and the result
 * the activity returns.
 */
package com.example.memegenerator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.example.memegenerator.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserJobsTest {
    private static final int RED = Color.RED;
    /**
     * Dark red differs from red only in its red channel, so the tolerance setting decides whether
     * a fill treats the two as one region.
     */
    private static final int DARK_RED = 0xFFE00000;
    private static final int BLUE = Color.BLUE;
    private EraserActivity activity;

    /** 100x100: red left half with a dark-red column at x 40..44, blue right half. */
    @Before
    public void setUp() {
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // The nested conditional tests blue first, so columns 50 and above are blue,
                // columns 40..44 are dark red, and all other columns are red.
                image.setPixel(x, y, x >= 50 ? BLUE : x >= 40 && x < 45 ? DARK_RED : RED);
            }
        }
        MyApplication.editBitmap = image;
        activity = Robolectric.buildActivity(EraserActivity.class).setup().get();
    }

    private float[] view(float bx, float by, float lift) {
        // The point is mapped from the pixel's centre: view = offset + (b + 0.5) * zoom, plus lift
        // on y. For example, zoom 2, offset (10,20) and point (10,50) with no lift give (31,121).
        float zoom = activity.getZoom();
        PointF offset = activity.getOffset();
        return new float[]{offset.x + (bx + 0.5f) * zoom, offset.y + (by + 0.5f) * zoom + lift};
    }

    private void touch(int action, float[] p) {
        long t = SystemClock.uptimeMillis();
        activity.binding.brushView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p[0], p[1], 0));
    }

    /** A one-finger stroke through bitmap points, lifted by the brush offset. */
    private void stroke(float... points) {
        // Every stroke point is lowered by brushOffset so that the brush lands on the bitmap
        // point.
        touch(MotionEvent.ACTION_DOWN, view(points[0], points[1], activity.brushOffset));
        // The loop starts at the first pair, so the down point also receives a move before the
        // rest of the path.
        for (int i = 0; i < points.length; i += 2) {
            touch(MotionEvent.ACTION_MOVE, view(points[i], points[i + 1], activity.brushOffset));
        }
        touch(MotionEvent.ACTION_UP, view(points[points.length - 2], points[points.length - 1], activity.brushOffset));
    }

    private void tap(float bx, float by) {
        // Taps use no lift, unlike strokes, so a fill starts at the exact bitmap point given.
        touch(MotionEvent.ACTION_DOWN, view(bx, by, 0));
        touch(MotionEvent.ACTION_UP, view(bx, by, 0));
    }

    private int alpha(int x, int y) {
        return Color.alpha(activity.bitmap.getPixel(x, y));
    }

    @Test
    public void eraseRestoreAndLassoStrokesFollowTheMovedImage() {
        // Move the image first so that the mapping has an offset to follow.
        activity.binding.zoomIcon.performClick();
        // In zoom mode a drag of (30,10) in view pixels pans the image, so later strokes rely on
        // view() following the new offset.
        touch(MotionEvent.ACTION_DOWN, new float[]{100, 100});
        touch(MotionEvent.ACTION_MOVE, new float[]{130, 110});
        touch(MotionEvent.ACTION_UP, new float[]{130, 110});
        activity.binding.eraseIcon.performClick();

        // A horizontal erase along y 50 clears (70,50) but leaves (70,10) untouched.
        stroke(10, 50, 30, 50, 60, 50, 90, 50);
        assertEquals(0, alpha(70, 50));
        assertEquals(BLUE, activity.bitmap.getPixel(70, 10));

        activity.binding.toolGroup.check(R.id.restoreTool);
        // Restore brings back blue along its path but not the red erased earlier at x 20, which
        // lies outside that path.
        stroke(60, 50, 80, 50);
        assertEquals(BLUE, activity.bitmap.getPixel(70, 50));
        assertEquals(0, alpha(20, 50));

        activity.binding.toolGroup.check(R.id.lassoTool);
        // The closed lasso around 60..90 by 20..45 keeps the inside and erases everything outside
        // it. Each of the three tools adds one undo entry.
        stroke(60, 20, 90, 20, 90, 45, 60, 45, 60, 20);
        assertEquals(BLUE, activity.bitmap.getPixel(75, 30));
        assertEquals(0, alpha(75, 80));
        assertEquals(0, alpha(10, 10));
        assertEquals(3, activity.undoPaths.size());
    }

    @Test
    public void toleranceFillRerunsOnReleaseAndColourFillErasesTheTappedRegion() {
        activity.binding.toolGroup.check(R.id.autoTool);
        activity.binding.seekBar.setProgress(80);
        // The test expects the slider to be back at 25 after the tap, with a fill that swallows
        // the dark-red column but stops at the blue half.
        tap(10, 10);
        assertEquals(25, activity.binding.seekBar.getProgress());
        assertEquals(0, alpha(42, 50));
        assertEquals(BLUE, activity.bitmap.getPixel(60, 10));
        // A lower tolerance on release keeps the dark-red column.
        activity.binding.seekBar.setProgress(5);
        // Stopping the slider at 5 reruns the fill. The red stays erased while the dark red is
        // kept.
        shadowOf(activity.binding.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.binding.seekBar);
        assertEquals(0, alpha(10, 90));
        assertEquals(DARK_RED, activity.bitmap.getPixel(42, 50));

        activity.binding.toolGroup.check(R.id.colorTool);
        // The colour tool erases the tapped blue region up to the corner (99,0). The rerun
        // replaced its fill rather than adding one, so there are two undo entries.
        tap(70, 70);
        assertEquals(0, alpha(99, 0));
        assertEquals(2, activity.undoPaths.size());
        // Undo reverts only the colour fill; the red erased by the tolerance fill stays
        // transparent.
        activity.binding.undoIcon.performClick();
        assertEquals(BLUE, activity.bitmap.getPixel(99, 0));
        assertEquals(0, alpha(10, 10));
    }

    @Test
    public void fillTapOnTheBitmapsEdgeStartsNoFill() {
        activity.binding.toolGroup.check(R.id.autoTool);
        // x 100 is one column past the last one, so no seed is set and the image stays unchanged.
        tap(100, 10);
        assertFalse(activity.seedValid);
        assertEquals(RED, activity.bitmap.getPixel(10, 10));
    }

    @Test
    public void widthAndOffsetSlidersMoveTheCursorAndShowPercentages() {
        // Width 100 gives a brush size of 120, a cursor radius of half that, and the label "66".
        activity.binding.widthSeekBar.setProgress(100);
        assertEquals(120f, activity.brushSize, 0f);
        assertEquals(60f, activity.binding.brushView.radius, 0f);
        assertEquals("66", activity.binding.widthText.getText().toString());

        float posY = activity.binding.brushView.posY;
        // Raising the offset to 175 moves the cursor 75 px up and shows "50".
        activity.binding.offsetSeekBar.setProgress(175);
        assertEquals(posY - 75f, activity.binding.brushView.posY, 0f);
        assertEquals(175f, activity.brushOffset, 0f);
        assertEquals("50", activity.binding.offsetText.getText().toString());
    }

    @Test
    public void toolbarPansUndoesRedoesResetsAndReturnsTheImage() throws InterruptedException {
        // In zoom mode a stroke pans the image instead of erasing it.
        activity.binding.zoomIcon.performClick();
        PointF before = activity.getOffset();
        stroke(10, 50, 90, 50);
        assertNotEquals(before.x, activity.getOffset().x, 0.5f);
        assertEquals(RED, activity.bitmap.getPixel(20, 50));

        activity.binding.eraseText.performClick();
        stroke(10, 50, 90, 50);
        assertEquals(0, alpha(20, 50));
        // Undoing the only entry disables the undo icon; redo then replays the erasure.
        activity.binding.undoIcon.performClick();
        assertEquals(RED, activity.bitmap.getPixel(20, 50));
        assertFalse(activity.binding.undoIcon.isEnabled());
        activity.binding.redoText.performClick();
        assertEquals(0, alpha(20, 50));

        activity.binding.resetIcon.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button only closes the dialog, while the negative button resets the image
        // and clears the undo history.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, alpha(20, 50));
        activity.binding.resetIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RED, activity.bitmap.getPixel(20, 50));
        assertTrue(activity.undoPaths.isEmpty());

        stroke(10, 50, 90, 50);
        process();
        assertEquals(0, Color.alpha(MyApplication.editBitmap.getPixel(20, 50)));
        assertEquals(BLUE, MyApplication.editBitmap.getPixel(70, 10));
    }

    /**
     * Done finishes the activity only after later work completes, so the loop polls for about 30
     * seconds while idling the looper, then requires RESULT_OK.
     */
    private void process() throws InterruptedException {
        activity.binding.doneButton.performClick();
        for (int i = 0; i < 3000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void processWithTheRestoreToolReturnsTheImageWithoutTheGreenPreview() throws InterruptedException {
        stroke(10, 50, 90, 50);
        activity.binding.toolGroup.check(R.id.restoreTool);
        process();
        // The returned pixel is 0, fully transparent black, so the restore tool's preview colour
        // is not written into the result.
        assertEquals(0, MyApplication.editBitmap.getPixel(20, 50));
        assertEquals(RED, MyApplication.editBitmap.getPixel(20, 10));
    }

    @Test
    public void secondFingerCancelsAStrokeInProgress() {
        touch(MotionEvent.ACTION_DOWN, view(10, 50, activity.brushOffset));
        touch(MotionEvent.ACTION_MOVE, view(30, 50, activity.brushOffset));
        touch(MotionEvent.ACTION_MOVE, view(60, 50, activity.brushOffset));
        assertEquals(0, alpha(30, 50));
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[1].x = coords[1].y = 50;
        long t = SystemClock.uptimeMillis();
        // A move carrying two pointers cancels the stroke. The pixels it erased come back and no
        // undo entry is kept.
        activity.binding.brushView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        touch(MotionEvent.ACTION_UP, view(60, 50, activity.brushOffset));
        assertEquals(RED, activity.bitmap.getPixel(30, 50));
        assertTrue(activity.undoPaths.isEmpty());
    }

    @Test
    public void backLeavesWithoutAResult() {
        // Back finishes the activity with RESULT_CANCELED, so the editor keeps its image.
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
