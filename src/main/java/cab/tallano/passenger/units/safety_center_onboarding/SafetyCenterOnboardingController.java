/*
 * Supplies the safety center onboarding screen's layout, interactor class and newly built
 * presenter and router to the controller base, used without type arguments.
 */
package cab.tallano.passenger.units.safety_center_onboarding;

import app.galdeto.passenger.R;

import app.safety.center.onboarding.SafetyCenterOnboardingInteractor;
import app.safety.center.onboarding.SafetyCenterOnboardingPresenter;
import app.safety.center.onboarding.SafetyCenterOnboardingRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public final class SafetyCenterOnboardingController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.view_safety_center_onboarding;
    }

    @Override
    public Class<SafetyCenterOnboardingInteractor> getInteractorClass() {
        return SafetyCenterOnboardingInteractor.class;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new SafetyCenterOnboardingPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new SafetyCenterOnboardingRouter();
    }

    /**
     * Reports every back press as handled, whatever the screen's state.
     */
    @Override
    public boolean handleBack() {
        return true;
    }
}
