/*
 * Click handler that reports a back press to the referral view's presenter, and ignores the click
 * while that view has no presenter.
 */
package app.referral.ui;

import android.view.View;

import cab.tallano.passenger.units.referral.ReferralView;

public final class ReferralBackClickListener implements View.OnClickListener {

    public final ReferralView view;

    public ReferralBackClickListener(ReferralView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        //noinspection ConstantConditions
        if (view.presenter != null) {
            view.presenter.onBackPressed();
        }
    }
}
