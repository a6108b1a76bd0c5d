/*
 * Handles the "no" choice of the confirm-before-ride dialog. It records an analytics event
 * labelled [no], then closes the confirmation dialog through the presenter's view.
 */
package app.footer.service.type;

import android.view.View;

import app.deeplink.ReportManagerHelper;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

import java.util.Objects;

public final class CancelRideClickListener implements View.OnClickListener {
    public final CabServiceTypePresenter presenter;

    public CancelRideClickListener(CabServiceTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ReportManagerHelper reportManagerHelper = presenter.reportManagerHelper;
        // The helper must be injected before any click. If it is null, this throws
        // NullPointerException and the dialog is not cancelled.
        Objects.requireNonNull(reportManagerHelper);
        reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.EventCategory.NEW_UX,
                ReportManagerHelper.EventAction.ALERT_CONFIRM_BEFORE_RIDE, "[no]");
        CabServiceTypeView serviceTypeView = presenter.getView();
        if (serviceTypeView != null) {
            serviceTypeView.cancelTallanoConfirmationDialog();
        }
    }
}
