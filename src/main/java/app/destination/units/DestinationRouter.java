package app.destination.units;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;
import cab.tallano.cab.units.second_destination.SecondDestinationController;
import cab.tallano.map.area_gateway.impl.unit.Type;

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

    /** The key under which the chosen point goes back to the unit that opened this one. */
    public static final String SECOND_DESTINATION_RESULT = "second_destination_result";

    /** The gate picker over the unit's map, for the second destination. */
    public void showAreaGateway(int mapId) {
        SecondDestinationController controller = controller();
        if (controller != null) controller.attachAreaGateway(mapId, Type.SECOND_DESTINATION);
    }

    public void hideAreaGateway() {
        SecondDestinationController controller = controller();
        if (controller != null) controller.detachAreaGateway();
    }

    /** Back to the unit that opened this one (the ride options editor), handing it the chosen point. */
    public void returnSecondDestination(Bundle point) {
        NavController navController = getNavigationController();
        if (navController == null) return;
        NavBackStackEntry previous = navController.getPreviousBackStackEntry();
        if (previous != null) previous.getSavedStateHandle().set(SECOND_DESTINATION_RESULT, point);
        navController.navigateUp();
    }

    public void close() {
        navigateUp();
    }

    private SecondDestinationController controller() {
        DestinationPresenter interactor = getInteractor();
        return interactor != null && interactor.getController() instanceof SecondDestinationController
                ? (SecondDestinationController) interactor.getController() : null;
    }
}
