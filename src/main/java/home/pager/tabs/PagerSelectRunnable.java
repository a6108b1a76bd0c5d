/*
 * Delayed page switch posted by HomePagerAdapter. When run, it moves the adapter's view pager to
 * the stored position without a scroll animation, and does nothing if the pager is null.
 */
package home.pager.tabs;

import androidx.viewpager.widget.ViewPager;

public final class PagerSelectRunnable implements Runnable {
    public final HomePagerAdapter pager;

    public final int position;

    @Override public final void run() {
        ViewPager viewPager = pager.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    public PagerSelectRunnable(HomePagerAdapter pager, int position) {
        this.pager = pager;
        this.position = position;
    }
}
