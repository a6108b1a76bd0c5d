/*
 * Dagger member injector that fills three fields of a PhoneVerificationInteractor: the data layer,
 * the report helper and the config data manager. create() or the constructor stores one provider
 * per field. injectMembers then calls get() on each provider in turn and passes the value to the
 * matching static setter, which assigns the interactor's field directly.
 */
package phoneverification;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PhoneVerificationInteractorMembersInjector implements MembersInjector<PhoneVerificationInteractor> {
  /**
   * Providers are held instead of resolved values, so each injectMembers call asks them again.
   * Whether the result is shared or new depends on each provider's binding.
   */
  public final Provider<TallanoDataLayer> dataLayerProvider;

  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<ConfigDataManager> configDataManagerProvider;

  public PhoneVerificationInteractorMembersInjector(Provider<TallanoDataLayer> dataLayerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<ConfigDataManager> configDataManagerProvider) {
    this.dataLayerProvider = dataLayerProvider;
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  public static MembersInjector<PhoneVerificationInteractor> create(
      Provider<TallanoDataLayer> dataLayerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<ConfigDataManager> configDataManagerProvider) {
    return new PhoneVerificationInteractorMembersInjector(dataLayerProvider, reportManagerHelperProvider, configDataManagerProvider);
  }

  @Override
  public void injectMembers(PhoneVerificationInteractor instance) {
    // Each field is assigned only after its own get() returns. A throwing provider leaves that
    // field and the ones after it unset.
    injectTallanoDataLayer(instance, dataLayerProvider.get());
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectConfigDataManager(instance, configDataManagerProvider.get());
  }

  public static void injectTallanoDataLayer(PhoneVerificationInteractor instance,
      TallanoDataLayer dataLayer) {
    instance.dataLayer = dataLayer;
  }

  public static void injectReportManagerHelper(PhoneVerificationInteractor instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectConfigDataManager(PhoneVerificationInteractor instance,
      ConfigDataManager configDataManager) {
    instance.configDataManager = configDataManager;
  }
}
