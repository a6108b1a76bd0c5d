/*
 * Dagger members injector for RequestRideWaitingInteractor: it holds one provider per dependency
 * and, on injectMembers, pulls a value from each provider and writes it into the matching
 * interactor field. The static inject methods do the single-field writes and can be called on
 * their own. Providers are not resolved until injection, so whether each get() returns a new or a
 * shared object depends on how the providers were bound.
 */
package app.riderequest.ui;

import cab.snapp.passenger.data.cab.price.CabPriceDataManager;

import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.ReportManagerHelper;
import app.utils.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideRequestPriceMembersInjector implements MembersInjector<RequestRideWaitingInteractor> {
    public final Provider<CabPriceDataManager> cabPriceDataManagerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider;
    public final Provider<TallanoRideDataManager> tallanoRideDataManagerProvider;
    /**
     * Feeds the interactor's sharedPreferencesManager field, which is typed as KeyValueStore.
     */
    public final Provider<KeyValueStore> sharedPreferencesManagerProvider;

    /**
     * Parameters come in the order config, ride, report helper, cab price, key-value store, which
     * differs from the field declaration order; callers must follow the parameter order.
     */
    public RideRequestPriceMembersInjector(Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider,
                                    Provider<TallanoRideDataManager> tallanoRideDataManagerProvider,
                                    Provider<ReportManagerHelper> reportManagerHelperProvider,
                                    Provider<CabPriceDataManager> cabPriceDataManagerProvider,
                                    Provider<KeyValueStore> sharedPreferencesManagerProvider) {
        this.tallanoConfigDataManagerProvider = tallanoConfigDataManagerProvider;
        this.tallanoRideDataManagerProvider = tallanoRideDataManagerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.cabPriceDataManagerProvider = cabPriceDataManagerProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it returns the injector
     * typed as the MembersInjector interface.
     */
    public static MembersInjector<RequestRideWaitingInteractor> create(Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider,
                                                                                              Provider<TallanoRideDataManager> tallanoRideDataManagerProvider,
                                                                                              Provider<ReportManagerHelper> reportManagerHelperProvider,
                                                                                              Provider<CabPriceDataManager> cabPriceDataManagerProvider,
                                                                                              Provider<KeyValueStore> sharedPreferencesManagerProvider) {
        return new RideRequestPriceMembersInjector(tallanoConfigDataManagerProvider, tallanoRideDataManagerProvider, reportManagerHelperProvider, cabPriceDataManagerProvider, sharedPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(RequestRideWaitingInteractor instance) {
        // Each provider is queried once per call, in this order; a provider that throws leaves the
        // fields before it set and the rest unchanged.
        injectTallanoConfigDataManager(instance, tallanoConfigDataManagerProvider.get());
        injectTallanoRideDataManager(instance, tallanoRideDataManagerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectCabPriceDataManager(instance, cabPriceDataManagerProvider.get());
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    }

    /**
     * Writes the field directly, which works because the interactor is in the same package.
     */
    public static void injectTallanoConfigDataManager(RequestRideWaitingInteractor instance, TallanoConfigDataManager tallanoConfigDataManager) {
        instance.tallanoConfigDataManager = tallanoConfigDataManager;
    }

    public static void injectTallanoRideDataManager(RequestRideWaitingInteractor instance, TallanoRideDataManager tallanoRideDataManager) {
        instance.tallanoRideDataManager = tallanoRideDataManager;
    }

    public static void injectReportManagerHelper(RequestRideWaitingInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectCabPriceDataManager(RequestRideWaitingInteractor instance, CabPriceDataManager cabPriceDataManager) {
        instance.cabPriceDataManager = cabPriceDataManager;
    }

    public static void injectSharedPreferencesManager(RequestRideWaitingInteractor instance, KeyValueStore sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }
}
