/*
 * Handles a successful request for a new OTP: it hides the loading state and initializes the
 * presenter again, which restarts the countdown and installs a fresh input watcher.
 */
package signup.otp;

import cab.snapp.passenger.data_access_layer.network.responses.oauth.TryToGetOtpResponse;

import io.reactivex.functions.Consumer;

public final class OtpRequestSuccessConsumer implements Consumer {
    public final SignupOtpInteractor interactor;

    public OtpRequestSuccessConsumer(SignupOtpInteractor signupOtpInteractor) {
        this.interactor = signupOtpInteractor;
    }

    @Override
    public final void accept(Object response) {
        TryToGetOtpResponse tryToGetOtpResponse = (TryToGetOtpResponse) response;
        if (!(interactor.getPresenter() == null)) {
            interactor.getPresenter().hideLoading();
        }
        if (!(interactor.getPresenter() == null)) {
            // This applies the same fixed character replacement as onUnitCreated, so the number
            // looks the same after a resend as on first display.
            interactor.getPresenter().onInitialize(interactor.phoneNumber.replace("+\u06f9\u06f8", "\u06f0"));
        }
    }
}
