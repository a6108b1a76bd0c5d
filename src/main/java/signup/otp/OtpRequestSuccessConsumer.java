package signup.otp;

import cab.snapp.passenger.data_access_layer.network.responses.oauth.TryToGetOtpResponse;

import io.reactivex.functions.Consumer;

/**
 * Success handler for an OTP resend request. The response body is not read; success only restarts
 * the screen state.
 */
public final class OtpRequestSuccessConsumer implements Consumer {
    public final SignupOtpInteractor interactor;

    public OtpRequestSuccessConsumer(SignupOtpInteractor signupOtpInteractor) {
        this.interactor = signupOtpInteractor;
    }

    @Override
    public final void accept(Object response) {
        SignupOtpInteractor signupOtpInteractor = this.interactor;
        TryToGetOtpResponse tryToGetOtpResponse = (TryToGetOtpResponse) response;
        if (!(signupOtpInteractor.getPresenter() == null)) {
            signupOtpInteractor.getPresenter().hideLoading();
        }
        if (!(signupOtpInteractor.getPresenter() == null)) {
            // Applies the same phone-number prefix replacement as onUnitCreated, and onInitialize
            // restarts the 60 s countdown.
            signupOtpInteractor.getPresenter().onInitialize(signupOtpInteractor.phoneNumber.replace("+\u06f9\u06f8", "\u06f0"));
        }
    }
}
