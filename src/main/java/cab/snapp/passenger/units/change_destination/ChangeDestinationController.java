/*
 * Wires the change-destination screen into the BaseController framework and prepares the map
 * before its view is built. onCreateView first injects the map holder and the config manager from
 * the application's data-manager component. It then initializes the map when a config is present,
 * and after that defers to the base view creation. The class also keeps any attached
 * FavoriteBarController child in a public field, and it supplies the over-the-map navigation
 * controller instead of the base one.
 */
package cab.snapp.passenger.units.change_destination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.galdeto.passenger.R;

import app.changedestination.ChangeDestinationInteractor;
import app.changedestination.ChangeDestinationPresenter;
import app.changedestination.ChangeDestinationRouter;
import app.common.reference.ReferenceHolder;
import app.core.passenger.data.ConfigDataManager;
import app.map.MapHost;
import app.deeplink.MapInitializer;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.units.favorite_bar.FavoriteBarController;

import javax.inject.Inject;

public class ChangeDestinationController extends BaseController {

    @Inject
    public ReferenceHolder<MapHost> mapViewProvider;
    @Inject
    public ConfigDataManager mapConfigProvider;

    /**
     * Null until a FavoriteBarController child attaches, and nothing in this class resets it
     * afterwards.
     */
    public FavoriteBarController favoriteBarController;

    @Override
    public BasePresenter buildPresenter() {
        return new ChangeDestinationPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new ChangeDestinationRouter();
    }

    @Override
    public NavController getNavigationController() {
        return getOvertheMapNavigationController();
    }

    @Override
    public Class<ChangeDestinationInteractor> getInteractorClass() {
        return ChangeDestinationInteractor.class;
    }

    /**
     * Only children that are FavoriteBarController instances are captured; other child fragments
     * pass through to the base handling alone.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof FavoriteBarController) {
            this.favoriteBarController = (FavoriteBarController) childFragment;
        }
    }

    /**
     * Attach and detach do no work here, because map setup happens in onCreateView instead.
     */
    @Override
    public void onViewAttached() {
    }

    @Override
    public void onViewDetached() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        // Injection must run first: both injected fields stay null until this call, and the map
        // setup on the next line reads them.
        BaseApplication.get().getDataManagerComponent().inject(this);
        // Map setup is skipped when no config is loaded, but the view is still created either way.
        // The map type, token and style URL all come from the same config manager.
        if (mapConfigProvider.getConfig() != null)
            MapInitializer.initMap(inflater.getContext(), mapViewProvider, mapConfigProvider.getMapType(), mapConfigProvider.getMapBoxToken(), mapConfigProvider.getMapBoxStyleUrl());
        return super.onCreateView(inflater, container, savedViewState);
    }

    @Override
    public int getLayout() {
        return R.layout.view_change_destination;
    }

    @Override
    public boolean handleBack() {
        return true;
    }
}
