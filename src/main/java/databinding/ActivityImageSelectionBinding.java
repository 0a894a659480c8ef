/*
 * Looks up the picker screen's back and done buttons and its three lists from one root in the
 * constructor; ImageSelectionActivity inflates it, sets root as content and gives each list a
 * layout manager and an adapter.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/** View binding of activity_image_selection; recyclerView is the slot strip. */
public final class ActivityImageSelectionBinding {
    public final View root;
    public final Button btnBack;
    public final Button btnDone;
    public final RecyclerView rvAlbums;
    public final RecyclerView rvImages;
    public final RecyclerView recyclerView;

    /**
     * Each field is final and set once here; an id missing from the layout leaves its field null.
     */
    public ActivityImageSelectionBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        btnDone = root.findViewById(R.id.btnDone);
        rvAlbums = root.findViewById(R.id.rvAlbums);
        rvImages = root.findViewById(R.id.rvImages);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityImageSelectionBinding inflate(LayoutInflater inflater) {
        return new ActivityImageSelectionBinding(inflater.inflate(R.layout.activity_image_selection, null, false));
    }
}
