package app.voucher.center.ui;

import io.reactivex.functions.Consumer;

/**
 * Error handler of the voucher fetch: ends the load as an empty result does, removing the
 * shimmers and showing the empty-list row, which makes the categories selectable again.
 */
public final class ErrorIgnoringConsumer implements Consumer {
    public final VoucherCenterInteractor interactor;
    public final boolean firstLoad;

    public ErrorIgnoringConsumer(VoucherCenterInteractor interactor, boolean firstLoad) {
        this.interactor = interactor;
        this.firstLoad = firstLoad;
    }

    @Override
    public final void accept(Object throwable) {
        if (interactor.getPresenter() != null) {
            if (firstLoad) {
                interactor.getPresenter().removeVoucherCategoriesShimmers();
            }
            interactor.getPresenter().removeVouchersListShimmers();
            interactor.getPresenter().showEmptyListItem();
        }
    }
}
