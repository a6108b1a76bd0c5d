package app.destination.units;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseRouter;

/**
 * Both routes use navigation actions that start from the second destination controller.
 */
public class DestinationRouter extends BaseRouter<DestinationPresenter> {
    public void routeToAddAlriVio() {
        navigateTo(R.id.action_secondDestinationController_to_addAlriVioController);
    }

    public void routeToSearchUnit(Bundle bundle) {
        navigateTo(R.id.action_secondDestinationController_to_searchController, bundle);
    }
}
