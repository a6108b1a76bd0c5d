/*
 * Sets up and steers the safety-center onboarding. On creation it builds four pages, ordered back
 * to front when the saved locale is 50, hands them to the presenter and then injects its
 * dependencies. Page advancing follows the same locale rule. Skipping and back presses both
 * navigate to the safety center through the router, and teardown asks the presenter to update the
 * status bar color.
 */
package app.safety.center.onboarding;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;

import app.deeplink.LocaleUtils;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonParams.JsonBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyCenterOnboardingInteractor
    extends BaseInteractor<SafetyCenterOnboardingRouter, SafetyCenterOnboardingPresenter> {

  public ReportManagerHelper reportManagerHelper;

  /**
   * Works like a Kotlin lateinit getter: it returns the injected helper or throws if the setter
   * has not run yet, so the trailing return is never reached.
   */
  public final ReportManagerHelper getReportManagerHelper() {
    ReportManagerHelper reportManagerHelper = this.reportManagerHelper;
    if (reportManagerHelper != null) {
      return reportManagerHelper;
    }
    Intrinsics.throwUninitializedPropertyAccessException("reportManagerHelper");
    return null;
  }

  @Override
  public BaseController<?, ?, ?, ?> getController() {
    return super.getController();
  }

  @Override
  public void onDestroy() {
    // The status bar update is skipped if the presenter is already null after the base teardown.
    super.onDestroy();
    SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter = getPresenter();
    if (safetyCenterOnboardingPresenter != null) {
      safetyCenterOnboardingPresenter.updateStatusBarColor();
    }
  }

  @Override
  public void onApplicationRootBackPressed() {
    navigateToSafetyCenter();
  }

  @Override
  public void onUnitCreated() {
    super.onUnitCreated();
    ArrayList<OnboardingPage> arrayList = new ArrayList<>();
    OnboardingPage onboardingPage =
        new OnboardingPage("TITLE ONE", R.layout.layout_safety_onboarding_page_1);
    OnboardingPage onboardingPage2 =
        new OnboardingPage("TITLE TWO", R.layout.layout_safety_onboarding_page_2);
    OnboardingPage onboardingPage3 =
        new OnboardingPage("TITLE THREE", R.layout.layout_safety_onboarding_page_3);
    OnboardingPage onboardingPage4 =
        new OnboardingPage("TITLE FOUR", R.layout.layout_safety_onboarding_page_4);
    // Example: with saved locale 50 the list holds pages 4, 3, 2, 1, so index 0 holds the fourth
    // layout. Otherwise index 0 holds the first layout.
    if (LocaleUtils.getSavedLocale() == 50) {
      arrayList.add(onboardingPage4);
      arrayList.add(onboardingPage3);
      arrayList.add(onboardingPage2);
      arrayList.add(onboardingPage);
    } else {
      arrayList.add(onboardingPage);
      arrayList.add(onboardingPage2);
      arrayList.add(onboardingPage3);
      arrayList.add(onboardingPage4);
    }
    SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter = getPresenter();
    if (safetyCenterOnboardingPresenter != null) {
      safetyCenterOnboardingPresenter.onInitialize(arrayList);
    }
    // Injection happens after onInitialize returns, so getReportManagerHelper called during
    // onInitialize would throw unless the field was already set.
    BaseApplication.get().getDataManagerComponent().inject(this);
  }

  public final void navigateToSafetyCenter() {
    SafetyCenterOnboardingRouter safetyCenterOnboardingRouter = getRouter();
    if (safetyCenterOnboardingRouter != null) {
      safetyCenterOnboardingRouter.navigateToSafetyCenter();
    }
  }

  public final void onOnboardingPageSkipped() {
    SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter = getPresenter();
    if (safetyCenterOnboardingPresenter != null) {
      safetyCenterOnboardingPresenter.onOnboardingVisitedOrSkipped();
    }
    // The presenter hears of the skip before navigation starts.
    navigateToSafetyCenter();
  }

  public final void reportSafetyOnboardingPassed() {
    ReportManagerHelper.getInstance().reportFirebaseAnalyticsEvent("SafetyOnboardingPassed");
    // Sends one flat event and one nested event in the SafetyCenter group with tap set to
    // SafetyOnboardingPassed, both through the shared helper instance.
    ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("SafetyCenter",
        new JsonBuilder().addKeyValue("tap", "SafetyOnboardingPassed").build());
  }

  public final void requestNextPage() {
    // Under locale 50 the pages run back to front, so the next page is the previous index.
    // Example: from index 3, the next page is index 2.
    if (LocaleUtils.getSavedLocale() == 50) {
      SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter = getPresenter();
      if (safetyCenterOnboardingPresenter != null) {
        safetyCenterOnboardingPresenter.displayPreviousPage();
        return;
      }
      return;
    }
    SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter2 = getPresenter();
    if (safetyCenterOnboardingPresenter2 != null) {
      safetyCenterOnboardingPresenter2.displayNextPage();
    }
  }

  @Inject
  public final void setReportManagerHelper(ReportManagerHelper reportManagerHelper) {
    Intrinsics.checkNotNullParameter(reportManagerHelper, "<set-?>");
    this.reportManagerHelper = reportManagerHelper;
  }
}
