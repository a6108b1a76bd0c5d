/*
 * Fills the nine data manager and helper fields of a SideMenuInteractor from Dagger providers. The
 * constructor, or create, captures one provider per dependency without calling any of them.
 * injectMembers later calls get on each provider in turn and passes each result to a matching
 * static setter, which writes it straight into the interactor's field. Because the setters are
 * public and static, a caller can also fill a single field without going through the providers.
 */
package app.sidemenu.interactor;

import app.account.TallanoAccountManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoCreditDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.TallanoLocationDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.VoucherManager;
import app.deeplink.ReportManagerHelper;

import cab.tallano.passenger.data.cab.profile.CabProfileDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SideMenuInteractorMembersInjector implements MembersInjector<SideMenuInteractor> {
    /**
     * Each provider field is read only inside injectMembers; the object its get returns is what
     * lands in the interactor's field of the same role.
     */
    public final Provider<FavoritesDataManager> favoritesDataManagerProvider;

    public final Provider<CabProfileDataManager> profileDataManagerProvider;

    public final Provider<TallanoCreditDataManager> creditDataManagerProvider;

    public final Provider<TallanoConfigDataManager> configDataManagerProvider;

    public final Provider<TallanoRideDataManager> rideDataManagerProvider;

    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public final Provider<TallanoAccountManager> accountManagerProvider;

    public final Provider<VoucherManager> voucherDataManagerProvider;

    public final Provider<TallanoLocationDataManager> locationDataManagerProvider;

    /**
     * Only stores the providers, so no dependency is built or looked up until injectMembers runs.
     */
    public SideMenuInteractorMembersInjector(
            Provider<FavoritesDataManager> favoritesDataManagerProvider,
            Provider<CabProfileDataManager> profileDataManagerProvider,
            Provider<TallanoCreditDataManager> creditDataManagerProvider,
            Provider<TallanoConfigDataManager> configDataManagerProvider,
            Provider<TallanoRideDataManager> rideDataManagerProvider,
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<TallanoAccountManager> accountManagerProvider,
            Provider<VoucherManager> voucherDataManagerProvider,
            Provider<TallanoLocationDataManager> locationDataManagerProvider) {
        this.favoritesDataManagerProvider = favoritesDataManagerProvider;
        this.profileDataManagerProvider = profileDataManagerProvider;
        this.creditDataManagerProvider = creditDataManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.rideDataManagerProvider = rideDataManagerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.voucherDataManagerProvider = voucherDataManagerProvider;
        this.locationDataManagerProvider = locationDataManagerProvider;
    }

    /**
     * Returns the same injector the constructor builds, typed as the MembersInjector interface, so
     * callers depend only on injectMembers.
     */
    public static MembersInjector<SideMenuInteractor> create(
            Provider<FavoritesDataManager> favoritesDataManagerProvider,
            Provider<CabProfileDataManager> profileDataManagerProvider,
            Provider<TallanoCreditDataManager> creditDataManagerProvider,
            Provider<TallanoConfigDataManager> configDataManagerProvider,
            Provider<TallanoRideDataManager> rideDataManagerProvider,
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<TallanoAccountManager> accountManagerProvider,
            Provider<VoucherManager> voucherDataManagerProvider,
            Provider<TallanoLocationDataManager> locationDataManagerProvider) {
        return new SideMenuInteractorMembersInjector(
                favoritesDataManagerProvider,
                profileDataManagerProvider,
                creditDataManagerProvider,
                configDataManagerProvider,
                rideDataManagerProvider,
                reportManagerHelperProvider,
                accountManagerProvider,
                voucherDataManagerProvider,
                locationDataManagerProvider);
    }

    /**
     * get is called on every injection, so a provider that builds new objects gives each
     * interactor its own instance, while a provider that returns one shared object gives them all
     * the same one.
     */
    @Override
    public void injectMembers(SideMenuInteractor instance) {
        // Fields are set in this order; if one get throws, the fields set before it keep their new
        // values and the rest stay as they were.
        injectTallanoFavoritesDataManager(instance, favoritesDataManagerProvider.get());
        injectCabProfileDataManager(instance, profileDataManagerProvider.get());
        injectTallanoCreditDataManager(instance, creditDataManagerProvider.get());
        injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
        injectTallanoRideDataManager(instance, rideDataManagerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectTallanoAccountManager(instance, accountManagerProvider.get());
        injectTallanoVoucherDataManager(instance, voucherDataManagerProvider.get());
        injectTallanoLocationDataManager(instance, locationDataManagerProvider.get());
    }

    public static void injectTallanoFavoritesDataManager(
            SideMenuInteractor instance, FavoritesDataManager favoritesDataManager) {
        // Plain assignment with no null check: it overwrites any earlier value and stores null if
        // null is passed.
        instance.favoritesDataManager = favoritesDataManager;
    }

    public static void injectCabProfileDataManager(
            SideMenuInteractor instance, CabProfileDataManager profileDataManager) {
        instance.profileDataManager = profileDataManager;
    }

    public static void injectTallanoCreditDataManager(
            SideMenuInteractor instance, TallanoCreditDataManager creditDataManager) {
        instance.creditDataManager = creditDataManager;
    }

    public static void injectTallanoConfigDataManager(
            SideMenuInteractor instance, TallanoConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    public static void injectTallanoRideDataManager(
            SideMenuInteractor instance, TallanoRideDataManager rideDataManager) {
        instance.rideDataManager = rideDataManager;
    }

    public static void injectReportManagerHelper(
            SideMenuInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectTallanoAccountManager(
            SideMenuInteractor instance, TallanoAccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectTallanoVoucherDataManager(
            SideMenuInteractor instance, VoucherManager voucherDataManager) {
        instance.voucherDataManager = voucherDataManager;
    }

    public static void injectTallanoLocationDataManager(
            SideMenuInteractor instance, TallanoLocationDataManager locationDataManager) {
        // Last of the nine setters; injectMembers calls it after the voucher manager has been set.
        instance.locationDataManager = locationDataManager;
    }
}
