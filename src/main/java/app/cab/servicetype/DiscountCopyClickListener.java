/*
 * Click handler for a discount card's copy control: it hands the discount code, tagged as the
 * discount type, to the adapter's copy listener.
 */
package app.cab.servicetype;

import android.view.View;

import cab.tallano.passenger.data.models.Discount;

public final class DiscountCopyClickListener implements View.OnClickListener {
    public final RewardsAdapter.CopyClickListener listener;
    public final Discount discount;

    public DiscountCopyClickListener(RewardsAdapter.CopyClickListener listener, Discount discount) {
        this.listener = listener;
        this.discount = discount;
    }

    @Override
    public final void onClick(View v) {
        // A tap does nothing when no listener was given or the discount has no code.
        if (this.listener != null && this.discount.getDiscountCode() != null) {
            this.listener.onClick(this.discount.getDiscountCode(), RewardsAdapter.DISCOUNT_TYPE);
        }
    }
}
