package app.meme.creation;

import android.view.View;

import com.example.memegenerator.activity.MyCreationActivity;

/**
 * Starts a selection in either creations list: a long press on a preview adds its position to
 * MyCreationActivity.selectedPositions and shows its check. Taps then mark more, check taps unmark.
 */
public class SelectionStartListener implements View.OnLongClickListener {
    public final View check;
    public final int position;

    public SelectionStartListener(View check, int position) {
        this.check = check;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!MyCreationActivity.selectedPositions.contains(position)) {
            MyCreationActivity.selectedPositions.add(position);
        }
        check.setVisibility(View.VISIBLE);
        return true;
    }
}
