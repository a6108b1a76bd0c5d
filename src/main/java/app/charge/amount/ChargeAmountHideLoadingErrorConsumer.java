/*
 * Handles an Rx error by hiding the general loading indicator and then showing the throwable's
 * message. Unlike ChargeAmountErrorConsumer it calls hideLoading rather than hideSubmitLoading,
 * and it does nothing without a view.
 */
package app.charge.amount;

public final class ChargeAmountHideLoadingErrorConsumer implements io.reactivex.functions.Consumer {
    public final ChargeSelectAmountPresenter presenter;

    public ChargeAmountHideLoadingErrorConsumer(ChargeSelectAmountPresenter chargeSelectAmountPresenter) {
        this.presenter = chargeSelectAmountPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChargeSelectAmountPresenter presenter = this.presenter;
        String message = ((Throwable) obj).getMessage();
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showErrorMessage(message);
        }
    }
}
