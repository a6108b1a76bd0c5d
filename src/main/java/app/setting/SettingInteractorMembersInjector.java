/*
 * A Dagger members injector for an existing SettingInteractor. It holds one provider per
 * dependency. On injectMembers, it takes a value from each provider and writes it straight into
 * the matching interactor field through the static inject helpers. The fields are filled one by
 * one, in the order the helpers are called.
 */
package app.setting;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import app.data.managers.HomeContentManager;
import app.core.passenger.data.ConfigDataManager;
import app.deeplink.ReportManagerHelper;
import app.map.AbstractMapModule;
import app.utils.KeyValueStore;

import javax.inject.Provider;

/**
 * Providers are kept rather than resolved values, so every injectMembers call asks each provider
 * again.
 */
public final class SettingInteractorMembersInjector implements MembersInjector<SettingInteractor> {
    public final Provider<ConfigDataManager> configDataManagerProvider;
    /**
     * Supplies the KeyValueStore that SettingResponseConsumer later uses to store each saved
     * setting.
     */
    public final Provider<KeyValueStore> sharedPreferencesManagerProvider;
    public final Provider<TallanoDataLayer> dataLayerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    /**
     * Supplies the HomeContentManager that is written into the interactor's superAppDataManager
     * field.
     */
    public final Provider<HomeContentManager> superAppDataManagerProvider;
    public final Provider<AbstractMapModule> mapModuleProvider;

    public SettingInteractorMembersInjector(Provider<ConfigDataManager> configDataManagerProvider,
                                            Provider<KeyValueStore> sharedPreferencesManagerProvider,
                                            Provider<TallanoDataLayer> dataLayerProvider,
                                            Provider<ReportManagerHelper> reportManagerHelperProvider,
                                            Provider<HomeContentManager> superAppDataManagerProvider,
                                            Provider<AbstractMapModule> mapModuleProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.dataLayerProvider = dataLayerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.superAppDataManagerProvider = superAppDataManagerProvider;
        this.mapModuleProvider = mapModuleProvider;
    }

    /**
     * Only forwards the six providers to the constructor in the same order; each provider has a
     * distinct type, so swapping two would not compile.
     */
    public static MembersInjector<SettingInteractor> create(Provider<ConfigDataManager> configDataManagerProvider,
                                                            Provider<KeyValueStore> sharedPreferencesManagerProvider,
                                                            Provider<TallanoDataLayer> dataLayerProvider,
                                                            Provider<ReportManagerHelper> reportManagerHelperProvider,
                                                            Provider<HomeContentManager> superAppDataManagerProvider,
                                                            Provider<AbstractMapModule> mapModuleProvider) {
        return new SettingInteractorMembersInjector(configDataManagerProvider,
                sharedPreferencesManagerProvider,
                dataLayerProvider,
                reportManagerHelperProvider,
                superAppDataManagerProvider,
                mapModuleProvider);
    }

    @Override
    public void injectMembers(SettingInteractor instance) {
        // Calls get once per provider per call, in this fixed order; a provider that throws leaves
        // every later field unassigned.
        injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectTallanoDataLayer(instance, dataLayerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
        injectMapModule(instance, mapModuleProvider.get());
    }

    /**
     * Each static helper sets exactly one field and can be used alone, without the other providers
     * being available.
     */
    public static void injectTallanoConfigDataManager(SettingInteractor instance, ConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    public static void injectSharedPreferencesManager(SettingInteractor instance, KeyValueStore sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectTallanoDataLayer(SettingInteractor instance, TallanoDataLayer dataLayer) {
        instance.dataLayer = dataLayer;
    }

    public static void injectReportManagerHelper(SettingInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectSuperAppDataManager(SettingInteractor instance, HomeContentManager superAppDataManager) {
        instance.superAppDataManager = superAppDataManager;
    }

    public static void injectMapModule(SettingInteractor instance, AbstractMapModule mapModule) {
        instance.mapModule = mapModule;
    }
}
