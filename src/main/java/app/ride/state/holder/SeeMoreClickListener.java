/*
 * Sends the captured BaseServicePresentation to onClickBannerSeeMoreItem on the banners holder's
 * listener when clicked. Only the holder is null-checked, so a null item is passed through as is.
 */
package app.ride.state.holder;

import android.view.View;

import app.syribex.model.BaseServicePresentation;

import kotlin.jvm.internal.Intrinsics;

public final class SeeMoreClickListener implements View.OnClickListener {
    public final BannersViewHolder holder;
    public final BaseServicePresentation item;

    public SeeMoreClickListener(BannersViewHolder servicesSectionViewHolder, BaseServicePresentation baseServicePresentation) {
        this.holder = servicesSectionViewHolder;
        this.item = baseServicePresentation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        this.holder.onClickItem.onClickBannerSeeMoreItem(this.item);
    }
}
