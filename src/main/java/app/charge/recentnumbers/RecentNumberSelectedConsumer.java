/*
 * Handles an item click from the recent numbers adapter. It hands the item's mobile number to the
 * interactor's listener, then closes the view.
 */
package app.charge.recentnumbers;

import app.cab.servicetype.MobileNumberAdapter;

public final class RecentNumberSelectedConsumer implements io.reactivex.functions.Consumer {
    public final ChargeRecentlyMobileNumbersPresenter presenter;

    public RecentNumberSelectedConsumer(ChargeRecentlyMobileNumbersPresenter chargeRecentlyMobileNumbersPresenter) {
        this.presenter = chargeRecentlyMobileNumbersPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChargeRecentlyMobileNumbersPresenter presenter = this.presenter;
        MobileNumberAdapter.MobileNumberItem mobileNumberItem = (MobileNumberAdapter.MobileNumberItem) obj;
        if (presenter.getInteractor() != null) {
            // The listener is optional. When it or the interactor is missing, the number is
            // dropped, but the view is still dismissed below.
            RecentMobileNumberSelectListener listener = presenter.getInteractor().listener;
            if (listener != null) {
                listener.onRecentMobileNumberSelected(mobileNumberItem.getMobileNumber());
            }
        }
        if (presenter.getView() != null) {
            presenter.getView().dismiss();
        }
    }
}
