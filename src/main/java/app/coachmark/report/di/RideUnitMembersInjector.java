/*
 * Dagger members injector for RideInteractor: it keeps one Provider for each of eleven
 * dependencies, and injectMembers asks each provider for an instance and writes it straight into
 * the matching interactor field. Each static inject method does one of those writes, and they are
 * public, so a single field can be set by hand. create is the factory that builds the injector
 * from the same providers, in the same order as the constructor.
 */
package app.coachmark.report.di;

import android.content.SharedPreferences;

import app.chat.ui.RideChatManager;
import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.CreditDataManager;
import app.data.managers.RideInfoManager;
import app.deeplink.DeepLinkHandler;
import app.deeplink.RideShareHelper;
import app.deeplink.ReportManagerHelper;
import app.utils.KeyValueStore;

import app.data.managers.TallanoRideDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideUnitMembersInjector implements MembersInjector<RideInteractor> {
    public final Provider<ConfigDataManager> configManagerProvider;
    public final Provider<CreditDataManager> creditManagerProvider;
    public final Provider<DeepLinkHandler> deepLinkHelperProvider;
    public final Provider<TallanoDataLayer> dataLayerProvider;
    public final Provider<RideChatManager> chatModuleProvider;
    /**
     * The field names do not follow the types: chatManagerProvider supplies the RideInfoManager
     * that ends in chatManager, and chatModuleProvider supplies the RideChatManager that ends in
     * chatModule.
     */
    public final Provider<RideInfoManager> chatManagerProvider;
    public final Provider<TallanoRideDataManager> rideManagerProvider;
    public final Provider<ReportManagerHelper> reportManagerProvider;
    public final Provider<RideShareHelper> shareRideHelperProvider;
    public final Provider<KeyValueStore> sharedPreferencesManagerProvider;
    /**
     * SharedPreferences and KeyValueStore come from separate providers and land in separate
     * fields, sharedPreferences and sharedPreferencesManager.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The parameter order is credit, config, ride manager, data layer, report, RideInfoManager,
     * RideChatManager, deep link, KeyValueStore, SharedPreferences, share helper. Each provider
     * has a different type argument, so a swapped argument or assignment fails to compile rather
     * than wiring the wrong object.
     */
    public RideUnitMembersInjector(Provider<CreditDataManager> provider, Provider<ConfigDataManager> provider2, Provider<TallanoRideDataManager> provider3, Provider<TallanoDataLayer> provider4, Provider<ReportManagerHelper> provider5, Provider<RideInfoManager> provider6, Provider<RideChatManager> provider7, Provider<DeepLinkHandler> provider8, Provider<KeyValueStore> provider9, Provider<SharedPreferences> provider10, Provider<RideShareHelper> provider11) {
        this.creditManagerProvider = provider;
        this.configManagerProvider = provider2;
        this.rideManagerProvider = provider3;
        this.dataLayerProvider = provider4;
        this.reportManagerProvider = provider5;
        this.chatManagerProvider = provider6;
        this.chatModuleProvider = provider7;
        this.deepLinkHelperProvider = provider8;
        this.sharedPreferencesManagerProvider = provider9;
        this.sharedPreferencesProvider = provider10;
        this.shareRideHelperProvider = provider11;
    }

    /**
     * Passes its arguments through in the same order, so both signatures have to change together
     * when a dependency is added.
     */
    public static MembersInjector<RideInteractor> create(Provider<CreditDataManager> provider, Provider<ConfigDataManager> provider2, Provider<TallanoRideDataManager> provider3, Provider<TallanoDataLayer> provider4, Provider<ReportManagerHelper> provider5, Provider<RideInfoManager> provider6, Provider<RideChatManager> provider7, Provider<DeepLinkHandler> provider8, Provider<KeyValueStore> provider9, Provider<SharedPreferences> provider10, Provider<RideShareHelper> provider11) {
        return new RideUnitMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Each inject method assigns the field directly with no null check, so the interactor's fields
     * must be visible to this package, and a null argument leaves the field null.
     */
    public static void injectCabDeepLinkHelper(RideInteractor rideInteractor, DeepLinkHandler deepLinkHandler) {
        rideInteractor.deepLinkHelper = deepLinkHandler;
    }

    public static void injectChatModule(RideInteractor rideInteractor, RideChatManager rideChatManager) {
        rideInteractor.chatModule = rideChatManager;
    }

    public static void injectReportManagerHelper(RideInteractor rideInteractor, ReportManagerHelper reportManagerHelper) {
        rideInteractor.reportManager = reportManagerHelper;
    }

    public static void injectShareRideHelper(RideInteractor rideInteractor, RideShareHelper rideShareHelper) {
        rideInteractor.shareRideHelper = rideShareHelper;
    }

    public static void injectSharedPreferences(RideInteractor rideInteractor, SharedPreferences sharedPreferences) {
        rideInteractor.sharedPreferences = sharedPreferences;
    }

    public static void injectSharedPreferencesManager(RideInteractor rideInteractor, KeyValueStore keyValueStore) {
        rideInteractor.sharedPreferencesManager = keyValueStore;
    }

    public static void injectTallanoChatDataManager(RideInteractor rideInteractor, RideInfoManager rideInfoManager) {
        rideInteractor.chatManager = rideInfoManager;
    }

    public static void injectTallanoConfigDataManager(RideInteractor rideInteractor, ConfigDataManager configDataManager) {
        rideInteractor.configManager = configDataManager;
    }

    public static void injectTallanoCreditDataManager(RideInteractor rideInteractor, CreditDataManager creditDataManager) {
        rideInteractor.creditManager = creditDataManager;
    }

    public static void injectTallanoDataLayer(RideInteractor rideInteractor, TallanoDataLayer tallanoDataLayer) {
        rideInteractor.dataLayer = tallanoDataLayer;
    }

    public static void injectTallanoRideDataManager(RideInteractor rideInteractor, TallanoRideDataManager cabRideDataManager) {
        rideInteractor.rideManager = cabRideDataManager;
    }

    /**
     * get is called once per provider on every injection, in constructor order, and each
     * assignment overwrites whatever the field held, so injecting the same interactor twice
     * reassigns all eleven fields.
     */
    public void injectMembers(RideInteractor rideInteractor) {
        injectTallanoCreditDataManager(rideInteractor, this.creditManagerProvider.get());
        injectTallanoConfigDataManager(rideInteractor, this.configManagerProvider.get());
        injectTallanoRideDataManager(rideInteractor, this.rideManagerProvider.get());
        injectTallanoDataLayer(rideInteractor, this.dataLayerProvider.get());
        injectReportManagerHelper(rideInteractor, this.reportManagerProvider.get());
        injectTallanoChatDataManager(rideInteractor, this.chatManagerProvider.get());
        injectChatModule(rideInteractor, this.chatModuleProvider.get());
        injectCabDeepLinkHelper(rideInteractor, this.deepLinkHelperProvider.get());
        injectSharedPreferencesManager(rideInteractor, this.sharedPreferencesManagerProvider.get());
        injectSharedPreferences(rideInteractor, this.sharedPreferencesProvider.get());
        injectShareRideHelper(rideInteractor, this.shareRideHelperProvider.get());
    }
}
