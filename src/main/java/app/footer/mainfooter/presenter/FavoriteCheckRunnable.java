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
        PreRideInteractor preRideInteractor = this.interactor;
        if (preRideInteractor.getPresenter() != null) {
            // True only when every link exists: MainFooterController, favorite controller,
            // FavoriteListInteractor, and a non-null, non-empty list. Any missing link gives
            // false.
            boolean hasFavorites = preRideInteractor.getController() instanceof MainFooterController
                    && ((MainFooterController) preRideInteractor.getController()).favoriteController != null
                    && ((MainFooterController) preRideInteractor.getController()).favoriteController.getControllerInteractor() instanceof FavoriteListInteractor
                    && ((FavoriteListInteractor) ((MainFooterController) preRideInteractor.getController()).favoriteController.getControllerInteractor()).getFavoriteModelList() != null
                    && !((FavoriteListInteractor) ((MainFooterController) preRideInteractor.getController()).favoriteController.getControllerInteractor()).getFavoriteModelList().isEmpty();
            // With favorites, step 2 opens on the favorite list; otherwise the origin-selected
            // state is notified.
            if (hasFavorites) {
                preRideInteractor.getPresenter().handleFavorite();
            } else {
                preRideInteractor.notifyOriginSelectedState();
            }
        }
    }
}
