package h.a.u.q.forgotpassword;

import n.b.w0.g_2;

public final class ForgotPasswordSuccessConsumer implements g_2 {
    public final ForgotPasswordPresenter presenter;

    @Override // n.b.w0.g_2
    public final void accept(Object obj) {
        // Ignores the response value and only notifies the presenter.
        this.presenter.onResponse();
    }

    public ForgotPasswordSuccessConsumer(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }
}
