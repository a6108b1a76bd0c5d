/*
 * Click handler for a discount card's gift image: it passes the whole discount, tagged as the
 * discount type, to the more-info listener, making the same call as the more-info link.
 */
package app.cab.servicetype;

import android.view.View;

import cab.tallano.passenger.data.models.Discount;

public final class DiscountGiftClickListener implements View.OnClickListener {
    public final DiscountViewHolder holder;
    public final Discount discount;
    public final RewardsAdapter.MoreInfoClickListener listener;

    public DiscountGiftClickListener(DiscountViewHolder holder, Discount discount, RewardsAdapter.MoreInfoClickListener listener) {
        this.holder = holder;
        this.discount = discount;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        int type = RewardsAdapter.DISCOUNT_TYPE;
        // A null listener makes the tap a no-op.
        if (this.listener != null) {
            this.listener.onClick(this.discount, type);
        }
    }
}
