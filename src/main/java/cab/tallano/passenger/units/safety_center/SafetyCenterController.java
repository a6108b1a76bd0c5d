/*
 * Supplies the safety center screen's layout, interactor class and newly built presenter and
 * router to the controller base. Unlike the two other controllers here, it binds the base class's
 * type parameters, so its overrides return the concrete presenter and router types.
 */
package cab.tallano.passenger.units.safety_center;

import app.galdeto.passenger.R;

import app.safety.center.view.SafetyCenterInteractor;
import app.safety.center.view.SafetyCenterPresenter;
import app.safety.center.view.SafetyCenterRouter;

import cab.tallano.arch.protocol.BaseController;

public final class SafetyCenterController
    extends BaseController<SafetyCenterInteractor, SafetyCenterPresenter, SafetyCenterView, SafetyCenterRouter> {

    @Override
    public int getLayout() {
        return R.layout.view_safety_center;
    }

    @Override
    public Class<SafetyCenterInteractor> getInteractorClass() {
        return SafetyCenterInteractor.class;
    }

    @Override
    public SafetyCenterPresenter buildPresenter() {
        return new SafetyCenterPresenter();
    }

    @Override
    public SafetyCenterRouter buildRouter() {
        return new SafetyCenterRouter();
    }

}
