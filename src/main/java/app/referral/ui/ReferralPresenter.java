/*
 * Fills the view once the interactor has the referral data, and forwards code taps and back
 * presses to the interactor.
 */
package app.referral.ui;

import android.view.View;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.units.referral.ReferralView;

/** Shows the referral text and code, and passes the passenger's taps on. */
public class ReferralPresenter extends BasePresenter<ReferralView, ReferralInteractor> implements ReferralListener {

    void onReferralDataReady(String introText, String code) {
        ReferralView view = getView();
        if (view == null) return;
        // The spinner is hidden even when text or code is null, and a null text just leaves that
        // field empty.
        view.progressBar.setVisibility(View.GONE);
        view.introTextView.setText(introText);
        view.codeTextView.setText(code);
    }

    @Override
    public void onReferalCodeClicked() {
        // Taps are ignored while no interactor is attached.
        if (getInteractor() != null) getInteractor().copyReferralCode();
    }

    public void onBackPressed() {
        if (getInteractor() != null) getInteractor().goBack();
    }
}
