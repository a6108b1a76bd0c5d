package app.superapp.tabs;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects a page with no smooth-scroll animation; does nothing when the adapter was built without
 * a pager.
 */
public final class TabSelectRunnable implements Runnable {
    public final TabPagerAdapter owner;
    public final int position;

    @Override
    public final void run() {
        TabPagerAdapter tabPagerAdapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(tabPagerAdapter, "this$0");
        ViewPager viewPager = tabPagerAdapter.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    public TabSelectRunnable(TabPagerAdapter tabPagerAdapter, int position) {
        this.owner = tabPagerAdapter;
        this.position = position;
    }
}
