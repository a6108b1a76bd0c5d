/*
 * After a successful wallet registration, opens the redirect URL from the response through the
 * interactor and then finishes the interactor.
 */
package app.payment.callbacks;

import cab.snapp.passenger.data_access_layer.network.responses.ApWalletRegistrationResponse;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class WalletRegistrationConsumer implements Consumer<ApWalletRegistrationResponse> {
    public final PaymentInteractor interactor;

    @Override
    public final void accept(ApWalletRegistrationResponse it) {
        ApWalletRegistrationResponse apWalletRegistrationResponse = it;
        // Throws NullPointerException before any work if the consumer was built with a null
        // interactor.
        Objects.requireNonNull(interactor);
        interactor.openRedirectUrl(apWalletRegistrationResponse.getRedirectUrl());
        interactor.finish();
    }

    public WalletRegistrationConsumer(PaymentInteractor interactor) {
        this.interactor = interactor;
    }
}
