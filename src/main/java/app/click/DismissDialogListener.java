/*
 * Dialog button handler that only dismisses its dialog; it does not store the creation viewer
 * passed to the constructor.
 */
package app.click;

import android.content.DialogInterface;

import com.example.memegenerator.activity.CreationViewerActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(CreationViewerActivity creationViewerActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
