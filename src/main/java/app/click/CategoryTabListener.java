package app.click;

import androidx.viewpager2.widget.ViewPager2;

import com.example.memegenerator.activity.CategoryMemeImgActivity;
import com.google.android.material.tabs.TabLayout;

public class CategoryTabListener implements TabLayout.d {

    public final CategoryMemeImgActivity activity;

    public CategoryTabListener(CategoryMemeImgActivity categoryMemeImgActivity) {
        this.activity = categoryMemeImgActivity;
    }

    /**
     * Sets the pager to tab.d. CategoryPageListener handles the other direction.
     */
    @Override
    public void c(TabLayout.g tab) {
        ((ViewPager2) this.activity.binding.viewPager).setCurrentItem(tab.d);
    }

    @Override
    public void b(TabLayout.g tab) {
    }

    @Override
    public void a(TabLayout.g tab) {
    }

}
