package app.ratedialog;

import android.app.Activity;
import android.widget.Toast;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import tasks.SuccessCallback;

/**
 * Runs once feedback is stored. It hides the keyboard, confirms with a toast and closes the
 * progress dialog.
 */
public class FeedbackSubmitListener implements SuccessCallback {
    public final RateUsDialogFragment rateUsDialog;
    public final Activity activity;
    public final String source;

    public FeedbackSubmitListener(RateUsDialogFragment rateUsDialog, Activity activity, String source) {
        this.rateUsDialog = rateUsDialog;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        rateUsDialog.hideKeyboard(activity);
        Toast.makeText(activity,
                activity.getResources().getString(R.string.feedback_submit),
                Toast.LENGTH_SHORT).show();
        rateUsDialog.progressDialog.dismiss();
        // Only the "Exit Rate Popup" source, compared ignoring case, closes the activity after
        // submitting.
        if (source.equalsIgnoreCase("Exit Rate Popup")) {
            activity.finish();
        }
        if (rateUsDialog.progressDialog.isShowing()) {
            rateUsDialog.progressDialog.dismiss();
        }
    }
}
