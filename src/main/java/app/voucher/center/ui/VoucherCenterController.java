/*
 * Tells the architecture framework how to build the voucher center unit: the layout to inflate, a
 * new router, a new presenter and the interactor class to create.
 */
package app.voucher.center.ui;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

public class VoucherCenterController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.super_app_view_voucher_center;
    }

    @Override
    public BaseRouter buildRouter() {
        return new VoucherCenterRouter();
    }

    @Override
    public BasePresenter buildPresenter() {
        return new VoucherCenterPresenter();
    }

    @Override
    public Class<VoucherCenterInteractor> getInteractorClass() {
        return VoucherCenterInteractor.class;
    }
}
