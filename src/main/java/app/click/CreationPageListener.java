package app.click;

import androidx.viewpager.widget.ViewPager;

import com.example.memegenerator.activity.CreationViewerActivity;

public class CreationPageListener implements ViewPager.OnPageChangeListener {
    public final CreationViewerActivity activity;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    public CreationPageListener(CreationViewerActivity creationViewerActivity) {
        this.activity = creationViewerActivity;
    }

    /**
     * Tracks the page shown; DeleteConfirmListener deletes the file at currentIndex.
     */
    @Override
    public void onPageSelected(int i) {
        this.activity.currentIndex = i;
    }

}
