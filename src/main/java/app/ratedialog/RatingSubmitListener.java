/*
 * Rating-bar listener that reshapes the rate-us dialog by star value and stores that value on the
 * fragment. A rating strictly between 0 and 5 shows the feedback container, input and message,
 * with a submit label and a please-share prompt. Exactly 5 shows the container and a thanks
 * message but hides the input. 0, or any value outside those two cases, hides all three.
 */
package app.ratedialog;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

public class RatingSubmitListener implements RatingBar.OnRatingBarChangeListener {
    public final RateUsDialogFragment fragment;
    public final Activity activity;

    public RatingSubmitListener(RateUsDialogFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
        // e.g. 4.5 and 1.0 take this branch and 5.0 takes the next; the submit text is white in
        // both.
        if (rating > 0.0F && rating < 5.0F) {
            fragment.binding.feedbackContainer.setVisibility(View.VISIBLE);
            fragment.binding.feedbackInput.setVisibility(View.VISIBLE);
            fragment.binding.ratingMessage.setVisibility(View.VISIBLE);
            fragment.binding.submitButton.setText(activity.getResources().getString(R.string.submit));
            fragment.binding.submitButton.setTextColor(activity.getResources().getColor(R.color.white));
            fragment.binding.ratingMessage.setText(activity.getResources().getString(R.string.please_share));
        }
        else if (rating == 5.0F) {
            fragment.binding.feedbackContainer.setVisibility(View.VISIBLE);
            fragment.binding.feedbackInput.setVisibility(View.GONE);
            fragment.binding.submitButton.setTextColor(activity.getResources().getColor(R.color.white));
            fragment.binding.ratingMessage.setVisibility(View.VISIBLE);
            fragment.binding.ratingMessage.setText(activity.getResources().getString(R.string.thanks));
        }
        else {
            fragment.binding.feedbackContainer.setVisibility(View.GONE);
            fragment.binding.feedbackInput.setVisibility(View.GONE);
            fragment.binding.ratingMessage.setVisibility(View.GONE);
        }

        // Stored in every branch, including 0, so the fragment always holds the bar's latest
        // value.
        fragment.rating = rating;
    }
}
