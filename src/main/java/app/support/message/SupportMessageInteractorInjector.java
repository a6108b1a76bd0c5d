/*
 * Dagger members injector for SupportMessageInteractor. It holds one Provider per injected field,
 * and injectMembers takes a value from each provider and assigns it to the matching public field.
 * The static inject methods each do a single assignment and can also be called on their own.
 * create is the factory entry point and just wraps the four providers in a new instance.
 */
package app.support.message;

import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class SupportMessageInteractorInjector implements MembersInjector<SupportMessageInteractor> {
    /**
     * Providers are stored rather than values, so each injection asks them again; whether that
     * gives new or shared objects depends on their bindings.
     */
    public final Provider<ConfigDataManager> configProvider;
    public final Provider<RideDataManager> rideProvider;
    public final Provider<CabProfileDataManager> profileProvider;
    public final Provider<ReportManagerHelper> reportProvider;

    public SupportMessageInteractorInjector(Provider<ConfigDataManager> configProvider, Provider<RideDataManager> rideProvider, Provider<CabProfileDataManager> profileProvider, Provider<ReportManagerHelper> reportProvider) {
        this.configProvider = configProvider;
        this.rideProvider = rideProvider;
        this.profileProvider = profileProvider;
        this.reportProvider = reportProvider;
    }

    public static MembersInjector<SupportMessageInteractor> create(Provider<ConfigDataManager> configProvider, Provider<RideDataManager> rideProvider, Provider<CabProfileDataManager> profileProvider, Provider<ReportManagerHelper> reportProvider) {
        return new SupportMessageInteractorInjector(configProvider, rideProvider, profileProvider, reportProvider);
    }

    @Override
    public void injectMembers(SupportMessageInteractor instance) {
        // Fields are assigned in the order config, ride, profile, report, so a provider that
        // throws leaves the later fields unset.
        injectTallanoConfigDataManager(instance, configProvider.get());
        injectTallanoRideDataManager(instance, rideProvider.get());
        injectCabProfileDataManager(instance, profileProvider.get());
        injectReportManagerHelper(instance, reportProvider.get());
    }

    /**
     * The method names differ from the field names, but each method writes exactly one field and
     * does not check for null.
     */
    public static void injectTallanoConfigDataManager(SupportMessageInteractor instance, ConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    public static void injectTallanoRideDataManager(SupportMessageInteractor instance, RideDataManager rideDataManager) {
        instance.rideDataManager = rideDataManager;
    }

    public static void injectCabProfileDataManager(SupportMessageInteractor instance, CabProfileDataManager cabProfileDataManager) {
        instance.cabProfileDataManager = cabProfileDataManager;
    }

    public static void injectReportManagerHelper(SupportMessageInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }
}
