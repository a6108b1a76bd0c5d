/*
 * Runnable that tells the presenter whether the change-destination screen has any favorites to
 * show. It acts only when a presenter exists and the controller is added. It then follows the
 * controller's favorite list controller to that controller's interactor and checks the
 * interactor's favorite model list.
 */
package app.changedestination;

import cab.tallano.arch.protocol.BaseInteractor;
import cab.tallano.passenger.units.change_destination.ChangeDestinationController;

import app.favorites.FavoriteListInteractor;

public final class FavoriteCheckRunnable implements Runnable {

    public final ChangeDestinationInteractor interactor;

    public FavoriteCheckRunnable(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        BaseInteractor interactor = this.interactor;
        // A missing presenter or a controller that is not added makes the run do nothing, so
        // neither favorite callback fires.
        if (interactor.getPresenter() != null && interactor.getController() != null
                && interactor.getController().isAdded()) {
            // The ternary gives 0 only when every link holds: the controller is a
            // ChangeDestinationController, its favoriteListController is set, that controller's
            // interactor is a FavoriteListInteractor, and the list is non-null and non-empty. Any
            // broken link gives 1 and so onFavoritesUnavailable; an empty list, for example, takes
            // the unavailable path.
            if ((interactor.getController() instanceof ChangeDestinationController
                    && ((ChangeDestinationController) interactor.getController()).favoriteListController != null
                    && ((ChangeDestinationController) interactor.getController()).favoriteListController
                    .getControllerInteractor() instanceof FavoriteListInteractor
                    && ((FavoriteListInteractor) ((ChangeDestinationController) interactor.getController())
                    .favoriteListController.getControllerInteractor()).getFavoriteModelList() != null
                    && !((FavoriteListInteractor) ((ChangeDestinationController) interactor.getController())
                    .favoriteListController.getControllerInteractor()).getFavoriteModelList().isEmpty() ? 0 : 1) == 0) {
                ((ChangeDestinationPresenter) interactor.getPresenter()).onFavoritesAvailable();
            } else {
                ((ChangeDestinationPresenter) interactor.getPresenter()).onFavoritesUnavailable();
            }
        }
    }
}
