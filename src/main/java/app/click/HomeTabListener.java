package app.click;

import com.example.memegenerator.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import app.util.Logger;

public class HomeTabListener implements TabLayout.d {

    public final HomeActivity activity;

    public HomeTabListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    /**
     * Sets the pager to tab.d. HomePageListener handles the other direction.
     */
    @Override
    public void c(TabLayout.g tab) {
        Logger.log("onTabSelected-");
        this.activity.binding.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void b(TabLayout.g tab) {

    }

    @Override
    public void a(TabLayout.g tab) {

    }
}
