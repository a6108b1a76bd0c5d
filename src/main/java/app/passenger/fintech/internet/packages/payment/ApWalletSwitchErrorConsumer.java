/*
 * Undoes a wallet switch change when the payment gateway request fails: the switch goes back to
 * its state before the change, the totals are recalculated for that state, and the loading
 * indicator is hidden.
 */
package app.passenger.fintech.internet.packages.payment;

import io.reactivex.functions.Consumer;

public final class ApWalletSwitchErrorConsumer implements Consumer<Throwable> {
    public final PaymentInteractor interactor;
    public final boolean enabled;

    public ApWalletSwitchErrorConsumer(PaymentInteractor interactor, boolean enabled) {
        this.interactor = interactor;
        this.enabled = enabled;
    }

    @Override
    public void accept(Throwable throwable) {
        if (interactor.getPresenter() != null) {
            // enabled is the state that was requested, so a failed enable turns the switch off and
            // a failed disable turns it back on.
            if (enabled) {
                interactor.getPresenter().turnApWalletSwitchOff();
            } else {
                interactor.getPresenter().turnApWalletSwitchOn();
            }
            interactor.calculateActivePaymentMethod(!enabled);
            interactor.getPresenter().hideLoading();
        }
    }
}
