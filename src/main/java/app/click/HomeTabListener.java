/*
 * Tab handler that turns a home tab selection into a pager move and does nothing on unselect or
 * reselect. Together with HomePageListener, the tabs and pages stay paired whichever one the user
 * touches.
 */
package app.click;

import com.example.memegenerator.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import app.util.Logger;

public class HomeTabListener implements TabLayout.OnTabSelectedListener {

    public final HomeActivity activity;

    public HomeTabListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    /**
     * Sets the pager to tab.getPosition(). HomePageListener handles the other direction.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Logger.log("onTabSelected-");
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
