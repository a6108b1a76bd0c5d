/*
 * Fills the two injected fields of a MapInteractor, the report helper and a HomeContentManager
 * kept as superAppDataManager, from Dagger providers held since construction. create only wraps
 * the providers. Each injectMembers call takes one value from each provider and hands it to a
 * static setter that writes the field directly. The setters can also be called on their own with
 * values already in hand.
 */
package app.superapp.map;

import dagger.MembersInjector;

import app.data.managers.HomeContentManager;
import app.deeplink.CrashLogger.report.ReportManagerHelper;

import javax.inject.Provider;

public final class MapInteractorMembersInjector implements MembersInjector<MapInteractor> {
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;
  public final Provider<HomeContentManager> superAppDataManagerProvider;

  public MapInteractorMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<HomeContentManager> superAppDataManagerProvider) {
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.superAppDataManagerProvider = superAppDataManagerProvider;
  }

  public static MembersInjector<MapInteractor> create(
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<HomeContentManager> superAppDataManagerProvider) {
    return new MapInteractorMembersInjector(reportManagerHelperProvider,
        superAppDataManagerProvider);
  }

  @Override
  public void injectMembers(MapInteractor instance) {
    // The report helper is set before the data manager, and each get() runs on every call, so
    // whether instances share one object depends on how the providers are scoped.
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
  }

  public static void injectReportManagerHelper(MapInteractor instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectSuperAppDataManager(MapInteractor instance,
      HomeContentManager superAppDataManager) {
    instance.superAppDataManager = superAppDataManager;
  }
}
