package app.injection2;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * The main header's router (its type argument is DataManagerHost): the header's side-menu button
 * opens the cab side menu.
 */
public class TicketBaseRouter extends BaseRouter<DataManagerHost> {
    public void routeToSideMenu() {
        navigateTo(app.galdeto.passenger.R.id.sideMenuController);
    }

}
