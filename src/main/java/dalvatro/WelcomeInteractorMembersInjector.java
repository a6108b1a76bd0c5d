/*
 * Dagger member injector that fills three fields of a WelcomeInteractor: the report helper, the
 * profile data manager and the credit data manager. create() or the constructor stores one
 * provider per field. injectMembers then calls get() on each provider in turn and passes the value
 * to the matching static setter, which writes the interactor's field directly.
 */
package dalvatro;

import app.core.passenger.data.CreditDataManager;
import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WelcomeInteractorMembersInjector implements MembersInjector<WelcomeInteractor> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks each provider again.
   * Whether that gives a shared or a new object depends on the provider's binding.
   */
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<CabProfileDataManager> cabProfileDataManagerProvider;

  public final Provider<CreditDataManager> creditDataManagerProvider;

  public WelcomeInteractorMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<CabProfileDataManager> cabProfileDataManagerProvider, Provider<CreditDataManager> creditDataManagerProvider) {
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.cabProfileDataManagerProvider = cabProfileDataManagerProvider;
    this.creditDataManagerProvider = creditDataManagerProvider;
  }

  public static MembersInjector<WelcomeInteractor> create(Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<CabProfileDataManager> cabProfileDataManagerProvider, Provider<CreditDataManager> creditDataManagerProvider) {
    return new WelcomeInteractorMembersInjector(reportManagerHelperProvider, cabProfileDataManagerProvider, creditDataManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeInteractor instance) {
    // Each field is written only after its own get() returns. If one provider throws, the fields
    // after it stay unset.
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectCabProfileDataManager(instance, cabProfileDataManagerProvider.get());
    injectTallanoCreditDataManager(instance, creditDataManagerProvider.get());
  }

  public static void injectReportManagerHelper(WelcomeInteractor instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectCabProfileDataManager(WelcomeInteractor instance,
      CabProfileDataManager cabProfileDataManager) {
    instance.cabProfileDataManager = cabProfileDataManager;
  }

  public static void injectTallanoCreditDataManager(WelcomeInteractor instance,
      CreditDataManager creditDataManager) {
    instance.creditDataManager = creditDataManager;
  }
}
