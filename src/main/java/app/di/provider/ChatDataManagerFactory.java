/*
 * Supplies RideInfoManager to Dagger through AppModule2.provideTallanoChatDataManager. On each
 * get() it resolves a config manager, a ride data manager, an event manager and a RideChatManager,
 * then passes them in that order. The module constructs a new RideInfoManager per call. A null
 * result is turned into a NullPointerException with the fixed message.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.mqtt.EventManager;
import app.chat.ui.RideChatManager;
import app.data.managers.TallanoConfigDataManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.RideInfoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDataManagerFactory implements Factory<RideInfoManager> {
  public final AppModule2 module;

  public final Provider<TallanoConfigDataManager> configDataManagerProvider;

  /**
   * RideDataManager is bound in BindingsModule to CabRideDataManager, so each resolution runs
   * provideCabRideDataManager with its seven dependencies.
   */
  public final Provider<RideDataManager> rideDataManagerProvider;

  public final Provider<EventManager> eventManagerProvider;

  /**
   * Yields the RideChatManager that provideCheetahModule builds from the Application,
   * NetworkModules and an EventManager.
   */
  public final Provider<RideChatManager> cheetahModuleProvider;

  public ChatDataManagerFactory(AppModule2 module,
                                Provider<TallanoConfigDataManager> configDataManagerProvider,
                                Provider<RideDataManager> rideDataManagerProvider,
                                Provider<EventManager> eventManagerProvider,
                                Provider<RideChatManager> cheetahModuleProvider) {
    this.module = module;
    this.configDataManagerProvider = configDataManagerProvider;
    this.rideDataManagerProvider = rideDataManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.cheetahModuleProvider = cheetahModuleProvider;
  }

  @Override
  public RideInfoManager get() {
    // Resolving these four providers builds, among others, two EventManager instances: one passed
    // directly, one inside RideChatManager.
    return checkNotNull(module.provideTallanoChatDataManager(configDataManagerProvider.get(), rideDataManagerProvider.get(), eventManagerProvider.get(), cheetahModuleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RideInfoManager> create(AppModule2 module,
                                                Provider<TallanoConfigDataManager> configDataManagerProvider,
                                                Provider<RideDataManager> rideDataManagerProvider,
                                                Provider<EventManager> eventManagerProvider,
                                                Provider<RideChatManager> cheetahModuleProvider) {
    return new ChatDataManagerFactory(module, configDataManagerProvider, rideDataManagerProvider, eventManagerProvider, cheetahModuleProvider);
  }
}
