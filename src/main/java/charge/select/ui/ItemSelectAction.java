/*
 * Handles a click on a charge option. When both the interactor and its listener exist, the
 * option's package is passed to that listener. The view is then dismissed and the click
 * subscription disposed, so later clicks are ignored.
 */
package charge.select.ui;

import app.passenger.common.adapter.ChargeOptionsPresenter;

import io.reactivex.functions.Consumer;

public final class ItemSelectAction implements Consumer {

    public final ChargeSelectPresenter presenter;

    public ItemSelectAction(ChargeSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        ChargeSelectPresenter chargeSelectPresenter = presenter;
        // Assumes the click stream emits ChargeOption items; any other type throws
        // ClassCastException.
        ChargeOptionsPresenter.ChargeOption chargeOption = (ChargeOptionsPresenter.ChargeOption) o;
        if (chargeSelectPresenter.getInteractor() != null) {
            ChargePackageSelectListener chargePackageSelectListener =
                    ((ReferralInteractor) chargeSelectPresenter.getInteractor()).packageSelectedListener;
            if (chargePackageSelectListener != null) {
                chargePackageSelectListener.onChargePackageSelected(chargeOption.getChargePackage());
            }
        }
        if (chargeSelectPresenter.getView() != null) {
            chargeSelectPresenter.getView().dismiss();
        }
        // Runs even when there is no listener or view.
        chargeSelectPresenter.subscription.dispose();
    }
}
