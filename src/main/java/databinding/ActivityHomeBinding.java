/*
 * Inflates activity_home in the static inflate and stores the root, the offline view, the tabs,
 * the pager and four buttons in public fields, all mutable and left null if an id is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/** Views of activity_home. */
public class ActivityHomeBinding {
    public View root, offlineView;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public Button btnDrawer, btnRefresh, btnRetry, btnCreate;

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        ActivityHomeBinding binding = new ActivityHomeBinding();
        // No parent is passed, so root stays detached until the caller sets it as content.
        binding.root = inflater.inflate(R.layout.activity_home, null, false);
        binding.offlineView = binding.root.findViewById(R.id.offlineView);
        binding.tabLayout = binding.root.findViewById(R.id.tabLayout);
        binding.viewPager = binding.root.findViewById(R.id.viewPager);
        binding.btnDrawer = binding.root.findViewById(R.id.btnDrawer);
        binding.btnRefresh = binding.root.findViewById(R.id.btnRefresh);
        binding.btnRetry = binding.root.findViewById(R.id.btnRetry);
        binding.btnCreate = binding.root.findViewById(R.id.btnCreate);
        return binding;
    }
}
