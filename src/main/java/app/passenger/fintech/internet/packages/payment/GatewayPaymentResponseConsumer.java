/*
 * Applies a successful payment gateway response: it shows the loyalty points the response carries,
 * hides the loading indicator and recalculates the receipt and payment processor for the wallet
 * state that was requested.
 */
package app.passenger.fintech.internet.packages.payment;

import cab.snapp.passenger.data_access_layer.network.responses.FintechPaymentGatewayDataResponse;

import io.reactivex.functions.Consumer;

public final class GatewayPaymentResponseConsumer implements Consumer<FintechPaymentGatewayDataResponse> {
    public final PaymentInteractor interactor;
    public final boolean enabled;

    public GatewayPaymentResponseConsumer(PaymentInteractor interactor, boolean enabled) {
        this.interactor = interactor;
        this.enabled = enabled;
    }

    @Override
    public void accept(FintechPaymentGatewayDataResponse fintechPaymentGatewayDataResponse) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter()
                      .onLoyaltyDataProvided(fintechPaymentGatewayDataResponse.getLoyaltyEarningPoint(),
                                             fintechPaymentGatewayDataResponse.getLoyaltyEarningDescription());
            interactor.getPresenter().hideLoading();
            // enabled is the wallet state sent with the request, so the chosen processor matches
            // the gateway type the server just answered for; with no presenter none of this runs.
            interactor.calculateActivePaymentMethod(enabled);
        }
    }
}
