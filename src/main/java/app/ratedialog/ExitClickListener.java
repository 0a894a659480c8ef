package app.ratedialog;

import android.view.View;

/**
 * Exit-dialog buttons listeners
 */

public final class ExitClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 takes the exit path, not only 1.
     */
    public final int action; // 0 for No, 1 for Yes
    public final ExitBottomSheetFragment owner;

    /**
     * @param owner Instance of the corresponding fragment
     * @param action Constant that defines the action
     */
    public ExitClickListener(ExitBottomSheetFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * Respond to dialog's button clicks
     */
    @Override
    public final void onClick(View v) {
        // Both branches make the same owner call first. Only the non-zero path then calls
        // finishAffinity, which also finishes the activities below with the same affinity in the
        // task.
        switch(action) {
            case 0: {
                // Dismiss dialog when no button is pressed
                this.owner.dismiss();
                break;
            }
            default: {
                // Exit app when yes button is pressed
                this.owner.dismiss();
                this.owner.requireActivity().finishAffinity();
            }
        }
    }
}
