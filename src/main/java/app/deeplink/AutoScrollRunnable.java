/*
 * Timed step for ViewPagerAutoScroller: each run moves the scroller's pager forward by one page,
 * and it does nothing while that pager is null.
 */
package app.deeplink;

import androidx.viewpager2.widget.ViewPager2;

public final class AutoScrollRunnable implements Runnable {

    public final ViewPagerAutoScroller scroller;
    public AutoScrollRunnable(ViewPagerAutoScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        ViewPager2 viewPager = scroller.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            viewPager.setCurrentItem(viewPager.getCurrentItem(), true);
        }

    }


}
