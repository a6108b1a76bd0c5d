/*
 * Plugs the safety call support screen into the controller base by naming its layout and
 * interactor class and building a new presenter and router on request. The base class is used
 * without type arguments, so presenter and router are returned as the base types.
 */
package cab.tallano.passenger.units.safety_call_support;

import app.galdeto.passenger.R;

import app.safety.callsupport.SafetyCallSupportInteractor;
import app.safety.callsupport.SafetyCallSupportPresenter;
import app.safety.callsupport.SafetyCallSupportRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public final class SafetyCallSupportController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.view_safety_call_support;
    }

    @Override
    public Class<SafetyCallSupportInteractor> getInteractorClass() {
        return SafetyCallSupportInteractor.class;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new SafetyCallSupportPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new SafetyCallSupportRouter();
    }

}
