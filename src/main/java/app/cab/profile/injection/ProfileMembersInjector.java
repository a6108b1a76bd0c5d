/*
 * Fills the ten dependency fields of a ProfileInteractor from Dagger providers. The constructor or
 * create captures one Provider per field without resolving any of them. injectMembers then calls
 * get on each provider in a fixed order and passes the result to a matching static setter, which
 * writes straight into the interactor's field. The static setters can also be called on their own
 * to set a single field without going through a provider.
 */
package app.cab.profile.injection;

import cab.tallano.passenger.data.cab.profile.CabProfileDataManager;

import app.account.TallanoAccountManager;
import app.data.managers.RideInfoManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoCreditDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.HomeContentManager;
import app.deeplink.ReportManagerHelper;
import app.passenger.search.repository.SearchResultRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the ten providers, which are final and set once, so one injector can be
 * reused for many ProfileInteractor instances.
 */
public final class ProfileMembersInjector implements dagger.MembersInjector<ProfileInteractor> {
  public final Provider<CabProfileDataManager> cabProfileDataManagerProvider;

  public final Provider<TallanoCreditDataManager> creditDataManagerProvider;

  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<TallanoAccountManager> accountManagerProvider;

  public final Provider<FavoritesDataManager> favoritesDataManagerProvider;

  public final Provider<TallanoConfigDataManager> configDataManagerProvider;

  /**
   * Named for a search module but typed as SearchResultRepository; its value goes into the
   * interactor's searchModule field through injectSearchModule.
   */
  public final Provider<SearchResultRepository> searchModuleProvider;

  public final Provider<TallanoRideDataManager> rideDataManagerProvider;

  public final Provider<HomeContentManager> superAppDataManagerProvider;

  /**
   * Typed as RideInfoManager; its value lands in the interactor's chatDataManager field, so
   * changing that field's type means changing this provider's type argument too.
   */
  public final Provider<RideInfoManager> chatDataManagerProvider;

  /**
   * Only stores the providers and checks none of them for null, so no dependency is created here
   * and a null provider shows up as a NullPointerException only when injectMembers runs.
   */
  public ProfileMembersInjector(
      Provider<CabProfileDataManager> cabProfileDataManagerProvider,
      Provider<TallanoCreditDataManager> creditDataManagerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<TallanoAccountManager> accountManagerProvider,
      Provider<FavoritesDataManager> favoritesDataManagerProvider,
      Provider<TallanoConfigDataManager> configDataManagerProvider,
      Provider<SearchResultRepository> searchModuleProvider,
      Provider<TallanoRideDataManager> rideDataManagerProvider,
      Provider<HomeContentManager> superAppDataManagerProvider,
      Provider<RideInfoManager> chatDataManagerProvider) {
    this.cabProfileDataManagerProvider = cabProfileDataManagerProvider;
    this.creditDataManagerProvider = creditDataManagerProvider;
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.favoritesDataManagerProvider = favoritesDataManagerProvider;
    this.configDataManagerProvider = configDataManagerProvider;
    this.searchModuleProvider = searchModuleProvider;
    this.rideDataManagerProvider = rideDataManagerProvider;
    this.superAppDataManagerProvider = superAppDataManagerProvider;
    this.chatDataManagerProvider = chatDataManagerProvider;
  }

  public static MembersInjector<ProfileInteractor> create(
      Provider<CabProfileDataManager> cabProfileDataManagerProvider,
      Provider<TallanoCreditDataManager> creditDataManagerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<TallanoAccountManager> accountManagerProvider,
      Provider<FavoritesDataManager> favoritesDataManagerProvider,
      Provider<TallanoConfigDataManager> configDataManagerProvider,
      Provider<SearchResultRepository> searchModuleProvider,
      Provider<TallanoRideDataManager> rideDataManagerProvider,
      Provider<HomeContentManager> superAppDataManagerProvider,
      Provider<RideInfoManager> chatDataManagerProvider) {
    // Passes arguments by position to the constructor; because every provider has a different type
    // argument, swapping two of them fails to compile rather than wiring a manager into the wrong
    // field.
    return new ProfileMembersInjector(
        cabProfileDataManagerProvider,
        creditDataManagerProvider,
        reportManagerHelperProvider,
        accountManagerProvider,
        favoritesDataManagerProvider,
        configDataManagerProvider,
        searchModuleProvider,
        rideDataManagerProvider,
        superAppDataManagerProvider,
        chatDataManagerProvider);
  }

  @Override
  public void injectMembers(ProfileInteractor instance) {
    // Each call asks every provider again, so whether two interactors share one manager depends on
    // how each provider is scoped. If one get throws, the fields assigned before it stay set and
    // the later ones keep whatever they held.
    injectCabProfileDataManager(instance, cabProfileDataManagerProvider.get());
    injectTallanoCreditDataManager(instance, creditDataManagerProvider.get());
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectTallanoAccountManager(instance, accountManagerProvider.get());
    injectTallanoFavoritesDataManager(instance, favoritesDataManagerProvider.get());
    injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
    injectSearchModule(instance, searchModuleProvider.get());
    injectTallanoRideDataManager(instance, rideDataManagerProvider.get());
    injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
    injectTallanoChatDataManager(instance, chatDataManagerProvider.get());
  }

  /**
   * Assigns the field directly, which needs the interactor's field to be visible from this
   * package; a null argument is stored as is, with no check.
   */
  public static void injectCabProfileDataManager(ProfileInteractor instance,
      CabProfileDataManager cabProfileDataManager) {
    instance.cabProfileDataManager = cabProfileDataManager;
  }

  public static void injectTallanoCreditDataManager(ProfileInteractor instance,
      TallanoCreditDataManager creditDataManager) {
    instance.creditDataManager = creditDataManager;
  }

  public static void injectReportManagerHelper(ProfileInteractor instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectTallanoAccountManager(ProfileInteractor instance,
      TallanoAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectTallanoFavoritesDataManager(ProfileInteractor instance,
      FavoritesDataManager favoritesDataManager) {
    instance.favoritesDataManager = favoritesDataManager;
  }

  public static void injectTallanoConfigDataManager(ProfileInteractor instance,
      TallanoConfigDataManager configDataManager) {
    instance.configDataManager = configDataManager;
  }

  public static void injectSearchModule(ProfileInteractor instance,
      SearchResultRepository searchModule) {
    instance.searchModule = searchModule;
  }

  public static void injectTallanoRideDataManager(ProfileInteractor instance,
      TallanoRideDataManager rideDataManager) {
    instance.rideDataManager = rideDataManager;
  }

  public static void injectSuperAppDataManager(ProfileInteractor instance,
      HomeContentManager superAppDataManager) {
    instance.superAppDataManager = superAppDataManager;
  }

  /**
   * Runs last in injectMembers, so it is reached only after the other nine providers have returned
   * without throwing.
   */
  public static void injectTallanoChatDataManager(ProfileInteractor instance,
      RideInfoManager chatDataManager) {
    instance.chatDataManager = chatDataManager;
  }
}
