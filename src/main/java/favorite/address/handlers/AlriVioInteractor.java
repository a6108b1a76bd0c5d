/*
 * Drives the favorite-address screen. onUnitCreated injects the data managers and gives the router
 * the map's navigation controller. It then initializes the presenter, shows the cached favorites
 * at once and subscribes to the favorites stream so later lists replace them. The listeners and
 * consumers in this package reach the repository and presenter through this interactor. Each of
 * their subscriptions goes through addDisposable.
 */
package favorite.address.handlers;

import androidx.navigation.NavController;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;

import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.LocationDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;

import javax.inject.Inject;

/**
 * Favorite address interactor class
 */
public class AlriVioInteractor extends BaseInteractor<AlriVioRouter, AlriVioPresenter> {

    @Inject
    public RideDataManager stateManager;
    @Inject
    public FavoritesDataManager favoriteRepository;
    @Inject
    public LocationDataManager shortcutManager;
    @Inject
    public ReportManagerHelper reportManagerHelper;

    /**
     * Check to see if current state of the ride is editable or not
     *
     * @return true if it's editable
     */
    public final boolean isInEditableState() {
        // True only when the ride state manager reports state 0 or 1. Any other value shows the
        // list as read-only.
        return stateManager.getCurrentState() == 0
                || stateManager.getCurrentState() == 1;
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() == null) {
            return;
        }
        // Injection must come before the injected fields are used below. With no activity the
        // method returns early, so those fields stay unset and no subscription is made.
        BaseApplication.get().getDataManagerComponent().inject(this);

        if (getController() != null && getRouter() != null) {
            NavController navigationController = getController().getOvertheMapNavigationController();
            getRouter().setNavigationController(navigationController);
        }

        if (getPresenter() != null) {
            getPresenter().onInitialize();
        }

        if (getPresenter() != null) {
            getPresenter().showFavorites(favoriteRepository.getCachedFavorites(), isInEditableState());
        }

        addDisposable(favoriteRepository.observeFavorites()
                .subscribe(new FavoritesLoadConsumer(this),
                        NoOpErrorConsumer.INSTANCE));
        reportManagerHelper.reportScreenNameToFirebaseAndWE(getActivity(), "Favorite Addresses Screen");
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
    }

    public void reset() {

    }
}
