/*
 * Page-change callback that moves a ViewPager2 forward one page every intervalMillis until the
 * last page. When scrolling goes idle it schedules AutoScrollRunnable on its handler, and any
 * other scroll state cancels that; the runnable's page change ends in idle again, which schedules
 * the next step. Nothing is scheduled with fewer than two items or on the last page, so the scroll
 * never wraps around.
 */
package app.deeplink;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerAutoScroller extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 viewPager;
    public final long intervalMillis;
    public final Handler handler;
    public final Runnable autoScrollRunnable;

    public ViewPagerAutoScroller(ViewPager2 viewPager, long intervalMillis) {
        this.viewPager = viewPager;
        this.intervalMillis = intervalMillis;
        // The no-argument Handler binds to the looper of the thread that constructs this object,
        // so the runnable runs on that thread.
        this.handler = new Handler();
        this.autoScrollRunnable = new AutoScrollRunnable(this);
    }

    public final boolean hasNextItem(int position) {
        RecyclerView.Adapter adapter;
        // A null pager or adapter counts as zero items; with 3 items, position 1 has a next item
        // (3 > 2) and position 2 does not (3 > 3 is false).
        return (viewPager == null || (adapter = viewPager.getAdapter()) == null ? 0 : adapter.getItemCount()) > position + 1;
    }

    public final boolean hasMultipleItems() {
        RecyclerView.Adapter adapter;
        return (viewPager == null || (adapter = viewPager.getAdapter()) == null ? 0 : adapter.getItemCount()) > 1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (this.hasMultipleItems()) {
            // 0 is ViewPager2.SCROLL_STATE_IDLE; dragging or settling cancels the pending step.
            if (state == 0) {
                this.startAutoScroll();
            } else {
                this.stopAutoScroll();
            }

        }
    }

    public final void startAutoScroll() {
        if (this.hasMultipleItems()) {
            if (this.hasNextItem(this.viewPager != null ? this.viewPager.getCurrentItem() : 0)) {
                this.handler.postDelayed(this.autoScrollRunnable, this.intervalMillis);
            }

        }
    }

    public final void stopAutoScroll() {
        this.handler.removeCallbacks(this.autoScrollRunnable);
    }
}
