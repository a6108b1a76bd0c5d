/*
 * Handles the "yes" choice of the confirm-before-ride dialog. It sends two analytics events, a
 * click event and an alert event labelled [yes]. It then asks the interactor to go on with the
 * ride request and finally closes the confirmation dialog.
 */
package app.footer.service.type;

import android.view.View;

import app.deeplink.ReportManagerHelper;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class ConfirmRideClickListener2 implements View.OnClickListener {
    public final CabServiceTypePresenter presenter;

    public ConfirmRideClickListener2(CabServiceTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ReportManagerHelper reportManagerHelper = presenter.reportManagerHelper;
        // A missing helper here skips both events without throwing, so the ride request still goes
        // through.
        if (reportManagerHelper != null) {
            reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.EventCategory.UX,
                    ReportManagerHelper.EventAction.CLICK, "confirm before ride yes");
        }
        if (reportManagerHelper != null) {
            reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.EventCategory.NEW_UX,
                    ReportManagerHelper.EventAction.ALERT_CONFIRM_BEFORE_RIDE, "[yes]");
        }
        // The confirmation is sent before the dialog is closed. A null interactor or view skips
        // only its own step.
        CabServiceTypeInteractor interactor = presenter.getInteractor();
        if (interactor != null) {
            interactor.rideRequestConfirmed();
        }
        CabServiceTypeView serviceTypeView = presenter.getView();
        if (serviceTypeView != null) {
            serviceTypeView.cancelTallanoConfirmationDialog();
        }
    }
}
