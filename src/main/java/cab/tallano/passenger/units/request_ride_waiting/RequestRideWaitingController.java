/*
 * Supplies BaseController with the request-ride-waiting layout, a new presenter and router on each
 * build call, and the interactor class rather than an instance, so each call yields a fresh
 * presenter or router while the interactor type stays fixed.
 */
package cab.tallano.passenger.units.request_ride_waiting;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import app.riderequest.ui.RequestRideWaitingInteractor;
import app.riderequest.ui.RequestRideWaitingPresenter;
import app.riderequest.ui.RequestRideWaitingRouter;

public class RequestRideWaitingController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.view_request_ride_waiting;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new RequestRideWaitingPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new RequestRideWaitingRouter();
    }

    @Override
    public Class<RequestRideWaitingInteractor> getInteractorClass() {
        return RequestRideWaitingInteractor.class;
    }

}
