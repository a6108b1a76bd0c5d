package cab.tallano.cab.units.over_the_map_empty;

import app.galdeto.passenger.R;
import app.unit.overthemapempty.OverTheMapEmptyInteractor;
import app.unit.overthemapempty.OverTheMapEmptyPresenter;
import app.unit.overthemapempty.OverTheMapEmptyRouter;
import cab.snapp.arch.protocol.BaseController;

/**
 * Wires the empty over-the-map unit of the cab's main screen: it watches the config and, when this
 * build is no longer supported, covers the map and asks to download the new version.
 */
public class OverTheMapEmptyController extends BaseController<OverTheMapEmptyInteractor, OverTheMapEmptyPresenter, OverTheMapEmptyView, OverTheMapEmptyRouter> {

    @Override
    public int getLayout() {
        return R.layout.view_over_the_map_empty;
    }

    @Override
    public Class<OverTheMapEmptyInteractor> getInteractorClass() {
        return OverTheMapEmptyInteractor.class;
    }

    @Override
    public OverTheMapEmptyRouter buildRouter() {
        return new OverTheMapEmptyRouter();
    }

    @Override
    public OverTheMapEmptyPresenter buildPresenter() {
        return new OverTheMapEmptyPresenter();
    }
}
