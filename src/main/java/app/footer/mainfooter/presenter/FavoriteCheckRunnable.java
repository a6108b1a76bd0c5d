/*
 * Deferred task that picks the step-2 panel once the favorite list can be read. With a non-empty
 * favorite list it shows the favorite container, and otherwise it falls back to the
 * origin-selected state.
 */
package app.footer.mainfooter.presenter;

import app.passenger.favorite.FavoriteListInteractor;

import cab.tallano.cab.units.footer.mainfooter.MainFooterController;

public final class FavoriteCheckRunnable implements Runnable {
    public final PreRideInteractor interactor;

    public FavoriteCheckRunnable(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        // If the presenter is gone when this runs, nothing happens.
        if (interactor.getPresenter() != null) {
            // The links are checked in order: the controller type, a non-null favorite controller,
            // its interactor type, then a non-null and non-empty list. Any failed link counts as
            // no favorites.
            boolean hasFavorites = interactor.getController() instanceof MainFooterController
                    && ((MainFooterController) interactor.getController()).favoriteController != null
                    && ((MainFooterController) interactor.getController()).favoriteController.getControllerInteractor() instanceof FavoriteListInteractor
                    && ((FavoriteListInteractor) ((MainFooterController) interactor.getController()).favoriteController.getControllerInteractor()).getFavoriteModelList() != null
                    && !((FavoriteListInteractor) ((MainFooterController) interactor.getController()).favoriteController.getControllerInteractor()).getFavoriteModelList().isEmpty();
            if (hasFavorites) {
                interactor.getPresenter().handleFavorite();
            } else {
                interactor.notifyOriginSelectedState();
            }
        }
    }
}
