/*
 * Dagger members injector for the onboarding presenter. Each injectMembers call fetches a
 * SharedPreferences instance from the provider and hands it to the presenter's
 * setSharedPreferences.
 */
package app.safety.center.onboarding;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyCenterOnboardingPresenterMembersInjector
    implements MembersInjector<SafetyCenterOnboardingPresenter> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SafetyCenterOnboardingPresenterMembersInjector(
      Provider<SharedPreferences> provider) {
    this.sharedPreferencesProvider = provider;
  }

  /**
   * Only stores the provider, so SharedPreferences is not fetched until injectMembers runs.
   */
  public static MembersInjector<SafetyCenterOnboardingPresenter>
      create(Provider<SharedPreferences> provider) {
    return new SafetyCenterOnboardingPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter) {
    injectSetSharedPreferences(safetyCenterOnboardingPresenter, sharedPreferencesProvider.get());
  }

  public static void injectSetSharedPreferences(
      SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter,
      SharedPreferences sharedPreferences) {
    safetyCenterOnboardingPresenter.setSharedPreferences(sharedPreferences);
  }
}
