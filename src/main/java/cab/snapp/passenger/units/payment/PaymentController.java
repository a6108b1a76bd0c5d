/*
 * Supplies the payment unit's parts: the view_payment layout and PaymentInteractor as the
 * interactor class. It also builds a new PaymentPresenter and a new PaymentRouter on each build
 * call.
 */
package cab.snapp.passenger.units.payment;

import app.galdeto.passenger.R;
import app.payment.callbacks.PaymentInteractor;
import app.payment.callbacks.PaymentPresenter;
import app.payment.callbacks.PaymentRouter;
import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

/** The ride's payment, over the map, opened with the ride's receipt. */
public class PaymentController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.view_payment;
    }

    @Override
    public Class<PaymentInteractor> getInteractorClass() {
        return PaymentInteractor.class;
    }

    @Override
    public BasePresenter buildPresenter() {
        // The presenter and router are created fresh per call, and the controller does not keep
        // them.
        return new PaymentPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new PaymentRouter();
    }
}
