/*
 * Click listener for the onboarding cancel control. It reads the view's presenter at click time,
 * not at construction, so a presenter attached later is used, and a click with none does nothing.
 */
package app.safety.center.onboarding;

import android.view.View;

import cab.tallano.passenger.units.safety_center_onboarding.SafetyCenterOnboardingView;

public final class OnCancelOnboardingClickListener implements View.OnClickListener {
  public final SafetyCenterOnboardingView view;

  public OnCancelOnboardingClickListener(SafetyCenterOnboardingView safetyCenterOnboardingView) {
    this.view = safetyCenterOnboardingView;
  }

  @Override
  public final void onClick(View view) {
    SafetyCenterOnboardingPresenter presenter = this.view.presenter;
    if (presenter != null) {
      presenter.onCancelOnboardingClick();
    }
  }
}
