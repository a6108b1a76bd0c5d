/*
 * Attached to the add-wallet icon, it forwards every click to onClickAddCredit on the promotion
 * holder's listener, the same action the wallet texts trigger.
 */
package app.ride.state.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WalletIconClickListener implements View.OnClickListener {
    public final PromotionSectionViewHolder holder;

    public WalletIconClickListener(PromotionSectionViewHolder promotionSectionViewHolder) {
        this.holder = promotionSectionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        this.holder.onClickItem.onClickAddCredit();
    }
}
