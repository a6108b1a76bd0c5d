package cab.tallano.fintech.internet_package.old_internet_package.internet_package_confirm_payment;

import androidx.annotation.Nullable;

import app.galdeto.passenger.R;

import app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentInteractor;
import app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentPresenter;
import app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import org.jetbrains.annotations.NotNull;

/**
 * Wires the router, presenter, layout and interactor for the old internet package confirm-payment
 * screen.
 */
public class ZaltaRexConfirmPaymentController extends BaseController {


    @Nullable
    @Override
    public BaseRouter buildRouter() {
        return new ZaltaRexConfirmPaymentRouter();
    }

    @Nullable
    @Override
    public BasePresenter buildPresenter() {
        return new ZaltaRexConfirmPaymentPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.view_internet_package_confirm_payment;
    }

    @NotNull
    @Override
    public Class<ZaltaRexConfirmPaymentInteractor> getInteractorClass() {
        return ZaltaRexConfirmPaymentInteractor.class;
    }

    /**
     * The presenter receives the child fragment manager only once the view is attached.
     * ZaltaRexConfirmPaymentView.showError uses that manager, so the error sheet depends on
     * this having run. The cast relies on buildPresenter returning this presenter type.
     */
    @Override
    public void onViewAttached() {
        super.onViewAttached();
        if (getControllerPresenter() != null) {
            ((ZaltaRexConfirmPaymentPresenter) getControllerPresenter()).setFragmentManager(getChildFragmentManager());
        }
    }
}
