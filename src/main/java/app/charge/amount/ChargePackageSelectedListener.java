/*
 * Passes a package chosen in the package list on to the interactor's selectPackage. If the
 * presenter no longer has an interactor, the selection is ignored and nothing else happens.
 */
package app.charge.amount;

import cab.tallano.passenger.data.models.charge.ChargePackage;

import charge.select.ui.ChargePackageSelectListener;

public final class ChargePackageSelectedListener implements ChargePackageSelectListener {
    public final ChargeSelectAmountPresenter presenter;

    public ChargePackageSelectedListener(ChargeSelectAmountPresenter chargeSelectAmountPresenter) {
        this.presenter = chargeSelectAmountPresenter;
    }

    @Override // charge.select.ui.ChargePackageSelectListener
    public final void onChargePackageSelected(ChargePackage chargePackage) {
        ChargeSelectAmountPresenter presenter = this.presenter;
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().selectPackage(chargePackage);
        }
    }
}
