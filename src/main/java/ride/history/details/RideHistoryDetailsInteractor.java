/*
 * Takes one history ride from the unit's arguments and has the presenter's dependencies injected.
 * When a ride exists, it shows the ride with its current rating. That rating prefers a value from
 * RatingCacheUpdater over the ride's own rate, so stars given during this run are shown and also
 * passed to the rating screen. The rate, support and back actions each go through the router and
 * do nothing without a router, or, for rate and support, without a ride.
 */
package ride.history.details;

import android.os.Bundle;

import app.core.client.units.history.RatingCacheUpdater;
import app.rating.empty.RideRatingInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.tallano.core.data.model.responses.RideHistoryRide;
import cab.tallano.ride.history_api.RideHistoryRatingData;
import historyunit.RideHistoryInteractor;

/**
 * Interactor of a ride of the history (the argument RIDE_HISTORY_RIDE): shows it with the stars it
 * got (those given in this run first), opens its rating or support.
 */
public class RideHistoryDetailsInteractor extends BaseInteractor<RideHistoryDetailsRouter, RideHistoryDetailsPresenter> {
    private RideHistoryRide ride;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // With no arguments, or no parcel under the key, ride stays null. Nothing is then shown
        // and rating and support do nothing.
        ride = getArguments() == null ? null : getArguments().getParcelable(RideHistoryInteractor.RIDE_KEY);
        if (getPresenter() != null) {
            // Injection happens even when there is no ride, so the presenter's fields are set for
            // the support click either way.
            BaseApplication.get().getDataManagerComponent().inject(getPresenter());
            if (ride != null) {
                getPresenter().onRideReady(ride, rate());
            }
        }
    }

    private int rate() {
        // A cache miss returns null and falls back to the ride's own rate. For example, a cached 4
        // over a ride rate of 0 gives 4.
        Integer given = RatingCacheUpdater.getRatingForRide(ride.getRideId());
        return given != null ? given : ride.getRate();
    }

    public void rateRide() {
        if (ride != null && getRouter() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(RideRatingInteractor.RATING_DATA_KEY, new RideHistoryRatingData(ride.getRideId(), rate()));
            getRouter().goToRideRating(bundle);
        }
    }

    public void contactSupport() {
        if (ride != null && getRouter() != null) {
            Bundle bundle = new Bundle();
            // Support gets the ride id under the literal key RIDE_ID.
            bundle.putString("RIDE_ID", ride.getRideId());
            getRouter().routeToSupportController(bundle);
        }
    }

    public void back() {
        if (getRouter() != null) {
            getRouter().popRideHistoryDetailsController();
        }
    }
}
