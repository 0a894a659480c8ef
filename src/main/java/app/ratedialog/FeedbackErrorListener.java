/*
 * Failure callback for a Google Play services task. It closes the fragment's progress dialog,
 * shows the feedback_submit_err string as a short toast on the given activity and prints the stack
 * trace.
 */
package app.ratedialog;

import android.app.Activity;
import android.widget.Toast;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import com.google.android.gms.tasks.OnFailureListener;

public class FeedbackErrorListener implements OnFailureListener {
    public final RateUsDialogFragment fragment;
    public final Activity activity;

    public FeedbackErrorListener(RateUsDialogFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        // progressDialog must already be set on the fragment when the failure arrives.
        fragment.progressDialog.dismiss();
        Toast.makeText(activity, activity.getResources().getString(R.string.feedback_submit_err), Toast.LENGTH_SHORT).show();
        exception.printStackTrace();
    }
}
