package cab.tallano.passenger.units.voucher_platform;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractor;
import cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter;
import cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformRouter;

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
    public Class<PromotionsInteractor> getInteractorClass() {
        return PromotionsInteractor.class;
    }

    /**
     * The root of this layout is expected to inflate as VoucherPlatformView. (view_voucher_platform
     * is the retention module's voucher platform; this unit's layout has a name of its own.)
     */
    @Override
    public int getLayout() {
        return R.layout.view_cab_voucher_platform;
    }
}
