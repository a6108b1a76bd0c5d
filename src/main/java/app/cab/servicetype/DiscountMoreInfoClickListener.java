/*
 * Click handler for a discount card's more-info link: it passes the whole discount, tagged as the
 * discount type, to the adapter's more-info listener, which also receives gift-image taps.
 */
package app.cab.servicetype;

import android.view.View;

import cab.tallano.passenger.data.models.Discount;

public final class DiscountMoreInfoClickListener implements View.OnClickListener {
    public final DiscountViewHolder holder;
    public final Discount discount;
    public final RewardsAdapter.MoreInfoClickListener listener;

    public DiscountMoreInfoClickListener(DiscountViewHolder holder, Discount discount, RewardsAdapter.MoreInfoClickListener listener) {
        this.holder = holder;
        this.discount = discount;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        int type = RewardsAdapter.DISCOUNT_TYPE;
        // Without a listener the tap is ignored.
        if (this.listener != null) {
            this.listener.onClick(this.discount, type);
        }
    }
}
