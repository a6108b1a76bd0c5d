/*
 * Builds the package list adapter from the given packages, gives it to the view, and subscribes to
 * the adapter's item clicks. Each click is then handled by ItemSelectAction.
 */
package charge.select.ui;

import app.passenger.common.adapter.ChargeOptionsPresenter;

import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.fintech.sim_charge.old.charge_select_type.ChargeSelectTypeView;
import cab.tallano.passenger.data.models.charge.ChargePackage;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ChargeSelectPresenter extends BasePresenter<ChargeSelectTypeView, ReferralInteractor> {

    /**
     * Kept so that ItemSelectAction can dispose of it after the first selection.
     */
    public Disposable subscription;

    public void init(ArrayList<ChargePackage> packages) {
        ChargeOptionsPresenter chargeOptionsPresenter = new ChargeOptionsPresenter(new ArrayList<>());
        chargeOptionsPresenter.addItems(packages);

        // Without a view, the adapter is still built and its clicks are still subscribed.
        if (getView() != null) {
            getView().setAdapter(chargeOptionsPresenter);
        }

        subscription = chargeOptionsPresenter.getItemClicks()
                .subscribe(new ItemSelectAction(this));
    }
}
