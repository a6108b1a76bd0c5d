/*
 * Shared singleton subscriber for voucher-count results that keeps nothing; it only casts the
 * value to VoucherCountResponse, which throws ClassCastException for any other non-null type.
 */
package app.location.dialog;

import cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse;

import io.reactivex.functions.Consumer;

public final class VoucherCountIgnoringConsumer implements Consumer {
    public static final VoucherCountIgnoringConsumer INSTANCE = new VoucherCountIgnoringConsumer();

    @Override
    public final void accept(Object voucherCount) {
        voucherCount = (VoucherCountResponse) voucherCount;
    }
}
