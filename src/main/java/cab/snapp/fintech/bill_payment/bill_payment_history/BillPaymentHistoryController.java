/*
 * Wires the bill payment history screen by handing BaseController, through four overrides, a
 * presenter, a router, the interactor class and the layout resource; it keeps no state of its own.
 */
package cab.snapp.fintech.bill_payment.bill_payment_history;

import app.galdeto.passenger.R;

import app.bill.history.BillPaymentHistoryInteractor;
import app.bill.history.BillPaymentHistoryPresenter;
import app.bill.history.BillPaymentHistoryRouter;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

public class BillPaymentHistoryController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        // Each call builds a new presenter; nothing is cached here.
        return new BillPaymentHistoryPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new BillPaymentHistoryRouter();
    }

    @Override
    public Class<BillPaymentHistoryInteractor> getInteractorClass() {
        // A Class object is returned rather than an instance.
        return BillPaymentHistoryInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_bill_payment_history;
    }
}
