/*
 * Dialog button handler that cancels the dialog it belongs to; it does not keep the eraser
 * activity passed in.
 */
package app.click;

import android.content.DialogInterface;

import com.example.memegenerator.activity.EraserActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(EraserActivity eraserActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
