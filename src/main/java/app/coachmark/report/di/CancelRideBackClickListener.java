package app.coachmark.report.di;

import android.view.View;

import app.deeplink.ReportManagerHelper.AnalyticsCategory;
import app.deeplink.ReportManagerHelper.AnalyticsEvent;

public final class CancelRideBackClickListener implements View.OnClickListener {
    public final RidePresenter presenter;

    public CancelRideBackClickListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    @Override
    public final void onClick(View view) {
        // status 5: the driver has arrived
        if (presenter.rideStatus == 5) {
            // Every status other than 5 is reported with the driver-in-way label.
            presenter.analytics.sendFirebaseAnalyticsEvent(AnalyticsCategory.NEW_UX, AnalyticsEvent.ALERT_CONFIRMATION_FOR_CANCEL_RIDE, "[driverArrived][back]");
        } else {
            presenter.analytics.sendFirebaseAnalyticsEvent(AnalyticsCategory.NEW_UX, AnalyticsEvent.ALERT_CONFIRMATION_FOR_CANCEL_RIDE, "[driverInway][back]");
        }
        // The analytics event is sent even without a view. Only hiding the dialog needs one.
        if (presenter.getView() != null) {
            presenter.getView().hideCancelRideDialog();
        }
    }
}
