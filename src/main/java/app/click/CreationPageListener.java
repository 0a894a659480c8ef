/*
 * Pager listener that records the visible page of the creation viewer in currentIndex. The delete
 * confirmation reads that index to pick the file to remove. Scroll progress and state changes are
 * ignored.
 */
package app.click;

import androidx.viewpager.widget.ViewPager;

import com.example.memegenerator.activity.CreationViewerActivity;

public class CreationPageListener implements ViewPager.OnPageChangeListener {
    public final CreationViewerActivity activity;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public CreationPageListener(CreationViewerActivity creationViewerActivity) {
        this.activity = creationViewerActivity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentIndex = position;
    }

}
