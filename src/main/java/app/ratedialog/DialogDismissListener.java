/*
 * Click handler that closes the rate-us dialog. It first sends a back press to the activity when
 * dismissActivity is set, then hides the keyboard through the fragment, dismisses the dialog and
 * resets the fragment's rating to zero.
 */
package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements android.view.View.OnClickListener {
    public final RateUsDialogFragment fragment;
    public final boolean dismissActivity;
    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissListener(RateUsDialogFragment fragment, boolean dismiss, Activity activity, Dialog dialog) {
        this.fragment = fragment;
        this.dismissActivity = dismiss;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dismissActivity) {
            // The back press happens while the dialog is still showing, before the dismiss below.
            this.activity.onBackPressed();
        }

        this.fragment.hideKeyboard(this.activity);
        this.dialog.dismiss();
        this.fragment.rating = 0.0F;
    }
}
