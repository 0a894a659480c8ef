package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/** Views of activity_category_meme_img; tabLayout is a TabLayout and viewPager a ViewPager2. */
public class ActivityCategoryMemeImgBinding {
    public View root, tabLayout, viewPager;
    public Button btnBack;
    public TextView tvTitle;

    public static ActivityCategoryMemeImgBinding inflate(LayoutInflater inflater) {
        ActivityCategoryMemeImgBinding binding = new ActivityCategoryMemeImgBinding();
        binding.root = inflater.inflate(R.layout.activity_category_meme_img, null, false);
        binding.tabLayout = binding.root.findViewById(R.id.tabLayout);
        binding.viewPager = binding.root.findViewById(R.id.viewPager);
        binding.btnBack = binding.root.findViewById(R.id.btnBack);
        binding.tvTitle = binding.root.findViewById(R.id.tvTitle);
        return binding;
    }
}
