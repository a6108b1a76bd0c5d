/*
 * Presenter of the map unit that relays the interactor's calls to the map view: init passes the
 * map module, pause and resume become the view's lifecycle pairs, and the container id arrives
 * through setMapViewId. Each call is dropped when no view is attached. onViewAttached goes back to
 * the interactor, which answers by calling setMapViewId.
 */
package app.passenger.mapunit;

import app.map.AbstractMapModule;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.map.map_unit.MapView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Map presenter class
 */
public final class MapPresenter extends BasePresenter<MapView, MapInteractor> {

    public void init(AbstractMapModule module) {
        Intrinsics.checkNotNullParameter(module, "mapModule");
        MapView mapView = getView();
        if (mapView != null) {
            mapView.init(module);
        }
    }

    /**
     * Pauses before stopping; onResume runs the reverse order, start before resume.
     */
    public void onPause() {
        MapView mapView = getView();
        if (mapView != null) {
            mapView.onPause();
        }
        MapView mapView2 = getView();
        if (mapView2 != null) {
            mapView2.onStop();
        }
    }

    public void onResume() {
        MapView mapView = getView();
        if (mapView != null) {
            mapView.onStart();
        }
        MapView mapView2 = getView();
        if (mapView2 != null) {
            mapView2.onResume();
        }
    }

    public void onViewAttached() {
        MapInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.onViewAttached();
        }
    }

    /**
     * Set map view container id
     *
     * @param mapId int map view container id
     */
    public void setMapViewId(int mapId) {
        MapView mapView = getView();
        if (mapView != null) {
            mapView.setMapViewId(mapId);
        }
    }

}
