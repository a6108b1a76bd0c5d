/*
 * Navigation for the ride history details screen, where each method hands off to the base router
 * to go back or to follow a navigation action id with the given bundle.
 */
package ride.history.details;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class RideHistoryDetailsRouter extends BaseRouter<RideHistoryDetailsPresenter> {

    public void popRideHistoryDetailsController() {
        // Pops this screen off the navigation stack.
        navigateUp();
    }

    public void routeToSupportController(Bundle bundle) {
        navigateTo(R.id.action_rideHistoryDetailsController_to_supportMessageController, bundle);
    }

    public void goToRideRating(Bundle bundle) {
        navigateTo(R.id.action_rideHistoryController_to_rideRatingController, bundle);
    }
}
