/*
 * Supplies the framework's base controller with everything the map feedback screen needs. It names
 * the host layout and the interactor class, and builds a new router and presenter, all taken from
 * the pwa.mapfeedback package.
 */
package cab.tallano.passenger.units.map_feedback;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import pwa.mapfeedback.PwaInteractor;
import pwa.mapfeedback.PwaPresenter;
import pwa.mapfeedback.PwaRouter;

public class MapFeedbackHostController extends BaseController {

    public MapFeedbackHostController() {
        super();
    }

    @Override
    public int getLayout() {
        return R.layout.view_map_feedback_host;
    }

    @Override
    public Class<PwaInteractor> getInteractorClass() {
        return PwaInteractor.class;
    }

    @Override
    public BaseRouter buildRouter() {
        return new PwaRouter();
    }

    @Override
    public BasePresenter buildPresenter() {
        return new PwaPresenter();
    }

    @Override
    public boolean handleBack() {
        return true;
    }
}
