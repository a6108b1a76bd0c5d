/*
 * Handles a successful voucher fetch. It clears the loading shimmers and shows the returned
 * categories and vouchers through the presenter, falling back to the empty-list row when there are
 * no vouchers. Nothing is done when the interactor has no presenter.
 */
package app.voucher.center.ui;

import app.superapp.data.vouchers.VouchersResponse;

import io.reactivex.functions.Consumer;

public final class VouchersResponseConsumer implements Consumer {
    public final VoucherCenterInteractor interactor;
    public final boolean firstLoad;

    public VouchersResponseConsumer(VoucherCenterInteractor interactor, boolean firstLoad) {
        this.interactor = interactor;
        this.firstLoad = firstLoad;
    }

    @Override
    public final void accept(Object response) {
        if (interactor.getPresenter() != null) {
            // Category shimmers are removed only when this was the first load, since loadVouchers
            // adds them only then.
            if (firstLoad) {
                interactor.getPresenter().removeVoucherCategoriesShimmers();
            }
            // Categories are shown only when the list is present and non-empty; otherwise the
            // category list stays as it is after the shimmers are removed.
            if (response != null && ((VouchersResponse) response).getCategories() != null && !((VouchersResponse) response).getCategories().isEmpty())
                interactor.getPresenter().showVoucherCategories(((VouchersResponse) response).getCategories());
            interactor.getPresenter().removeVouchersListShimmers();
            // A null response, a null voucher list or an empty one all lead to the empty-list row.
            if (response != null && ((VouchersResponse) response).getVouchersList() != null && !((VouchersResponse) response).getVouchersList().isEmpty()) {
                interactor.getPresenter().showVouchersList(
                        ((VouchersResponse) response).getVouchersList());
            } else interactor.getPresenter().showEmptyListItem();
        }
    }
}
