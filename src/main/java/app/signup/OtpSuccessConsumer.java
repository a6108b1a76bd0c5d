package app.signup;

import io.reactivex.functions.Consumer;

/**
 * Hides the loading and routes to the OTP unit once the OTP request succeeds.
 */
public final class OtpSuccessConsumer implements Consumer {
    public final SignupInteractor interactor;

    public final String phoneNumber;

    public OtpSuccessConsumer(final SignupInteractor interactor, final String phoneNumber) {
        this.interactor = interactor;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void accept(final Object o) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideLoading();
        }
        if (interactor.getRouter() != null) {
            interactor.getRouter().routeToSignupOtp(phoneNumber);
        }
    }
}
