/*
 * Handles clicks on the increase-wallet text, which bind shows when no wallet amount is set. Each
 * click is forwarded to onClickAddCredit on the promotion holder's listener.
 */
package app.ride.state.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTitleClickListener implements View.OnClickListener {
    public final PromotionSectionViewHolder holder;

    public WalletTitleClickListener(PromotionSectionViewHolder promotionSectionViewHolder) {
        this.holder = promotionSectionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        this.holder.onClickItem.onClickAddCredit();
    }
}
