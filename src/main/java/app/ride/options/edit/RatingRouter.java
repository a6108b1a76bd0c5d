/*
 * Router for a rating flow controller that opens the change-destination and second-destination
 * screens. It picks a dedicated navigation action when the current destination is the over-the-map
 * empty controller, and the plain destination id otherwise.
 */
package app.ride.options.edit;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class RatingRouter extends BaseRouter<RatingFlowController> {

    public void navigateToChangeDestination() {
        if (getNavigationController() != null) {
            // A null current destination falls through to the plain destination id; with no
            // navigation controller, nothing navigates.
            if (getNavigationController().getCurrentDestination() != null && getNavigationController().getCurrentDestination().getId() == R.id.overTheMapEmptyController) {
                navigateTo(R.id.action_overTheMapEmptyController_to_changeDestinationController);
            } else {
                navigateTo(R.id.changeDestinationController);
            }
        }
    }

    public void navigateToChooseSecondDestinationUnit(Bundle bundle) {
        if (getNavigationController() != null) {
            if (getNavigationController().getCurrentDestination() != null && getNavigationController().getCurrentDestination().getId() == R.id.overTheMapEmptyController) {
                navigateTo(R.id.action_overTheMapEmptyController_to_secondDestinationController, bundle);
            } else {
                navigateTo(R.id.secondDestinationController, bundle);
            }
        }
    }
}
