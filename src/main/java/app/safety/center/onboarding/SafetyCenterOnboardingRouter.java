/*
 * Moves from the onboarding screen to the safety center. It walks from the interactor to its
 * controller and that controller's over-the-map NavController, then fires the
 * onboarding-to-safety-center navigation action.
 */
package app.safety.center.onboarding;

import androidx.navigation.NavController;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseRouter;

public final class SafetyCenterOnboardingRouter extends BaseRouter<SafetyCenterOnboardingInteractor> {

  public final void navigateToSafetyCenter() {
    SafetyCenterOnboardingInteractor safetyCenterOnboardingInteractor = getInteractor();
    if (safetyCenterOnboardingInteractor != null) {
      // Any null link in this chain turns the navigation into a silent no-op rather than an error.
      BaseController<?, ?, ?, ?> baseController = safetyCenterOnboardingInteractor.getController();
      if (baseController != null) {
        NavController overtheMapNavigationController =
            baseController.getOvertheMapNavigationController();
        if (overtheMapNavigationController != null) {
          overtheMapNavigationController.navigate(
              R.id.action_safetyCenterOnboardingController_to_safetyCenterController);
        }
      }
    }
  }
}
