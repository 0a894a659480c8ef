/*
 * Rating-bar listener that only copies each new rating onto the fragment's rating field and
 * changes no views.
 */
package app.ratedialog;

import android.widget.RatingBar;

public class RatingUpdateListener implements RatingBar.OnRatingBarChangeListener {
    public final RateUsDialogFragment fragment;

    public RatingUpdateListener(RateUsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
        this.fragment.rating = rating;
    }
}
