/*
 * Task posted by TabPagerAdapter.setCurrentItem. When run, it moves the adapter's pager, without
 * smooth scrolling, to the index captured at posting time; if the adapter has no pager, it does
 * nothing.
 */
package app.superapp.tabs;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectRunnable implements Runnable {
    public final TabPagerAdapter owner;
    public final int position;

    @Override
    public final void run() {
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ViewPager viewPager = owner.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    public TabSelectRunnable(TabPagerAdapter tabPagerAdapter, int position) {
        this.owner = tabPagerAdapter;
        this.position = position;
    }
}
