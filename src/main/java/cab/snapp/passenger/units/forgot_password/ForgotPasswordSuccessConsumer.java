/*
 * Forwards each successful forgot-password response to the presenter, as the interactor passes an
 * instance as the success callback when it subscribes.
 */
package cab.snapp.passenger.units.forgot_password;

import io.reactivex.functions.Consumer;

public final class ForgotPasswordSuccessConsumer implements Consumer {
    public final ForgotPasswordPresenter presenter;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object response) {
        // Ignores the response value and only notifies the presenter.
        this.presenter.onResponse();
    }

    /**
     * The interactor passes the same presenter it just called onBeforeRequest on.
     */
    public ForgotPasswordSuccessConsumer(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }
}
