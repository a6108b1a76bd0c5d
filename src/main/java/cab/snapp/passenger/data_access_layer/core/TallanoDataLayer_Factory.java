/*
 * Builds a TallanoDataLayer for Dagger. It pulls an account manager, a report helper and network
 * modules from three providers and passes them to the TallanoDataLayer constructor.
 */
package cab.snapp.passenger.data_access_layer.core;

import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import app.account.TallanoAccountManager;
import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger Factory. Providers are resolved on every get(), so each call builds a new TallanoDataLayer
 * with no scoping here.
 */
public final class TallanoDataLayer_Factory implements Factory<TallanoDataLayer> {
  private final Provider<TallanoAccountManager> tallanoAccountManagerProvider;

  private final Provider<ReportManagerHelper> reportManagerHelperProvider;

  private final Provider<NetworkModules> networkModulesProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public TallanoDataLayer_Factory(Provider<TallanoAccountManager> tallanoAccountManagerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<NetworkModules> networkModulesProvider) {
    this.tallanoAccountManagerProvider = tallanoAccountManagerProvider;
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.networkModulesProvider = networkModulesProvider;
  }

  @Override
  public TallanoDataLayer get() {
    // Argument order must match the TallanoDataLayer constructor.
    return new TallanoDataLayer(tallanoAccountManagerProvider.get(), reportManagerHelperProvider.get(), networkModulesProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. Each call returns a new factory over
   * the three given providers.
   */
  public static Factory<TallanoDataLayer> create(
      Provider<TallanoAccountManager> tallanoAccountManagerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<NetworkModules> networkModulesProvider) {
    return new TallanoDataLayer_Factory(tallanoAccountManagerProvider, reportManagerHelperProvider, networkModulesProvider);
  }
}
