/*
 * Handles a category tap from the categories adapter. It highlights the tapped row, blocks further
 * taps and asks the presenter to load vouchers for that category, and it does nothing when the
 * view has no presenter.
 */
package app.voucher.center.ui;

import cab.tallano.superapp.units.voucher_center.VoucherCenterView;

public final class CategorySelectListener implements CategoriesAdapter.CategorySelectCallback {
    public final VoucherCenterView view;

    public CategorySelectListener(VoucherCenterView view) {
        this.view = view;
    }

    @Override
    public final void onSelect(long categoryId, int position) {
        if (view.presenter != null) {
            view.voucherCategoriesAdapter.setSelectedItem(position);
            // Taps stay blocked until something calls setSelectable(true) again, so a second tap
            // cannot start another load while this one runs.
            view.voucherCategoriesAdapter.setSelectable(false);
            view.presenter.onSelectVoucherCategory(categoryId, position);
        }
    }
}
