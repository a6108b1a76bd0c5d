/*
 * Reacts to a choice in the service type picker by passing the chosen type to the interactor. It
 * then reports the choice twice: first a click event carrying the raw type number, then a nested
 * "Pre-ride" event named after the type. Nothing is done when the presenter has no interactor.
 */
package cab.tallano.passenger.footer.ride_interactor;

import app.cab.servicetype.ServiceTypePicker;
import app.deeplink.CrashLogger.CrashReporter;
import app.deeplink.CrashLogger.ReportManager.ReportManagerHelper;
import app.util.CommonUtils;
import app.analytics.AnalyticsEvent;

public final class ServiceTypeSelectedListener implements ServiceTypePicker.ServiceTypeListener {

    public final RideRequestFooterPresenter presenter;

    public ServiceTypeSelectedListener(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onServiceTypeSelected(int serviceType) {
        RideRequestFooterPresenter presenter = this.presenter;
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().selectServiceType(serviceType);
            // A failure while sending the click event is logged as non-fatal and stops neither the
            // selection nor the second report.
            try {
                presenter.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.Category.UX, ReportManagerHelper.Event.CLICK, "Service Type Scroll",
                        serviceType);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
            String eventName;
            // Only types 1, 3, 5 and 7 have a named event. For example, 3 gives "tapRose", while 2
            // returns with no nested event after the selection has already been applied.
            switch (serviceType) {
                case 1:
                    eventName = "tapEcho";
                    break;
                case 3:
                    eventName = "tapRose";
                    break;
                case 5:
                    eventName = "tapBox";
                    break;
                case 7:
                    eventName = "tapBike";
                    break;
                default:
                    return;
            }
            AnalyticsEvent event = CommonUtils.eventOf("selectServiceType", eventName);
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("Pre-ride", event);
        }
    }


}
