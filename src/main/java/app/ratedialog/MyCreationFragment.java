package app.ratedialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.listener.ValueListener;

/** SKELETON in branch home: the picker helper's MyCreationFragment replaces it at merge. */
public class MyCreationFragment extends Fragment {
    public ValueListener callback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.callback = (ValueListener) requireActivity();
    }
}
