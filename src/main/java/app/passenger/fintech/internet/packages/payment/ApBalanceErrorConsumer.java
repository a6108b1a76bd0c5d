/*
 * Handles a failed wallet balance request from fetchApWalletBalance by putting the wallet control
 * into its error state; nothing happens once the presenter is gone.
 */
package app.passenger.fintech.internet.packages.payment;

import io.reactivex.functions.Consumer;

public final class ApBalanceErrorConsumer implements Consumer<Throwable> {
    public final PaymentInteractor interactor;

    public ApBalanceErrorConsumer(PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Throwable throwable) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onApBalanceLoadingError();
        }
    }
}
