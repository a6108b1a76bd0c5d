/*
 * Forwards an amount picked in the amount adapter to both the view's edit text and the interactor,
 * through the presenter that init passes in.
 */
package app.charge.amount;

import app.main.common.callback.Callback;

public final class AmountSelectedListener implements Callback {
    public final ChargeSelectAmountPresenter presenter;

    public AmountSelectedListener(ChargeSelectAmountPresenter chargeSelectAmountPresenter) {
        this.presenter = chargeSelectAmountPresenter;
    }

    @Override // app.main.common.callback.Callback
    public final void run(Object obj) {
        ChargeSelectAmountPresenter presenter = this.presenter;
        // The callback is untyped, so the value must be a Long or this cast throws
        // ClassCastException.
        Long amount = (Long) obj;
        if (presenter.getView() != null) {
            presenter.getView().setAmountOnEditText(amount);
        }
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().onAmountSelected(amount);
        }
    }
}
