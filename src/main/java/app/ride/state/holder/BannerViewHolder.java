/*
 * Binds a horizontally paged row of service banners with a page indicator. bind sets the row
 * height from the section size and installs a new PagerBannersAdapter whose clicks reach the home
 * listener through BannerItemClickReference. For two or more banners it then moves to a start page
 * and registers the page callback. That callback is built once per holder and keeps the indicator
 * on the banner index that the adapter maps each selected position to. With fewer than two banners
 * the callback stays unregistered and the indicator is hidden.
 */
package app.ride.state.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.galdeto.passenger.R;

import app.deeplink.ViewPagerAutoScroller;
import app.syribex.model.BannerPagerItem;
import app.syribex.model.ServiceBanner;
import app.superapp.home.view.HomeAdapter;
import app.superapp.home.view.PagerBannersAdapter;

import cab.tallano.snappuikit_old.TallanoIndicatorView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ViewPagerAutoScroller autoScrollViewPagerCallback;
    public final ViewPager2 bannersViewPager;
    public final TallanoIndicatorView indicatorView;
    public final long autoScrollInterval = 5000;
    public final HomeAdapter.HomeAdapterListener onClickItem;

    public BannerViewHolder(View view, HomeAdapter.HomeAdapterListener homeAdapterListener) {
        super(view);
        this.onClickItem = homeAdapterListener;
        View findViewById = view.findViewById(R.id.home_banner_view_pager);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.home_banner_view_pager)");
        this.bannersViewPager = (ViewPager2) findViewById;
        View findViewById2 = view.findViewById(R.id.home_banner_indicator_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.\u2026me_banner_indicator_view)");
        this.indicatorView = (TallanoIndicatorView) findViewById2;
        // Created once here, so bind can unregister the same instance it registered on an earlier
        // bind.
        this.autoScrollViewPagerCallback = new ViewPagerAutoScroller(getBannersViewPager(), this.autoScrollInterval) {
            @Override
            public void onPageSelected(int i) {
                PagerBannersAdapter pagerBannersAdapter;
                super.onPageSelected(i);
                RecyclerView.Adapter adapter = BannerViewHolder.this.getBannersViewPager().getAdapter();
                if (adapter instanceof PagerBannersAdapter) {
                    pagerBannersAdapter = (PagerBannersAdapter) adapter;
                } else {
                    pagerBannersAdapter = null;
                }
                // With another adapter type, or none, the indicator falls back to index 0.
                // Otherwise the adapter maps the pager position to a banner index.
                int realPosition = pagerBannersAdapter == null ? 0 : pagerBannersAdapter.getRealPosition(i);
                BannerViewHolder.this.indicatorView.setCurrentItem(realPosition);
            }
        };
    }

    public final ViewPager2 getBannersViewPager() {
        return this.bannersViewPager;
    }

    public final ViewPagerAutoScroller getAutoScrollViewPagerCallback() {
        return this.autoScrollViewPagerCallback;
    }

    public final TallanoIndicatorView bind(BannerPagerItem bannerPagerItem, Integer currentItem) {
        float dimensionFromView;
        Intrinsics.checkNotNullParameter(bannerPagerItem, "bannerPagerItem");
        List<ServiceBanner> items = bannerPagerItem.getItems();
        int sectionSize = bannerPagerItem.getSectionSize();
        // Section size 1 picks the small height, 3 the large one, and any other value, including 0
        // or 2, the medium one.
        if (sectionSize != 1) {
            if (sectionSize != 3) {
                dimensionFromView = this.itemView.getResources().getDimension( R.dimen.super_app_banner_medium_height);
            } else {
                dimensionFromView = this.itemView.getResources().getDimension( R.dimen.super_app_banner_large_height);
            }
        } else {
            dimensionFromView = this.itemView.getResources().getDimension( R.dimen.super_app_banner_small_height);
        }
        // getDimension returns pixels as a float; it is truncated to whole pixels and written into
        // the item view's layout params.
        this.itemView.getLayoutParams().height = (int) dimensionFromView;
        PagerBannersAdapter pagerBannersAdapter = new PagerBannersAdapter(items, new BannerItemClickReference(this.onClickItem));
        ViewPager2 bannersViewPager = getBannersViewPager();
        bannersViewPager.setAdapter(pagerBannersAdapter);
        // Removing the callback first means a rebind never leaves it registered twice. A bind with
        // zero or one banner leaves it off.
        bannersViewPager.unregisterOnPageChangeCallback(getAutoScrollViewPagerCallback());
        if (items.size() > 1) {
            // A non-null currentItem restores a previously saved page.
            if (currentItem != null) {
                getBannersViewPager().setCurrentItem(currentItem.intValue(), false);
            } else {
                // start near the middle of the endless pager, on the first banner
                int size = (Integer.MAX_VALUE / items.size()) / 2;
                getBannersViewPager().setCurrentItem(items.size() * size, false);
            }
            // Registering after the jump keeps the initial setCurrentItem from being reported to
            // the callback.
            bannersViewPager.registerOnPageChangeCallback(getAutoScrollViewPagerCallback());
        }
        // The indicator is hidden for zero or one banner.
        if (items.size() <= 1) {
            indicatorView.setVisibility(View.GONE);
        } else {
            indicatorView.setVisibility(View.VISIBLE);
            // The indicator starts at the banner index of the page just set, because the callback
            // did not see that jump.
            int realPosition = pagerBannersAdapter.getRealPosition(getBannersViewPager().getCurrentItem());
            indicatorView.setCustomSize(items.size(), realPosition);
        }
        return indicatorView;
    }
}
