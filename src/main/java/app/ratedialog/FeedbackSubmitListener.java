/*
 * Gathers the typed feedback, rating, version name and source into one map and saves the same map
 * to two backends at once. Success is handled only when both writes succeed. A single instance
 * serves as both the Send button's click handler and the success listener of the combined task. A
 * failure of either write goes to FeedbackErrorListener instead.
 */
package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Send button of the feedback dialog: shows the progress dialog and writes the feedback to the
 * realtime database and Firestore. Runs again once feedback is stored. It closes the feedback
 * dialog, hides the keyboard, confirms with a toast and closes the progress dialog.
 */
public class FeedbackSubmitListener implements View.OnClickListener, OnSuccessListener<Object> {
    public final RateUsDialogFragment rateUsDialog;
    public final Activity activity;
    public final Dialog dialog;
    /**
     * Where the dialog was opened from; saved with the feedback, and on success it decides whether
     * the activity is finished.
     */
    public final String source;

    public FeedbackSubmitListener(RateUsDialogFragment rateUsDialog, Activity activity, Dialog dialog, String source) {
        this.rateUsDialog = rateUsDialog;
        this.activity = activity;
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // Copied onto the fragment before the map is built, so the saved text and the fragment
        // field match.
        rateUsDialog.feedbackMessage = rateUsDialog.binding.feedbackInput.getText().toString();
        rateUsDialog.progressDialog.show();
        Map<String, Object> feedback = new HashMap<>();
        feedback.put("feedbackMessage", rateUsDialog.feedbackMessage);
        feedback.put("rating", rateUsDialog.rating);
        feedback.put("versionName", rateUsDialog.versionName);
        feedback.put("source", source);
        // Tasks.whenAll completes successfully only if both the push under the users reference and
        // the add to the users collection succeed; push() gives each submission a new child key,
        // so earlier entries are not overwritten.
        Tasks.whenAll(rateUsDialog.databaseReference.push().setValue(feedback),
                        rateUsDialog.firestore.collection("users").add(feedback))
                .addOnSuccessListener(this)
                .addOnFailureListener(new FeedbackErrorListener(rateUsDialog, activity));
    }

    @Override
    public void onSuccess(Object result) {
        dialog.dismiss();
        rateUsDialog.hideKeyboard(activity);
        Toast.makeText(activity,
                activity.getResources().getString(R.string.feedback_submit),
                Toast.LENGTH_SHORT).show();
        rateUsDialog.progressDialog.dismiss();
        // The comparison ignores case, so "exit rate popup" also finishes the activity.
        if (source.equalsIgnoreCase("Exit Rate Popup")) {
            activity.finish();
        }
        if (rateUsDialog.progressDialog.isShowing()) {
            rateUsDialog.progressDialog.dismiss();
        }
    }
}
