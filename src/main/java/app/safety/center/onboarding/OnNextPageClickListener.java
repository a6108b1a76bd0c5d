/*
 * Click listener that asks the onboarding view's current presenter to advance a page. The
 * presenter is read on each click, and clicks while it is null do nothing.
 */
package app.safety.center.onboarding;

import android.view.View;

import cab.tallano.passenger.units.safety_center_onboarding.SafetyCenterOnboardingView;

public final class OnNextPageClickListener implements View.OnClickListener {
  public final SafetyCenterOnboardingView view;

  public OnNextPageClickListener(SafetyCenterOnboardingView safetyCenterOnboardingView) {
    this.view = safetyCenterOnboardingView;
  }

  @Override
  public final void onClick(View view) {
    SafetyCenterOnboardingPresenter presenter = this.view.presenter;
    if (presenter != null) {
      presenter.onNextPageImageViewClick();
    }
  }
}
