/*
 * Forwards scroll events from one service-type list to its ServiceTypeCategoryAdapter. onScrolled
 * records in the adapter's shared isScrollingForward flag whether the last vertical step moved
 * down. When the list begins settling, the adapter's onScrollListener receives the stored position
 * and that flag.
 */
package app.cab.servicetype;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final ServiceTypeCategoryAdapter adapter;
    public final int position;

    public CategoryScrollListener(ServiceTypeCategoryAdapter serviceTypeCategoryAdapter, int position) {
        this.adapter = serviceTypeCategoryAdapter;
        this.position = position;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Report the last scroll direction once the list starts settling
        if (newState == 2) {
            this.adapter.onScrollListener.invoke(Integer.valueOf(this.position), Boolean.valueOf(this.adapter.isScrollingForward));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // A dy of zero or less counts as not forward, so an upward or horizontal-only step clears
        // the flag that is read at settle time.
        this.adapter.isScrollingForward = dy > 0;
    }
}
