/*
 * Moves the navigation from the ride rating screen to an empty over-the-map screen. If the current
 * destination is the rating controller, it uses the rating-to-empty action. Otherwise it navigates
 * straight to the empty controller's id. With no navigation controller it does nothing.
 */
package app.rating.empty;

import app.galdeto.passenger.R;

import app.deeplink.CrashReporter;

import cab.snapp.arch.protocol.BaseRouter;

public class RideRatingEmptyRouter extends BaseRouter<RideRatingInteractor> {

    public void routeBackToEmpty() {
        if (getNavigationController() != null) {
            if (getNavigationController().getCurrentDestination() != null
                && getNavigationController().getCurrentDestination().getId() == R.id.rideRatingController) {
                // A failed navigation is logged as non-fatal and swallowed, so the caller never
                // sees the exception.
                try {
                    getNavigationController().navigate(R.id.action_rideRatingController_to_emptyController);
                } catch (Exception e) {
                    CrashReporter.getInstance().logNonfatalException(e);
                }
            } else {
                // This branch also runs when there is no current destination at all.
                try {
                    getNavigationController().navigate(R.id.overTheMapEmptyController);
                } catch (Exception e) {
                    CrashReporter.getInstance().logNonfatalException(e);
                }
            }
        }
    }
}
