/*
 * Shared singleton subscriber for credit results that keeps nothing; it only casts the value to
 * CreditResponse, which throws ClassCastException for any other non-null type.
 */
package app.location.dialog;

import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;

import io.reactivex.functions.Consumer;

public final class CreditIgnoringConsumer implements Consumer {
    public static final CreditIgnoringConsumer INSTANCE = new CreditIgnoringConsumer();

    @Override
    public final void accept(Object credit) {
        credit = (CreditResponse) credit;
    }
}
