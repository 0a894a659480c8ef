/*
 * Rating-bar listener that sets the dialog's message text for the chosen star value and stores
 * that value on the fragment.
 */
package app.ratedialog;

import android.widget.RatingBar;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

public class RatingTextListener implements RatingBar.OnRatingBarChangeListener {
    public final RateUsDialogFragment fragment;

    public RatingTextListener(RateUsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, final float rating, boolean b) {
        // Only the whole values 2 to 5 have their own text; anything else, such as 0, 1 or a half
        // star like 3.5, gets the one-star text.
        if (rating == 5.0F) {
            fragment.binding.ratingMessage.setText(fragment.getResources().getString(R.string.it_was_awesome));
        }
        else if (rating == 4.0F) {
            fragment.binding.ratingMessage.setText(fragment.getResources().getString(R.string.fourstar));
        }
        else if (rating == 3.0F) {
            fragment.binding.ratingMessage.setText(fragment.getResources().getString(R.string.threestar));
        }
        else if (rating == 2.0F) {
            fragment.binding.ratingMessage.setText(fragment.getResources().getString(R.string.twostar));
        }
        else {
            fragment.binding.ratingMessage.setText(fragment.getResources().getString(R.string.onestar));
        }

        // Stored after the text is set, whichever branch ran.
        fragment.rating = rating;
    }
}
