/*
 * Inflates activity_category_meme_img and looks up its tab strip, pager, back button and title
 * into public fields, which stay null for any id the layout lacks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/** Views of activity_category_meme_img. */
public class ActivityCategoryMemeImgBinding {
    public View root;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public Button btnBack;
    public TextView tvTitle;

    public static ActivityCategoryMemeImgBinding inflate(LayoutInflater inflater) {
        ActivityCategoryMemeImgBinding binding = new ActivityCategoryMemeImgBinding();
        // With a null parent the root gets no layout params here; setContentView supplies them
        // when the caller attaches it.
        binding.root = inflater.inflate(R.layout.activity_category_meme_img, null, false);
        binding.tabLayout = binding.root.findViewById(R.id.tabLayout);
        binding.viewPager = binding.root.findViewById(R.id.viewPager);
        binding.btnBack = binding.root.findViewById(R.id.btnBack);
        binding.tvTitle = binding.root.findViewById(R.id.tvTitle);
        return binding;
    }
}
