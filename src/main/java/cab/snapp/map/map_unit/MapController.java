/*
 * Tells BaseController how to assemble the map unit: a new MapPresenter and MapRouter on each
 * build call, MapInteractor as the interactor class, and view_map as the layout.
 */
package cab.snapp.map.map_unit;

import app.galdeto.passenger.R;

import app.passenger.mapunit.MapInteractor;
import app.passenger.mapunit.MapPresenter;
import app.passenger.mapunit.MapRouter;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

public final class MapController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        return new MapPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new MapRouter();
    }

    @Override
    public Class<MapInteractor> getInteractorClass() {
        return MapInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_map;
    }
}
