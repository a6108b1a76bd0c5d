/*
 * Navigates from the change-destination screen through navigation-graph actions, either to the
 * search unit with the caller's bundle or to the AddAlriVio screen.
 */
package app.changedestination;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class ChangeDestinationRouter extends BaseRouter<ChangeDestinationInteractor> {

    public void routeToSearchUnit(Bundle bundle) {
        navigateTo(R.id.action_changeDestinationController_to_searchController, bundle);
    }

    public void routeToAddAlriVio() {
        navigateTo(R.id.action_changeDestinationController_to_addAlriVioController);
    }
}
