/*
 * A single click handler class that serves each button of the eraser screen, with actionId
 * choosing the action. Every branch reads or changes shared state on EraserActivity: the tool
 * number, pan mode, the count of running tasks, the view binding and four index-aligned undo lists
 * mirrored by four redo lists. Process, undo and redo do nothing while runningTasks is nonzero.
 * Undo and redo move the last entry of each list to the matching list on the other side, then
 * redraw.
 */
package app.click;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.example.memegenerator.activity.EraserActivity;

import dialog.ConfirmResetListener;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

public final class EraserClickListener implements View.OnClickListener {
    public final EraserActivity activity;
    public final int actionId; // selects which button's action runs

    /**
     * Each button gets its own instance. Action 0 goes back, 1 processes, 2 selects erase, 3 asks
     * to reset, 4 undoes and 5 redoes. Any other value enters pan mode.
     */
    public EraserClickListener(final EraserActivity activity, final int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // While any task is still running, the click is dropped so a second ProcessTask
                // cannot start.
                if (activity.runningTasks == 0) {
                    // Only when tool is 2 does redraw(true) run before prepareBitmap, and the
                    // tinted composite is then painted.
                    if (activity.tool == 2) {
                        activity.redraw(true);
                        activity.prepareBitmap();
                        // The snapshot of bitmap is taken before the canvas is drawn on. The
                        // draw order (original, green overlay at alpha 150, then the snapshot)
                        // decides which layer ends up on top.
                        Bitmap tempBg = activity.bitmap.copy(activity.bitmap.getConfig(), false);
                        activity.canvas.drawBitmap(activity.originalBitmap, 0f, 0f, null);
                        activity.canvas.drawColor(Color.argb(150, 0, 255, 20));
                        activity.canvas.drawBitmap(tempBg, 0f, 0f, null);
                    } else {
                        activity.prepareBitmap();
                    }
                    // ProcessTask is an inner class of the activity, so it starts only after the
                    // bitmap has been prepared above.
                    activity.new ProcessTask().execute();
                }
                break;
            case 2:
                // The clicked button's icon and text pair is passed first, and the other four
                // pairs follow; the same pattern holds in every branch.
                activity.selectButton(activity.binding.eraseIcon, activity.binding.eraseText, activity.binding.resetIcon, activity.binding.resetText, activity.binding.undoIcon, activity.binding.undoText, activity.binding.redoIcon, activity.binding.redoText, activity.binding.zoomIcon, activity.binding.zoomText);

                activity.binding.eraseOptionsLayout.setVisibility(View.VISIBLE);
                activity.binding.otherOptionsLayout.setVisibility(View.GONE);
                // Leaving tool 2 redraws only when there is undo history to replay.
                if (activity.tool == 2) {
                    activity.tool = 1;
                    if (activity.undoPaths.size() > 0) {
                        activity.redraw(false);
                    }
                }
                activity.binding.imageView.setPan(false);
                activity.isPanMode = false;
                activity.tool = 1;
                activity.binding.brushView.setMode(1);
                activity.binding.brushView.invalidate();
                break;
            case 3:
                activity.selectButton(activity.binding.resetIcon, activity.binding.resetText, activity.binding.eraseIcon, activity.binding.eraseText, activity.binding.undoIcon, activity.binding.undoText, activity.binding.redoIcon, activity.binding.redoText, activity.binding.zoomIcon, activity.binding.zoomText);
                // Nothing is reset here; the reset happens only if ConfirmResetListener runs from
                // the "Yes" button.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppAlertDialog);
                builder.setTitle("Warning!");
                builder.setMessage("Progress will be lost. Are you sure?");
                builder.setNeutralButton("No", new CancelDialogListener(activity));
                builder.setNegativeButton("Yes", new ConfirmResetListener(activity));
                builder.show();
                break;
            case 4:
                activity.selectButton(activity.binding.undoIcon, activity.binding.undoText, activity.binding.resetIcon, activity.binding.resetText, activity.binding.eraseIcon, activity.binding.eraseText, activity.binding.redoIcon, activity.binding.redoText, activity.binding.zoomIcon, activity.binding.zoomText);
                //UNDO
                System.out.println("bangladesh: undoBtnClicked " + activity.undoPaths.size());
                if (activity.runningTasks == 0) {
                    // isSaved is cleared even when the undo list is empty.
                    activity.isSaved = false;
                    if (activity.undoPaths.size() != 0) {
                        // The icon is disabled before the last entry is moved, because the list
                        // will be empty after this undo.
                        if (activity.undoPaths.size() == 1) {
                            activity.binding.undoIcon.setEnabled(false);
                        }
                        // The same index is removed from all four lists so they stay aligned. For
                        // example, with three undo entries, index 2 moves, leaving two undo
                        // entries and adding one redo entry.
                        int index = activity.undoPaths.size() - 1;
                        activity.redoModes.add(activity.undoModes.remove(index));
                        activity.redoPaths.add(activity.undoPaths.remove(index));
                        activity.redoBrushSizes.add(activity.undoBrushSizes.remove(index));
                        activity.redoOffsets.add(activity.undoOffsets.remove(index));
                        // A redo entry now exists, so redo must be usable.
                        if (!activity.binding.redoIcon.isEnabled()) {
                            activity.binding.redoIcon.setEnabled(true);
                        }
                        // redraw(false) rebuilds the image from whatever remains in the undo
                        // lists.
                        activity.redraw(false);
                    }
                } else {
                    System.out.println("bangladesh: undoBtnClicked return");
                }
                break;
            case 5:
                activity.selectButton(activity.binding.redoIcon, activity.binding.redoText, activity.binding.undoIcon, activity.binding.undoText, activity.binding.resetIcon, activity.binding.resetText, activity.binding.eraseIcon, activity.binding.eraseText, activity.binding.zoomIcon, activity.binding.zoomText);
                //REDO
                if (activity.runningTasks == 0) {
                    activity.isSaved = false;
                    if (activity.redoPaths.size() != 0) {
                        // This mirrors undo: the icon is disabled when the last redo entry is
                        // about to move.
                        if (activity.redoPaths.size() == 1) {
                            activity.binding.redoIcon.setEnabled(false);
                        }
                        // Redo entries are taken from the end, so they replay in the reverse of
                        // the order they were undone.
                        int index = activity.redoPaths.size() - 1;
                        activity.undoModes.add(activity.redoModes.remove(index));
                        activity.undoPaths.add(activity.redoPaths.remove(index));
                        activity.undoBrushSizes.add(activity.redoBrushSizes.remove(index));
                        activity.undoOffsets.add(activity.redoOffsets.remove(index));
                        if (!activity.binding.undoIcon.isEnabled()) {
                            activity.binding.undoIcon.setEnabled(true);
                        }
                        activity.redraw(false);
                    }
                } else {
                    System.out.println("bangladesh: redoBtnClicked return");
                }
                break;
            default:
                // Any actionId outside 0–5 lands here. Pan mode sets brush mode 0 but leaves
                // tool unchanged.
                activity.selectButton(activity.binding.zoomIcon, activity.binding.zoomText, activity.binding.redoIcon, activity.binding.redoText, activity.binding.undoIcon, activity.binding.undoText, activity.binding.resetIcon, activity.binding.resetText, activity.binding.eraseIcon, activity.binding.eraseText);
                // Pan is turned on for the image, and brush mode 0 is set so brush strokes are not
                // drawn while panning.
                activity.binding.imageView.setPan(true);
                activity.isPanMode = true;
                activity.binding.brushView.setMode(0);
                activity.binding.brushView.invalidate();
                break;
        }
    }
}
