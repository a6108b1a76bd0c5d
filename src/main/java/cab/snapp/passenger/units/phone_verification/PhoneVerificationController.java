/*
 * Supplies the phone-verification unit's parts: a new PhoneVerificationPresenter and
 * PhoneVerificationRouter per build call, PhoneVerificationInteractor as the interactor class, and
 * the view_phone_verification layout.
 */
package cab.snapp.passenger.units.phone_verification;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

import phoneverification.PhoneVerificationInteractor;
import phoneverification.PhoneVerificationPresenter;
import phoneverification.PhoneVerificationRouter;

/** The phone verification screen of the phone-verification host. */
public class PhoneVerificationController extends BaseController {

    @Override
    public BasePresenter buildPresenter() {
        return new PhoneVerificationPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new PhoneVerificationRouter();
    }

    @Override
    public Class<PhoneVerificationInteractor> getInteractorClass() {
        // The interactor is named by class and not built here, unlike the presenter and router,
        // which are constructed directly.
        return PhoneVerificationInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_phone_verification;
    }
}
