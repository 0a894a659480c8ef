/*
 * An abstract ViewPager adapter. Subclasses supply the page count, and destroyItem takes a page's
 * view off the pager.
 */
package app.pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter extends PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /**
     * This assumes the container is a ViewPager and that the object is the page's View; any other
     * types make the casts fail.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
