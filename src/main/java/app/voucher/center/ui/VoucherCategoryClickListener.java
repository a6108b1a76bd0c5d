/*
 * Click handler for a category row that turns the tap into a select callback carrying the tapped
 * category's id and position.
 */
package app.voucher.center.ui;

import android.view.View;

import app.superapp.data.vouchers.VoucherCategory;

public final class VoucherCategoryClickListener implements View.OnClickListener {
    public final CategoriesAdapter.CategoryViewHolder holder;

    public VoucherCategoryClickListener(CategoriesAdapter.CategoryViewHolder holder) {
        this.holder = holder;

    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is no longer
        // bound to a position, so such taps are dropped, as is every tap while the adapter is not
        // selectable.
        if (holder.getOwnerAdapter().selectable && position >= 0) {
            holder.getOwnerAdapter().listener.onSelect(((VoucherCategory) holder.getOwnerAdapter().items.get(position))
                    .getId(), position);
        }
    }
}
