/*
 * Keeps the onboarding page indicator and the presenter's last-page flag in step with the
 * ViewPager. It also records whether the pager is currently settling.
 */
package app.safety.center.onboarding;

import androidx.viewpager.widget.ViewPager;

import cab.tallano.passenger.units.safety_center_onboarding.SafetyCenterOnboardingView;

import app.deeplink.LocaleUtils;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
  public final SafetyCenterOnboardingPresenter presenter;

  public boolean settling;

  public OnboardingPageChangeListener(SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter) {
    this.presenter = safetyCenterOnboardingPresenter;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // 2 is ViewPager.SCROLL_STATE_SETTLING, and any other state, idle or dragging, clears the
    // flag.
    this.settling = state == 2;
  }

  @Override
  public void onPageSelected(int position) {
    boolean lastPageSelected;
    SafetyCenterOnboardingView view = this.presenter.getView();
    if (view != null) {
      view.setPageIndicatorCurrentPage(position);
    }
    // In right-to-left locales only index 0 counts as the last page: selecting 0 reports true, and
    // any other index reports false.
    if (LocaleUtils.isCurrentLocalRtl()) {
      if (position != 0) {
        lastPageSelected = false;
      } else {
        lastPageSelected = true;
      }
      presenter.lastPageIsSelected(lastPageSelected);
      return;
    }
    // Otherwise only index 3, the final slot of the four-page list the interactor builds, counts
    // as the last page.
    if (position != 3) {
      lastPageSelected = false;
    } else {
      lastPageSelected = true;
    }
    presenter.lastPageIsSelected(lastPageSelected);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  public final boolean isSettling() {
    return this.settling;
  }

  public final void setSettling(boolean settling) {
    this.settling = settling;
  }
}
