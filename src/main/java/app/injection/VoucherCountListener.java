/*
 * Sets the presenter's badge to the combined vouchers and rewards count from each voucher count
 * response, and does nothing while no presenter is attached.
 */
package app.injection;

import cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse;

import io.reactivex.functions.Consumer;

public final class VoucherCountListener implements Consumer {
    public final DataManagerHost interactor;

    public VoucherCountListener(DataManagerHost interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes the stream emits only this response type.
        VoucherCountResponse voucherCountResponse = (VoucherCountResponse) o;
        if (null != interactor.getPresenter()) {
            interactor.getPresenter().setBadgeNumber(
                    voucherCountResponse.getAllVouchersAndRewardsCount());
        }
    }
}
