/*
 * Click handler for a banner card. It looks up the banner at the holder's current position and
 * hands it to the adapter's listener.
 */
package app.superapp.home.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
    public BannerClickListener(
        final BannersAdapter adapter1,
        final BannersAdapter.BannerViewHolder holder1
    ) {
        adapter = adapter1;
        holder = holder1;
    }

    @Override public final void onClick(final View it) {
        BannersAdapter adapter1 = adapter;
        BannersAdapter.BannerViewHolder holder1 = holder;

        final int DEFAULT_INDEX = BannersAdapter.BannerViewHolder.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(adapter1, "this$0");
        Intrinsics.checkNotNullParameter(holder1, "this$1");
        // The position is read at click time, so it follows moves in the list. A negative value
        // (RecyclerView.NO_POSITION) means the holder is no longer bound to an item, and the click
        // is ignored.
        final int position = holder1.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter1.onClickItem.onClickBannerItem(
            adapter1.banners.getItems().get(position));
    }

    public final BannersAdapter adapter;
    public final BannersAdapter.BannerViewHolder holder;
}
