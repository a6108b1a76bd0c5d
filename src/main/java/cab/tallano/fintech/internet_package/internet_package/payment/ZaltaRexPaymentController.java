/*
 * Supplies the internet-package payment screen's parts to BaseController: the PaymentInteractor
 * class, the view_internet_package_payment layout, and a new PaymentPresenter and PaymentRouter on
 * each build call.
 */
package cab.tallano.fintech.internet_package.internet_package.payment;

import androidx.annotation.NonNull;

import app.galdeto.passenger.R;

import app.passenger.fintech.internet.packages.payment.PaymentInteractor;
import app.passenger.fintech.internet.packages.payment.PaymentPresenter;
import app.passenger.fintech.internet.packages.payment.PaymentRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class ZaltaRexPaymentController extends BaseController {
	/**
	 * Returns the class, not an instance, so creating the interactor is left to the code that
	 * calls this hook.
	 */
	@NonNull @Override public Class<PaymentInteractor> getInteractorClass() {
		return PaymentInteractor.class;
	}

	@Override public int getLayout() {
		return R.layout.view_internet_package_payment;
	}

	@NonNull @Override public BasePresenter buildPresenter() {
		return new PaymentPresenter();
	}

	@NonNull @Override public BaseRouter buildRouter() {
		return new PaymentRouter();
	}
}
