package app.injection;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * The main header's router (its type argument is DataManagerHost): the header's side-menu button
 * opens the cab side menu, the main footer's search field (through SearchButtonListener) the search.
 */
public class TicketBaseRouter extends BaseRouter<DataManagerHost> {
    public void routeToSideMenu() {
        navigateTo(app.galdeto.passenger.R.id.sideMenuController);
    }

    /** The address search for the main footer's pin; its pick comes back under the code LocationDialogInteractor reads. */
    public void navigateToSearch() {
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putInt(app.passenger.search.router.SearchInteractor.KEY_SEARCH_REQUEST_CODE, 1001);
        navigateTo(app.galdeto.passenger.R.id.searchController, arguments);
    }

}
