/*
 * Connects the cab service type screen to its router, presenter, interactor class and layout
 * through the BaseController hooks. When its view is destroyed it detaches the interactor if one
 * exists.
 */
package cab.tallano.passenger.units.footer.cab_service_type;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import app.footer.service.type.CabServiceTypeInteractor;
import app.footer.service.type.CabServiceTypePresenter;
import app.footer.service.type.CabServiceTypeRouter;

public final class CabServiceTypeController extends BaseController {

    @Override public BaseRouter buildRouter() {
        return new CabServiceTypeRouter();
    }

    @Override public BasePresenter buildPresenter() {
        return new CabServiceTypePresenter();
    }

    @Override public Class<CabServiceTypeInteractor> getInteractorClass() {
        return CabServiceTypeInteractor.class;
    }

    @Override public int getLayout() {
        return R.layout.view_cab_service_type;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        CabServiceTypeInteractor controllerInteractor = (CabServiceTypeInteractor) getControllerInteractor();
        // The interactor can be null here, so it is checked before onDetach is called.
        if (controllerInteractor != null) controllerInteractor.onDetach();
    }

    @Override public boolean handleBack() {
        // Returns true every time, whatever the screen's state.
        return true;
    }

}
