/*
 * Tells the base controller which layout to inflate for the referral unit and which interactor,
 * router and presenter to use. Each build method returns a new instance on every call.
 */
package cab.tallano.passenger.units.referral;

import app.galdeto.passenger.R;
import app.referral.ui.ReferralInteractor;
import app.referral.ui.ReferralPresenter;
import app.referral.ui.ReferralRouter;
import cab.snapp.arch.protocol.BaseController;

/** Wires the cab's referral unit (MainRouter.routeToReferralUnit, deep link open/main/referral). */
public class ReferralController extends BaseController<ReferralInteractor, ReferralPresenter, ReferralView, ReferralRouter> {

    @Override
    public int getLayout() {
        return R.layout.view_referral;
    }

    @Override
    public Class<ReferralInteractor> getInteractorClass() {
        return ReferralInteractor.class;
    }

    @Override
    public ReferralRouter buildRouter() {
        return new ReferralRouter();
    }

    @Override
    public ReferralPresenter buildPresenter() {
        return new ReferralPresenter();
    }
}
