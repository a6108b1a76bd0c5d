package app.signup;

import n.b.w0.g_2;

/**
 * Hides the loading and shows a general error once the OTP request fails.
 */
public final class OtpErrorConsumer implements g_2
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
