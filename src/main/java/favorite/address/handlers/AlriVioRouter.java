/*
 * Maps the favorite screen's actions to navigation destinations: one opens the add-address screen,
 * the other the sort screen. The controller comes from the interactor at unit creation.
 */
package favorite.address.handlers;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * Router for favorite address screen
 */
public class AlriVioRouter extends BaseRouter<AlriVioInteractor> {

    @Override
    public void navigateUp() {
        super.navigateUp();
    }

    public void routeToAddAlriVio() {
        navigateTo(R.id.action_alriVioController_to_favoriteAddAddressController);
    }

    public void routeToSortFavorites() {
        navigateTo(R.id.sortFavoriteAddressesController);
    }
}
