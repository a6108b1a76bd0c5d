/*
 * Reports a failed wallet registration as a toast on the payment view, preferring the error's own
 * message and falling back to a fixed string resource.
 */
package app.di.cabprofile;

import app.galdeto.passenger.R;

public final class RegisterErrorConsumer implements io.reactivex.functions.Consumer {
    public final CabProfileScreen screen;

    public RegisterErrorConsumer(CabProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        if (screen.getPresenter() != null) {
            // A non-null message is shown as it is, even if empty; only a null message switches to
            // the resource. No toast appears without a presenter or a view.
            if (error.getMessage() != null) {
                TopUpPaymentPresenter presenter = screen.getPresenter();
                String message = error.getMessage();
                if (presenter.getView() != null) {
                    presenter.getView().showToast(message);
                }
            } else {
                TopUpPaymentPresenter presenter = screen.getPresenter();
                if (presenter.getView() != null) {
                    presenter.getView().showToast(R.string.payment_ap_register_error);
                }
            }
        }
    }
}
