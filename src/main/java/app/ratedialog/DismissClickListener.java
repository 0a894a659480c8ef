/*
 * Click handler that dismisses the fragment's own dialog field and sets its stored rating back to
 * zero.
 */
package app.ratedialog;

import android.view.View;

public class DismissClickListener implements android.view.View.OnClickListener {
    public final RateUsDialogFragment fragment;

    public DismissClickListener(RateUsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialog.dismiss();
        this.fragment.rating = 0.0F;
    }
}
