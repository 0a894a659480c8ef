/*
 * Pager callback for the home screen that selects the tab matching each selected page and logs the
 * page with its tab, so swipes keep the tab bar in step.
 */
package app.click;

import androidx.viewpager2.widget.ViewPager2;

import com.example.memegenerator.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import app.util.Logger;

public class HomePageListener extends ViewPager2.OnPageChangeCallback {
    public final HomeActivity activity;

    public HomePageListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onPageSelected(int i) {
        Logger.log("onPageSelected:" + i + "," + this.activity.binding.tabLayout.getTabAt(i));
        TabLayout tabLayout = this.activity.binding.tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(i), true);
    }

}
