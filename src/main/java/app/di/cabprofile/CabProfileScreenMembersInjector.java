/*
 * Sets the dependency fields of a CabProfileScreen through Dagger's MembersInjector contract. Six
 * providers are stored when the injector is built, either directly or through create.
 * injectMembers asks each provider for a value and passes it to a static setter that assigns the
 * matching field on the screen. The static setters can also be called alone to set a single field
 * without a provider.
 */
package app.di.cabprofile;

import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.CreditDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per screen field, and one instance can inject any number of screens because
 * it keeps no per-screen state.
 */
public final class CabProfileScreenMembersInjector implements MembersInjector<CabProfileScreen> {
    public final Provider<TallanoDataLayer> dataLayerProvider;

    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public final Provider<CabProfileDataManager> cabProfileDataManagerProvider;

    public final Provider<CreditDataManager> creditDataManagerProvider;

    public final Provider<ConfigDataManager> configDataManagerProvider;

    public final Provider<RideDataManager> rideDataManagerProvider;

    /**
     * Stores the providers as given, with no null checks; a null provider only fails later, when
     * injectMembers calls get() on it and throws NullPointerException.
     */
    public CabProfileScreenMembersInjector(Provider<TallanoDataLayer> dataLayerProvider,
                                           Provider<ReportManagerHelper> reportManagerHelperProvider,
                                           Provider<CabProfileDataManager> cabProfileDataManagerProvider,
                                           Provider<CreditDataManager> creditDataManagerProvider,
                                           Provider<ConfigDataManager> configDataManagerProvider,
                                           Provider<RideDataManager> rideDataManagerProvider) {
        this.dataLayerProvider = dataLayerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.cabProfileDataManagerProvider = cabProfileDataManagerProvider;
        this.creditDataManagerProvider = creditDataManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.rideDataManagerProvider = rideDataManagerProvider;
    }

    /**
     * Static factory that just forwards to the constructor, so both paths build the same injector.
     */
    public static MembersInjector<CabProfileScreen> create(
            Provider<TallanoDataLayer> dataLayerProvider,
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<CabProfileDataManager> cabProfileDataManagerProvider,
            Provider<CreditDataManager> creditDataManagerProvider,
            Provider<ConfigDataManager> configDataManagerProvider,
            Provider<RideDataManager> rideDataManagerProvider) {
        return new CabProfileScreenMembersInjector(
                dataLayerProvider,
                reportManagerHelperProvider,
                cabProfileDataManagerProvider,
                creditDataManagerProvider,
                configDataManagerProvider,
                rideDataManagerProvider);
    }

    /**
     * Each static setter is a plain field assignment with no checks, so passing null leaves that
     * field null on the screen.
     */
    public static void injectCabProfileDataManager(
            CabProfileScreen instance, CabProfileDataManager cabProfileDataManager) {
        instance.cabProfileDataManager = cabProfileDataManager;
    }

    public static void injectReportManagerHelper(
            CabProfileScreen instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    /**
     * The setter's name and the field it writes differ here (configDataManager); the same holds
     * for the other setters with that prefix.
     */
    public static void injectTallanoConfigDataManager(
            CabProfileScreen instance, ConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    public static void injectTallanoCreditDataManager(
            CabProfileScreen instance, CreditDataManager creditDataManager) {
        instance.creditDataManager = creditDataManager;
    }

    public static void injectTallanoDataLayer(CabProfileScreen instance, TallanoDataLayer dataLayer) {
        instance.dataLayer = dataLayer;
    }

    public static void injectTallanoRideDataManager(
            CabProfileScreen instance, RideDataManager rideDataManager) {
        instance.rideDataManager = rideDataManager;
    }

    /**
     * Calls get() on every provider once per injected screen, so how shared the values are depends
     * on each provider.
     */
    @Override
    public void injectMembers(CabProfileScreen instance) {
        // Fields are set in this order; if one get() throws, the fields before it stay assigned
        // and the rest stay unset.
        injectTallanoDataLayer(instance, dataLayerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectCabProfileDataManager(instance, cabProfileDataManagerProvider.get());
        injectTallanoCreditDataManager(instance, creditDataManagerProvider.get());
        injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
        injectTallanoRideDataManager(instance, rideDataManagerProvider.get());
    }
}
