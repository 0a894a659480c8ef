/*
 * Wraps an inflated activity_creation_viewer in final fields looked up once in the constructor;
 * inflate is the usual entry, and the constructor also takes an already inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/** View binding of activity_creation_viewer. */
public final class ActivityCreationViewerBinding {
    public final View root;
    public final Button btnBack;
    public final Button btnDelete;
    public final ViewPager viewPager;

    public ActivityCreationViewerBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        btnDelete = root.findViewById(R.id.btnDelete);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static ActivityCreationViewerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach root, e.g. with setContentView.
        return new ActivityCreationViewerBinding(inflater.inflate(R.layout.activity_creation_viewer, null, false));
    }
}
