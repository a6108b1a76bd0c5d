/*
 * Click handler for the cancel-ride confirmation. It logs the cancel to analytics, then works
 * through the presenter's interactor: it either reports that there is no network, or closes the
 * chat, shows a loading dialog and subscribes to the cancel request. The result of that request
 * goes to CancelRideConsumer or CancelRideErrorConsumer. Last, it hides the cancel dialog.
 */
package app.coachmark.report.di;

import android.view.View;

import app.deeplink.ReportManagerHelper.AnalyticsCategory;
import app.deeplink.ReportManagerHelper.AnalyticsEvent;
import app.deeplink.ReportManagerHelper.RideRatingEvent;
import app.ui.animation.NetworkUtils;

public final class CancelRideClickListener implements View.OnClickListener {
    public final RidePresenter presenter;

    public CancelRideClickListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    public final void onClick(View view) {
        presenter.reportManager.sendFirebaseAnalyticsEvent(AnalyticsCategory.RIDE, AnalyticsEvent.CANCEL, "Cancel on price range");
        // The alert label depends on ride status. Status 5 sends the driver-arrived label and
        // event. Any other status sends the in-way label, and only status 4 adds the
        // driver-assigned event. For example, status 3 logs the in-way label with no WebEngage
        // event.
        if (presenter.rideStatus == 5) {
            presenter.reportManager.sendFirebaseAnalyticsEvent(AnalyticsCategory.NEW_UX, AnalyticsEvent.ALERT_CONFIRMATION_FOR_CANCEL_RIDE, "[driverArrived][cancel]");
            presenter.reportManager.reportWebengageEvent(RideRatingEvent.CANCEL_RIDE_IN_DRIVER_ARRIVED_STATE);
        } else {
            presenter.reportManager.sendFirebaseAnalyticsEvent(AnalyticsCategory.NEW_UX, AnalyticsEvent.ALERT_CONFIRMATION_FOR_CANCEL_RIDE, "[driverInway][cancel]");
            if (presenter.rideStatus == 4) {
                presenter.reportManager.reportWebengageEvent(RideRatingEvent.CANCEL_RIDE_IN_DRIVER_ASSIGNED_STATE);
            }
        }
        // With no interactor no cancel request is made at all, yet the dialog below still closes.
        if (presenter.getInteractor() != null) {
            RideInteractor interactor = presenter.getInteractor();
            // The marketing report goes out before the network check, so it is sent even when the
            // cancel request is never made.
            interactor.reportOnRideCanceledToMarketing();
            if (!NetworkUtils.isUserConnectedToNetwork(interactor.getActivity()) && interactor.getPresenter() != null) {
                interactor.getPresenter().onNoInternetConnection();
            } else {
                // The chat is closed and the loading dialog shown before the cancel request is
                // sent. The subscription is kept in the interactor's disposables.
                interactor.chatManager.rideCanceledOrFinished();
                if (presenter.getView() != null) {
                    presenter.getView().showLoadingDialog();
                }
                // Success and failure go to separate consumers, each holding the interactor rather
                // than the presenter.
                interactor.addDisposable(interactor.rideManager.cancelRide().subscribe(new CancelRideConsumer(interactor), new CancelRideErrorConsumer(interactor)));
            }
        }
        // The confirmation dialog closes whatever the network state.
        if (presenter.getView() != null) {
            presenter.getView().hideCancelRideDialog();
        }
    }
}
