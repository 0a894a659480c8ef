package app.ratedialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.listener.ValueListener;

/** SKELETON in branch home: the memes helper's FavoriteFragment replaces it at merge. */
public class FavoriteFragment extends Fragment {
    public ValueListener callback;
    public String thumbBigPath, thumbSmallPath;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getInt("catPosition");
            thumbBigPath = getArguments().getString("thumb_big_path");
            thumbSmallPath = getArguments().getString("thumb_small_path");
            this.callback = (ValueListener) requireActivity();
        }
    }
}
