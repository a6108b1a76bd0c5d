/*
 * Publishes each non-null voucher count response to the voucher manager's count subject.
 */
package app.data.managers;

import cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse;

import io.reactivex.functions.Consumer;

public final class VoucherCountConsumer
implements Consumer {
    public final VoucherManager voucherManager;

    public VoucherCountConsumer(VoucherManager voucherManager) {
        this.voucherManager = voucherManager;
    }

    @Override
    public final void accept(Object object) {
        VoucherCountResponse response = (VoucherCountResponse) object;
        // A null response is skipped, so subscribers keep the last count they received.
        if (response != null) {
            this.voucherManager.voucherCountSubject.onNext(response);
        }
    }
}
