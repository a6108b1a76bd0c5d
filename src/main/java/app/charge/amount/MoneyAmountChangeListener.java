/*
 * Keeps the amount list in step with typed input. Every amount change from the money edit text
 * marks that amount as selected in the presenter's adapter and reports it to the interactor.
 */
package app.charge.amount;

import cab.tallano.snappuikit_old.MoneyAmountEditText;

public final class MoneyAmountChangeListener implements MoneyAmountEditText.OnMoneyAmountChangedListener {
    public final ChargeSelectAmountPresenter presenter;

    public MoneyAmountChangeListener(ChargeSelectAmountPresenter chargeSelectAmountPresenter) {
        this.presenter = chargeSelectAmountPresenter;
    }

    @Override // cab.snapp.snappuikit_old.MoneyAmountEditText.OnMoneyAmountChangedListener
    public final void onMoneyAmountChanged(long amount) {
        ChargeSelectAmountPresenter presenter = this.presenter;
        presenter.amountAdapter.setSelectedAmount(amount);
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().onAmountSelected(amount);
        }
    }
}
