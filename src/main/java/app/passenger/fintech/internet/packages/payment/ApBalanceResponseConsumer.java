/*
 * Passes a fetched wallet balance response on to handleApWalletBalance.
 */
package app.passenger.fintech.internet.packages.payment;

import cab.snapp.fintech.data.models.responses.FintechApWalletBalanceResponse;

import io.reactivex.functions.Consumer;

public final class ApBalanceResponseConsumer implements Consumer<FintechApWalletBalanceResponse> {
    public final PaymentInteractor interactor;

    public ApBalanceResponseConsumer(PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(FintechApWalletBalanceResponse fintechApWalletBalanceResponse) {
        // fromCache is false because this data came from the network, so an authorized wallet also
        // triggers a payment gateway request for the wallet route.
        interactor.handleApWalletBalance(fintechApWalletBalanceResponse.isAuthorize(), fintechApWalletBalanceResponse.getBalanceAmount(), fintechApWalletBalanceResponse.getAuthorizationUrl(), false);
    }
}
