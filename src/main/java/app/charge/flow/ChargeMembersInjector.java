/*
 * Fills the four dependency fields of a ChargeInteractor from Dagger providers. injectMembers
 * takes one instance from each provider in a fixed order and writes it through a static setter.
 * The static setters can also be called directly with ready instances, with no provider involved.
 * The interactor must already be constructed, and its fields are assigned rather than passed to a
 * constructor, so they stay unset until injectMembers runs.
 */
package app.charge.flow;

import dagger.MembersInjector;

import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.deeplink.ReportManagerHelper;
import sim.charge.data.DorraToInternetDataLayer;

import javax.inject.Provider;

public final class ChargeMembersInjector implements MembersInjector<ChargeInteractor> {
  /**
   * Each provider is asked again on every injectMembers call, and whether that gives a fresh or a
   * shared instance depends on how the provider is bound.
   */
  public final Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider;

  public final Provider<DorraToInternetDataLayer> dataLayerProvider;

  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<HomeContentManager> superAppDataManagerProvider;

  public ChargeMembersInjector(
      Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider,
      Provider<DorraToInternetDataLayer> dataLayerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<HomeContentManager> superAppDataManagerProvider) {
    this.tallanoConfigDataManagerProvider = tallanoConfigDataManagerProvider;
    this.dataLayerProvider = dataLayerProvider;
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.superAppDataManagerProvider = superAppDataManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ChargeInteractor> create(
      Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider,
      Provider<DorraToInternetDataLayer> dataLayerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<HomeContentManager> superAppDataManagerProvider) {
    return new ChargeMembersInjector(tallanoConfigDataManagerProvider, dataLayerProvider, reportManagerHelperProvider, superAppDataManagerProvider);
  }

  @Override
  public void injectMembers(ChargeInteractor instance) {
    // Each get() runs here, so dependencies are resolved in this order: config manager, data
    // layer, report helper, then home content manager.
    injectTallanoConfigDataManager(instance, tallanoConfigDataManagerProvider.get());
    injectDataLayer(instance, dataLayerProvider.get());
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
  }

  public static void injectTallanoConfigDataManager(
      ChargeInteractor instance, TallanoConfigDataManager tallanoConfigDataManager) {
    instance.tallanoConfigDataManager = tallanoConfigDataManager;
  }

  public static void injectDataLayer(
      ChargeInteractor instance, DorraToInternetDataLayer dataLayer) {
    instance.dataLayer = dataLayer;
  }

  public static void injectReportManagerHelper(
      ChargeInteractor instance, ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectSuperAppDataManager(
      ChargeInteractor instance, HomeContentManager superAppDataManager) {
    instance.superAppDataManager = superAppDataManager;
  }
}
