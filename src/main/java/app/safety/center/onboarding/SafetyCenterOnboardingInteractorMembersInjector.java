/*
 * Dagger members injector for the onboarding interactor. injectMembers takes one helper from the
 * provider on each call and passes it to the interactor's @Inject setter, so the setter's non-null
 * check applies and a null from the provider throws.
 */
package app.safety.center.onboarding;

import dagger.MembersInjector;

import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class SafetyCenterOnboardingInteractorMembersInjector
    implements MembersInjector<SafetyCenterOnboardingInteractor> {
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public SafetyCenterOnboardingInteractorMembersInjector(
      Provider<ReportManagerHelper> provider) {
    this.reportManagerHelperProvider = provider;
  }

  public static MembersInjector<SafetyCenterOnboardingInteractor>
      create(Provider<ReportManagerHelper> provider) {
    return new SafetyCenterOnboardingInteractorMembersInjector(provider);
  }

  @Override
  public void injectMembers(SafetyCenterOnboardingInteractor safetyCenterOnboardingInteractor) {
    injectSetReportManagerHelper(safetyCenterOnboardingInteractor,
        reportManagerHelperProvider.get());
  }

  /**
   * Generated components can call this on its own to set just this dependency.
   */
  public static void injectSetReportManagerHelper(
      SafetyCenterOnboardingInteractor safetyCenterOnboardingInteractor,
      ReportManagerHelper reportManagerHelper) {
    safetyCenterOnboardingInteractor.setReportManagerHelper(reportManagerHelper);
  }
}
