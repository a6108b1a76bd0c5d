/*
 * Dagger members injector that fills the six injected fields of a HomeInteractor from providers.
 * The constructor and create only keep the six providers. injectMembers asks each provider for one
 * value and assigns it through the matching static method, in the order the fields are declared.
 * The static inject methods each write a single field and can also be called on their own.
 */
package app.superapp.home.ui;

import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;

import app.deeplink.DeepLinkManager;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoLocationDataManager;
import app.pritatec.PritatecNetwork;
import app.utils.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The provider fields are final, so one injector keeps the same six providers for its whole life.
 */
public final class SuperAppInteractor_MembersInjector implements MembersInjector<HomeInteractor> {
  public final Provider<DeepLinkManager> deepLinkHelperProvider;

  public final Provider<HomeContentManager> superAppDataManagerProvider;

  public final Provider<PritatecNetwork> pritatecModuleProvider;

  public final Provider<KeyValueStore> sharedPreferencesManagerProvider;

  public final Provider<SuperRideContract> superRideContractProvider;

  public final Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider;

  public SuperAppInteractor_MembersInjector(
      Provider<DeepLinkManager> deepLinkHelperProvider,
      Provider<HomeContentManager> superAppDataManagerProvider,
      Provider<PritatecNetwork> pritatecModuleProvider,
      Provider<KeyValueStore> sharedPreferencesManagerProvider,
      Provider<SuperRideContract> superRideContractProvider,
      Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider) {
    this.deepLinkHelperProvider = deepLinkHelperProvider;
    this.superAppDataManagerProvider = superAppDataManagerProvider;
    this.pritatecModuleProvider = pritatecModuleProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.superRideContractProvider = superRideContractProvider;
    this.tallanoLocationDataManagerProvider = tallanoLocationDataManagerProvider;
  }

  public static MembersInjector<HomeInteractor> create(
      Provider<DeepLinkManager> deepLinkHelperProvider,
      Provider<HomeContentManager> superAppDataManagerProvider,
      Provider<PritatecNetwork> pritatecModuleProvider,
      Provider<KeyValueStore> sharedPreferencesManagerProvider,
      Provider<SuperRideContract> superRideContractProvider,
      Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider) {
    return new SuperAppInteractor_MembersInjector(deepLinkHelperProvider, superAppDataManagerProvider, pritatecModuleProvider, sharedPreferencesManagerProvider, superRideContractProvider, tallanoLocationDataManagerProvider);
  }

  /**
   * get is called on every provider on each call, so whether an instance receives shared or new
   * objects depends on how each provider was bound. No value is checked for null here.
   */
  @Override
  public void injectMembers(HomeInteractor instance) {
    injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
    injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
    injectPritatecModule(instance, pritatecModuleProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectSuperRideContract(instance, superRideContractProvider.get());
    injectTallanoLocationDataManager(instance, tallanoLocationDataManagerProvider.get());
  }

  /**
   * Each static inject method assigns the field directly, without the null check that
   * HomeInteractor's setters make.
   */
  public static void injectDeepLinkHelper(HomeInteractor instance, DeepLinkManager deepLinkHelper) {
    instance.deepLinkHelper = deepLinkHelper;
  }

  public static void injectSuperAppDataManager(HomeInteractor instance,
      HomeContentManager superAppDataManager) {
    instance.superAppDataManager = superAppDataManager;
  }

  public static void injectPritatecModule(HomeInteractor instance, PritatecNetwork pritatecModule) {
    instance.pritatecModule = pritatecModule;
  }

  public static void injectSharedPreferencesManager(HomeInteractor instance,
      KeyValueStore sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectSuperRideContract(HomeInteractor instance,
      SuperRideContract superRideContract) {
    instance.superRideContract = superRideContract;
  }

  public static void injectTallanoLocationDataManager(HomeInteractor instance,
      TallanoLocationDataManager tallanoLocationDataManager) {
    instance.tallanoLocationDataManager = tallanoLocationDataManager;
  }
}
