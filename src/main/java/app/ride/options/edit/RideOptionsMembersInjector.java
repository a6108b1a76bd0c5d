/*
 * Dagger members injector that fills six data-manager and helper fields of a RatingFlowController
 * from providers. The constructor and create take the providers in a fixed positional order.
 * injectMembers pulls one instance from each provider and assigns it through the matching static
 * inject method, and those static methods can also be called on their own to set a single field.
 */
package app.ride.options.edit;

import cab.snapp.passenger.data.cab.price.CabPriceDataManager;
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideOptionsMembersInjector
  implements MembersInjector<RatingFlowController>
{
  /**
   * Providers are held rather than instances. Each injectMembers call asks every provider again,
   * so whether targets share an instance depends on the provider's scope.
   */
  public final Provider<CabPriceDataManager> priceDataManagerProvider;
  public final Provider<CabProfileDataManager> profileDataManagerProvider;
  public final Provider<TallanoConfigDataManager> promoManagerProvider;
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;
  public final Provider<TallanoDataLayer> tallanoDataLayerProvider;
  public final Provider<TallanoRideDataManager> subDataManagerProvider;
  
  /**
   * Positional order: ride data manager, profile data manager, report helper, data layer, config
   * data manager, price data manager. The declared generic types all differ, so the compiler
   * rejects a provider passed in the wrong position.
   */
  public RideOptionsMembersInjector(Provider<TallanoRideDataManager> paramProvider, Provider<CabProfileDataManager> paramProvider1, Provider<ReportManagerHelper> paramProvider2, Provider<TallanoDataLayer> paramProvider3, Provider<TallanoConfigDataManager> paramProvider4, Provider<CabPriceDataManager> paramProvider5)
  {
    this.subDataManagerProvider = paramProvider;
    this.profileDataManagerProvider = paramProvider1;
    this.reportManagerHelperProvider = paramProvider2;
    this.tallanoDataLayerProvider = paramProvider3;
    this.promoManagerProvider = paramProvider4;
    this.priceDataManagerProvider = paramProvider5;
  }
  
  /**
   * Static factory with the same parameter order as the constructor. It returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<RatingFlowController> create(Provider<TallanoRideDataManager> paramProvider, Provider<CabProfileDataManager> paramProvider1, Provider<ReportManagerHelper> paramProvider2, Provider<TallanoDataLayer> paramProvider3, Provider<TallanoConfigDataManager> paramProvider4, Provider<CabPriceDataManager> paramProvider5)
  {
    return new RideOptionsMembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }
  
  /**
   * Each static inject method writes its field directly with no check, so a null instance is
   * stored as given and any earlier value is overwritten.
   */
  public static void injectCabPriceDataManager(RatingFlowController paramRatingFlowController, CabPriceDataManager priceDataManager)
  {
    paramRatingFlowController.priceDataManager = priceDataManager;
  }
  
  public static void injectCabProfileDataManager(RatingFlowController paramRatingFlowController, CabProfileDataManager profileDataManager)
  {
    paramRatingFlowController.profileDataManager = profileDataManager;
  }
  
  public static void injectReportManagerHelper(RatingFlowController paramRatingFlowController, ReportManagerHelper reportManagerHelper)
  {
    paramRatingFlowController.reportManagerHelper = reportManagerHelper;
  }
  
  public static void injectTallanoConfigDataManager(RatingFlowController paramRatingFlowController, TallanoConfigDataManager configDataManager)
  {
    paramRatingFlowController.configDataManager = configDataManager;
  }
  
  public static void injectTallanoDataLayer(RatingFlowController paramRatingFlowController, TallanoDataLayer tallanoDataLayer)
  {
    paramRatingFlowController.tallanoDataLayer = tallanoDataLayer;
  }
  
  public static void injectTallanoRideDataManager(RatingFlowController paramRatingFlowController, TallanoRideDataManager rideDataManager)
  {
    paramRatingFlowController.rideDataManager = rideDataManager;
  }
  
  /**
   * get() is called once on every provider per target, in the order ride data, profile, report
   * helper, data layer, config, price. If a provider throws, the fields before it are already set
   * and the ones after it stay unset.
   */
  @Override
  public void injectMembers(RatingFlowController paramRatingFlowController)
  {
    injectTallanoRideDataManager(paramRatingFlowController, subDataManagerProvider.get());
    injectCabProfileDataManager(paramRatingFlowController, profileDataManagerProvider.get());
    injectReportManagerHelper(paramRatingFlowController, reportManagerHelperProvider.get());
    injectTallanoDataLayer(paramRatingFlowController, tallanoDataLayerProvider.get());
    // promoManagerProvider supplies the TallanoConfigDataManager that ends up in configDataManager,
    // and subDataManagerProvider supplies rideDataManager.
    injectTallanoConfigDataManager(paramRatingFlowController, promoManagerProvider.get());
    injectCabPriceDataManager(paramRatingFlowController, priceDataManagerProvider.get());
  }
}
