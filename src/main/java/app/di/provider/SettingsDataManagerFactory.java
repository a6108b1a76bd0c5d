/*
 * Supplies SettingsInteractor by resolving a SettingsRepository and a TallanoConfigDataManager on
 * each get(), then forwarding them to AppModule2.provideSettingsDataManager. That method builds a
 * new interactor per call, and a null result becomes a NullPointerException.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.data.managers.TallanoConfigDataManager;
import app.data.managers.settings.SettingsInteractor;
import app.data.managers.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsDataManagerFactory implements Factory<SettingsInteractor> {
  public final AppModule2 module;

  /**
   * SettingsRepository is bound to SettingsRepositoryImpl in BindingsModule, so this yields that
   * implementation.
   */
  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<TallanoConfigDataManager> configDataManagerProvider;

  public SettingsDataManagerFactory(AppModule2 module,
                                    Provider<SettingsRepository> settingsRepositoryProvider,
                                    Provider<TallanoConfigDataManager> configDataManagerProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  @Override
  public SettingsInteractor get() {
    // The repository comes first and the config manager second, matching the module method.
    return checkNotNull(module.provideSettingsDataManager(settingsRepositoryProvider.get(), configDataManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsInteractor> create(AppModule2 module,
                                                   Provider<SettingsRepository> settingsRepositoryProvider, Provider<TallanoConfigDataManager> configDataManagerProvider) {
    return new SettingsDataManagerFactory(module, settingsRepositoryProvider, configDataManagerProvider);
  }
}
