package app.signup;

import io.reactivex.functions.Consumer;

/**
 * Hides the loading and shows a general error once the OTP request fails.
 */
public final class OtpErrorConsumer implements Consumer
{
    public final SignupInteractor interactor;

    public OtpErrorConsumer(final SignupInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(final Object o) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideLoading();
            interactor.getPresenter().showGeneralError();
        }
    }
}
