/*
 * Click handler for an item in the looping banner pager. It maps the holder's position back to a
 * real banner index and passes that banner to the adapter's onClick function.
 */
package app.superapp.home.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PagerBannerClickListener implements View.OnClickListener {
    public PagerBannerClickListener(
        final PagerBannersAdapter adapter1,
        final PagerBannersAdapter.PagerBannerViewHolder holder1
    ) {
        adapter = adapter1;
        holder = holder1;
    }

    @Override public final void onClick(final View it) {
        PagerBannersAdapter adapter1 = adapter;
        PagerBannersAdapter.PagerBannerViewHolder holder1 = holder;

        final int DEFAULT_INDEX = PagerBannersAdapter.PagerBannerViewHolder.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(adapter1, "this$0");
        Intrinsics.checkNotNullParameter(holder1, "this$1");
        // A negative position means the holder is unbound, so the click is dropped. Otherwise
        // getRealPosition wraps it: with 3 banners, position 7 reports banners[1].
        int position = holder1.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter1.onClick.invoke(
            adapter1.banners.get(adapter1.getRealPosition(position)));
    }

    public final PagerBannersAdapter adapter;
    public final PagerBannersAdapter.PagerBannerViewHolder holder;
}
