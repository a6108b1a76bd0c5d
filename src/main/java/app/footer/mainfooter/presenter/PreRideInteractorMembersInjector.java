/*
 * Assigns the six injectable fields of PreRideInteractor from Dagger providers. create builds an
 * injector from one provider per field. injectMembers calls get() on each provider once per
 * injection and hands the value to a matching static setter, which writes straight into the public
 * field. The static setters can also be called alone to set a single field.
 */
package app.footer.mainfooter.presenter;

import dagger.MembersInjector;

import app.map.AbstractMapModule;
import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.MapController2;
import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, in the same order as the setters below.
 */
public final class PreRideInteractorMembersInjector implements MembersInjector<PreRideInteractor> {
    public final Provider<RideDataManager> rideDataManagerProvider;
    public final Provider<ConfigDataManager> configDataManagerProvider;
    public final Provider<FavoritesDataManager> favoritesDataManagerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<MapController2> mapModuleWrapperProvider;
    public final Provider<AbstractMapModule> mapModuleProvider;

    /**
     * Stores providers rather than values, so each injectMembers call receives whatever each
     * provider returns at that moment.
     */
    public PreRideInteractorMembersInjector(Provider<RideDataManager> rideDataManagerProvider, Provider<ConfigDataManager> configDataManagerProvider, Provider<FavoritesDataManager> favoritesDataManagerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<MapController2> mapModuleWrapperProvider, Provider<AbstractMapModule> mapModuleProvider) {
        this.rideDataManagerProvider = rideDataManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.favoritesDataManagerProvider = favoritesDataManagerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.mapModuleWrapperProvider = mapModuleWrapperProvider;
        this.mapModuleProvider = mapModuleProvider;
    }

    /**
     * Static factory with the same arguments as the constructor, returning the injector through
     * the MembersInjector interface.
     */
    public static MembersInjector<PreRideInteractor> create(Provider<RideDataManager> rideDataManagerProvider, Provider<ConfigDataManager> configDataManagerProvider, Provider<FavoritesDataManager> favoritesDataManagerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<MapController2> mapModuleWrapperProvider, Provider<AbstractMapModule> mapModuleProvider) {
        return new PreRideInteractorMembersInjector(rideDataManagerProvider, configDataManagerProvider, favoritesDataManagerProvider, reportManagerHelperProvider, mapModuleWrapperProvider, mapModuleProvider);
    }

    @Override
    public void injectMembers(PreRideInteractor instance) {
        // Fields are filled in a fixed order: ride, config, favorites, report helper, map wrapper,
        // then map module; each assignment is independent of the others.
        injectTallanoRideDataManager(instance, this.rideDataManagerProvider.get());
        injectTallanoConfigDataManager(instance, this.configDataManagerProvider.get());
        injectTallanoFavoritesDataManager(instance, this.favoritesDataManagerProvider.get());
        injectReportManagerHelper(instance, this.reportManagerHelperProvider.get());
        injectMapModuleWrapper(instance, this.mapModuleWrapperProvider.get());
        injectMapModule(instance, this.mapModuleProvider.get());
    }

    /**
     * Writes the field directly; a null argument is not checked and leaves the field null.
     */
    public static void injectTallanoRideDataManager(PreRideInteractor instance, RideDataManager rideDataManager) {
        instance.rideDataManager = rideDataManager;
    }

    public static void injectTallanoConfigDataManager(PreRideInteractor instance, ConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    public static void injectTallanoFavoritesDataManager(PreRideInteractor instance, FavoritesDataManager favoritesDataManager) {
        instance.favoritesDataManager = favoritesDataManager;
    }

    public static void injectReportManagerHelper(PreRideInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectMapModuleWrapper(PreRideInteractor instance, MapController2 mapModuleWrapper) {
        instance.mapModuleWrapper = mapModuleWrapper;
    }

    public static void injectMapModule(PreRideInteractor instance, AbstractMapModule mapModule) {
        instance.mapModule = mapModule;
    }
}
