/*
 * Dagger members injector for RideHistoryDetailsPresenter that sets two fields, the report manager
 * helper and the config data manager. The create factory stores one provider for each field. Every
 * injectMembers call then fetches both values and assigns them through the static setters.
 */
package ride.history.details;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<RideHistoryDetailsPresenter> {
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<ConfigDataManager> configDataManagerProvider;

  public PresenterMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<ConfigDataManager> provider) {
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    configDataManagerProvider = provider;
  }

  public static MembersInjector<RideHistoryDetailsPresenter> create(
      Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<ConfigDataManager> provider) {
    return new PresenterMembersInjector(reportManagerHelperProvider,provider);
  }

  /**
   * Static setters let generated code inject a single field without an injector instance.
   */
  public static void injectReportManagerHelper(RideHistoryDetailsPresenter instance, ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectTallanoConfigDataManager(RideHistoryDetailsPresenter instance, ConfigDataManager configDataManager) {
    instance.configDataManager = configDataManager;
  }

  @Override
  public void injectMembers(RideHistoryDetailsPresenter instance) {
    // The helper is set before the config manager, and each provider is queried again for every
    // instance injected.
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
  }
}
