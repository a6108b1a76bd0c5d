/*
 * Handles the confirm tap in the rose confirmation dialog. It logs the same click event as the
 * regular ride confirmation, tells the interactor the rose request is confirmed, and cancels the
 * rose confirmation dialog, with null checks on the interactor and the view.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

import app.deeplink.CrashLogger.ReportManager.ReportManagerHelper;

public final class RoseConfirmClickListener implements View.OnClickListener {

    public final RideRequestFooterPresenter presenter;

    public RoseConfirmClickListener(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        RideRequestFooterPresenter presenter = this.presenter;
        presenter.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.Category.UX, ReportManagerHelper.Event.CLICK, "confirm before ride yes");
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().roseRequestConfirmed();
        }
        if (presenter.getView() != null) {
            presenter.getView().cancelTallanoRoseConfirmationDialog();
        }
    }


}
