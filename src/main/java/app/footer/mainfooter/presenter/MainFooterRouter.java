/*
 * Navigates from the main footer to the other footer screens, each method passing one navigation
 * resource id to navigateTo. The first two use action ids out of the main footer, and the last two
 * name destination ids directly.
 */
package app.footer.mainfooter.presenter;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class MainFooterRouter extends BaseRouter<PreRideInteractor> {

    public void navigateToCabServiceType() {
        navigateTo(R.id.action_mainFooterController_to_cabServiceTypeController);
    }

    public void navigateToRideRequestFooter() {
        navigateTo(R.id.action_mainFooterController_to_rideRequestFooterController);
    }

    public void navigateToDriverAssignedFooter() {
        navigateTo(R.id.driverAssignedFooterController);
    }

    public void navigateToMainFooter() {
        navigateTo(R.id.mainFooterController);
    }
}
