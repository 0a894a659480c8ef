/*
 * Tab handler that moves the category pager to the chosen tab's position and ignores unselect and
 * reselect. Together with CategoryPageListener, selecting a tab and swiping a page each update the
 * other.
 */
package app.click;

import androidx.viewpager2.widget.ViewPager2;

import com.example.memegenerator.activity.CategoryMemeImgActivity;
import com.google.android.material.tabs.TabLayout;

public class CategoryTabListener implements TabLayout.OnTabSelectedListener {

    public final CategoryMemeImgActivity activity;

    public CategoryTabListener(CategoryMemeImgActivity categoryMemeImgActivity) {
        this.activity = categoryMemeImgActivity;
    }

    /**
     * Sets the pager to tab.getPosition(). CategoryPageListener handles the other direction.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.binding.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the current tab again leaves the pager where it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
