package app.charge.amount;

/**
 * Like the submit error handler, but this one stops the general loading indicator instead of the
 * submit one.
 */
public final class ChargeAmountHideLoadingErrorConsumer implements n.b.w0.g_2 {
    public final ChargeSelectAmountPresenter presenter;

    public ChargeAmountHideLoadingErrorConsumer(ChargeSelectAmountPresenter chargeSelectAmountPresenter) {
        this.presenter = chargeSelectAmountPresenter;
    }

    @Override // n.b.w0.g_2
    public final void accept(Object obj) {
        ChargeSelectAmountPresenter presenter = this.presenter;
        String message = ((Throwable) obj).getMessage();
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showErrorMessage(message);
        }
    }
}
