package cab.tallano.passenger.units.voucher_platform;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import core.base.passenger.units.voucherplatform.VoucherPlatformInteractor;
import cab.tallano.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter;
import cab.tallano.passenger.units.voucher_platform.listeners.VoucherPlatformRouter;

/**
 * Wires the voucher platform screen together: presenter, router, interactor type and the layout
 * inflated for it.
 */
public class VoucherPlatformController extends BaseController {

    @Override
    public BasePresenter buildPresenter() {
        return new VoucherPlatformPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new VoucherPlatformRouter();
    }

    @Override
    public Class<VoucherPlatformInteractor> getInteractorClass() {
        return VoucherPlatformInteractor.class;
    }

    /**
     * The root of this layout is expected to inflate as VoucherPlatformView.
     */
    @Override
    public int getLayout() {
        return R.layout.view_voucher_platform;
    }
}
