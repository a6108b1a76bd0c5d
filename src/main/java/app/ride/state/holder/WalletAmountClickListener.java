/*
 * Requests onClickAddCredit from the promotion holder's listener on any click.
 * PromotionSectionViewHolder attaches it to the wallet amount text, one of four views that share
 * this action.
 */
package app.ride.state.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WalletAmountClickListener implements View.OnClickListener {
    public final PromotionSectionViewHolder holder;

    public WalletAmountClickListener(PromotionSectionViewHolder promotionSectionViewHolder) {
        this.holder = promotionSectionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        this.holder.onClickItem.onClickAddCredit();
    }
}
