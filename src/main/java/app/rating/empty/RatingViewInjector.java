/*
 * Dagger members injector for RideRatingInteractor. It holds one provider per dependency, and
 * injectMembers fetches a value from each provider and writes it straight into the matching
 * interactor field. The static inject methods are per-field setters that can also be used on their
 * own, and create only wraps the constructor.
 */
package app.rating.empty;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;
import app.data.managers.HomeContentManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.RideInfoManager;

import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class RatingViewInjector implements MembersInjector<RideRatingInteractor> {

  public final Provider<ReportManagerHelper> reportManager;
  public final Provider<ConfigDataManager> configDataManager;
  /**
   * This provider supplies the RideInfoManager, which is written into the interactor's
   * chatDataManager field.
   */
  public final Provider<RideInfoManager> chatDataManager;
  public final Provider<TallanoDataLayer> dataLayer;
  public final Provider<RideDataManager> rideDataManager;
  /**
   * This provider supplies the HomeContentManager, which is written into the interactor's
   * superAppDataManager field.
   */
  public final Provider<HomeContentManager> superAppDataManager;

  /**
   * Providers arrive in a fixed order that differs from the field order: ride data, data layer,
   * report manager, home content, config, then ride info.
   */
  public RatingViewInjector(Provider<RideDataManager> provider, Provider<TallanoDataLayer> provider2, Provider<ReportManagerHelper> provider3, Provider<HomeContentManager> provider4, Provider<ConfigDataManager> provider5, Provider<RideInfoManager> provider6) {
    this.rideDataManager = provider;
    this.dataLayer = provider2;
    this.reportManager = provider3;
    this.superAppDataManager = provider4;
    this.configDataManager = provider5;
    this.chatDataManager = provider6;
  }

  public static MembersInjector<RideRatingInteractor> create(Provider<RideDataManager> provider, Provider<TallanoDataLayer> provider2, Provider<ReportManagerHelper> provider3, Provider<HomeContentManager> provider4, Provider<ConfigDataManager> provider5, Provider<RideInfoManager> provider6) {
    return new RatingViewInjector(provider, provider2, provider3, provider4, provider5, provider6);
  }

  /**
   * Each static setter writes one field without a null check, so passing null leaves that field
   * null.
   */
  public static void injectReportManagerHelper(RideRatingInteractor rideRatingInteractor, ReportManagerHelper reportManagerHelper) {
    rideRatingInteractor.reportManager = reportManagerHelper;
  }

  public static void injectTallanoChatDataManager(RideRatingInteractor rideRatingInteractor, RideInfoManager rideInfoManager) {
    rideRatingInteractor.chatDataManager = rideInfoManager;
  }

  public static void injectTallanoConfigDataManager(RideRatingInteractor rideRatingInteractor, ConfigDataManager configDataManager2) {
    rideRatingInteractor.configDataManager = configDataManager2;
  }

  public static void injectTallanoDataLayer(RideRatingInteractor rideRatingInteractor, TallanoDataLayer dataLayer2) {
    rideRatingInteractor.dataLayer = dataLayer2;
  }

  public static void injectTallanoRideDataManager(RideRatingInteractor rideRatingInteractor, RideDataManager rideDataManager2) {
    rideRatingInteractor.rideDataManager = rideDataManager2;
  }

  public static void injectSuperAppDataManager(RideRatingInteractor rideRatingInteractor, HomeContentManager homeContentManager) {
    rideRatingInteractor.superAppDataManager = homeContentManager;
  }

  @Override
  public void injectMembers(RideRatingInteractor rideRatingInteractor) {
    // Each provider's get is called once per injection, in the constructor's parameter order. Each
    // interactor therefore receives whatever its providers return at that moment.
    injectTallanoRideDataManager(rideRatingInteractor, this.rideDataManager.get());
    injectTallanoDataLayer(rideRatingInteractor, this.dataLayer.get());
    injectReportManagerHelper(rideRatingInteractor, this.reportManager.get());
    injectSuperAppDataManager(rideRatingInteractor, this.superAppDataManager.get());
    injectTallanoConfigDataManager(rideRatingInteractor, this.configDataManager.get());
    injectTallanoChatDataManager(rideRatingInteractor, this.chatDataManager.get());
  }
}
