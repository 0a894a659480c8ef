package app.ratedialog;

import android.view.View;

/**
 * Closes the rate dialog and resets the stored rating to 0.
 */
public class DismissClickListener implements android.view.View.OnClickListener {
    public final RateUsDialogFragment dialog;

    public DismissClickListener(RateUsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dialog.dismiss();
        this.dialog.rating = 0.0F;
    }
}
