/*
 * Handles the "yes" answer in the ride confirmation dialog. It logs two analytics events, tells
 * the interactor the ride request is confirmed, then cancels the confirmation dialog. Each of the
 * last two steps is skipped when its target is absent.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

import app.deeplink.CrashLogger.ReportManager.ReportManagerHelper;

public final class RideConfirmClickListener implements View.OnClickListener {

    public final RideRequestFooterPresenter presenter;

    public RideConfirmClickListener(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        RideRequestFooterPresenter presenter = this.presenter;
        presenter.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.Category.UX, ReportManagerHelper.Event.CLICK, "confirm before ride yes");
        presenter.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.Category.NEW_UX, ReportManagerHelper.Event.ALERT_CONFIRM_BEFORE_RIDE, "[yes]");
        // The analytics events go out before the null checks, so the answer is logged even with no
        // interactor or view attached.
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().rideRequestConfirmed();
        }
        if (presenter.getView() != null) {
            presenter.getView().cancelTallanoConfirmationDialog();
        }
    }


}
