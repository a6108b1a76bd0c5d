/*
 * Shows the ride the interactor hands over and passes back, rate and support clicks to the
 * interactor. Its two public fields are filled by the data-manager injection that the interactor
 * runs on creation.
 */
package ride.history.details;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.ReportManagerHelper;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.ride_history_details.RideHistoryDetailsView;
import cab.tallano.core.data.model.responses.RideHistoryRide;

/** Presenter of a ride of the history: shows it; a ride rated already offers no rating. */
public class RideHistoryDetailsPresenter extends BasePresenter<RideHistoryDetailsView, RideHistoryDetailsInteractor> {
    /**
     * These fields are public so the injector can set them. They stay null until injection, which
     * is why they are checked before use.
     */
    public ReportManagerHelper reportManagerHelper;
    public ConfigDataManager configDataManager;

    public void onRideReady(RideHistoryRide ride, int rate) {
        if (getView() != null) {
            getView().showRide(ride.getOrigin(), ride.getDestination(), ride.getPrice(), rate);
        }
    }

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().back();
        }
    }

    public void onRateClicked() {
        if (getInteractor() != null) {
            getInteractor().rateRide();
        }
    }

    public void onSupportClicked() {
        if (reportManagerHelper != null) {
            // The analytics event is sent before navigation. A missing helper skips only the
            // event, not the navigation.
            reportManagerHelper.reportFirebaseAnalyticsEvent("RideHistoryContactSupport");
        }
        if (getInteractor() != null) {
            getInteractor().contactSupport();
        }
    }
}
