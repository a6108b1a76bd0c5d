/*
 * Reports a tap as onClickPointItem on the promotion holder's listener. PromotionSectionViewHolder
 * attaches it to the point background view.
 */
package app.ride.state.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PointClickListener implements View.OnClickListener {
    public final PromotionSectionViewHolder holder;

    public PointClickListener(PromotionSectionViewHolder promotionSectionViewHolder) {
        this.holder = promotionSectionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        this.holder.onClickItem.onClickPointItem();
    }
}
