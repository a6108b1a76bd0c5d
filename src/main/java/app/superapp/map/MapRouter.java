/*
 * Routes the map unit back by asking the over-the-map navigation controller to go up, and does
 * nothing if any link in that chain is null.
 */
package app.superapp.map;

import cab.tallano.arch.protocol.BaseRouter;

public class MapRouter extends BaseRouter<MapInteractor> {


    public void navigateBack() {
        if (getInteractor() != null &&
                getInteractor().getController() != null &&
                getInteractor().getController().getOvertheMapNavigationController() != null) {
            getInteractor().getController().getOvertheMapNavigationController().navigateUp();
        }
    }
}
