/*
 * Handles the "no" answer in the ride confirmation dialog by logging one analytics event and
 * cancelling the dialog. Unlike the yes path, it never calls the interactor.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

import app.deeplink.CrashLogger.ReportManager.ReportManagerHelper;

public final class RideConfirmNoClickListener implements View.OnClickListener {

    public final RideRequestFooterPresenter presenter;

    public RideConfirmNoClickListener(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        RideRequestFooterPresenter presenter = this.presenter;
        presenter.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.Category.NEW_UX, ReportManagerHelper.Event.ALERT_CONFIRM_BEFORE_RIDE, "[no]");
        if (presenter.getView() != null) {
            presenter.getView().cancelTallanoConfirmationDialog();
        }
    }


}
