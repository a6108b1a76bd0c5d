/*
 * Handles a failed OTP resend request by clearing the loading state and showing a retry message.
 */
package signup.otp;

import app.galdeto.passenger.R;

import io.reactivex.functions.Consumer;

public final class RequestOtpErrorConsumer implements Consumer {
    public final SignupOtpInteractor interactor;

    public RequestOtpErrorConsumer(SignupOtpInteractor signupOtpInteractor) {
        this.interactor = signupOtpInteractor;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        // Nothing is shown once the presenter has been detached.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideLoading();
            interactor.getPresenter().showError(R.string.signup_revamp_retry);
        }
    }
}
