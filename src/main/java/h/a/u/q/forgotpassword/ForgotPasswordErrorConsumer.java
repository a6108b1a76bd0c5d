package h.a.u.q.forgotpassword;

import n.b.w0.g_2;

public final class ForgotPasswordErrorConsumer implements g_2 {
    public final ForgotPasswordPresenter presenter;

    @Override // n.b.w0.g_2
    public final void accept(Object obj) {
        // Ignores the error value, so every failure follows the same presenter path.
        this.presenter.onRequestError();
    }

    public ForgotPasswordErrorConsumer(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }
}
