/*
 * Click handler for a voucher's copy button that passes that voucher's promotion code to the
 * adapter's copy callback.
 */
package app.voucher.center.ui;

import android.view.View;

import app.superapp.data.vouchers.VoucherResponse;

public final class VoucherCopyClickListener implements View.OnClickListener {
    public final VouchersAdapter.VoucherViewHolder holder;

    public VoucherCopyClickListener(VouchersAdapter.VoucherViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // The position is read at click time, checked against the list size, and the item must be
        // a voucher, because the list may have been replaced by Integer shimmer or empty-row
        // markers since the row was bound.
        if (position < 0 || position >= holder.getOwnerAdapter().items.size()) {
            return;
        }
        Object item = holder.getOwnerAdapter().items.get(position);
        if (!(item instanceof VoucherResponse)) {
            return;
        }
        holder.getOwnerAdapter().listener.onCopy(((VoucherResponse) item).getPromotionCode());
    }
}
