/*
 * Pager callback that keeps the category tab bar in step with swipes: when a page is selected, the
 * tab at the same index is selected too.
 */
package app.click;

import androidx.viewpager2.widget.ViewPager2;

import com.example.memegenerator.activity.CategoryMemeImgActivity;

import app.util.Logger;

public class CategoryPageListener extends ViewPager2.OnPageChangeCallback {
    public final CategoryMemeImgActivity activity;

    public CategoryPageListener(CategoryMemeImgActivity categoryMemeImgActivity) {
        this.activity = categoryMemeImgActivity;
    }

    @Override
    public void onPageSelected(int i) {
        Logger.log("onPageSelected---");
        this.activity.binding.tabLayout.selectTab(this.activity.binding.tabLayout.getTabAt(i), true);
    }

}
