/*
 * Handles an Rx error on the amount screen by showing the throwable's message on the view and
 * ending the submit loading state; with no view attached the error is dropped.
 */
package app.charge.amount;

public final class ChargeAmountErrorConsumer implements io.reactivex.functions.Consumer {
    public final ChargeSelectAmountPresenter presenter;

    public ChargeAmountErrorConsumer(ChargeSelectAmountPresenter chargeSelectAmountPresenter) {
        this.presenter = chargeSelectAmountPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChargeSelectAmountPresenter presenter = this.presenter;
        String message = ((Throwable) obj).getMessage();
        if (presenter.getView() != null) {
            presenter.getView().showErrorMessage(message);
            presenter.getView().hideSubmitLoading();
        }
    }
}
