/*
 * Map unit interactor: on creation it injects its map module and hands it to the presenter, it
 * forwards pause and resume to the presenter, and on view attachment it sends the presenter the id
 * of the view containing the map controller's view. getMapModule throws while mapModule is still
 * null.
 */
package app.passenger.mapunit;

import android.view.View;
import android.view.ViewParent;

import app.map.AbstractMapModule;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.map.map_unit.MapController;
import app.rider.passenger.BaseApplication;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class MapInteractor extends BaseInteractor<MapRouter, MapPresenter> {
    @Inject
    public AbstractMapModule mapModule;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // With no activity, both injection and presenter init are skipped, so mapModule stays
        // unset.
        if (getActivity() == null) {
            return;
        }
        // Must run before the init call below, which reads the module through getMapModule.
        BaseApplication.get().getDataManagerComponent().inject(this);

        MapPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.init(getMapModule());
        }
    }

    @Override
    public void onUnitPause() {
        super.onUnitPause();
        MapPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        MapPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    public void onViewAttached() {
        MapController mapController = (MapController) getController();
        int mapId = 0;
        ViewParent mapView = null;
        if (mapController != null) {
            View mapFragmentView = mapController.getView();
            if (mapFragmentView != null) {
                mapView = mapFragmentView.getParent();
            }
        }

        // The map container is the parent of the controller's view
        if (!(mapView instanceof View)) {
            return;
        }
        // Example: if the controller's view sits in a container with id 42, the presenter gets 42;
        // no controller, no view or a parent that is not a View sends nothing.
        mapId = ((View) mapView).getId();
        MapPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setMapViewId(mapId);
        }
    }

    public AbstractMapModule getMapModule() {
        AbstractMapModule mapModule = this.mapModule;
        if (mapModule != null) {
            return mapModule;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapModule");
        return null;
    }

    public void setMapModule(AbstractMapModule mapModule) {
        // Null is rejected with an exception instead of being stored.
        Intrinsics.checkNotNullParameter(mapModule, "<set-?>");
        this.mapModule = mapModule;
    }

}
