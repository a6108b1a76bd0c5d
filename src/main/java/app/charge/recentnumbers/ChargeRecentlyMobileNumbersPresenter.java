/*
 * Presenter for the recent mobile numbers list. init reuses an existing adapter if one was built;
 * otherwise, once the interactor exists, it creates one and subscribes
 * RecentNumberSelectedConsumer to its item clicks.
 */
package app.charge.recentnumbers;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.fintech.sim_charge.old.charge_recently.ChargeRecentlyMobileNumbersView;

import app.cab.servicetype.MobileNumberAdapter;

import java.util.ArrayList;

public class ChargeRecentlyMobileNumbersPresenter extends BasePresenter<ChargeRecentlyMobileNumbersView, RecentChargeInteractor> {
    public MobileNumberAdapter adapter;

    public void init() {
        if (getView() != null) {
            // Reusing the adapter keeps the click subscription from being added a second time when
            // init runs again.
            if (adapter != null) {
                getView().setAdapter(adapter);
            } else if (getInteractor() != null) {
                adapter = new MobileNumberAdapter(new ArrayList(), getInteractor().isZaltaRex());
                getView().setAdapter(adapter);
                adapter.getItemClicks().subscribe(new RecentNumberSelectedConsumer(this));
            }
        }
    }

    // Nothing to prepare before a request on this screen.
    public void onBeforeRequest() {
    }
}
