/*
 * Supplies the bill payment confirmation screen's presenter, router, interactor class and layout
 * to the BaseController it extends.
 */
package cab.tallano.fintech.bill_payment.bill_confirm_payment;

import app.galdeto.passenger.R;

import app.billpayment.confirm.BillConfirmPaymentInteractor;
import app.billpayment.confirm.BillConfirmPaymentPresenter;
import app.billpayment.confirm.BillConfirmPaymentRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class BillConfirmPaymentController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        // A new presenter is built on every call.
        return new BillConfirmPaymentPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new BillConfirmPaymentRouter();
    }

    @Override
    public Class<BillConfirmPaymentInteractor> getInteractorClass() {
        // Only the class is returned, so creating the interactor is left to the caller.
        return BillConfirmPaymentInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_bill_confirm_payment;
    }
}
