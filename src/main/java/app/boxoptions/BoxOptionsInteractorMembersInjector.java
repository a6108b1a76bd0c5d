/*
 * Dagger members injector for BoxOptionsInteractor. injectMembers takes one instance from each of
 * the three providers and writes it straight into the interactor's public fields, in the order
 * ride data, cab price, report helper. The static inject methods let generated components set a
 * single field without building an injector.
 */
package app.boxoptions;

import cab.snapp.passenger.data.cab.price.CabPriceDataManager;

import dagger.MembersInjector;

import app.core.passenger.data.RideDataManager;

import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class BoxOptionsInteractorMembersInjector
    implements MembersInjector<BoxOptionsInteractor> {
  public final Provider<RideDataManager> rideDataManagerProvider;

  public final Provider<CabPriceDataManager> cabPriceDataManagerProvider;

  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public BoxOptionsInteractorMembersInjector(
      Provider<RideDataManager> rideDataManagerProvider,
      Provider<CabPriceDataManager> cabPriceDataManagerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider) {
    this.rideDataManagerProvider = rideDataManagerProvider;
    this.cabPriceDataManagerProvider = cabPriceDataManagerProvider;
    this.reportManagerHelperProvider = reportManagerHelperProvider;
  }

  /**
   * Only stores the providers, so no dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<BoxOptionsInteractor> create(
      Provider<RideDataManager> rideDataManagerProvider,
      Provider<CabPriceDataManager> cabPriceDataManagerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider) {
    return new BoxOptionsInteractorMembersInjector(
        rideDataManagerProvider, cabPriceDataManagerProvider, reportManagerHelperProvider);
  }

  @Override
  public void injectMembers(BoxOptionsInteractor instance) {
    // Each call asks the providers again, so injecting twice may hand the interactor new instances
    // unless a provider is scoped.
    injectTallanoRideDataManager(instance, rideDataManagerProvider.get());
    injectCabPriceDataManager(instance, cabPriceDataManagerProvider.get());
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
  }

  /**
   * These direct field writes need the interactor's fields to stay non-private.
   */
  public static void injectTallanoRideDataManager(BoxOptionsInteractor instance,
      RideDataManager rideDataManager) {
    instance.rideDataManager = rideDataManager;
  }

  public static void injectCabPriceDataManager(BoxOptionsInteractor instance,
      CabPriceDataManager cabPriceDataManager) {
    instance.cabPriceDataManager = cabPriceDataManager;
  }

  public static void injectReportManagerHelper(BoxOptionsInteractor instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }
}
