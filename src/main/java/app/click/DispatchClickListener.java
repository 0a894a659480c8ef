/*
 * One click handler shared by five screens. Each constructor stores its target and a kind number,
 * and onClick uses that number to cast the target back. Kind 0 goes back from the category screen,
 * and kinds 1 and 2 ask the fragment's callback for page 0. Kind 3 handles the rate-us submit
 * according to the rating, and the default branch applies the color picker's choice.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.obvano.util.ColorPickerDialog;
import app.ratedialog.DialogDismissListener;
import app.ratedialog.FavoriteFragment;
import app.ratedialog.FeedbackSubmitListener;
import app.ratedialog.MyCreationFragment;
import app.ratedialog.RateUsDialogFragment;
import app.ratedialog.RatingSubmitListener;
import app.ratedialog.RatingUpdateListener;
import app.util.Logger;

import com.example.memegenerator.activity.CategoryMemeImgActivity;

import databinding.RateUsDialogBinding;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * Click listener whose action depends on the target it was created with.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Only the constructors set this, to a value from 0 to 4, and it always matches the type of
     * target, so the casts in onClick hold.
     */
    public final int kind;
    /**
     * Held as Object so that one field serves all five target types.
     */
    public final Object target;

    public DispatchClickListener(CategoryMemeImgActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public DispatchClickListener(FavoriteFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public DispatchClickListener(MyCreationFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public DispatchClickListener(RateUsDialogFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    public DispatchClickListener(ColorPickerDialog dialog) {
        this.kind = 4;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 4 has no case of its own and reaches default, which treats the target as the color
        // picker.
        switch (kind) {
            case 0:
                CategoryMemeImgActivity categoryMemeImgActivity = ((CategoryMemeImgActivity) this.target);
                categoryMemeImgActivity.onBackPressed();
                return;
            case 1:
                FavoriteFragment favoriteFragment = ((FavoriteFragment) this.target);
                    favoriteFragment.callback.selectPage(0);
                    return;
            case 2:
                ((MyCreationFragment) this.target).callback.selectPage(0);
                return;
            case 3:
                RateUsDialogFragment rateUsDialogFragment = ((RateUsDialogFragment) this.target);
                    float rating = rateUsDialogFragment.rating;
                    // The rating falls into three bands. No rating shows a toast and leaves the
                    // dialog open. A rating above 0 and below 5 swaps in the feedback dialog, and
                    // 5 or more opens the store listing. For example, 3.5 takes the feedback
                    // branch.
                    if (rating <= 0.0f) {
                        Toast.makeText(rateUsDialogFragment.requireContext(), rateUsDialogFragment.requireContext().getResources().getString(R.string.empty_rate_msg), Toast.LENGTH_SHORT).show();
                    } else if (rating < 5.0f) {
                        rateUsDialogFragment.dialog.dismiss();
                        // The activity and source are read before the feedback dialog exists and
                        // are then handed to its listeners; only the submit listener gets the
                        // source.
                        Activity activity = rateUsDialogFragment.requireActivity();
                        String source = rateUsDialogFragment.source;
                        // A plain Dialog is built here rather than a fragment. The later and
                        // submit listeners receive it, so their handlers can act on it.
                        final Dialog feedbackDialog = new Dialog(rateUsDialogFragment.requireContext());
                        // Requested before setContentView.
                        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        feedbackDialog.setContentView(R.layout.fragment_feedback_dialog);
                        // The fragment's binding is replaced with one for the feedback layout.
                        // After this line, later uses of binding point at this dialog's views.
                        rateUsDialogFragment.binding = RateUsDialogBinding.bindFeedback(feedbackDialog);
                        feedbackDialog.show();
                        // The dialog fills the screen. The transparent background lets the layout
                        // draw its own.
                        feedbackDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        feedbackDialog.getWindow().getAttributes().windowAnimations = R.style.FullScreenDialogStyle;
                        rateUsDialogFragment.binding.titleView.setVisibility(View.VISIBLE);
                        rateUsDialogFragment.binding.subtitleView.setVisibility(View.VISIBLE);
                        SpannableString spannableString = new SpannableString(activity.getResources().getString(R.string.privacy_policy));
                        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                        rateUsDialogFragment.binding.messageView.setVisibility(View.VISIBLE);
                        if (rateUsDialogFragment.rating <= 0.0f || rateUsDialogFragment.rating >= 5.0f) {
                            rateUsDialogFragment.binding.messageView.setText(activity.getString(R.string.thanks));
                        } else {
                            rateUsDialogFragment.binding.messageView.setText(activity.getString(R.string.please_share));
                        }
                        // The feedback rating bar starts at the rating chosen in the first dialog.
                        rateUsDialogFragment.binding.ratingBar.setRating(rateUsDialogFragment.rating);
                        rateUsDialogFragment.binding.ratingBar.setOnRatingBarChangeListener(new RatingUpdateListener(rateUsDialogFragment));
                        // The later and submit buttons each get the fragment, the activity and the
                        // feedback dialog.
                        rateUsDialogFragment.binding.laterButton.setOnClickListener(new DialogDismissListener(rateUsDialogFragment, false, activity, feedbackDialog));
                        rateUsDialogFragment.binding.submitButton.setOnClickListener(new FeedbackSubmitListener(rateUsDialogFragment, activity, feedbackDialog, source));
                        rateUsDialogFragment.binding.ratingBar.setOnRatingBarChangeListener(new RatingSubmitListener(rateUsDialogFragment, activity));
                    } else {
                        // A full rating skips feedback and sends the user to the store page
                        // through openPlayStore.
                        rateUsDialogFragment.dialog.dismiss();
                        rateUsDialogFragment.openPlayStore(rateUsDialogFragment.requireActivity());
                    }
                    return;
            default:
                ColorPickerDialog colorPickerDialog = ((ColorPickerDialog) this.target);
                    // The alpha bar's end color supplies the red, green and blue, and its alpha
                    // value replaces the alpha. For example, end color 0xFF3366CC with alpha 128
                    // gives 0x803366CC.
                    int currentColor = colorPickerDialog.binding.alphaSeekBar.getEndColor();
                    colorPickerDialog.selectedColor = Color.argb(colorPickerDialog.binding.alphaSeekBar.getAlphaValue(), Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor));
                    Logger.log("newColorPicker" + colorPickerDialog.selectedColor);
                    // The listener gets the color before the dialog closes.
                    colorPickerDialog.colorListener.onColorChanged(colorPickerDialog.selectedColor);
                    colorPickerDialog.dismiss();
                    return;
        }
    }

}
