/*
 * Resets the eraser by emptying the activity's four undo and four redo lists, clearing the seed
 * flag and the current path, redrawing and disabling both history buttons. It works by writing the
 * activity's public fields directly.
 */
package dialog;

import android.content.DialogInterface;

import com.example.memegenerator.activity.EraserActivity;

/** "Yes" of the eraser's reset dialog: drops all history and shows the original image again. */
public class ConfirmResetListener implements DialogInterface.OnClickListener {

    public final EraserActivity activity;

    public ConfirmResetListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // All eight history lists are emptied together, so neither undo nor redo has an entry
        // left.
        activity.undoPaths.clear();
        activity.undoModes.clear();
        activity.undoBrushSizes.clear();
        activity.undoOffsets.clear();
        activity.redoPaths.clear();
        activity.redoModes.clear();
        activity.redoBrushSizes.clear();
        activity.redoOffsets.clear();
        activity.seedValid = false;
        activity.path.reset();
        activity.redraw(false);
        // The buttons are disabled to match the now empty lists.
        activity.binding.undoIcon.setEnabled(false);
        activity.binding.redoIcon.setEnabled(false);
    }
}
