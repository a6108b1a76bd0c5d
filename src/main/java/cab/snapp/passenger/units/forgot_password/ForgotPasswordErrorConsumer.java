/*
 * RxJava error callback for the forgot-password request that turns any failure into a single
 * presenter notification.
 */
package cab.snapp.passenger.units.forgot_password;

import io.reactivex.functions.Consumer;

public final class ForgotPasswordErrorConsumer implements Consumer {
    public final ForgotPasswordPresenter presenter;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object throwable) {
        this.presenter.onRequestError();
    }

    public ForgotPasswordErrorConsumer(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }
}
