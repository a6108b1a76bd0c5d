/*
 * Supplies the base controller with the parts of the bill information screen: the layout resource
 * to inflate, the interactor class, and presenter and router objects. Each build method creates a
 * new instance on every call.
 */
package cab.tallano.fintech.bill_payment.bill_info;

import app.galdeto.passenger.R;

import app.bill.info.BillInfoInteractor;
import app.bill.info.BillInfoPresenter;
import app.bill.info.BillInfoRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class BillInfoController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.view_bill_info;
    }

    @Override
    public Class<BillInfoInteractor> getInteractorClass() {
        return BillInfoInteractor.class;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new BillInfoPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new BillInfoRouter();
    }
}
