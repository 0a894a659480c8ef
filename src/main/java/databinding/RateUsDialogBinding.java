/*
 * Gathers the views of one of two dialog layouts into a single holder. The public constructor
 * takes the rate-us views the caller already found, while bindFeedback looks up the feedback views
 * in a Dialog. In each case the other layout's fields stay null. ratingMessage lets shared code
 * set the star message without knowing which layout is bound.
 */
package databinding;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * Views of the rate-us dialog (fragment_rateus_dialog), or, built by bindFeedback, of the feedback
 * dialog (fragment_feedback_dialog). ratingMessage is the star message of either one.
 */
public class RateUsDialogBinding {
    /**
     * Fields are mutable and grouped by type; which of them are set depends on whether the
     * constructor or bindFeedback built the object.
     */
    public LinearLayout root, llButtons, llFeedText;
    public EditText edtSub;
    public RelativeLayout rlRateUp;
    public TextView textView, tvLater, tvSubmit, tvThanks;
    public RatingBar ratingBar;
    public TextView ratingMessage, titleView, subtitleView, messageView, submitButton, laterButton;
    public View feedbackContainer;
    public EditText feedbackInput;

    /**
     * Used only by bindFeedback, so every field starts null and is filled by lookup.
     */
    private RateUsDialogBinding() {
    }

    public RateUsDialogBinding(LinearLayout root, EditText edtSub, LinearLayout llButtons, LinearLayout llFeedText,
                               RatingBar ratingBar, RelativeLayout rlRateUp, TextView textView, TextView tvLater,
                               TextView tvSubmit, TextView tvThanks) {
        this.root = root;
        this.edtSub = edtSub;
        this.llButtons = llButtons;
        this.llFeedText = llFeedText;
        this.ratingBar = ratingBar;
        this.rlRateUp = rlRateUp;
        this.textView = textView;
        this.tvLater = tvLater;
        this.tvSubmit = tvSubmit;
        this.tvThanks = tvThanks;
        // In the rate-us layout tvThanks also serves as the star message, so ratingMessage and
        // tvThanks point at the same view.
        this.ratingMessage = tvThanks;
    }

    /**
     * Dialog.findViewById returns null until the dialog's content exists, so call this after the
     * dialog has been created or shown.
     */
    public static RateUsDialogBinding bindFeedback(Dialog dialog) {
        RateUsDialogBinding binding = new RateUsDialogBinding();
        binding.titleView = dialog.findViewById(R.id.titleView);
        binding.subtitleView = dialog.findViewById(R.id.subtitleView);
        binding.messageView = dialog.findViewById(R.id.messageView);
        // ratingMessage aliases messageView here, just as it aliases tvThanks in the rate-us case.
        binding.ratingMessage = binding.messageView;
        binding.ratingBar = dialog.findViewById(R.id.ratingBar);
        binding.feedbackContainer = dialog.findViewById(R.id.feedbackContainer);
        binding.feedbackInput = dialog.findViewById(R.id.feedbackInput);
        binding.submitButton = dialog.findViewById(R.id.submitButton);
        binding.laterButton = dialog.findViewById(R.id.laterButton);
        return binding;
    }
}
